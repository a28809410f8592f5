/*
 * Lets implementers expose an integer message type as a read-only property.
 */
package app.im5

interface MessageTypeHolder {
    val messageType: Int
}
