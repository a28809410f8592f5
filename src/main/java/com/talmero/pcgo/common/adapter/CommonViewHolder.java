package com.talmero.pcgo.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder for a row that is one ready-made view (headers, footers).
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    public CommonViewHolder(View itemView) {
        super(itemView);
    }
}
