package audioapi;

/** Voice-room audio events handled by the room's audio ctrl. */
public interface AudioEventListener {
    void onReconnect();

    void onChairsChanged(boolean connected);

    void onMicStatusChanged(boolean isConnect);

    void onSpeechText(long userId, int volume, String speechText);

    void onSpeakForbidden(long userId, int iCode, String message);

    void onAudioStatusChanged(int flag, int state);
}
