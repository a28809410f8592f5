/*
 * Shows string titles for chat room management, one row per string, and hides the divider under
 * the final row. Holders are built from one inflated layout and cache the title and divider views
 * for reuse.
 */
package com.talmero.pcgo.im.ui.msgGroup.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter;
import com.talmero.pcgo.im.R.id;
import com.talmero.pcgo.im.R.layout;

public class ChatRoomManageAdapter extends BaseRecyclerAdapter<String, ChatRoomManageAdapter.ManageHolderView> {

    public ChatRoomManageAdapter(Context context) {
        super(context);
    }

    @Override
    public ManageHolderView createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.b0, parent, false);
        return new ManageHolderView(itemView);
    }

    @Override
    public void onBindViewHolder(ManageHolderView holder, int position) {
        String title = getItem(position);
        // A null or empty title leaves the previous text of a reused row in place.
        if (!TextUtils.isEmpty(title)) {
            holder.titleView.setText(title);
        }

        // With 3 items, position 2 is last and hides its divider, while positions 0 and 1 show it.
        // Both branches set visibility because holders are recycled.
        if (position == (getItemCount() - 1)) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ManageHolderView extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View divider;

        public ManageHolderView(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.P3);
            divider = itemView.findViewById(R.id.G4);
        }
    }
}
