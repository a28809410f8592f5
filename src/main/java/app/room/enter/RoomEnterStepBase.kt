/*
 * Base for every room-entry step: it holds the manager, hands out the manager's ticket, and
 * forwards next() and fail() to the manager until terminate() sets a flag. After termination,
 * next() is dropped with a log. fail() then only logs and toasts a non-empty message, so late
 * callbacks from dialogs, events or requests cannot move the manager on.
 */
package app.room.enter

import android.text.TextUtils
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.room.api.session.RoomTicket
import log.Logger
import room.enter.RoomEnterManager
import room.enter.RoomEnterStep

abstract class RoomEnterStepBase(

    private val manager: RoomEnterManager

) : RoomEnterStep {

    /**
     * Set by terminate() and never cleared, so a terminated step stays inert.
     */
    private var terminated = false



    fun next() {

        if (!terminated) {

            manager.scheduleNext()

        } else {

            Logger.info("RoomEnterMgr", "next() but terminated, return", 24, "_RoomEnterStepBase.kt")

        }

    }



    fun fail(msg: String) {

        if (!terminated) {

            manager.fail(msg)

        } else {

            Logger.info("RoomEnterMgr", "fail() but terminated, return! msg:$msg", 33, "_RoomEnterStepBase.kt")



            // After termination the user still sees non-empty failure text as a toast. Steps that
            // pass "" for silent cancels show nothing.
            if (!TextUtils.isEmpty(msg)) {

                ToastUtils.show(msg)

            }

        }

    }



    fun getRoomTicket(): RoomTicket {

        return manager.getTicket()

    }



    /** next() and fail() under the names some steps call. */
    fun next2() = next()

    fun fail2(msg: String) = fail(msg)

    override fun terminate() {

        terminated = true

    }

}
