/*
 * Wraps a single neaten command bound to one gamepad view, so add, edit, confirm and undo all act
 * on the same command and on the state its last add or edit captured.
 */
package gamekey.edit.command

import com.talmero.pcgo.eltania.GamepadView

/*
* 整理删除里放置
* */
class NeatenCommandHolder(val view: GamepadView) {

    private val command: EditCommand = GamekeyNeatenCommand()

    fun addGroup() {
        val c = (command as GamekeyNeatenCommand)
        c.addKeyGroup(view)
    }

    fun confirm() {
        command.confirm()
    }

    fun editGroup(idx: Int) {
        val c = (command as GamekeyNeatenCommand)
        c.editKeyGroup(view, idx)
    }

    fun undo() {
        command.undo()
    }
}
