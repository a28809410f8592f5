package roomctrl;

import com.talmero.room.api.bean.TalkMessage;

import java.util.List;

/**
 * The live room's guide messages (LiveGuideCtrl): take the queued guide messages, cancel the
 * apply-control guide.
 */
public interface GroupListener {
    void cancelApplyControlGuideMsg();

    TalkMessage pollMessage();

    List<TalkMessage> pollAllMessages();
}
