package com.talmero.pcgo.common.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of TalentAdapter. The adapter builds it through its (View) constructor, then calls the
 * view-finding step once (subclasses name it findViews, findView2 or onFindViews); on each bind it
 * sets itemValue and calls the binding step (bindData or onBind).
 */
public class TalentHolder<T> extends RecyclerView.ViewHolder {
    public T itemValue;

    public TalentHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * The child view with this id, or null.
     */
    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }

    public void findViews() {
    }

    public void findView2() {
    }

    public void onFindViews() {
    }

    public void bindData(T data) {
    }

    public void onBind(T data) {
    }

    final void runFindViews() {
        findViews();
        findView2();
        onFindViews();
    }

    final void bind(T data) {
        this.itemValue = data;
        bindData(data);
        onBind(data);
    }
}
