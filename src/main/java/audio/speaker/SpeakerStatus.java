/*
 * Pairs a speaker's id with whether that speaker is speaking; both fields are public and can be
 * changed directly.
 */
package audio.speaker;

public class SpeakerStatus {

  public long uid;

  public boolean speaking;

  public SpeakerStatus(long uid, boolean speaking) {
    this.uid = uid;
    this.speaking = speaking;
  }

  public long getUid() {
    return uid;
  }

  public boolean isSpeaking() {
    return speaking;
  }

}
