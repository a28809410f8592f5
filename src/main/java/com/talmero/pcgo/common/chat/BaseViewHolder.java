package com.talmero.pcgo.common.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a chat/talk list that keeps the item it shows: bindData stores it (subclasses call
 * super, then fill their views) and getData returns it, e.g. to report the rows on screen.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private T data;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bindData(T data) {
        this.data = data;
    }

    /** Binds a row: bindData keeps the item; rows written against bind() override this one. */
    public void bind(T data) {
        bindData(data);
    }

    public T getData() {
        return data;
    }
}
