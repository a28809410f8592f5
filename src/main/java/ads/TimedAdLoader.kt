package ads

/**
 * A native ad view shown for a limited time: it shows the ad, counts timeMill down and then tells
 * its listener, which removes it.
 */
interface TimedAdLoader {
    fun loadAd(nativeAd: Any?, scenarioId: String, timeMill: Long, adListener: TimedAdListener)

    /** The form the room screen calls. */
    fun load(nativeAd: Any?, scenarioId: String, timeMill: Long, adListener: TimedAdListener) =
        loadAd(nativeAd, scenarioId, timeMill, adListener)

    interface TimedAdListener {
        /** The time is up (the form listeners implement). */
        fun onTimerFinish()

        /** The time is up (the form the view calls). */
        fun onFinish() = onTimerFinish()
    }
}
