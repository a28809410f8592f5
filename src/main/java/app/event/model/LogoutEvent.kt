/*
 * Posted on the event bus when the user has logged out.
 */
package app.event.model

class LogoutEvent
