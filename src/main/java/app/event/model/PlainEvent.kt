/*
 * Stateless class; only the type itself conveys any meaning.
 */
package app.event.model

class PlainEvent
