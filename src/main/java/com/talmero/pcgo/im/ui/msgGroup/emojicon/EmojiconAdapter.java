/*
 * Binds Emojicon items into a list, choosing a layout from each item's type. Type 1 items show
 * their emoji text in an EmojiconTextView. Any other type shows a description and an image that
 * Glide loads from a path resolved by the custom emoji service. getViewType passes the item type
 * to getLayoutId, so both methods must agree on the value 1.
 */
package com.talmero.pcgo.im.ui.msgGroup.emojicon;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talmero.pcgo.common.adapter.BaseAdapter;
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder;
import com.talmero.pcgo.im.R.id;
import com.talmero.pcgo.im.R.layout;
import com.talmero.pcgo.im.api.data.custom.Emojicon;
import com.dalvenix.core.service.ServiceManager;

import app.im4.CustomEmojiService;

public class EmojiconAdapter extends BaseAdapter<Emojicon> {


    @Override
    public int getLayoutId(int viewType) {
        // Type 1 selects the text layout, and every other type shares the image layout.
        return viewType == 1 ? R.layout.t0 : R.layout.v0;
    }

    @Override
    public int getViewType(int pos) {
        // The view type is the item's own type, so a type 1 item at position 0 gets the text
        // layout.
        return dataList.get(pos).getType();
    }

    @Override
    public void onBindData(final BaseViewHolder holder, final Emojicon data) {
        if (data.getType() == 1) {//Text emoj icon
            EmojiconTextView textView = (EmojiconTextView) holder.getView(R.id.e0);
            textView.setText(data.getEmoji());
        } else {//drawable emoji icon
            ImageView imageView = (ImageView) holder.getView(R.id.e0);
            TextView desc = (TextView) holder.getView(R.id.d0);
            desc.setText(data.getDesc());
            // load emoj iocn to show
            String url = ServiceManager.getService(CustomEmojiService.class)
                    .getStandardEmojiCtrl().getEmojiPath(data.getEmoji());
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }

    /**
     * Reads straight from dataList, so position must be within its bounds.
     */
    public Emojicon getEmojicon(int position) {
        return dataList.get(position);
    }

}
