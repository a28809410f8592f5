/*
 * Handles message recalls in two ways. For a CustomMessage carrying CustomMessageRecallMsg, it
 * formats a tip with the admin nickname and has the view model replace the message at the recalled
 * sequence, consuming the event. For any other message whose underlying status is 6, it appends a
 * separate self-recall tip but returns false, leaving the original unconsumed.
 */
package im.interceptor;

import app.util2.ResourceUtil;

import com.talmero.component.dyim.bean.ImBaseMsg;
import com.talmero.component.dyim.bean.ImBaseTipMsg;
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel;
import com.talmero.pcgo.im.R;
import com.talmero.pcgo.im.api.data.custom.CustomMessageRecallMsg;

import log.Logger;
import app.im5.CustomMessage;

import java.util.ArrayList;

public class RecallInterceptor implements MsgInterceptor {
    @Override
    public boolean intercept(ImMessagePanelViewModel chatViewModel, ImBaseMsg msg) {
        if (!(msg instanceof CustomMessage && ((CustomMessage) msg).getCustomData() instanceof CustomMessageRecallMsg)) {
            // This branch always returns false, whether or not a tip was added.
            if (isRecalled(msg)) {
                String showText = ResourceUtil.getString2(R.string.im_tips_msg_recall_self);
                ImBaseMsg tipMessageLocalMsg = createTipMsg(chatViewModel, showText);
                ArrayList<ImBaseMsg> newMsgList = new ArrayList<>();
                newMsgList.add(tipMessageLocalMsg);
                chatViewModel.addMessages(newMsgList);
            }
            return false;
        }
        CustomMessage userCustomMsg = (CustomMessage) msg;
        CustomMessageRecallMsg chatEventMsgRecall = (CustomMessageRecallMsg) userCustomMsg.getCustomData();
        if (chatEventMsgRecall == null || chatViewModel == null) {
            return false;
        }


        Logger.debug("IImMsgInterceptor", "MessageTipsRecallMsg intercept", 50, "_MessageTipsRecallMsgInterceptor.java");
        String showText = ResourceUtil.getString2(R.string.im_tips_msg_recall);
        // The admin nickname fills the resource's format pattern.
        String showTextResult = String.format(showText, chatEventMsgRecall.getAdmin_nickname());
        ImBaseMsg tipMessageLocalMsg = createTipMsg(chatViewModel, showTextResult);
        // The tip replaces the entry at the recalled message's getMsg_seq instead of being
        // appended.
        chatViewModel.updateMessage(chatEventMsgRecall.getMsg_seq(), tipMessageLocalMsg);
        //拦截信息
        return true;
    }

    public final boolean isRecalled(ImBaseMsg msg) {
        return msg.getMessage().getStatus() == 6;
    }

    /**
     * Tip messages are keyed by the view model's getDraftText, built with 1 as the constructor's
     * second argument, and given status 6, the same value isRecalled checks.
     */
    public final ImBaseMsg createTipMsg(ImMessagePanelViewModel chatViewModel, String text) {
        String currentKey = chatViewModel.getDraftText();
        ImBaseMsg tipMessageLocalMsg = new ImBaseTipMsg(currentKey, 1, text);
        tipMessageLocalMsg.setStatus(6);
        return tipMessageLocalMsg;
    }
}
