/*
 * Turns countdown ticks from the game's countdown controller into mm:ss text for the view. The
 * presenter registers itself as the second listener in onStart and releases the controller in
 * onStop.
 */
package countdown.view

import app.net.protocol.CountdownController
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import mvp.BasePresenter

class CountDownPresenter : BasePresenter<CountDownView>(), CountdownController.SecondListener{
    companion object {
        val TAG = CountDownPresenter::class.java.simpleName
    }

    override fun onSecond(second: Int) {
        val sec = second.toLong()
        val min = sec/60
        // For example, 125 gives min 2 and leftSec 5, shown as "02:05". Minutes are not capped, so
        // 6000 seconds shows "100:00".
        val leftSec = sec%60
        val value = "${formatTwoDigits(min)}:${formatTwoDigits(leftSec)}"
        // The view is nullable, so ticks that arrive while no view is attached are dropped.
        view?.showCountDown(value)
    }

    fun formatTwoDigits(time: Long): String {
        return if (time < 10) {
            "0$time"
        } else {
            "$time"
        }
    }

    override fun onStart() {
        super.onStart()
        ServiceManager.getService(GameService::class.java).getGameMgr().getCountdownController().setSecondListener(this)
    }

    override fun onStop() {
        super.onStop()
        ServiceManager.getService(GameService::class.java).getGameMgr().getCountdownController().release()
    }
}
