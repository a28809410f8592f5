/*
 * Posted on the event bus after the login controller has taken up a new account token.
 */
package app.event.model

class AccountChangedEvent
