/*
 * Contract for one piece of a user-name display: createView builds its view, createLayoutParams
 * sizes it, and bindData fills it from UserNameViewData.
 */
package app.usernameview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.user.model.UserNameViewData

interface NameDecorator {
    fun createView(userNameViewData: UserNameViewData?,context: Context): View?

    fun getView(): View?

    fun createLayoutParams(): ViewGroup.LayoutParams

    fun bindData(userNameViewData: UserNameViewData?)
}
