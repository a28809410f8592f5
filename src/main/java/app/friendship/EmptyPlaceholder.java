/*
 * Carries no state; its type alone is the whole payload.
 */
package app.friendship;

public class EmptyPlaceholder {
}
