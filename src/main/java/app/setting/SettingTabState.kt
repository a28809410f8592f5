/*
 * Mutable holder for a settings tab's selected and pending ids, position and title.
 */
package app.setting

class SettingTabState {
    var selectedId: Int = 0

    var pendingId: Int = 0

    var position: Int = 0

    var title: String = ""
}
