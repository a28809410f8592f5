/*
 * Kick-off handling for a CustomMessage whose payload is a StabilityMarker. It looks up the group
 * by the view model's getLastMessageSeq, builds a SwitchState for that id with setEnabled(false),
 * shows a toast and posts the state through AppLogger. Messages for unknown groups, or for groups
 * whose stub was created under five seconds ago, are consumed silently without the toast or post.
 */
package im.interceptor;

import com.talmero.component.dyim.bean.ImBaseMsg;
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel;
import com.talmero.pcgo.im.R;
import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.dalvenix.core.service.ServiceManager;

import log.Logger;
import app.config3.AppLogger;
import app.friendship.SwitchState;
import app.im4.GroupInfo;
import app.im4.GroupService;
import app.im5.CustomMessage;
import chat.dialog.StabilityMarker;

public class SelfKickOffInterceptor implements MsgInterceptor {
    @Override
    public boolean intercept(ImMessagePanelViewModel chatViewModel, ImBaseMsg msg) {

        if (!(msg instanceof CustomMessage)) {
            return false;
        }
        CustomMessage customMessage = (CustomMessage) msg;
        if (!(customMessage.getCustomData() instanceof StabilityMarker)) {
            return false;
        }

        Logger.infoFormat("MessageSelfKickOffInterceptor", "kick off by admin, msg=%s", new Object[]{msg.toString()}, 35,
                "_MessageSelfKickOffInterceptor.java");
        // A null sequence returns false, leaving the message unconsumed, and it also guards the
        // unboxing into gid below.
        if (chatViewModel.getLastMessageSeq() == null) {
            return false;
        }

        long gid = chatViewModel.getLastMessageSeq();

        GroupInfo gs = ServiceManager.getService(GroupService.class)
                .getGroupModule().getGroupInfo(gid);
        if (gs == null) {
            Logger.info("MessageSelfKickOffInterceptor", "kick off by admin, groupStub is null, skip", 42,
                    "_MessageSelfKickOffInterceptor.java");
            //拦截信息
            return true;
        }

        long now = System.currentTimeMillis();
        // Example: a stub created at 1000 ms and checked at 5999 ms gives 4999, which is under
        // 5000, so the message is swallowed; at 6000 ms the kick-off proceeds.
        if (now - gs.getCreateTime() < 5000) {
            Logger.info("MessageSelfKickOffInterceptor", "kick off by admin, groupStub is null, skip", 50,
                    "_MessageSelfKickOffInterceptor.java");
            //拦截信息
            return true;
        }

        SwitchState leftGroup = new SwitchState(gid);
        leftGroup.setEnabled(false);
        Logger.infoFormat("MessageSelfKickOffInterceptor", "kick off by admin, groupId=%d", new Object[]{gid}, 55,
                "_MessageSelfKickOffInterceptor.java");
        ToastUtils.showToast(R.string.chat_kick_off_finished);
        AppLogger.postCallback(leftGroup);
        return true;
    }
}
