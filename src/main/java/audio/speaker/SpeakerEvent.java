/*
 * Carries the integer id of the speaker behind an event.
 */
package audio.speaker;

public class SpeakerEvent {

  public int uid;

  public SpeakerEvent(int uid, double angle, int distance) {
    this.uid = uid;
  }

  public int getUid() {
    return uid;
  }

}
