/*
 * Publishes a community note through one remote call and reports the outcome as a Boolean
 * LiveData. postNote builds an AnnounceCommunityReq from the id, push flag and text, then executes
 * the call inside viewModelScope. On success it shows a toast, posts true and sends a
 * CommunityNotePostedEvent carrying the id. On failure it shows the exception message as a toast
 * and posts false.
 */
package com.talmero.pcgo.home.community.setting.note

import app.config3.AppLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.data.exception.DataException
import app.community.CommunityNoticeEvent as CommunityNotePostedEvent
import kotlinx.coroutines.launch
import log.Logger
import app.rpc.WebExtCall
import pelbevio.nano.WebExt

class HomeCommunityEditNoteViewModel : ViewModel() {

    /**
     * Holds the latest outcome. postValue is used, which can be called from any thread.
     */
    private val postResult = MutableLiveData<Boolean>()

    companion object {
        private const val TAG = "HomeCommunityEditNoteViewModel"
    }

    /**
     * Returns the mutable instance itself, which the dialog observes.
     */
    fun getPostResult() = postResult

    fun postNote(communityId: Int, isPush: Boolean, note: String) {
        Logger.info(TAG, "postNote communityId $communityId isPush:$isPush note:$note", 30,
            "_HomeCommunityEditNoteViewModel.kt")
        // The coroutine is tied to viewModelScope, which is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            val req = WebExt.AnnounceCommunityReq().apply {
                this.communityId = communityId
                this.isNoticeMember = isPush
                this.content = note
            }
            object : WebExtCall.AnnounceCommunityCall(req) {
                override fun onSuccess(response: WebExt.AnnounceCommunityRes?, fromCache: Boolean) {
                    super.onSuccess(response, fromCache)
                    Logger.info(TAG, "postNote success", 39, "_HomeCommunityEditNoteViewModel.kt")
                    ToastUtils.show(R.string.common_publish_success)
                    // The observing dialog dismisses itself when it sees true.
                    this@HomeCommunityEditNoteViewModel.getPostResult().postValue(true)
                    // Uses the communityId captured from postNote's parameter.
                    AppLogger.postCallback(CommunityNotePostedEvent(communityId))
                }

                override fun onFailure(dataException: DataException, fromCache: Boolean) {
                    super.onFailure(dataException, fromCache)
                    Logger.warn(TAG, "postNote error ${dataException.message}", 47,
                        "_HomeCommunityEditNoteViewModel.kt")
                    ToastUtils.showText(dataException.message)
                    // False keeps the dialog open so the note can be posted again.
                    this@HomeCommunityEditNoteViewModel.getPostResult().postValue(false)
                }
            }.execute()
        }
    }
}
