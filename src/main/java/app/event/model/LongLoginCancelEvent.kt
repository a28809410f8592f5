/*
 * Posted on the event bus when the user left the login screen without logging in.
 */
package app.event.model

class LongLoginCancelEvent
