/*
 * Loads the friend list for the share sheet on the IO dispatcher and publishes it through the
 * friends LiveData.
 */
package com.talmero.pcgo.common.dialog.share

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.im.util.FriendSortUtils
import com.talmero.pcgo.im.api.bean.ChatFriendUIConversation
import com.talmero.pcgo.im.api.bean.FriendItem
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.im4.GroupService

class CommonShareViewModel : ViewModel() {
    private val _friends = MutableLiveData<ArrayList<FriendItem>>()
    val friends: MutableLiveData<ArrayList<FriendItem>> get() = _friends
    private val _conversations = MutableLiveData<List<ChatFriendUIConversation>>()

    /**
     * The list is fetched first and used only if the session reports it as loaded, in which case
     * it is sorted in place by create date and posted. Otherwise an empty list is posted, so
     * observers still get a value. postValue is used because this runs off the main thread.
     */
    fun loadFriends() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val friendsData =
                    ServiceManager.getService(GroupService::class.java).getIImSession().getFriendList()
                if (ServiceManager.getService(GroupService::class.java).getIImSession().isFriendListLoaded()) {
                    FriendSortUtils.sortByCreateDate(friendsData)
                    friends.postValue(friendsData)
                }
                else {
                    friends.postValue(ArrayList())
                }
            }
        }
    }

}
