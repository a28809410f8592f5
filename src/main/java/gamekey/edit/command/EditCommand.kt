package gamekey.edit.command

/** A key-layout edit that the editor either keeps (confirm) or takes back (undo). */
interface EditCommand {
    fun undo()

    fun confirm()
}
