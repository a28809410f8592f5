package payment

import pelbevio.nano.StoreExt

/**
 * The answer to a gold recharge card list request: on success the golds and amount the list was
 * asked for and the cards; on failure only isSuccess = false.
 */
class RechargeGoldCardListEvent(
    val isSuccess: Boolean,
    val golds: Int = 0,
    val amount: Long = 0,
    val goldCardList: Array<StoreExt.GetRechargeGoldCardListRes.GoldCard>? = null,
)
