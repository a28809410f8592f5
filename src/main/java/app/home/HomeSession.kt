/*
 * Home-screen session state: a writable target Uri and an unread count held in MutableLiveData.
 */
package app.home

import android.net.Uri
import androidx.lifecycle.MutableLiveData

interface HomeSession {
    var targetUri: Uri?
    val unreadLiveData: MutableLiveData<Int>
}
