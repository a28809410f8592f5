/*
 * Routes a message to at most one registered interceptor, chosen by the simple class name of the
 * message's custom payload. Callers register interceptors under that name and set the view model
 * first. intercept then looks up the key and passes the stored view model along with the message.
 */
package im.interceptor;

import com.talmero.component.dyim.bean.ImBaseMsg;
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel;
import com.talmero.pcgo.im.api.data.message.MessageChat;

import log.Logger;
import app.im5.CustomMessage;

import java.util.HashMap;
import java.util.Map;

public class InterceptorChain {
    /**
     * Keys are simple class names; registering the same name again replaces the earlier
     * interceptor.
     */
    public Map<String, MsgInterceptor> interceptors = new HashMap<>();
    public ImMessagePanelViewModel viewModel;

    public void register(String clsName, MsgInterceptor interceptor) {
        interceptors.put(clsName, interceptor);
    }

    public void clear() {
        interceptors.clear();
    }

    public boolean intercept(ImBaseMsg msg) {
        String key = "";
        if (msg instanceof MessageChat) {
            MessageChat mtMsg = (MessageChat) msg;
            // A missing payload means there is no key to look up, so the message passes through
            // unintercepted.
            if (mtMsg.getCustomData() == null) {
                return false;
            }
            key = mtMsg.getCustomData().getClass().getSimpleName();
        } else if (msg instanceof CustomMessage) {
            CustomMessage customMessage = (CustomMessage) msg;
            if (customMessage.getCustomData() == null) {
                return false;
            }
            key = customMessage.getCustomData().getClass().getSimpleName();
        }
        Logger.debug("MessageInterceptorChain", "interceptMsg " + key, 47, "_MessageInterceptorChain.java");
        MsgInterceptor interceptor = interceptors.get(key);
        // Example: a CustomMessage carrying GroupSystemMsgShutUp looks up "GroupSystemMsgShutUp";
        // if no entry exists the result is false and nothing is called.
        return interceptor != null && interceptor.intercept(viewModel, msg);
    }

    public void setViewModel(ImMessagePanelViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
