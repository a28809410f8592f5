package event;

/**
 * Posted after the logger switches from the server have been stored (SwitchController).
 */
public class SwitchUpdateEvent {
}
