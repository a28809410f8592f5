package payevent;

/**
 * Posted when the server pushes a gift notice (push 800005): type is the kind of gift the notice
 * is about.
 */
public class PayGiftPush {
    public int type;
}
