/*
 * Posted on the event bus after the user's own info has been queried again and stored in the session.
 */
package app.event.model

class UserSelfInfoUpdatedEvent
