/*
 * Declares user-info operations: player flags, fetches of player info and simple lists,
 * invite-code registration, saving a changed profile, token, cache and per-id user removal, login
 * and logout hooks, and upload of a cropped avatar. Network calls are suspend functions returning
 * ContinueResult, except saveUserComposite, which returns NetReqResult.
 */
package app.user.ctrl

import app.event.model.UploadType
import app.protocol.result.ContinueResult
import user.model.NetReqResult
import user.model.UserChangeInfo
import pelbevio.nano.UserExt.ChangePlayerFlagsRes
import pelbevio.nano.UserExt.GetPlayerSimpleListRes
import pelbevio.nano.UserExt.InviteCodeRegisterRes
import pelbevio.nano.UserExt.PlayerRes

/**
 * 用户信息处理
 */
interface AvatarUploader {

    /**
     * Every parameter has a default, so a caller may pass a single flag and value, a flags map, or
     * nothing.
     */
    suspend fun changePlayerFlags(
        flag: Int = 0,
        value: Boolean = false,
        flags: HashMap<Int, Int>? = null
    ): ContinueResult<ChangePlayerFlagsRes>

    fun onLogin()

    fun onLogout()

    fun getPlayerFlags(): MutableList<Int>

    suspend fun fetchPlayerInfo(userLoginId: Long): ContinueResult<PlayerRes>

    suspend fun registerByInviteCode(inviteCodeStr: String): ContinueResult<InviteCodeRegisterRes>

    suspend fun fetchPlayerSimpleList(userId: Long): ContinueResult<GetPlayerSimpleListRes>

    fun clearUserById(id: Int)

    fun setToken(token: String)

    /** The Firebase push token under the names the push service and home screen use. */
    fun updatePushToken(token: String) = setToken(token)

    fun setPushToken(token: String) = setToken(token)

    fun removeUserById(id: Int)

    /** Ids of the badges whose coming expiry this user has already been told about. */
    fun getStampNotifyIds(): List<Long>

    fun addStampNotifyId(id: Long)

    fun removeStampNotifyIds(id: Long)

    suspend fun saveUserComposite(userComposite: UserChangeInfo): NetReqResult

    /** The same as saveUserComposite (the profile editor's name). */
    suspend fun updateUserInfo(userComposite: UserChangeInfo): NetReqResult = saveUserComposite(userComposite)

    fun refresh()

    /** The same as refresh (the pay page's name). */
    fun refreshUserInfo() = refresh()

    /**
     * The upload type defaults to UploadType.AVATAR and may also be passed as null.
     */
    fun uploadCropAvatarToOss(cropAvatarPath: String, uploadImageType: UploadType? = UploadType.AVATAR)

}
