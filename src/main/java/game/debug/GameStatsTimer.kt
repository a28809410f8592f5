/*
 * A CountDownTimer that runs at a 1000 ms interval, but its tick and finish callbacks do nothing.
 */
package game.debug

import android.os.CountDownTimer

class GameStatsTimer : CountDownTimer(Long.MAX_VALUE, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
    }
}
