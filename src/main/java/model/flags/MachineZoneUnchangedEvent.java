package model.flags;

/**
 * Posted while queueing when the machine zone of the game stayed the same.
 */
public class MachineZoneUnchangedEvent {
}
