/*
 * Consumes clear-screen system messages by calling cleanMessage with false on the panel view
 * model. Other message types and a null view model are left unconsumed. A handled message returns
 * true, so the caller treats it as consumed.
 */
package im.interceptor;

import com.talmero.component.dyim.bean.ImBaseMsg;
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel;
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgClearScreen;

import log.Logger;
import app.im5.CustomMessage;

public class ClearScreenInterceptor implements MsgInterceptor {
    @Override
    public boolean intercept(ImMessagePanelViewModel chatViewModel, ImBaseMsg msg) {
        if (!(msg instanceof CustomMessage)) {
            return false;
        }
        CustomMessage customMsg = (CustomMessage) msg;
        if (!(customMsg.getCustomData() instanceof GroupSystemMsgClearScreen)) {
            return false;
        }
        if (chatViewModel == null) {
            return false;
        }
        Logger.debug("IImMsgInterceptor", "ChatEventClearScreen msg", 28, "_MessageClearScreenMsgInterceptor.java");
        chatViewModel.cleanMessage(false);
        return true;
    }
}
