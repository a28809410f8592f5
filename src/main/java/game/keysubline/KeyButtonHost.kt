/*
 * Callbacks a key layout screen provides so SublineManager can read its buttons and report guides.
 */
package game.keysubline

import android.view.View

interface KeyButtonHost {

    /**
     * 提供所有按键的 View
     */
    fun getAllKeyButtonViews(): List<View>

    /**
     * 方向变化了
     */
    fun onDirectionsChanged(directionList: Collection<GameKeySubline>)

    /**
     * 整体布局变化了
     */
    fun onKeyLayoutChanged()
}
