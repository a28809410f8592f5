/*
 * Carries a single read-only red dot count as an Int.
 */
package app.event.model

class RedDotEvent(val redDotCount: Int)
