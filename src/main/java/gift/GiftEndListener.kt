package gift

/**
 * Told by the limited-time countdown (UserLimitTimeView) when the offer's time has run out.
 */
interface GiftEndListener {
    fun onEnd()
}
