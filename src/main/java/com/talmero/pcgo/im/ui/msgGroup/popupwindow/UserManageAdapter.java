/*
 * Lists string titles for user management, one row per string, with a divider under every row but
 * the last. Each holder caches its title and divider views from one inflated layout.
 */
package com.talmero.pcgo.im.ui.msgGroup.popupwindow;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter;
import com.talmero.pcgo.im.R.id;
import com.talmero.pcgo.im.R.layout;

public class UserManageAdapter extends BaseRecyclerAdapter<String, UserManageAdapter.ManageHolderView> {

    protected UserManageAdapter() {
        // Passes null to the base constructor, so no Context reaches the base adapter. Being
        // protected, it can only be called from subclasses or this package.
        super(null);
    }

    @Override
    public ManageHolderView createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.e0, parent, false);
        return new ManageHolderView(itemView);
    }

    @Override
    public void onBindViewHolder(ManageHolderView holder, int position) {
        String title = getItem(position);
        // Empty or null titles skip setText, so a recycled row keeps its old title.
        if (!TextUtils.isEmpty(title)) {
            holder.titleView.setText(title);
        }

        // For a list of 4, only position 3 hides the divider. The visible branch restores dividers
        // on reused holders.
        if (position == (getItemCount() - 1)) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }


    public class ManageHolderView extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View divider;

        public ManageHolderView(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.Y3);
            divider = itemView.findViewById(R.id.G4);
        }
    }
}
