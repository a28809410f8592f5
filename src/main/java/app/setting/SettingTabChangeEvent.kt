/*
 * Event carrying a settings tab's view resource id; equal ids make equal events.
 */
package app.setting

import androidx.annotation.IdRes

data class SettingTabChangeEvent(@param:IdRes val id: Int)
