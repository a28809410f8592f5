/*
 * Optional hook for sending a dice message; by default it does nothing.
 */
package im

interface DiceMessageSender {
    fun sendDiceMessage() {}
}
