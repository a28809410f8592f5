package app.room.model;

/** The live data of the room (pattern, controllers) was updated. */
public class UpdateLiveDataEvent {
}
