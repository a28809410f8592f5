/*
 * Holds one read-only Int red point count set at construction.
 */
package app.event.model

class RedPointInfo(val redPointCount: Int)
