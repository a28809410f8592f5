/*
 * The community rows import the visibility callback from here; it is the one in app.common.visibility.
 */
package listener

typealias VisibilityListener = app.common.visibility.VisibilityListener
