/*
 * Declares a stateless class whose instances differ only by identity.
 */
package app.event.model

class EmptyEvent
