/*
 * Keeps a capped list of recent talk messages and a replaceable history list, and hands out copies
 * of both, so callers cannot change the stored lists through them; addMessage also raises the
 * dirty flag.
 */
package app.room2;

import com.talmero.room.api.bean.TalkMessage;

import java.util.ArrayList;
import java.util.List;

public class RoomMessageBuffer {

  /**
   * Set only by addMessage, and this class never clears it.
   */
  public boolean dirty;
  public List<TalkMessage> recentMessages = new ArrayList<>();
  public List<TalkMessage> historyMessages = new ArrayList<>();

  public void addRecentMessage(TalkMessage talkMessage) {
    // The size check runs before the add, so the list tops out at 101: at 101 entries the oldest
    // is dropped and the new one brings the count back to 101.
    if (this.recentMessages.size() > 100) {
      this.recentMessages.remove(0);
    }
    this.recentMessages.add(talkMessage);
  }

  public void setHistoryMessages(List<TalkMessage> talkMessages) {
    // Clears before copying, so the previous history is replaced rather than appended to.
    this.historyMessages.clear();
    this.historyMessages.addAll(talkMessages);
  }

  public List<TalkMessage> getRecentMessages() {
    return new ArrayList<>(this.recentMessages);
  }

  public List<TalkMessage> getHistoryMessages() {
    return new ArrayList<>(this.historyMessages);
  }

  public boolean isDirty() {
    return this.dirty;
  }

  // The talk presenter's names: the up-chair tip is the one message added through addMessage, so
  // dirty tells whether it was shown.
  public List<TalkMessage> getTalkMessages() {
    return getRecentMessages();
  }

  public boolean isUpChairTipsShown() {
    return isDirty();
  }

  public void addTalkMessage(TalkMessage talkMessage) {
    addMessage(talkMessage);
  }

  public void addMessage(TalkMessage talkMessage) {
    this.addRecentMessage(talkMessage);
    this.dirty = true;
  }
}
