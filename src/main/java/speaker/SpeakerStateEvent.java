package speaker;

/** Posted when the local user was moved to the listener role (mic closed). */
public class SpeakerStateEvent {
}
