/*
 * Loads the achievement list and claims achievements through suspending TaskExtRequest calls
 * launched in viewModelScope, so pending work is cancelled when the ViewModel is cleared. A
 * fetched list is posted to achievementsLiveData for the activity to observe. A successful claim
 * triggers a new list fetch, updates the red-point count in the user service and reports true to
 * the caller.
 */
package com.talmero.pcgo.user.me.achievement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import log.Logger
import app.rpc.TaskExtRequest
import app.user.ctrl.UserService2 as UserService
import app.util2.ErrorUtils
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import pelbevio.nano.TaskExt.Achievement
import pelbevio.nano.TaskExt.GetAchievementListReq
import pelbevio.nano.TaskExt.ReceiveAchievementReq

class UserAchievementViewModel : ViewModel() {
    companion object

    /**
     * Holds the latest fetched list and may receive null when a successful response carries no
     * data.
     */
    val achievementsLiveData = MutableLiveData<Array<Achievement>>()

    /**
     * The callback gets the outcome once awaitResponse returns a response object.
     */
    fun receiveAchievement(id: Long, callback: (success: Boolean) -> Unit) {
        viewModelScope.launch {
            Logger.debug("UserAchievementViewModel", "ReceiveAchievement id:$id")
            val result = TaskExtRequest.ReceiveAchievementRequest(ReceiveAchievementReq().apply {
                achievementId = id
            }).awaitResponse()

            result?.run {
                if (isSuccess) {
                    Logger.info("UserAchievementViewModel", "ReceiveAchievement success, data:$data")
                    // The refresh runs in its own coroutine, so callback(true) can run before the
                    // updated list arrives.
                    refreshAchievementList()
                    // If the response has no data, the red-point count is set to 0.
                    ServiceManager.getService(UserService::class.java).userTaskCtrl.updateRedPoint(data?.redCount ?: 0)
                    callback(true)
                } else {
                    Logger.error("UserAchievementViewModel", "ReceiveAchievement error:$error")
                    callback(false)
                }
            }
        }
    }

    fun refreshAchievementList() {
        viewModelScope.launch {
            val result = TaskExtRequest.GetAchievementListRequest(GetAchievementListReq()).awaitResponse()

            if (result.isSuccess) {
                Logger.info("UserAchievementViewModel", "GetAchievementList success")
                // postValue delivers to the activity's observer, where a null list is logged as an
                // error.
                achievementsLiveData.postValue(result.data?.list)
            } else {
                Logger.error("UserAchievementViewModel", "GetAchievementList error:${result.error}")
                // The failure is shown to the user, and the LiveData keeps its previous value.
                ErrorUtils.showError(result.error)
            }
        }
    }
}
