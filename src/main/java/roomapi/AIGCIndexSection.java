package roomapi;

/**
 * The room's talk buffer (TalkBufferCtrl): whether incoming talk is being translated.
 */
public interface AIGCIndexSection {
    boolean isTranslateOn();
}
