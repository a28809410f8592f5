/*
 * The "ban" row of the user card's more menu: what it reads and what a click on it does.
 */
package user.block

import android.content.Context
import android.view.View
import android.widget.TextView
import user.model.UserInfoCard

abstract class BaseBlockDelegate(protected val context: Context, protected val userInfo: UserInfoCard) {

    /** Shows or hides the row and sets its label. */
    abstract fun bind(layout: View, textView: TextView)

    abstract fun onClick()
}
