/*
 * Mutable pair of visibility and enabled flags, both false initially.
 */
package app.game.entry

class ToggleState {
    var visible = false
    var enabled = false
}
