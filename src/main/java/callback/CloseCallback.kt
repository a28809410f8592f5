package callback

import gift.GiftEndListener

/**
 * A view that can close itself. As a GiftEndListener it closes when the countdown it is given to
 * reaches its end (LimitVipBuyDialog passes itself to UserLimitTimeView).
 */
interface CloseCallback : GiftEndListener {
    fun close()

    override fun onEnd() {
        close()
    }
}
