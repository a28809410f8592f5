package app.room.model;

/** The room's chair queue was fetched and stored in the session. */
public class ChairQueueUpdatedEvent {
}
