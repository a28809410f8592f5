/*
 * Declares an empty marker class that implements Cloneable, with no members.
 */
package app.marker

class StabilityMarker : Cloneable
