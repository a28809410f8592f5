/*
 * Wraps a row view for a RecyclerView adapter and caches its child views by id in a SparseArray,
 * so each found id is looked up with findViewById only once per holder. The two factories either
 * wrap an existing view or inflate a layout for the parent.
 */
package com.talmero.pcgo.common.view.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder that finds the row's child views by id once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    private final View convertView;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.convertView = itemView;
    }

    public static BaseViewHolder createFromView(Context context, View itemView) {
        return new BaseViewHolder(context, itemView);
    }

    public static BaseViewHolder createFromLayout(Context context, ViewGroup parent, int layoutId) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it to the parent.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseViewHolder(context, itemView);
    }

    public Context getContext() {
        return context;
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * The child view with this id, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            if (view != null) {
                // Misses are not cached, so an absent id is searched again on every call.
                views.put(viewId, view);
            }
        }
        return (T) view;
    }
}
