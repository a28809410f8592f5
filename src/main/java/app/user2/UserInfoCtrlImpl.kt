/*
 * Handles the signed-in player's profile over the user RPC calls. It queries the player record,
 * saves edited profile fields, changes player flags, registers an invite code, looks up one
 * player, sends a device token and uploads a cropped avatar. Each request is a small subclass of a
 * UserExtCall whose onResponse writes results into the shared UserSession or the UserService2
 * session, stores the country code in KeyValueStore, or posts an event through AppLogger. Suspend
 * methods await a task through executeSuspend, while saveUserComposite bridges a callback task to
 * a coroutine with suspendCoroutine. A separate set of past-due stamp ids is kept in KeyValueStore
 * as strings.
 */
package app.user2

import app.config3.AppLogger
import app.event.model.AvatarUploadResult
import app.event.model.UploadType
import app.event.model.UserSelfInfoUpdatedEvent
import app.im4.GroupService
import app.product.AppIdUtil
import app.protocol.result.ContinueResult
import app.rpc.UserExtCall
import app.user.ctrl.AvatarUploader
import app.user.ctrl.UserService2
import app.user.ctrl.UserSession
import com.talmero.pcgo.im.api.bean.FriendBean
import com.dysdk.lib.oss.exception.OssException
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import log.Logger
import oss.upload.OssRequest
import oss.upload.OssUploadListener
import oss.upload.OssUploader
import storage.KeyValueStore
import user.model.NetReqResult
import user.model.UserChangeInfo
import pelbevio.nano.UserExt
import pelbevio.nano.UserExt.GetPlayerSimpleListReq
import pelbevio.nano.UserExt.GetPlayerSimpleListRes
import pelbevio.nano.UserExt.InviteCodeRegisterReq
import pelbevio.nano.UserExt.InviteCodeRegisterRes
import pelbevio.nano.UserExt.PlayerReq
import pelbevio.nano.UserExt.PlayerRes

/**
 * Holds the injected session, which the nested query tasks reach through getUserSession4 to store
 * player data.
 */
class UserInfoCtrlImpl(private val userSession: UserSession) : AvatarUploader {

	/**
	 * User id the token was last sent for. Zero means none, and onLogout resets it to zero so that
	 * the next login sends the token again.
	 */
	private var lastUserId = 0L
	/**
	 * Latest token given to setToken. It is kept even when the user is logged out so that onLogin
	 * can resend it, and it stays empty until a token arrives.
	 */
	private var firebaseToken: String = ""

	companion object {
		private const val TAG = "UserInfoCtrl"
		private const val KEY_PAST_DUE_STAMPS = "past_due_stamp_ids"
	}

	/**
	 * Accessor used by QueryLoginInfoTask and QuerySelfInfoTask, which hold this controller rather
	 * than the session itself.
	 */
	/** The notified badge ids are kept per user as one comma-separated value. */
	private fun stampNotifyKey(): String = "key_user_stamp_notify_ids_${userSession.userInfo.userId}"

	override fun getStampNotifyIds(): List<Long> =
		KeyValueStore.getInstance(BaseApp.getContext()).getString(stampNotifyKey(), "")
			.orEmpty().split(',').mapNotNull { it.toLongOrNull() }

	override fun addStampNotifyId(id: Long) {
		val ids = getStampNotifyIds()
		if (id !in ids) {
			KeyValueStore.getInstance(BaseApp.getContext()).putString(stampNotifyKey(), (ids + id).joinToString(","))
		}
	}

	override fun removeStampNotifyIds(id: Long) {
		KeyValueStore.getInstance(BaseApp.getContext()).putString(stampNotifyKey(), (getStampNotifyIds() - id).joinToString(","))
	}

	fun getUserSession4(): UserSession {
		return userSession
	}

	/**
	 * Fires a player query for the session's own id without waiting. QuerySelfInfoTask then
	 * updates the composite, the new-user flag and the stored country code, and posts
	 * UserSelfInfoUpdatedEvent. ChangeUserInfoTask calls this method again after a successful
	 * save.
	 */
	override fun refresh() {
		Logger.info(TAG, "queryUserSelfInfo", 73, "_UserInfoCtrl.kt")
		PlayerReq().also {
			it.id = userSession.userInfo.userId
			QuerySelfInfoTask(it, this).execute()
		}
	}

	/**
	 * Suspends until QueryLoginInfoTask finishes for the given id and returns its ContinueResult.
	 * On success, the task writes the player data into the session and sets the gift flag before
	 * handing the response to the base call.
	 */
	override suspend fun fetchPlayerInfo(userLoginId: Long): ContinueResult<PlayerRes> {
		Logger.info(TAG, "queryUserLoginInfo", 98, "_UserInfoCtrl.kt")
		val playerReq = PlayerReq().also { it.id = userLoginId }
		val pf = QueryLoginInfoTask(playerReq, this)
		return pf.executeSuspend()
	}

	/**
	 * Builds an OssRequest whose payload is a serialized IconReq carrying the current player id
	 * from UserService2, then starts the upload with AvatarUploadListener. The method returns at
	 * once, and the outcome arrives later as an AvatarUploadResult event.
	 */
	override fun uploadCropAvatarToOss(cropAvatarPath: String, uploadImageType: UploadType?) {
		Logger.infoFormat(TAG, "uploadCropAvatarToOss cropAvatarPath=%s", arrayOf<Any?>(cropAvatarPath), 363, "_UserInfoCtrl.kt")
		try {
			val ossRequest = OssRequest()
			ossRequest.setObjectName("chikii.user.UserIntObj")
			ossRequest.setFunctionName("UpdateIcon")
			val iconReq = UserExt.IconReq()
			iconReq.playerId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
			iconReq.icon = ""
			ossRequest.setData(MessageNano.toByteArray(iconReq))
			OssUploader.getInstance().uploadFile(2, cropAvatarPath, ossRequest, AvatarUploadListener(uploadImageType))
		} catch (e: OssException) {
			Logger.errorFormat(TAG, "uploadCropAvatarToOss error %s", arrayOf<Any?>(e.message), 418, "_UserInfoCtrl.kt")
			AppLogger.postCallback(AvatarUploadResult(false))
		}
	}

	/**
	 * Sets one flag position to the given value for the UserService2 session's player, passing the
	 * flags map along as given, which may be null. On success, ChangePlayerFlagsTask copies the
	 * server's flags back into that composite.
	 */
	override suspend fun changePlayerFlags(flag: Int, value: Boolean, flags: HashMap<Int, Int>?): ContinueResult<UserExt.ChangePlayerFlagsRes> {
		Logger.info(TAG, "changePlayerFlags flag:$flag, value:$value, flags:$flags", 428, "_UserInfoCtrl.kt")
		val changePlayerFlagsReq = UserExt.ChangePlayerFlagsReq()
		changePlayerFlagsReq.flags = flags
		changePlayerFlagsReq.flagPos = flag
		changePlayerFlagsReq.flagType = 1
		changePlayerFlagsReq.flagValue = value
		changePlayerFlagsReq.playerId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
		return ChangePlayerFlagsTask(changePlayerFlagsReq).executeSuspend()
	}

	/**
	 * Suspends until ChangeUserInfoTask resumes the continuation, with true on success or false
	 * plus the error message on failure. The request is built inside the suspendCoroutine block so
	 * that the continuation can be handed to the task. A null country info is sent as an empty
	 * country string.
	 */
	override suspend fun saveUserComposite(userComposite: UserChangeInfo): NetReqResult {
		return suspendCoroutine {
			Logger.info(TAG, "changeUserComposite $userComposite", 251, "_UserInfoCtrl.kt")
			val info = UserExt.UserInfoReq()
			info.icon = userComposite.userIcon
			info.nickname = userComposite.nickName
			info.sex = userComposite.userSex
			info.birthday = userComposite.birthDay ?: ""
			info.type = 2378
			val countryInfo = userComposite.countryInfo;
			info.country = countryInfo?.code ?: "";
			ChangeUserInfoTask(info, it, this).execute()
		}
	}

	// Remembers a past-due stamp id
	override fun removeUserById(id: Int) {
		// Reads the stored set, adds the id in its string form and writes the whole set back under
		// the same key. Adding an id that is already stored leaves the contents unchanged.
		val stampValue = KeyValueStore.getInstance(BaseApp.getContext()).getStringSet(KEY_PAST_DUE_STAMPS, mutableSetOf())
		stampValue.add(id.toString())
		KeyValueStore.getInstance(BaseApp.getContext()).putStringSet(KEY_PAST_DUE_STAMPS, stampValue)
	}

	// Forgets a past-due stamp id
	override fun clearUserById(id: Int) {
		// Uses the same read, change and write steps as removeUserById, but removes the string
		// form. An id that is not stored leaves the contents as they were.
		val stampValue = KeyValueStore.getInstance(BaseApp.getContext()).getStringSet(KEY_PAST_DUE_STAMPS, mutableSetOf())
		stampValue.remove(id.toString())
		KeyValueStore.getInstance(BaseApp.getContext()).putStringSet(KEY_PAST_DUE_STAMPS, stampValue)
	}

	// Stored past-due stamp ids; entries that are not numbers are skipped
	override fun getPlayerFlags(): MutableList<Int> {
		// Example: a stored set {"3", "x", "12"} yields 3 and 12 in the set's iteration order.
		val stampValue = KeyValueStore.getInstance(BaseApp.getContext()).getStringSet(KEY_PAST_DUE_STAMPS, emptySet())
		return stampValue.mapNotNull { it.toIntOrNull() }.toMutableList()
	}


	/**
	 * Resends a token that arrived earlier, such as one that setToken stored while the user was
	 * logged out.
	 */
	override fun onLogin() {
		if (firebaseToken.isNotEmpty()) setToken(firebaseToken)
	}

	/**
	 * Clearing the id lets setToken send again after the next login, even for the same user.
	 */
	override fun onLogout() {
		lastUserId = 0;
	}

	/**
	 * The token is stored before the login check so that it survives the early return when the
	 * user is logged out.
	 */
	override fun setToken(token: String) {
		this.firebaseToken = token;
		if (!ServiceManager.getService(UserService2::class.java).loginCtrl.isLoggedIn()) {
			Logger.warn(TAG, "sendFirebaseToken not login, return", 302, "_UserInfoCtrl.kt")
			return
		}
		// The token is sent only once per logged-in user
		if (this.lastUserId == userSession.userInfo.userId) return else lastUserId = userSession.userInfo.userId
		// Example: with lastUserId at 0 after a logout and a user id of 42, the check above
		// records 42 and the request is sent. A second call for user 42 returns before this point,
		// even when the token differs.
		Logger.info(TAG, "sendFirebaseToken $token", 312, "_UserInfoCtrl.kt")
		// The request carries lastUserId, which now equals the session's user id, and the client
		// type from AppIdUtil. SendFirebaseTokenTask only logs the outcome, so a failed send still
		// leaves lastUserId set until logout clears it.
		UserExt.UpdateDeviceTokenReq().also {
			it.deviceToken = token
			it.userId = lastUserId
			it.clientType = AppIdUtil.getTypeId()
		}.also {
			SendFirebaseTokenTask(it).execute()
		}
	}

	/**
	 * Sends the code as given and suspends for the ContinueResult. On success,
	 * InviteCodeRegisterTask stores the inviter id and name from the response on the UserService2
	 * session composite.
	 */
	override suspend fun registerByInviteCode(inviteCodeStr: String): ContinueResult<InviteCodeRegisterRes> {
		Logger.info(TAG, "inviteCodeRegister  inviteCodeStr: $inviteCodeStr", 338, "_UserInfoCtrl.kt")
		return InviteCodeRegisterTask(InviteCodeRegisterReq().also {
			it.inviteCode = inviteCodeStr
		}).executeSuspend()
	}

	/**
	 * Wraps the single id in a one-element array. On success, QuerySimpleUserTask passes the first
	 * returned player to the IM session as a FriendBean.
	 */
	override suspend fun fetchPlayerSimpleList(userId: Long): ContinueResult<GetPlayerSimpleListRes> {
		Logger.info(TAG, "querySimpleUserInfo userId=$userId", 276, "_UserInfoCtrl.kt");
		return QuerySimpleUserTask(GetPlayerSimpleListReq().also {
			it.playerIds = longArrayOf(userId)
		}).executeSuspend()
	}

	/**
	 * Only logs the server outcome, and the base call's handling runs first in both callbacks.
	 */
	private class SendFirebaseTokenTask(req: UserExt.UpdateDeviceTokenReq) :
		UserExtCall.UserExtUpdateDeviceTokenCall(req) {
		override fun onResponse(response: UserExt.UpdateDeviceTokenRes?, fromCache: Boolean) {
			super.onResponse(response, fromCache)
			Logger.info("UserInfoCtrl", "sendFirebaseToken onResponse success", 321, "_UserInfoCtrl.kt")
		}

		override fun onError(dataException: DataException, fromCache: Boolean) {
			super.onError(dataException, fromCache)
			Logger.error("UserInfoCtrl", "sendFirebaseToken onResponse dataException code " + dataException.code + "  msg: " + dataException.message, 327, "_UserInfoCtrl.kt")
		}
	}

	/**
	 * If the response is null, the safe reads pass a null id and a null name to setInviter.
	 */
	private class InviteCodeRegisterTask(req: InviteCodeRegisterReq) : UserExtCall.UserExtInviteCodeRegisterCall(req) {
		override fun onResponse(response: InviteCodeRegisterRes?, fromCache: Boolean) {
			super.onResponse(response, fromCache)
			ServiceManager.getService(UserService2::class.java).userSession.userInfo.setInviteUser(
				response?.inviterId,
				response?.name
			)
			Logger.info("UserInfoCtrl", "inviteCodeRegister  success", 346, "_UserInfoCtrl.kt")
		}

		override fun onError(dataException: DataException, fromCache: Boolean) {
			super.onError(dataException, fromCache)
			Logger.error("UserInfoCtrl", "inviteCodeRegister onResponse dataException code " + dataException.code + "  msg: " + dataException.message, 351, "_UserInfoCtrl.kt")
		}
	}

	private class QuerySimpleUserTask(req: GetPlayerSimpleListReq) : UserExtCall.UserExtGetPlayerSimpleListCall(req) {
		override fun onResponse(response: GetPlayerSimpleListRes, fromCache: Boolean) {
			super.onResponse(response, fromCache)
			Logger.infoFormat("UserInfoCtrl", "querySimpleUserInfo success %s ", arrayOf<Any?>(response.toString()), 282, "_UserInfoCtrl.kt")
			// Only the first player is used, which matches the single id that was sent. A null or
			// empty list does nothing beyond the log line above.
			if (response.players != null && response.players.size > 0) {
				val playerSimpleBean = response.players!![0]
				val friendBean = FriendBean.createSimpleBean(playerSimpleBean.id, playerSimpleBean.icon, playerSimpleBean.nickname)
				ServiceManager.getService(GroupService::class.java).getIImSession().hasFriendBean(friendBean)
			}
		}

		override fun onError(error: DataException, fromCache: Boolean) {
			super.onError(error, fromCache)
			Logger.errorFormat("UserInfoCtrl", "querySimpleUserInfo fail %s", arrayOf<Any?>(error.toString()), 294, "_UserInfoCtrl.kt")
		}
	}

	/**
	 * Bridges this callback-based call to the coroutine in saveUserComposite. Both fields are
	 * nullable, so the safe calls below skip their work if a field is unset.
	 */
	private class ChangeUserInfoTask : UserExtCall.UserExtUserInfoCall {
		private var continuation: Continuation<NetReqResult>? = null
		private var userInfoCtrl: UserInfoCtrlImpl? = null

		constructor(info: UserExt.UserInfoReq, continuation: Continuation<NetReqResult>, userInfoCtrl: UserInfoCtrlImpl) : super(info) {
			this.continuation = continuation
			this.userInfoCtrl = userInfoCtrl
		}

		override fun onResponse(response: UserExt.UserInfoRes, fromCache: Boolean) {
			Logger.infoFormat("UserInfoCtrl", "changeUserComposite successfully %s ", arrayOf<Any?>(response.toString()), 261, "_UserInfoCtrl.kt")
			super.onResponse(response, fromCache)
			// Resumes the caller before refresh starts the follow-up self-info query, so the
			// save result does not wait for the refresh.
			this.continuation?.resumeWith(Result.success(NetReqResult(true)));
			this.userInfoCtrl?.refresh()
		}

		override fun onError(error: DataException, fromCache: Boolean) {
			super.onError(error, fromCache)
			Logger.errorFormat("UserInfoCtrl", "changeUserComposite fail %s", arrayOf<Any?>(error.toString()), 269, "_UserInfoCtrl.kt")
			// A failure resumes with a successful Result wrapping NetReqResult(false, message), so
			// saveUserComposite returns a value rather than throwing.
			this.continuation?.resumeWith(Result.success(NetReqResult(false, error.message)));
		}
	}

	private class QueryLoginInfoTask : UserExtCall.UserExtPlayerCall {
		private var userInfoCtrl: UserInfoCtrlImpl? = null

		constructor(req: UserExt.PlayerReq, userInfoCtrl: UserInfoCtrlImpl) : super(req) {
			this.userInfoCtrl = userInfoCtrl
		}

		/**
		 * Writes the player record, the new-user flag, the country code under _user_country_code
		 * and the gift flag, all before the base onResponse runs.
		 */
		override fun onResponse(response: UserExt.PlayerRes, fromCache: Boolean) {
			userInfoCtrl?.getUserSession4()?.userInfo?.updateFromPlayerRes(response)
			userInfoCtrl?.getUserSession4()?.loginInfo?.isNewUser = response.player.isNew
			KeyValueStore.getInstance(BaseApp.getContext()).putString("_user_country_code", response.countryCode)
			ServiceManager.getService(UserService2::class.java).userLimitTimeGiftCtrl.setDialogStatus(response.isShowGift)
			super.onResponse(response, fromCache)
			Logger.infoFormat("UserInfoCtrl", "queryUserLoginInfo getPlayer Success data = %s", arrayOf<Any?>(response.toString()), 110, "_UserInfoCtrl.kt")
		}

		override fun onError(error: DataException, fromCache: Boolean) {
			super.onError(error, fromCache)
			Logger.error("UserInfoCtrl", "queryUserLoginInfo getPlayer error code: " + error.code + " msg: " + error.message, 115, "_UserInfoCtrl.kt")
		}
	}

	/**
	 * Used by refresh. Unlike QueryLoginInfoTask, it runs the base handling first, leaves the
	 * gift flag alone and announces the refresh with UserSelfInfoUpdatedEvent.
	 */
	private class QuerySelfInfoTask : UserExtCall.UserExtPlayerCall {
		private var userInfoCtrl: UserInfoCtrlImpl? = null

		constructor(playerReq: PlayerReq, userInfoCtrl: UserInfoCtrlImpl) : super(playerReq) {
			this.userInfoCtrl = userInfoCtrl
		}

		override fun onResponse(response: UserExt.PlayerRes, fromCache: Boolean) {
			super.onResponse(response, fromCache)
			Logger.infoFormat("UserInfoCtrl", "queryUserSelfInfo getPlayer Success data = %s", arrayOf<Any?>(response.toString()), 79, "_UserInfoCtrl.kt")
			this.userInfoCtrl?.getUserSession4()?.userInfo?.updateFromPlayerRes(response)
			this.userInfoCtrl?.getUserSession4()?.loginInfo?.isNewUser = response.player.isNew
			KeyValueStore.getInstance(BaseApp.getContext()).putString("_user_country_code", response.countryCode)
			AppLogger.postCallback(UserSelfInfoUpdatedEvent())
		}

		override fun onError(error: DataException, fromCache: Boolean) {
			super.onError(error, fromCache)
			Logger.error("UserInfoCtrl", "queryUserSelfInfo getPlayer error code: " + error.code + " msg: " + error.message, 89, "_UserInfoCtrl.kt")
		}
	}


	private class ChangePlayerFlagsTask(req: UserExt.ChangePlayerFlagsReq) : UserExtCall.UserExtChangePlayerFlagsCall(req) {
		override fun onResponse(response: UserExt.ChangePlayerFlagsRes, fromCache: Boolean) {
			super.onResponse(response, fromCache)
			Logger.info("UserInfoCtrl", "changePlayerFlags success $response", 438, "_UserInfoCtrl.kt")
			// The server's flags replace the composite's flags, so local state follows the
			// response rather than the request.
			ServiceManager.getService(UserService2::class.java).userSession.userInfo.flags = response.flags.toLong()
		}

		override fun onError(error: DataException, fromCache: Boolean) {
			super.onError(error, fromCache)
			Logger.error("UserInfoCtrl", "changePlayerFlags error", 448, "_UserInfoCtrl.kt")
		}
	}

	/**
	 * Turns upload callbacks into AvatarUploadResult events. On success, the event carries
	 * cosPath, the local path and the upload type that was given to uploadCropAvatar.
	 */
	private class AvatarUploadListener(private val uploadImageType: UploadType?) : OssUploadListener {
		override fun onStart(remoteUrl: String?, localPath: String?) {
			Logger.infoFormat("UserInfoCtrl", "uploadCropAvatarToOss on start remoteUrl: %s, localPath: %s", arrayOf<Any?>(remoteUrl, localPath), 376, "_UserInfoCtrl.kt")
		}

		override fun onSuccess(cosPath: String?, cdnUrl: String?, localPath: String?) {
			Logger.infoFormat("UserInfoCtrl", "uploadCropAvatarToOss on success remoteUrl: %s, localPath: %s", arrayOf<Any?>(cosPath, localPath), 385, "_UserInfoCtrl.kt")
			AppLogger.postCallback(AvatarUploadResult(true, cosPath, localPath, uploadImageType))
		}

		override fun onFailure(cdnUrl: String?, localPath: String?, ossException: OssException) {
			// Failure events carry no paths and no type, the same as the OssException branch in
			// uploadCropAvatar.
			Logger.errorFormat(TAG, "uploadCropAvatarToOss on fail remoteUrl: %s, localPath: %s, exception: %s", arrayOf<Any?>(cdnUrl, localPath, ossException.toString()), 406, "_UserInfoCtrl.kt")
			AppLogger.postCallback(AvatarUploadResult(false))
		}
	}

}
