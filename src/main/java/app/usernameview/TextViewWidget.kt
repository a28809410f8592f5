/*
 * Base for text-based name decorators: it builds a hidden TextView with font padding off, gives
 * wrap-content margin layout params and stores the bound data. Subclasses fill the text and
 * visibility in bindData.
 */
package app.usernameview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.user.model.UserNameViewData

abstract class TextViewWidget() : NameDecorator {

    private var textView: TextView ?= null
    var userNameViewData: UserNameViewData ?= null
        private set

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bindData(userNameViewData: UserNameViewData?) {
        this.userNameViewData = userNameViewData
    }

    /**
     * Until this runs, getView returns null and subclasses' bindData only stores data.
     */
    open fun createTextView(userNameViewData: UserNameViewData?,context: Context): TextView? {
        textView = TextView(context).apply {
            includeFontPadding = false
        }
        this.userNameViewData = userNameViewData
        textView?.visibility = View.GONE
        return textView
    }

    override fun getView(): TextView? {
        return textView
    }

}
