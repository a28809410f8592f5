/*
 * Callback interface that receives talk messages, added talk messages and notice text.
 */
package app.room.model;

import com.talmero.room.api.bean.TalkMessage;

public interface ITalkCtrl {

    void onTalkMessage(TalkMessage talkMessage);

    void onNoticeText(String text);

    void onTalkMessageAdded(TalkMessage talkMessage);
}
