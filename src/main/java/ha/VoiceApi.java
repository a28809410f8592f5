package ha;

/**
 * The room's voice bridge (VoiceProxyCtrl): maps a voice-engine user id back to the app user id.
 */
public interface VoiceApi {
    long toLocalUid(long tmgUseId);
}
