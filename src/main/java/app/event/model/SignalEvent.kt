/*
 * Class without state; instances hold nothing apart from their type.
 */
package app.event.model

class SignalEvent
