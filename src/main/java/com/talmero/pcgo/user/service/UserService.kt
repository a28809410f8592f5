/*
 * Builds and holds the user-module controllers behind the UserService2 interface. onStart creates
 * one UserSessionImpl and hands that same instance, with the info controller, to the login and
 * push controllers, then creates the rest with no arguments. Every getter returns a lateinit
 * field, so reading one before onStart throws UninitializedPropertyAccessException. onLogin and
 * onLogout pass the account change on to the wishlist and info controllers, and onLogout also
 * clears the limited-time gift state and resets the session.
 */
package com.talmero.pcgo.user.service

import androidx.fragment.app.Fragment
import com.talmero.pcgo.user.me.compose.MeFragment
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceParam
import log.Logger
import app.util4.UserAdCtrlImpl
import app.user.ctrl.AvatarUploader
import app.user.ctrl.LoginCtrl
import app.user.ctrl.UserAdCtrl
import app.user.ctrl.UserCardCtrl
import app.user.ctrl.UserCouponCtrl
import app.user.ctrl.UserGiftBagCtrl
import app.user.ctrl.UserLimitTimeGiftCtrl
import app.user.ctrl.UserSelectGameCtrl
import app.user.ctrl.UserService2
import app.user.ctrl.UserSession
import app.user.ctrl.UserShieldCtrl
import app.user.ctrl.UserTaskCtrl
import app.user.ctrl.UserThirdCtrl
import app.user.ctrl.UserWishlistCtrl
import app.user2.CouponNavigator
import app.user2.GiftBagTimeStore
import app.user2.UserCardCtrl as UserCardCtrlImpl
import app.user2.UserInfoCtrlImpl
import app.user2.UserLimitGiftCtrl
import app.user2.UserLoginCtrl
import app.user2.UserModuleImpl
import app.user2.UserPushCtrl
import app.user2.UserShieldCtrl as UserShieldCtrlImpl
import app.user2.UserTaskCtrl as UserTaskCtrlImpl
import app.user2.UserThirdCtrl as UserThirdCtrlImpl
import app.user2.UserWishlistCtrlImpl
import language.UserSessionImpl

class UserService : ServiceBase(), UserService2 {

    companion object {
        private const val TAG = "UserService"
    }

    /**
     * The single session instance created in onStart and shared by the info, login and push
     * controllers.
     */
    private lateinit var mUserSession: UserSession
    /**
     * Holds the UserInfoCtrlImpl built in onStart and is exposed unchanged through userInfoCtrl.
     */
    private lateinit var mUserInfoCtrl: AvatarUploader
    private lateinit var mLoginCtrl: LoginCtrl
    private lateinit var mUserSelectGameCtrl: UserSelectGameCtrl
    private lateinit var mUserPushCtrl: UserPushCtrl
    private lateinit var mUserCardCtrl: UserCardCtrl
    private lateinit var mUserThirdCtrl: UserThirdCtrl
    /**
     * Declared as UserLimitGiftCtrl, which onLogout calls logout() on, while the public getter
     * hands it out as UserLimitTimeGiftCtrl.
     */
    private lateinit var mUserLimitTimeGiftCtrl: UserLimitGiftCtrl
    private lateinit var mUserTaskCtrl: UserTaskCtrl
    private lateinit var mUserShieldCtrl: UserShieldCtrl
    private lateinit var mUserAdCtrl: UserAdCtrl
    private lateinit var mUserWishlistCtrl: UserWishlistCtrl
    private lateinit var mUserCouponCtrl: UserCouponCtrl
    private lateinit var mUserGiftBagCtrl: UserGiftBagCtrl

    override fun createMeFragment(): Fragment {
        return MeFragment()
    }

    override val userSession: UserSession
        get() = mUserSession

    override val loginCtrl: LoginCtrl
        get() = mLoginCtrl

    override val userCardCtrl: UserCardCtrl get() = mUserCardCtrl

    override val userThirdCtrl: UserThirdCtrl get() = mUserThirdCtrl

    override val userLimitTimeGiftCtrl: UserLimitTimeGiftCtrl get() = mUserLimitTimeGiftCtrl

    override val userTaskCtrl: UserTaskCtrl get() = mUserTaskCtrl

    override val userShieldCtrl: UserShieldCtrl get() = mUserShieldCtrl

    /**
     * Not an override, so callers reach it only through a UserService reference, not through
     * UserService2.
     */
    fun getUserAdCtrl(): UserAdCtrl = mUserAdCtrl

    override val userWishlistCtrl: UserWishlistCtrl get() = mUserWishlistCtrl

    override val couponCtrl: UserCouponCtrl get() = mUserCouponCtrl

    override val giftBagCtrl: UserGiftBagCtrl get() = mUserGiftBagCtrl

    /**
     * The base-class hook runs first, then the wishlist is refreshed for the new account.
     */
    override fun onLogin() {
        super.onLogin()
        Logger.i(TAG, "UserService onLogin", 112, "_UserService.kt")
        mUserWishlistCtrl.refreshWishlist()
        mUserInfoCtrl.onLogin()
    }

    /**
     * The session is reset before the info controller's onLogout, so that controller, holding the
     * same session, sees it already cleared.
     */
    override fun onLogout() {
        super.onLogout()
        Logger.i(TAG, "UserService onLogout", 119, "_UserService.kt")
        mUserWishlistCtrl.loadWishlist()
        mUserLimitTimeGiftCtrl.logout()
        mUserSession.reset()
        mUserInfoCtrl.onLogout()
    }

    override fun onStart(vararg args: ServiceParam?) {
        super.onStart(*args)
        Logger.i(TAG, "UserService start", 40, "_UserService.kt")
        // Must be assigned first because the next three constructors take it as an argument.
        mUserSession = UserSessionImpl()
        mUserInfoCtrl = UserInfoCtrlImpl(mUserSession)
        // Receives the same session and info controller objects as the push controller, so state
        // changed through one is visible to the others.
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

    override val userInfoCtrl: AvatarUploader get() = mUserInfoCtrl

    /**
     * Like getUserAdCtrl, a plain method outside the UserService2 overrides.
     */
    fun getUserSelectGameCtrl(): UserSelectGameCtrl = mUserSelectGameCtrl
}
