/*
 * Wraps View click listeners so the handler runs only if enough time has passed since the last
 * click on the same view. There are 800 ms and 500 ms variants and one with no limit. Each setter
 * installs a listener that passes the clicked view to a private dispatch function. The limited
 * variants first ask canClick, which stores the last click time in the view's tag. ClickSupport
 * offers the same setters as static calls.
 */
package click

import log.Logger
import android.view.View
import com.tianxin.xhx.core.R

fun <T : View> T.setClickListener800(block: (T) -> Unit) {
    setOnClickListener {
        dispatchClick800(block, it)
    }
}

/** The 800 ms click limit under the name some callers use. */
fun <T : View> T.onClickSafely(block: (T) -> Unit) = setClickListener800(block)

private fun <T : View> dispatchClick800(block: (T) -> Unit, it: View) {
    if (it.canClick(800)) {
        @Suppress("UNCHECKED_CAST")
        block(it as T)
    }
}

fun <T : View> T.setClickListener500(block: (T) -> Unit) {
    setOnClickListener {
        dispatchClick500(block, it)
    }
}

private fun <T : View> dispatchClick500(block: (T) -> Unit, it: View) {
    if (it.canClick(500)) {
        @Suppress("UNCHECKED_CAST")
        block(it as T)
    }
}


fun <T : View> T.setClickListenerNoLimit(block: (T) -> Unit) {
    setOnClickListener {
        dispatchClickNoLimit(block, it)
    }
}

private fun <T : View> dispatchClickNoLimit(block: (T) -> Unit, it: View) {
    @Suppress("UNCHECKED_CAST")
    block(it as T)
}

/**
 * A missing tag reads as 0, so the first click always passes. The tag is overwritten on every
 * click, even a rejected one, so taps that keep coming faster than the limit are never accepted.
 * Example: with a last click at 1000 and this one at 1600, the gap is 600, which passes 500 but
 * not 800.
 */
private fun View.canClick(intervalTime: Long): Boolean {
    val currentTime = System.currentTimeMillis()
    val lastClickTime = getTag(R.id.last_click_time) as Long? ?: 0L
    val realIntervalTime = currentTime - lastClickTime
    setTag(R.id.last_click_time, currentTime)
    Logger.debug("clickLimit","canClick currentTime= $currentTime lastClickTime= $lastClickTime realIntervalTime= $realIntervalTime", 51, "_ClickSupport.kt")
    return realIntervalTime >= intervalTime
}

/**
 * The same click limits for callers that pass the view: ClickSupport.setClickListener800(view) { }.
 */
object ClickSupport {
    @JvmStatic
    fun <T : View> setClickListener800(view: T, complete: (T) -> Unit) = view.setClickListener800(complete)

    @JvmStatic
    fun <T : View> setClickListener500(view: T, block: (T) -> Unit) = view.setClickListener500(block)

    @JvmStatic
    fun <T : View> setClickListenerNoLimit(view: T, block: (T) -> Unit) = view.setClickListenerNoLimit(block)
}
