/*
 * Fetches a user's largest head icon over RPC and publishes the icon string through iconLiveData
 * for the dialog to observe. postValue is used because the result arrives inside a coroutine.
 */
package com.talmero.pcgo.user.userinfo.usercard.avatar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.UserExtCall
import log.Logger
import kotlinx.coroutines.launch
import pelbevio.nano.UserExt

class UserAvatarViewModel: ViewModel() {
    companion object

    val iconLiveData = MutableLiveData<String>()

    fun loadMaxHeadIcon(userId: Long) {
        // viewModelScope cancels this when the view model is cleared, so a late response is
        // dropped.
        viewModelScope.launch {
            val req = UserExt.GetUserMaxHeadIconReq().also {
                it.userId = userId
            }
            val result = UserExtCall.UserExtGetUserMaxHeadIconCall(req).awaitResponse()
            if (result.isSuccess) {
                Logger.i("UserAvatarViewModel", "GetUserMaxHeadIcon success:${result.data}", 25, "_UserAvatarViewModel.kt")
                // A success with null data posts an empty string, and a failure posts nothing.
                iconLiveData.postValue(result.data?.icon ?: "")
            } else {
                Logger.e("UserAvatarViewModel", "GetUserMaxHeadIcon error:${result.error}", 28, "_UserAvatarViewModel.kt")
            }
        }
    }
}
