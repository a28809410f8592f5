package events;

/**
 * Posted (sticky) when the home notice banner config has arrived; the home dialog queue then runs
 * again so the notice dialog can show.
 */
public class HomeNoticeResponseEvent {
}
