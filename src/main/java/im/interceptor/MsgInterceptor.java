/*
 * A single hook that each IM message handler implements. It receives the panel view model and one
 * message, and reports whether handling stops there.
 */
package im.interceptor;

import com.talmero.component.dyim.bean.ImBaseMsg;
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel;

public interface MsgInterceptor {

    /**
     * return true if msg is intercepted and consumed
     */
    boolean intercept(ImMessagePanelViewModel chatViewModel, ImBaseMsg msg);
}
