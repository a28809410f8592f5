/*
 * A recycler adapter for feedback suggestion types that shows each type's info text and marks at
 * most one row as selected. The chosen index is held in selectedPosition. setSelectedPosition
 * stores a new index and rebinds every row, and bind sets the selected state only on the row whose
 * position matches.
 */
package com.talmero.pcgo.game.ui.setting.tab.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter;
import com.talmero.pcgo.game.R.id;
import com.talmero.pcgo.game.R.layout;

import pelbevio.nano.ReportDataExt.SuggestionType;
import pelbevio.nano.ReportDataExt;

public class GameSettingFeedAdapter extends BaseRecyclerAdapter<ReportDataExt.SuggestionType, GameSettingFeedAdapter.SuggestionViewHolder> {
    /**
     * -1 matches no adapter position, so no row starts out selected.
     */
    public int selectedPosition = -1;

    public GameSettingFeedAdapter(Context context) {
        super(context);
    }

    @Override
    public SuggestionViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout params are not resolved against the
        // RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.z, null);
        return new SuggestionViewHolder(inflate);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is needed because both the old and the new selected rows must redraw.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionViewHolder holder, int position) {
        // Positions past the list end are skipped; for example, position 5 of a 5-item list leaves
        // the holder as it was.
        if (position < dataList.size()) {
            holder.bind(position);
        }
    }


    public class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public RelativeLayout itemLayout;

        public SuggestionViewHolder(@NonNull View view) {
            super(view);

            itemLayout = view.findViewById(R.id.X4);
            titleText = view.findViewById(R.id.Y4);
        }

        public void bind(int position) {
            if (dataList != null && dataList.get(position) != null) {
                ReportDataExt.SuggestionType suggestionType = dataList.get(position);
                if (suggestionType != null) {
                    titleText.setText(suggestionType.info);
                    // Selection is compared by position, so if the list changes, the same index
                    // stays selected even when a different item now occupies it.
                    itemLayout.setSelected(getSelectedPosition() == position);
                }
            }
        }
    }
}
