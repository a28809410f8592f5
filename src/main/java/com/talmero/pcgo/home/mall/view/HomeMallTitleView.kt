/*
 * Shows a mall module's title row and an optional "more" link. When the module has no title data,
 * setTitleData hides the whole view. Otherwise it sets the title text and the visibility of the
 * title and the link, then binds a click on the root view. The click reads the module again at
 * click time and opens the "more" page only for GameStoreModule types 1 and 2.
 */
package com.talmero.pcgo.home.mall.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import click.ClickSupport
import com.talmero.pcgo.home.databinding.HomeMallTitleBinding
import home.mall.data.HomeMallListData
import home.mall.data.getMessageNano
import home.mall.data.getTitleData
import com.alibaba.android.arouter.launcher.ARouter
import pelbevio.nano.WebExt.GameStoreModule

/**
 * 首页游戏商城标题View
 */
class HomeMallTitleView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle) {

    private val binding = HomeMallTitleBinding.inflate(LayoutInflater.from(context), this)

    fun setTitleData(data: HomeMallListData?) {
        val titleBean = data?.getTitleData()
        if (titleBean == null) {
            isVisible = false
            return
        }
        isVisible = true
        // The title view is hidden whenever the title is null or empty.
        binding.mallTitle.isVisible =
            !titleBean.title.isNullOrEmpty() && (titleBean.title?.isNotEmpty() == true)
        binding.mallTitle.text = titleBean.title
        // A null showMore counts as false.
        binding.mallTitleMore.isVisible = titleBean.showMore ?: false
        // data cannot be null here, because a non-null titleBean comes only from a non-null data.
        bindMoreClick(data)
    }

    private fun bindMoreClick(m: HomeMallListData) {
        // The whole root is clickable, but with showMore off the click does nothing.
        ClickSupport.setClickListener800(binding.root) {
            val titleBean = m.getTitleData()
            val messageNano = m.getMessageNano()
            if (titleBean?.showMore == true && messageNano is GameStoreModule) {
                // 仅类型1、2的模块支持查看更多
                when (messageNano.type) {
                    // Any other module type falls through, and no navigation happens.
                    1, 2 -> {
                        ARouter.getInstance().build("/home/mall/HomeMallMoreActivity")
                            .withInt("module_id", messageNano.id)
                            .navigation()
                    }
                }
            }
        }
    }
}
