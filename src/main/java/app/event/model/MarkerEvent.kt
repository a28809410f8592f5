/*
 * Memberless class; instances carry no data beyond their type.
 */
package app.event.model

class MarkerEvent
