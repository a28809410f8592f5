/*
 * Declares two ways to build a user card as a DialogFragment, and a suspend fetch of card data by
 * user, community and room.
 */
package app.user.ctrl

import androidx.fragment.app.DialogFragment
import app.protocol.result.ContinueResult
import user.model.UserInfoCard
import pelbevio.nano.UserExt.UserCardV2Res

/**
 * 用户卡片
 */
interface UserCardCtrl {

    fun showUserInfoCard(bean: UserInfoCard): DialogFragment?

    fun showMoreMenu(bean: UserInfoCard): DialogFragment?

    suspend fun queryUserCardInfo(userId: Long, communityId: Int, roomId: Long): ContinueResult<UserCardV2Res>

    /** The same calls under the names other callers use. */
    fun showUserCard(bean: UserInfoCard): DialogFragment? = showUserInfoCard(bean)

    /** The card's more button: showMoreMenu. */
    fun show(bean: UserInfoCard): DialogFragment? = showMoreMenu(bean)

    /** The chat page opens the partner's card (header) and its menu (more button) by these names. */
    fun openUserCard(bean: UserInfoCard): DialogFragment? = showUserInfoCard(bean)

    fun openChatUserCard(bean: UserInfoCard): DialogFragment? = showMoreMenu(bean)

    suspend fun getUserCard(userId: Long, communityId: Int, roomId: Long): ContinueResult<UserCardV2Res> =
        queryUserCardInfo(userId, communityId, roomId)

}
