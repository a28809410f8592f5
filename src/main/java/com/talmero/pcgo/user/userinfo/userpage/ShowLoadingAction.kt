/*
 * Invoking it calls the view model's setFollowState with true.
 */
package com.talmero.pcgo.user.userinfo.userpage

internal class ShowLoadingAction(private val viewModel: UserInfoViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setFollowState(true)
    }
}
