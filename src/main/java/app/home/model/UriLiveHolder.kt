/*
 * Plain HomeSession holding a mutable target Uri and an unread-count LiveData.
 */
package app.home.model

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.home.HomeSession

class UriLiveHolder : HomeSession {
    override var targetUri: Uri? = null
    override val unreadLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
}
