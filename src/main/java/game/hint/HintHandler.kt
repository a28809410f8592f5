/*
 * Updates the container's quality tip on the given looper, and ignores messages once the host
 * activity is gone or finishing. Message 201 with a String sets the tip text and reposts an empty
 * 201 two seconds later.
 */
package game.hint

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.talmero.pcgo.game.ui.hint.GameHintContainer

class HintHandler(
    private val container: GameHintContainer,
    looper: Looper
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        val hostActivity = container.activity
        if (hostActivity == null || hostActivity.isFinishing) {
            return
        }
        when (msg.what) {
            201 -> {
                // obj 为文字时更新提示并在2秒后再次发送，否则隐藏提示
                if (msg.obj is String) {
                    container.binding.qualityTips.text = (msg.obj as String)
                    // The reposted message has no obj, so it falls into the else branch and hides
                    // the tip.
                    sendEmptyMessageDelayed(201, 2000)
                } else {
                    container.binding.qualityTips.visibility = View.GONE
                }
            }
        }
    }
}
