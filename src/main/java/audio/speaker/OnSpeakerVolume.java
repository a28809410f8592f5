/*
 * Holds one speaker's id and volume level; a volume of zero or below counts as muted, so hasVolume
 * and isMute always give opposite answers.
 */
package audio.speaker;

public class OnSpeakerVolume {

  public long mUid;
  public int mVolume;

  public OnSpeakerVolume(long uid, int volume) {
    mUid = uid;
    mVolume = volume;
  }

  public long getUid() {
    return mUid;
  }

  public boolean hasVolume() {
    return mVolume > 0;
  }

  /** No volume from the speaker. */
  public boolean isMute() {
    return !hasVolume();
  }

  @Override
  public String toString() {
    return "OnSpeakerVolume{" +
        "mUid=" + mUid +
        ", mVolume=" + mVolume +
        '}';
  }
}
