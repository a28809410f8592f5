/*
 * Posted on the event bus when the long-link (token) login has succeeded.
 */
package app.event.model

class LongLoginSuccessEvent
