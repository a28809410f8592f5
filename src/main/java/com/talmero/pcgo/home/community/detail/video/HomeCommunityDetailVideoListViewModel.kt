/*
 * Requests the media list for one community over RPC inside viewModelScope and publishes the
 * result through LiveData, so it is cancelled with the ViewModel. On failure the list is left as
 * it was and the error message is shown as a toast.
 */
package com.talmero.pcgo.home.community.detail.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmero.pcgo.common.ui.widget.ToastUtils
import kotlinx.coroutines.launch
import log.Logger
import app.rpc.WebExtCall
import pelbevio.nano.WebExt
import pelbevio.nano.WebExt.CommunityGameInfoMedia

class HomeCommunityDetailVideoListViewModel : ViewModel() {
    private val _mediaList = MutableLiveData<List<CommunityGameInfoMedia>>()
    /**
     * The backing MutableLiveData itself is exposed, so observers can also write to it.
     */
    val mediaList: MutableLiveData<List<CommunityGameInfoMedia>>
        get() = _mediaList

    fun getMediaListData(communityId: Int) {
        viewModelScope.launch {
            val req = WebExt.GetCommunityGameInfoMediaReq()
            req.communityId = communityId
            val res = WebExtCall.GetCommunityGameInfoMediaCall(req).awaitResponse()
            Logger.info(
                "HomeCommunityDetailVideoListViewModel",
                "getMediaListData communityId=$communityId",
                28,
                "_HomeCommunityDetailVideoListViewModel.kt"
            )
            if (res.isSuccess) {
                // A success with null data or a null mediaList posts null, which replaces any
                // earlier list for observers.
                _mediaList.value = res.data?.mediaList?.toList()
            } else {
                ToastUtils.show(res.error?.message ?: "")
            }
        }
    }

    companion object
}
