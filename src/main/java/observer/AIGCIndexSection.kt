package observer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.component.dyim.viewmodel.observer.BaseMessageObserver
import com.talmero.pcgo.im.api.bean.FriendItem
import json.FriendBeanJsonCodec

/**
 * The one-to-one chat page's section for the chat partner: who the partner is (from the page's
 * "FriendBean" extra and the panel's target id), the page's switch state (toggled by the header's
 * switch button), and a signal when the partner's shown name changes.
 */
class AIGCIndexSection(context: FragmentActivity) : BaseMessageObserver(context) {
    private val switchStateLiveData = MutableLiveData(false)
    private val userChangeNameLiveData = MutableLiveData<String>()
    private var lastName: String? = null

    private val friend: FriendItem?
        get() = FriendBeanJsonCodec.fromJson(mContext.intent?.getStringExtra("FriendBean"), FriendItem::class.java)

    fun getSwitchStateLiveData(): LiveData<Boolean> = switchStateLiveData

    fun getUserChangeNameLiveData(): LiveData<String> = userChangeNameLiveData

    fun switchState() {
        switchStateLiveData.value = switchStateLiveData.value != true
    }

    /** The partner's id: the panel's target, else the friend extra's id. */
    fun getUserId(): Long = mViewModel?.getTargetUserId() ?: (friend?.id ?: 0L)

    fun getDisplayName(isSelf: Boolean): CharSequence? {
        if (isSelf) return ServiceManager.getService(UserService2::class.java).userSession.userInfo.nickname
        val name = friend?.name
        if (lastName != null && name != lastName) userChangeNameLiveData.value = name
        lastName = name
        return name
    }

    fun getIconUrl(isSelf: Boolean): String? =
        if (isSelf) ServiceManager.getService(UserService2::class.java).userSession.userInfo.icon
        else friend?.iconPath

    /** The page went to the background: the partner's name is checked again on return. */
    fun onPause() {
        lastName = friend?.name
    }
}
