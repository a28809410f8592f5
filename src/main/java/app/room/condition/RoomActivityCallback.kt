/*
 * Base view contract with a single request to close the hosting activity.
 */
package app.room.condition

import app.presenter.BaseView

interface RoomActivityCallback : BaseView {
    fun closeActivity()
}
