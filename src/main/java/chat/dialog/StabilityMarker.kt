/*
 * Declares a class with no members, so every instance is interchangeable.
 */
package chat.dialog

class StabilityMarker
