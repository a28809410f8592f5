/*
 * Empty class with no properties or behaviour of its own.
 */
package app.event.model

class TriggerEvent
