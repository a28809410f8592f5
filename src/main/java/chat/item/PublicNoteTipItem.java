/*
 * Renders a group note message, type 2, as a single text line. When the note is non-empty,
 * bindView makes the row open the first http, https or ftp URL in it through the "/common/web"
 * route. It also applies the theme's note background and a semi-transparent black text colour,
 * which is computed once and kept in textColorCache.
 */
package chat.item;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder;
import com.talmero.pcgo.im.R;
import com.talmero.pcgo.im.api.data.custom.GroupTipsModifyInfo;
import com.talmero.pcgo.im.api.data.message.MessageChat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import log.Logger;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublicNoteTipItem extends AbstractTipItem<MessageChat<GroupTipsModifyInfo>> {
    /**
     * 0 means the colour is not yet computed. The parsed colour is non-zero, so after the first
     * non-empty bind it is never recomputed.
     */
    public int textColorCache = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.im_item_public_note;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public final int getNoteTextColor() {
        try {
            return Color.parseColor("#A6000000");
        } catch (Exception unused) {
            Logger.error("PublicNoteItemView", "getNotiTextColor error  return black", 112, "_PublicNoteItemView.java");
            return Color.BLACK;
        }
    }

    // Returns whether the text contains a URL, together with the first URL found (or "").
    public final Pair<Boolean, String> findFirstUrl(String text) {
        boolean hasUrl;
        Matcher matcher = Pattern.compile("(https?|ftp)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]").matcher(text);
        String url = "";
        // Only the first match is used; any later URLs in the note are ignored.
        if (matcher.find()) {
            url = matcher.group();
            hasUrl = true;
        } else {
            hasUrl = false;
        }
        return new Pair<>(Boolean.valueOf(hasUrl), url);
    }

    @Override
    public void bindView(BaseViewHolder baseViewHolder, MessageChat<GroupTipsModifyInfo> messageChat, int i) {
        // A null message returns before touching the view, so a reused row keeps its previous
        // text.
        if (messageChat == null) {
            Logger.warn("im_log_MsgView", "messageNote is null", 42, "_PublicNoteItemView.java");
            return;
        }
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_note_content);
        GroupTipsModifyInfo customData = messageChat.getCustomData();
        Logger.info("im_log_MsgView", "note %s", new Object[]{customData.getContent()}, 47, "_PublicNoteItemView.java");
        textView.setText(customData.getContent());
        // The listener is cleared before a new one may be set, so a reused row never keeps the
        // link of an earlier note.
        textView.setOnClickListener(null);
        // Empty content gets only the text and the cleared listener; the background and text
        // colour stay as the previous bind left them.
        if (!TextUtils.isEmpty(customData.getContent())) {
            Pair<Boolean, String> findFirstUrl = findFirstUrl(customData.getContent());
            if (findFirstUrl.first.booleanValue() && !TextUtils.isEmpty(findFirstUrl.second)) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        ARouter.getInstance().build("/common/web").withString("url", findFirstUrl.second).navigation(baseViewHolder.getContext());
                    }
                });
            }
            TypedArray obtainStyledAttributes = baseViewHolder.getContext().getTheme().obtainStyledAttributes(null, com.talmero.pcgo.common.R.styleable.IndividualTheme, com.talmero.pcgo.common.R.attr.individualThemeStyle, com.talmero.pcgo.common.R.style.individualThemeStyle_Dark);
            textView.setBackground(obtainStyledAttributes.getDrawable(com.talmero.pcgo.common.R.styleable.IndividualTheme_individualMsgNoteBg));
            obtainStyledAttributes.recycle();
            if (this.textColorCache == 0) {
                this.textColorCache = getNoteTextColor();
            }
            textView.setTextColor(this.textColorCache);
        }
    }
}
