/*
 * Wish-button state for one game config in a community; wishBtnStatus and wishChoice stay mutable,
 * and toString lists every field.
 */
package app.game.entry

import pelbevio.nano.WebExt.WishChoice

data class GameWishChoice(
    var wishBtnStatus: Int = 0,
    val communityId: Int = 0,
    val gameConfigId: Int = 0,
    var wishChoice: WishChoice? = null
) {
    override fun toString(): String {
        return "GameWishChoise(wishBtnStatus=$wishBtnStatus, communityId=$communityId, gameConfigId=$gameConfigId, wishChoice=$wishChoice)"
    }
}
