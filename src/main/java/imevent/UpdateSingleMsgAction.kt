/*
 * One message of the open chat changed: its list position, to be shown.
 */
package imevent

class UpdateSingleMsgAction(private val position: Int) {
    fun getPosition() = position
}
