/*
 * Reacts to note-modify tips carried in a MessageChat by posting a GroupTipsHolder through
 * AppLogger. It never consumes the message: it always returns false, so callers see the message as
 * not intercepted.
 */
package im.interceptor;

import com.talmero.component.dyim.bean.ImBaseMsg;
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel;
import com.talmero.pcgo.im.api.data.custom.GroupTipsModifyInfo;
import com.talmero.pcgo.im.api.data.message.MessageChat;

import log.Logger;
import app.config3.AppLogger;
import app.friendship.GroupTipsHolder;

public class GroupNoteModifyInterceptor implements MsgInterceptor {

    @Override
    public boolean intercept(ImMessagePanelViewModel chatViewModel, ImBaseMsg msg) {
        if (msg instanceof MessageChat) {
            MessageChat mtMsg = (MessageChat) msg;
            if (mtMsg.getCustomData() instanceof GroupTipsModifyInfo) {
                Logger.info("IImMsgInterceptor", "send MessageNoteModifyInfo  msg ", 27,
                        "_MessageNoteModifyMsgInterceptor.java");
                GroupTipsModifyInfo chatEventModifyInfo = (GroupTipsModifyInfo) mtMsg.getCustomData();
                GroupTipsHolder tipsHolder = new GroupTipsHolder(chatEventModifyInfo);
                // Without a view model the holder is still posted, only without its text set.
                if (chatViewModel != null) {
                    tipsHolder.setText(String.valueOf(chatViewModel.getLastMessageSeq()));
                }
                AppLogger.postCallback(tipsHolder);
            }
        }
        return false;
    }
}
