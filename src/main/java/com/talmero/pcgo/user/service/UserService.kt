package com.talmero.pcgo.user.service

import androidx.fragment.app.Fragment
import com.talmero.pcgo.user.me.compose.MeFragment
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceParam
import log.Logger
import userad.UserAdCtrlImpl
import userapi.AvatarUploader
import userapi.LoginCtrl
import userapi.UserAdCtrl
import userapi.UserCardCtrl
import userapi.UserCouponCtrl
import userapi.UserGiftBagCtrl
import userapi.UserLimitTimeGiftCtrl
import userapi.UserSelectGameCtrl
import userapi.UserService2
import userapi.UserSession
import userapi.UserShieldCtrl
import userapi.UserTaskCtrl
import userapi.UserThirdCtrl
import userapi.UserWishlistCtrl
import app.user2.CouponNavigator
import app.user2.GiftBagTimeStore
import userimpl.UserCardCtrlImpl
import app.user2.UserInfoCtrlImpl
import app.user2.UserLimitGiftCtrl
import app.user2.UserLoginCtrl
import app.user2.UserModuleImpl
import app.user2.UserPushCtrl
import userimpl.UserShieldCtrlImpl
import userimpl.UserTaskCtrlImpl
import userimpl.UserThirdCtrlImpl
import app.user2.UserWishlistCtrlImpl
import usersession.UserSessionImpl

class UserService : ServiceBase(), UserService2 {

    companion object {
        private const val TAG = "UserService"
    }

    /**
     * Every controller below is assigned only in onStart, so any getter or login/logout hook that
     * runs earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mUserSession: UserSession
    private lateinit var mUserInfoCtrl: AvatarUploader
    private lateinit var mLoginCtrl: LoginCtrl
    private lateinit var mUserSelectGameCtrl: UserSelectGameCtrl
    private lateinit var mUserPushCtrl: UserPushCtrl
    private lateinit var mUserCardCtrl: UserCardCtrl
    private lateinit var mUserThirdCtrl: UserThirdCtrl
    private lateinit var mUserLimitTimeGiftCtrl: UserLimitGiftCtrl
    private lateinit var mUserTaskCtrl: UserTaskCtrl
    private lateinit var mUserShieldCtrl: UserShieldCtrl
    private lateinit var mUserAdCtrl: UserAdCtrl
    private lateinit var mUserWishlistCtrl: UserWishlistCtrl
    private lateinit var mUserCouponCtrl: UserCouponCtrl
    private lateinit var mUserGiftBagCtrl: UserGiftBagCtrl

    /**
     * A new fragment is returned on every call; nothing here caches it.
     */
    override fun createMeFragment(): Fragment {
        return MeFragment()
    }

    override fun getUserSession(): UserSession {
        return mUserSession
    }

    override fun getLoginCtrl(): LoginCtrl {
        return mLoginCtrl
    }

    override fun getUserCardCtrl(): UserCardCtrl = mUserCardCtrl

    override fun getUserThirdCtrl(): UserThirdCtrl = mUserThirdCtrl

    override fun getUserLimitTimeGiftCtrl(): UserLimitTimeGiftCtrl = mUserLimitTimeGiftCtrl

    override fun getUserTaskCtrl(): UserTaskCtrl = mUserTaskCtrl

    override fun getUserShieldCtrl(): UserShieldCtrl = mUserShieldCtrl

    fun getUserAdCtrl(): UserAdCtrl = mUserAdCtrl

    override fun getUserWishlistCtrl(): UserWishlistCtrl = mUserWishlistCtrl

    override fun getCouponCtrl(): UserCouponCtrl = mUserCouponCtrl

    override fun getGiftBagCtrl(): UserGiftBagCtrl = mUserGiftBagCtrl

    override fun onLogin() {
        // Base-class handling runs before the controllers are notified.
        super.onLogin()
        Logger.i(TAG, "UserService onLogin", 112, "_UserService.kt")
        mUserWishlistCtrl.handleLogin()
        mUserInfoCtrl.onLogin()
    }

    override fun onLogout() {
        super.onLogout()
        Logger.i(TAG, "UserService onLogout", 119, "_UserService.kt")
        mUserWishlistCtrl.handleLogout()
        mUserLimitTimeGiftCtrl.logout()
        // The session is reset only after the wishlist and limited-gift controllers have logged
        // out; mUserInfoCtrl, built on this same session, then handles logout against the reset
        // state.
        mUserSession.reset()
        mUserInfoCtrl.onLogout()
    }

    override fun onStart(vararg args: ServiceParam?) {
        super.onStart(*args)
        Logger.i(TAG, "UserService start", 40, "_UserService.kt")
        // The session is built first because the info, login and push controllers take it in their
        // constructors and share this one instance.
        mUserSession = UserSessionImpl()
        // This must come before the login and push controllers, which are given this instance.
        mUserInfoCtrl = UserInfoCtrlImpl(mUserSession)
        mLoginCtrl = UserLoginCtrl(mUserSession, mUserInfoCtrl)
        mUserPushCtrl = UserPushCtrl(mUserSession, mUserInfoCtrl)
        mUserSelectGameCtrl = UserModuleImpl()
        mUserCardCtrl = UserCardCtrlImpl()
        mUserThirdCtrl = UserThirdCtrlImpl()
        mUserLimitTimeGiftCtrl = UserLimitGiftCtrl()
        mUserTaskCtrl = UserTaskCtrlImpl()
        mUserShieldCtrl = UserShieldCtrlImpl()
        mUserAdCtrl = UserAdCtrlImpl()
        mUserWishlistCtrl = UserWishlistCtrlImpl()
        mUserCouponCtrl = CouponNavigator()
        mUserGiftBagCtrl = GiftBagTimeStore()
    }

    /**
     * This is the same instance that the login and push controllers were given in onStart.
     */
    override fun getUserInfoCtrl(): AvatarUploader = mUserInfoCtrl

    fun getUserSelectGameCtrl(): UserSelectGameCtrl = mUserSelectGameCtrl
}
