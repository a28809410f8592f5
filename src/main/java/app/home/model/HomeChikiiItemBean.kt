/*
 * Pairs a type code with an optional ActivityItem and caps items at 8.
 */
package app.home.model

import pelbevio.nano.ActivityExt.ActivityItem

data class HomeChikiiItemBean(
    val type: Int, val data: ActivityItem? = null
) {
    companion object {
        const val MAX_ITEM_COUNT = 8
    }
}
