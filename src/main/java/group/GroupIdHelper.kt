/*
 * The chat group (chat room) a view is shown in: the "group_id" extra of its hosting activity.
 */
package group

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

object GroupIdHelper {

    /** 0 when the view is not inside an activity that carries a group id. */
    fun findGroupId(view: View): Long {
        var context = view.context
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        return (context as? Activity)?.intent?.getLongExtra("group_id", 0L) ?: 0L
    }
}
