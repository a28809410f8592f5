package mars;

/**
 * Receives each packet the long link pushes: its command id and its bytes.
 */
public interface PushReceiver {
    void receive(int cmd, byte[] data);
}
