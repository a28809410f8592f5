/*
 * Exposes an optional text label, which may be null.
 */
package chatroom.label

interface Labeled {
    val label: String?
}
