package user.model

import android.util.SparseArray
import com.dalvenix.core.app.BaseApp
import storage.KeyValueStore
import log.Logger
import request.UniPacketRequest
import pelbevio.nano.AssetsExt
import pelbevio.nano.Common
import pelbevio.nano.UserExt

class UserBaseInfo {

    var userId = 0L // 用户id
    var sex: Int? = 2 // 	性别
    var icon = "" // 	头像
    var nickname = "" // 昵称
    var facebookId = ""
    var gold = 0
    var extraInfoA = ""
    var extraInfoB: String? = ""
    var birthday = "" //  生日
    var loginId = 0L
    var countryCode: String? = "" //国家或地区code
    var inviteUserId: Long? = 0 //注册填写推荐码时，填写的人
    var inviteUserName: String? = ""
    var payUser = false

    /** The save page's name for [payUser]. */
    val isPay: Boolean
        get() = payUser

    /** The account id (userId). */
    val id: Long
        get() = userId

    /** The gold coins of the account (gold). */
    val coin: Int
        get() = gold

    /** Whether the account has a VIP level. */
    val isVip: Boolean
        get() = app.vip.VipHelper.hasVipLevel(vipInfo)

    /** The VIP show info (level) of the account, as VipHelper.hasVipLevel reads it. */
    val vipLevel: Common.VipShowInfo?
        get() = vipInfo

    /** Sets the inviter recorded at registration (0 and "" clear it). */
    fun setIdAndName(id: Long, name: String) {
        inviteUserId = id
        inviteUserName = name
    }
    // 赋值时同步写入本地缓存
    var payUserCached = false
        set(value) {
            field = value
            // The value is kept in memory and stored under a key tied to the current servant name.
            KeyValueStore.getInstance(BaseApp.getContext()).putBoolean(getPayUserKey(), value)
        }
    // 赋值时同步写入本地缓存
    var createTime = 0L
        set(value) {
            field = value
            KeyValueStore.getInstance(BaseApp.getContext()).putLong(getCreateTimeKey(), value)
        }
    var vipInfo: Common.VipShowInfo? = null // 是否展示vip及vip级别
    var flags = 0L // 标志位
    var secondaryId = 0L
    var stamp: Common.StampInfo? = null // 印签
    var country: Common.CountryInfo? = null // 国家或地区
    var state = 0 // 状态
    var stampList: Array<out Common.StampInfo>? = null // 该玩家所有印签数组
    var phone: String = "" // 手机号码
    var userVerifies: Array<out Common.UserVerify>? = null // 验证信息列表
    var mail: String = ""
    var makeupArray: SparseArray<Common.UserMakeup>? = null // 装饰品
    var unitPrice: Long = 2

    fun putMakeup(type: Int, userMakeup: Common.UserMakeup) {
        // This does nothing until updateFromPlayer has created makeupArray.
        makeupArray?.put(type, userMakeup)
    }

    /**
     * This leaves payUser, payUserCached, createTime, vipInfo, stamp, country, mail, makeupArray
     * and unitPrice unchanged, and it clears no stored values.
     */
    fun reset() {
        userId = 0L
        sex = 2
        icon = ""
        gold = 0
        extraInfoA = ""
        extraInfoB = ""
        birthday = ""
        nickname = ""
        loginId = 0L
        countryCode = ""
        facebookId = ""
        inviteUserId = 0L
        inviteUserName = ""
        flags = 0L
        secondaryId = 0L
        state = 0
        stampList = null
        phone = ""
        userVerifies = null
    }

    fun updateGold(assets: AssetsExt.AssetsMoney) {
        gold = assets.gold
    }

    fun setFacebookIdIfEmpty(bindFacebookId: String) {
        if (facebookId.isEmpty()) {
            facebookId = bindFacebookId
        }
    }

    fun setInviteUser(id: Long?, name: String?) {
        inviteUserId = id
        inviteUserName = name
    }

    fun updateFromPlayerRes(playerRes: UserExt.PlayerRes) {
        updateFromPlayer(playerRes.player)
        countryCode = playerRes.countryCode
        // A facebookId already set locally is kept, and the response fills it only when empty.
        setFacebookIdIfEmpty(playerRes.facebookId)
        payUser = playerRes.isPayuser
        // This copies payUser through the persisting setter, so the stored flag follows each
        // response.
        payUserCached = payUser
        Logger.i("UserBaseInfo", "unitPrice = ${playerRes.unitPrice}", 116, "_UserBaseInfo.kt")
        unitPrice = playerRes.unitPrice
    }

    fun updateFromPlayer(player: Common.Player) {
        userId = player.id
        sex = player.sex
        icon = player.icon
        nickname = player.nickname
        birthday = player.birthday
        vipInfo = player.vipInfo
        secondaryId = player.id2
        stamp = player.stamp
        country = player.country
        flags = player.flags
        state = player.state
        stampList = player.stampList
        phone = player.phone
        userVerifies = player.userVerifies
        mail = player.mail
        // This goes through the setter, so it also writes to the store.
        createTime = player.createAt

        // The whole array is replaced. When two makeups share a type, the later one wins.
        val array = SparseArray<Common.UserMakeup>()
        player.userMakeups.forEach {
            array.put(it.makeupType, it)
        }
        makeupArray = array
    }

    fun checkFlagBit(flag: Int): Boolean {
        // A value of zero or below would need a negative shift, so it is rejected.
        if (flag <= 0) {
            Logger.w("UserBaseInfo", "checkUserFlagBits return false, cause flag:$flag", 197, "_UserBaseInfo.kt")
            return false
        }

        // flag is a 1-based bit position, since shl binds looser than minus. For example, flag 3
        // gives 1L shl 2 = 4, which tests the bit worth 4.
        val base = 1L shl flag - 1
        if (flags and base == base) {
            return true
        }
        return false
    }

    fun getMakeup(type: Int): Common.UserMakeup? {
        return makeupArray?.get(type)
    }

    fun removeMakeup(type: Int) {
        makeupArray?.remove(type)
    }

    // flags 中值为 4 的位是否置位
    fun hasFlagBitFour(): Boolean {
        return flags and 4L == 4L
    }

    /** The pay page's name for hasFlagBitFour. */
    fun isUnlocked(): Boolean = hasFlagBitFour()

    /** Whether the account is bound to a mail address or a phone number (the daily sign-in's user identity). */
    fun isBound(): Boolean = mail.isNotEmpty() || phone.isNotEmpty()

    // flags 中值为 2 的位是否未置位
    fun isFlagBitTwoUnset(): Boolean {
        return flags and 2L != 2L
    }

    /**
     * The servant name in the key keeps values from different servers apart.
     */
    fun getCreateTimeKey() = "key_user_create_time_" + UniPacketRequest.getDefaultServantName()

    fun getPayUserKey() = "key_pay_user_" + UniPacketRequest.getDefaultServantName()

    companion object

    /** Google ads are shown to the account only while the ads SDK is running. */
    fun isShowGoogleAd(): Boolean =
        com.dalvenix.core.service.ServiceManager.getService(ads.AdModule::class.java).isAdsSdkInit()

    /** The user id as text. */
    fun getUserIdStr(): String = userId.toString()
}
