/*
 * Renders system tip rows for message type 1 in group chat. bindView reads two theme colours into
 * fields, clears the reused TextView, and dispatches on the class of the message's custom data to
 * one show method. Most show methods build the line with buildTips or buildTipsWithDuration, which
 * colour a leading name in textColor and the rest in highlightColor through applyColorSpan.
 * Because those builders read the colour fields, bindView must set them first for the current
 * theme. The join-manager tip also makes the whole line clickable and opens its link through the
 * "/common/web" route.
 */
package chat.item;

import app.util2.ResourceUtil;

import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder;
import com.talmero.pcgo.im.R;
import com.talmero.pcgo.im.api.data.custom.CustomMessageRecallMsg;
import com.talmero.pcgo.im.api.data.custom.CustomSystemMsgJoinMgr;
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgExit;
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgProhibit;
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgShutUp;
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgShutUpAll;

import log.Logger;
import app.im.util.ImUserUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import app.im5.CustomMessage;

public class ChatTipsItemView extends AbstractTipItem<CustomMessage<Object>> {
    /**
     * Both colours are set by each bindView call before any show method runs. They are 0 before
     * the first bind, and 0 is also the fallback when the theme lacks the attribute.
     */
    public int textColor;
    public int highlightColor;

    @Override
    public int getLayoutRes() {
        return R.layout.im_item_tips;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Two-part variant used by the exit, prohibit and recall tips; only the shut-up tip supplies
     * an extra part.
     */
    public SpannableStringBuilder buildTips(String prefix, String suffix) {
        return buildTipsWithDuration(prefix, suffix, "");
    }

    // The prefix is drawn in the normal text color, the suffix and optional extra in the highlight color.
    public final SpannableStringBuilder buildTipsWithDuration(String prefix, String suffix, @Nullable String extra) {
        // Example: prefix "ab", suffix "cd" and extra "e" give "abcde", with the normal colour on
        // 0..2 and the highlight on 2..5. A null extra just ends the highlight at the suffix.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(prefix);
        applyColorSpan(spannableStringBuilder, 0, spannableStringBuilder.length(), this.textColor);
        // The prefix length is taken before appending, so the highlight span starts exactly where
        // the suffix begins.
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(suffix);
        if (extra != null) {
            spannableStringBuilder.append(extra);
        }
        applyColorSpan(spannableStringBuilder, length, spannableStringBuilder.length(), this.highlightColor);
        return spannableStringBuilder;
    }

    /**
     * The message's text is drawn in the normal colour and its link text in the primary blue
     * colour rather than highlightColor. A null argument leaves the line blank, as resetView left
     * it.
     */
    public final void showJoinMgrMsg(CustomSystemMsgJoinMgr customSystemMsgJoinMgr, TextView textView) {
        if (customSystemMsgJoinMgr != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(customSystemMsgJoinMgr.getText());
            applyColorSpan(spannableStringBuilder, 0, spannableStringBuilder.length(), this.textColor);
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(customSystemMsgJoinMgr.getLink_text());
            applyColorSpan(spannableStringBuilder, length, spannableStringBuilder.length(), ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.color_Primary_blue));
            textView.setText(spannableStringBuilder);
            // The listener covers the whole TextView, not just the link text, and reads the link
            // URL only when tapped. resetView removes it on the next bind, so a reused row does
            // not keep it.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    ARouter.getInstance().build("/common/web").withString("url", customSystemMsgJoinMgr.getLink_url()).navigation(textView.getContext());
                }
            });
            Logger.info("im_log_MsgView", "handleJoinMgrMsg  %s", new Object[]{customSystemMsgJoinMgr.toString()}, 184, "_ChatTipsItemView.java");
        }
    }

    /**
     * The current user is named with the localised "you" string and anyone else by nickname. Way 1
     * selects the dismiss-team wording, and any other way selects the leave-team wording.
     */
    public final void showExitMsg(GroupSystemMsgExit groupSystemMsgExit, TextView textView) {
        String name;
        if (groupSystemMsgExit != null) {
            if (ImUserUtil.isCurrentUser(groupSystemMsgExit.getPlayer_id())) {
                name = ResourceUtil.getString(R.string.im_you_are);
            } else {
                name = groupSystemMsgExit.getNickname();
            }
            textView.setText(buildTips(name, groupSystemMsgExit.getWay() == 1 ? ResourceUtil.getString(R.string.im_dismiss_team) : ResourceUtil.getString(R.string.im_leave_team)));
            Logger.info("im_log_MsgView", "handleKick msgExit %s", new Object[]{groupSystemMsgExit.toString()}, 105, "_ChatTipsItemView.java");
        }
    }

    /**
     * The member's nickname leads in the normal colour. The admin's nickname is formatted into the
     * prohibit string and highlighted along with it.
     */
    public final void showProhibitMsg(GroupSystemMsgProhibit groupSystemMsgProhibit, TextView textView) {
        if (groupSystemMsgProhibit != null) {
            textView.setText(buildTips(groupSystemMsgProhibit.getNickname(), ResourceUtil.getFormattedString(R.string.im_prohibit_speech_chat_win, groupSystemMsgProhibit.getAdmin_nickname())));
            Logger.info("im_log_MsgView", "handleProhibitTipsMsg  %s", new Object[]{groupSystemMsgProhibit.toString()}, 149, "_ChatTipsItemView.java");
        }
    }

    public final void showRecallMsg(CustomMessageRecallMsg customMessageRecallMsg, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        if (customMessageRecallMsg != null) {
            String admin_nickname = customMessageRecallMsg.getAdmin_nickname();
            // The admin nickname appears twice: once as the normal-coloured prefix and once
            // formatted into the recalled-message string that follows in the highlight colour.
            textView.setText(buildTips(admin_nickname, String.format(ResourceUtil.getString(R.string.im_auther_recalled_message), admin_nickname)));
            Logger.info("im_log_MsgView", "handleRecallTipsMsg  %s", new Object[]{customMessageRecallMsg.toString()}, 160, "_ChatTipsItemView.java");
        }
    }

    /**
     * As in the exit tip, the subject is "you" for the current user and the nickname otherwise.
     */
    public final void showShutUpMsg(GroupSystemMsgShutUp groupSystemMsgShutUp, TextView textView) {
        String name;
        if (groupSystemMsgShutUp != null) {
            if (ImUserUtil.isCurrentUser(groupSystemMsgShutUp.getPlayer_id())) {
                name = ResourceUtil.getString(R.string.im_you_are);
            } else {
                name = groupSystemMsgShutUp.getNickname();
            }
            // Way 1 with command 1 gives the banned wording, way 1 with any other command gives
            // the ban-cancelled wording, and any other way gives the removed-ban wording. The
            // duration is appended after it, also highlighted, unless it is null.
            textView.setText(buildTipsWithDuration(name, groupSystemMsgShutUp.getWay() == 1 ? groupSystemMsgShutUp.getCommand() == 1 ? ResourceUtil.getString(R.string.im_banned_chat) : ResourceUtil.getString(R.string.im_banned_chat_cancel) : ResourceUtil.getString(R.string.im_removed_chat_ban), groupSystemMsgShutUp.getDurantion()));
            Logger.info("im_log_MsgView", "handleShutup msgShutUp %s", new Object[]{groupSystemMsgShutUp.toString()}, 127, "_ChatTipsItemView.java");
        }
    }

    public final void showShutUpAllMsg(GroupSystemMsgShutUpAll groupSystemMsgShutUpAll, TextView textView) {
        int resId;
        if (groupSystemMsgShutUpAll != null) {
            if (groupSystemMsgShutUpAll.getCommand() == 1) {
                resId = R.string.im_all_team_banned_chat;
            } else {
                resId = R.string.im_all_team_banned_chat_end;
            }
            // This text carries no spans, so it is drawn entirely in the highlight colour that
            // bindView set on the TextView. Command 1 picks the team-wide banned string, and any
            // other command picks the ended string.
            textView.setText(ResourceUtil.getString(resId));
            Logger.info("im_log_MsgView", "handleShutupAll msgShutUpAll %s", new Object[]{groupSystemMsgShutUpAll.toString()}, 139, "_ChatTipsItemView.java");
        }
    }

    /**
     * Used for any custom data bindView does not recognise, including null data, since instanceof
     * is false for null.
     */
    public final void showDefaultMsg(TextView textView) {
        textView.setText(ResourceUtil.getString(R.string.im_forward_no_support));
    }

    @Override
    public void bindView(BaseViewHolder baseViewHolder, CustomMessage<Object> customMessage, int i) {
        // A null message skips everything, so a reused view keeps its previous text and listener.
        if (customMessage != null) {
            TextView textView = (TextView) baseViewHolder.getView(R.id.tv_note_content);
            // The reset runs first, so text or a click listener left by a previously bound message
            // never mixes with the new one.
            resetView(textView);
            // The IndividualTheme attributes are resolved through the theme's individualThemeStyle
            // attribute, falling back to the dark individual style; a colour that is still missing
            // reads as 0.
            TypedArray obtainStyledAttributes = baseViewHolder.getContext().getTheme().obtainStyledAttributes(null, com.talmero.pcgo.common.R.styleable.IndividualTheme, com.talmero.pcgo.common.R.attr.individualThemeStyle, com.talmero.pcgo.common.R.style.individualThemeStyle_Dark);
            this.textColor = obtainStyledAttributes.getColor(com.talmero.pcgo.common.R.styleable.IndividualTheme_individualMsgNoteTextNormalColor, 0);
            this.highlightColor = obtainStyledAttributes.getColor(com.talmero.pcgo.common.R.styleable.IndividualTheme_individualMsgNoteHighlightColor, 0);
            // This is the base colour for text without spans, such as the team-wide ban tip; spans
            // override it within their ranges.
            textView.setTextColor(this.highlightColor);
            // The array is recycled only after both colours are read and must not be used
            // afterwards.
            obtainStyledAttributes.recycle();
            Object customData = customMessage.getCustomData();
            if (customData instanceof GroupSystemMsgExit) {
                GroupSystemMsgExit groupSystemMsgExit = (GroupSystemMsgExit) customData;
                // Exit data with any way other than 2 is not drawn, so the line stays blank.
                if (groupSystemMsgExit.getWay() == 2) {
                    showExitMsg(groupSystemMsgExit, textView);
                }
            } else if (customData instanceof GroupSystemMsgShutUp) {
                showShutUpMsg((GroupSystemMsgShutUp) customData, textView);
            } else if (customData instanceof GroupSystemMsgShutUpAll) {
                showShutUpAllMsg((GroupSystemMsgShutUpAll) customData, textView);
            } else if (customData instanceof GroupSystemMsgProhibit) {
                showProhibitMsg((GroupSystemMsgProhibit) customData, textView);
            } else if (customData instanceof CustomMessageRecallMsg) {
                showRecallMsg((CustomMessageRecallMsg) customData, textView);
            } else if (customData instanceof CustomSystemMsgJoinMgr) {
                showJoinMgrMsg((CustomSystemMsgJoinMgr) customData, textView);
            } else {
                showDefaultMsg(textView);
            }
        }
    }

    /**
     * Clears everything a show method may set, because RecyclerView reuses the same view for
     * different messages.
     */
    public final void resetView(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText("");
        textView.setOnClickListener(null);
    }

    /**
     * The span is set in place on the given builder; start and end are character offsets, with end
     * exclusive.
     */
    public final void applyColorSpan(SpannableStringBuilder spannableStringBuilder, int start, int end, @ColorInt int color) {
        // Exclusive at both ends, so text inserted at either edge does not take the color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
