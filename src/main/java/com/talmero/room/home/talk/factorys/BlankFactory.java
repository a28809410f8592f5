/*
 * Supplies list items for blank talk entries. createViewHolder inflates the blank item layout into
 * a BlankViewHolder, which looks up the RoomTalkBlankView once and, on each bind, hands the
 * TalkMessage to it after the base class binding.
 */
package com.talmero.room.home.talk.factorys;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talmero.app.modules.room.R;
import com.talmero.pcgo.common.chat.BaseViewHolder;
import com.talmero.room.api.bean.TalkMessage;
import com.talmero.room.home.talk.RoomTalkBlankView;

public class BlankFactory extends TalkFactory {


    @Override
    @NonNull
    public BlankViewHolder createViewHolder(@NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.room_talk_blank_item, viewGroup, false);
        return new BlankViewHolder(itemView);
    }


    /**
     * Inner, not static, so each holder keeps a reference to its factory.
     */
    public class BlankViewHolder extends BaseViewHolder<TalkMessage> {

        public RoomTalkBlankView blankView;

        public BlankViewHolder(@NonNull View itemView) {
            super(itemView);
            blankView = (RoomTalkBlankView) itemView.findViewById(R.id.talk_blank_view);
        }



        @Override
        public void bindData(TalkMessage talkMessage) {
            super.bindData(talkMessage);
            blankView.setData(talkMessage);
        }
    }
    @Override
    public void destory() {

    }
}
