/*
 * Posted on the event bus when the short (token) login has succeeded.
 */
package app.event.model

class ShortLoginSuccessEvent
