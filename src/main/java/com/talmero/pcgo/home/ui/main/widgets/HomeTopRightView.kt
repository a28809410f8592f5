/*
 * A header widget that shows a wallet icon, a message icon and an unread-message badge. The wallet
 * icon appears only when bottomTabId is 2. Both constructor paths set the wallet's visibility and
 * attach the click handlers. The handlers are the shared WalletClickListener and
 * MessageClickListener objects, so every instance of this view behaves the same on click.
 */
package com.talmero.pcgo.home.ui.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import click.ClickSupport
import com.talmero.pcgo.home.databinding.HomeTopRightViewBinding

@StabilityInferred(parameters = 0)
class HomeTopRightView : RelativeLayout {
    companion object

    // 视图绑定对象，用于访问布局中的控件
    val binding = HomeTopRightViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This is read only by updateWalletVisibility. If it is changed after construction, call that
     * method again. The attribute-set constructors leave it at 0, which hides the wallet.
     */
    var bottomTabId = 0

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context, attributeSet, 0
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context, attributeSet, defStyle
    ) {
        // The binding property initializer has already run at this point, so binding is ready to
        // use here.
        updateWalletVisibility()
        bindClickListeners()
    }

    /**
     * This constructor is for creating the view in code. It passes no attributes and stores the
     * tab id before visibility is worked out.
     */
    constructor(context: Context, bottomTabId: Int) : super(context, null) {
        this.bottomTabId = bottomTabId
        updateWalletVisibility()
        bindClickListeners()
    }

    fun bindClickListeners() {
        ClickSupport.setClickListener800(binding.ivWallet, WalletClickListener)
        ClickSupport.setClickListener800(binding.ivMessage, MessageClickListener)
    }

    fun updateWalletVisibility() {
        val shouldShow = bottomTabId == 2

        binding.ivWallet.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * A count above 99 is shown as "99+", so 150 displays as "99+" and 7 displays as "7". A count
     * of zero or below hides the badge but still sets its text.
     */
    fun setNewMsgCount(count: Int) {
        val text = if (count > 99) {
            "99+"
        } else {
            count.toString()
        }
        binding.tvMsgCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.tvMsgCount.text = text
    }
}
