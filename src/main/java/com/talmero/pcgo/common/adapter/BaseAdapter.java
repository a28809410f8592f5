/*
 * A RecyclerView adapter base that keeps its items in a list and maps each view type to a layout
 * through the subclass. setData replaces the items, and onBindViewHolder passes each one to
 * onBindData. A row click listener is attached once per holder, and the row's position is looked
 * up at click time.
 */
package com.talmero.pcgo.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose subclass names a layout for each view type (getLayoutId) and fills
 * a BaseViewHolder with an item (onBindData). A row click goes to the item click listener with
 * the row's position.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * setData refills this same list instance instead of swapping it, so it is replaced in place.
     */
    public List<T> dataList = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public abstract int getLayoutId(int viewType);

    public abstract void onBindData(BaseViewHolder holder, T data);

    /**
     * Every row is type 0 unless a subclass overrides this.
     */
    public int getViewType(int position) {
        return 0;
    }

    public void setData(List<T> data) {
        dataList.clear();
        // Passing null leaves the adapter empty.
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Returns null for any index outside the list, so a stale position yields null instead of
        // throwing.
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final BaseViewHolder holder = BaseViewHolder.createFromLayout(parent.getContext(), parent, getLayoutId(viewType));
        // Attached once per holder. The bound row is read when the click happens, so the position
        // is correct after inserts and moves.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                // NO_POSITION means the holder's row has been removed or is waiting for a layout
                // pass, so that click is dropped.
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Reads the list directly, so position must be inside the list.
        onBindData(holder, dataList.get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
