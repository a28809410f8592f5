/*
 * Reports a group's new language together with its adapter position.
 */
package app.ui.callback

interface GroupLanguageCallback {
    fun onGroupLanguageChanged(adapterPosition: Int, groupId: Int, languageStr: String)
}
