/*
 * Shows a GameStoreModule's small banner image as one row that opens a deeplink when tapped.
 * onCreateViewHolder sizes the ImageView once per holder: it takes the full screen width, a
 * wrap-content height and adjustViewBounds, so the image's aspect ratio decides the row height.
 * onBindViewHolder loads the image with rounded corners and installs a click listener that logs,
 * reports the click and navigates.
 */
package com.talmero.pcgo.home.mall.module

import log.Logger
import transform.RoundedCornersTransform
import display.DensityUtil
import app.report3.HomeReporter
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import app.image.ImageLoader
import app.navigation.RouterHelper
import com.alibaba.android.vlayout.LayoutHelper
import com.talmero.pcgo.common.adapter.ModuleItem
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import click.ClickSupport
import home.mall.data.HomeMallListData
import home.mall.data.getMessageNano
import home.mall.data.getTitleData
import home.mall.data.getModulePos
import home.mall.data.getType
import home.mall.data.getTabName
import home.mall.data.getPageName
import home.mall.data.getTitle
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import pelbevio.nano.WebExt.GameStoreModule

@StabilityInferred(parameters = 0)
class HomeMallSmallImgModule(private val data: HomeMallListData) : ModuleItem() {
    private val storeModule: GameStoreModule?

    init {
        storeModule = data.getMessageNano() as? GameStoreModule
    }

    override fun getItemViewType(position: Int): Int {
        return 4
    }

    fun getData(): HomeMallListData {
        return data
    }

    fun getStoreModule(): GameStoreModule? {
        return storeModule
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.home_mall_small_img_module
    }

    override fun createLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val bgImg = holder.getView(R.id.small_img) as ImageView
        // The width comes from the screen, not from the parent, so any parent padding is not
        // subtracted.
        val width: Int = DensityUtil.getScreenWidth(BaseApp.getContext())
        val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        bgImg.layoutParams = ViewGroup.MarginLayoutParams(width, height)
        // With adjustViewBounds and a wrap-content height, a 1080px-wide screen showing a 2:1
        // image gives a 540px-tall view.
        bgImg.adjustViewBounds = true
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val bgImg = holder.itemView.findViewById<ImageView>(R.id.small_img)
        // The corner radius is 10 times the density plus 0.5, truncated, which rounds to the
        // nearest pixel: a density of 2.75 gives 27.5 + 0.5 = 28. A null image URL is passed as
        // "". If the payload was not a GameStoreModule, no image is loaded, but the click listener
        // below is still installed.
        storeModule?.let {
            // 10dp rounded corners
            ImageLoader.displayImage(
                holder.itemView.getContext(),
                it.smallBannerImg ?: "", bgImg,
                transformation = RoundedCornersTransform(
                    (10 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(), 0
                )
            )
        }

        // The listener is reinstalled on the whole row on every bind.
        ClickSupport.setClickListener800(holder.itemView) { v ->
            Logger.info("HomeMallSmallImgModule", "click img", 47, "_HomeMallSmallImgModule.kt")
            // This row has no item id or index, so it reports -1, id 0, the name "smallImage" and
            // index 0, with the module fields defaulted as in the banner module.
            HomeReporter.reportMallItemClick(
                -1,
                data.getModulePos() ?: 0,
                data.getType(),
                data.getTitleData()?.getTitle() ?: "",
                0,
                "smallImage",
                0,
                data.getTabName(),
                data.getPageName()
            )
            // The link is read at click time. If it is absent, "" is passed along with the fixed
            // source tag "store_module_4".
            RouterHelper.toDeeplink(storeModule?.smallBannerLink ?: "", "store_module_4")
        }
    }

    companion object
}
