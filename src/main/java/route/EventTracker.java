/*
 * Reporting contract with an on/off switch and one method each for page, action, error and generic
 * events, each tagged with a category.
 */
package route;

public interface EventTracker {

	public void setEnabled(boolean enabled);

	public void reportPage(String pageId, String category);

	public void reportAction(String actionName, String category);

	public void reportError(String error, String category);

	public void reportEvent(String eventId, String category);
}
