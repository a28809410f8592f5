/*
 * The chat room a view is shown in: the group of the screen that holds the view.
 */
package imgroup

import android.view.View
import app.im4.GroupInfo
import app.util2.ActivityUtil2
import channel.CurrentChannelResolver

object GroupStubFinder {
    fun findGroupStub(view: View?): GroupInfo? = CurrentChannelResolver.findGroupInfo(ActivityUtil2.getActivity(view?.context))
}
