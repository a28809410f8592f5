package app.net.protocol

interface CountdownController {

    fun startCountdown()

    fun dismiss()

    fun isShowing(): Boolean

    fun stopCountdown()

    fun setShowListener(listener: ShowListener)

    /** Tells the show listener the current state again (a screen that just attached). */
    fun refresh()

    fun removeShowListener()

    fun setSecondListener(listener: SecondListener)

    /** Drops both listeners (the screen showing the countdown stopped). */
    fun release()

    /**
     * A fun interface, so a Kotlin lambda can be passed directly.
     */
    fun interface SecondListener {
        fun onSecond(second: Int)
    }

    interface ShowListener {
        fun onShowChanged(isShow: Boolean)
    }
}
