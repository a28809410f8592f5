/*
 * Gathers the user-side controllers into one entry point. Each is a read-only property next to the
 * session, and there is also a factory for the Me fragment.
 */
package app.user.ctrl

import androidx.fragment.app.Fragment

interface UserService2 {

    val userSession: UserSession

    val couponCtrl: UserCouponCtrl

    val giftBagCtrl: UserGiftBagCtrl

    val userInfoCtrl: AvatarUploader

    val loginCtrl: LoginCtrl

    val userShieldCtrl: UserShieldCtrl

    val userTaskCtrl: UserTaskCtrl

    val userCardCtrl: UserCardCtrl

    val userLimitTimeGiftCtrl: UserLimitTimeGiftCtrl

    val userThirdCtrl: UserThirdCtrl

    val userWishlistCtrl: UserWishlistCtrl

    fun createMeFragment(): Fragment

}
