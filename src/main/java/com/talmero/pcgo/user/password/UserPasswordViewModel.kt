/*
 * Sends a password change and publishes the outcome. submitPassword runs the ChangePasswd call in
 * viewModelScope, then sets submitResult on the main thread with the success flag and the error's
 * message, which UserPasswordActivity observes.
 */
package com.talmero.pcgo.user.password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.UserExtCall
import kotlinx.coroutines.launch
import log.Logger
import pelbevio.nano.UserExt
import user.model.NetReqResult

/** Sets the account's password: the MD5 of the typed one goes to the server (ChangePasswd). */
class UserPasswordViewModel : ViewModel() {
    val submitResult = MutableLiveData<NetReqResult>()

    fun submitPassword(passwordMd5: String) {
        viewModelScope.launch {
            val req = UserExt.ChangePasswdReq().apply { passwd = passwordMd5 }
            val result = UserExtCall.UserExtChangePasswdCall(req).awaitResponse()
            Logger.i("UserPasswordViewModel", "submitPassword success=${result.isSuccess}")
            // msg is null when the response carries no error.
            submitResult.value = NetReqResult(result.isSuccess, result.error?.message)
        }
    }
}
