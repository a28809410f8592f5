/*
 * Holds the delegate the menu picked and forwards the row's binding and clicks to it.
 */
package user.block

import android.view.View
import android.widget.TextView

class BlockDelegateWrapper(private val delegate: BaseBlockDelegate) {

    fun bind(layout: View, textView: TextView) = delegate.bind(layout, textView)

    fun onClick() = delegate.onClick()
}
