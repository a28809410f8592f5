package app.user.view

import android.view.View
import com.talmero.pcgo.common.R

/**
 * Reads the user a view shows from the view's tags: the user id under R.id.im_view_user_id and
 * the group info under R.id.im_view_group_info. A view without them gives 0 and null.
 */
object ViewUserHelper {

    /** Group data kept on a user view; version is the group info's version. */
    class ViewGroupInfo(val version: Long)

    fun getViewUserId(view: View?): Long = (view?.getTag(R.id.im_view_user_id) as? Number)?.toLong() ?: 0L

    fun getViewGroupInfo(view: View?): ViewGroupInfo? = view?.getTag(R.id.im_view_group_info) as? ViewGroupInfo
}
