package gameaccount

import com.talmero.pcgo.user.api.bean.GameLoginAccount

/**
 * The game account list screen as its presenter (BaseRoomCtrl) drives it.
 */
interface GameAccountView {
    /** Shows the saved accounts (null or empty: none). */
    fun refreshList(accountList: List<GameLoginAccount>?)

    /** The user's consent to saving game accounts; without it the screen asks for it. */
    fun showMainView(isAgree: Boolean)

    fun closePage()
}
