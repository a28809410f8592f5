/*
 * Frame layout that inflates the edit-status layout into itself and exposes the binding so callers
 * can reach its child views.
 */
package com.talmero.pcgo.user.me

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talmero.pcgo.user.databinding.UserMeViewEditStatusBinding
import com.dalvenix.core.ui.baseview.BaseFrameLayout

class MyStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseFrameLayout(context, attrs, defStyle) {

    companion object

    val binding = UserMeViewEditStatusBinding.inflate(LayoutInflater.from(context), this)

}
