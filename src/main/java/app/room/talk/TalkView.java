/*
 * Callbacks that the talk presenter drives: welcome text, single or batched messages,
 * translations, a live guide, shielded users, clearing, and notices for settings changes or
 * self-sent text.
 */
package app.room.talk;

import com.talmero.room.api.bean.TalkMessage;

import java.util.List;

public interface TalkView {

    void showWelcome(CharSequence text);

    void appendMessage(TalkMessage msg);

    void showMessages(List<? extends TalkMessage> messages);

    void onSelfTextSent();

    void onSettingsChanged();

    void clearMessages();

    void onUserShielded(long uid);

    void showTranslations(List<TalkMessage> messages);

    void showLiveGuide(TalkMessage msg);
}
