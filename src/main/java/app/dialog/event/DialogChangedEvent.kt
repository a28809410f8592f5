/*
 * Immutable value object that carries a dialog's id, character, display fields, message and send
 * time.
 */
package app.dialog.event

data class DialogChangedEvent(
    val dialogId: String,
    val characterId: Long,
    val title: String,
    val icon: String,
    val background: String,
    val msg: String,
    val sendTime: Long
)
