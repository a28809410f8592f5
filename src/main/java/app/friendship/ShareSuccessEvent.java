/*
 * Posted when a screenshot was shared into a chat room; carries no data.
 */
package app.friendship;

public class ShareSuccessEvent {
}
