/*
 * Callback contract through which an implementer receives a title View to bind.
 */
package app.ui.title

import android.view.View

interface TitleViewListener {
    fun bindTitleView(titleView: View)
}
