package paytips

/**
 * The two choices of the "not enough gold" pay tips: recharge now, or go on to the app's other
 * offer (the jump the app configures).
 */
interface PayTipsListener {
    fun onRechargeClick()
    fun onJump()
}
