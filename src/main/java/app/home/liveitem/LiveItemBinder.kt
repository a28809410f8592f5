/*
 * Binds one list card from a LiveStreamItem: the root view and the video card are sized from a
 * single resolved width, then texts, tags, avatars and a muted preview are filled in, and a row of
 * overlapping chair avatars is rebuilt. Every size helper goes through resolveItemWidth, so the
 * cover and the card always share one width. bindItem calls the other methods and wires the same
 * optional callback to two click targets. The object keeps no state, so the same view can be bound
 * again for another item.
 */
package app.home.liveitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.image.ImageLoader
import app.util2.ResourceUtil
import app.util2.StringUtil
import click.setClickListener800
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.databinding.CommonLiveChairViewBinding
import com.talmero.pcgo.common.databinding.CommonLiveRoomModuleBinding
import com.talmero.pcgo.common.liveitem.LiveItemView
import com.dalvenix.core.app.BaseApp
import display.DensityUtil
import pelbevio.nano.Common.LiveStreamItem
import pelbevio.nano.Common.LiveStreamPosInfo

object LiveItemBinder {

    /**
     * Clears the row first, so rebinding never stacks old chairs; a null or empty list leaves the
     * row empty.
     */
    fun fillChairs(chairLayout: LinearLayout, posList: List<LiveStreamPosInfo>?) {
        chairLayout.removeAllViews()
        posList?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, posInfo ->
            val chairBinding = CommonLiveChairViewBinding.inflate(
                LayoutInflater.from(chairLayout.context), chairLayout, false
            )
            chairBinding.chairAvatar.setImageUrl(posInfo.icon)
            // Only a controlFlag of exactly 1 shows the flag view; any other value hides it.
            val isSpeak = posInfo.controlFlag == 1
            chairBinding.controlFlagView?.visibility = if (isSpeak) View.VISIBLE else View.GONE
            // earlier chairs are drawn above the following ones
            chairBinding.root.translationZ =
                posList.size.toFloat() - index.toFloat()
            // The margin is set after adding; each chair after the first is pulled 6dp left so it
            // overlaps its neighbour.
            chairLayout.addView(chairBinding.root)
            (chairBinding.root.layoutParams as LinearLayout.LayoutParams).marginStart =
                if (index == 0) 0 else -DensityUtil.dp2px(chairLayout.context, 6f)
        }
    }

    /**
     * A null width gives 0, and any nonzero width passes through. With a 1080px screen and a
     * density of 3, an explicit 0 gives 1080 - 45 * 2 = 990.
     */
    fun resolveItemWidth(itemWidth: Int?): Int {
        // only an explicit 0 falls back to the screen width minus the side margins
        return if (itemWidth == 0) {
            DensityUtil.getScreenWidth(BaseApp.gContext) - DensityUtil.dp2px(BaseApp.gContext, 15f) * 2
        } else {
            itemWidth ?: 0
        }
    }

    fun applyCardHeight(view: CardView, itemWidth: Int?) {
        // The card height is 56.3% of the width, so 990 gives 557.
        view.layoutParams.height = (resolveItemWidth(itemWidth) * 0.563f).toInt()
    }

    fun applyCoverSize(view: View, itemWidth: Int?) {
        val newWidth = resolveItemWidth(itemWidth)
        // The cover height is 75.6% of the width, so 990 gives 748.
        val newHeight = (newWidth * 0.756f).toInt()
        val params = view.layoutParams
        // A view with no params gets new MarginLayoutParams; otherwise only the dimensions that
        // differ are assigned.
        if (params == null) {
            view.layoutParams = ViewGroup.MarginLayoutParams(newWidth, newHeight)
        } else {
            if (newWidth != params.width) {
                params.width = newWidth
            }
            if (newHeight != params.height) {
                params.height = newHeight
            }
        }
    }

    /**
     * Both the action text and the whole view call func on click; with a null func, clicks do
     * nothing.
     */
    fun bindItem(
        view: View,
        item: LiveStreamItem,
        itemWidth: Int?,
        func: (() -> Unit)?
    ) {
        val binding = CommonLiveRoomModuleBinding.bind(view)
        applyCoverSize(view, itemWidth)
        applyCardHeight(binding.videoLayout, itemWidth)
        binding.actionText.text = ResourceUtil.getString(R.string.I)
        binding.ownerAvatar.setImageUrl(item.ownerIcon)
        binding.ownerName.text = item.ownerName

        // The title is hidden when it is null or empty.
        if (!item.title.isNullOrEmpty()) {
            binding.liveTitle.visibility = View.VISIBLE
            binding.liveTitle.text = item.title
        } else {
            binding.liveTitle.visibility = View.GONE
        }

        binding.hotCount.text = StringUtil.formatNumber(0, item.hot)
        binding.liveView.setFrom("首页")
        // The preview is told whether urlType is 3 and is always muted.
        binding.liveView.setData(item, isUrlType3 = item.urlType == 3)
        binding.liveView.setMute(true)
        // Pay modes 1 and 2 each get their own background and text; any other mode hides the tag.
        when (item.gamePayMode) {
            1 -> {
                binding.payModeTag.visibility = View.VISIBLE
                binding.payModeTag.background = ResourceUtil.getDrawable(R.drawable.i0)
                binding.payModeTag.text = ResourceUtil.getString(R.string.V)
            }

            2 -> {
                binding.payModeTag.visibility = View.VISIBLE
                binding.payModeTag.background = ResourceUtil.getDrawable(R.drawable.h0)
                binding.payModeTag.text = ResourceUtil.getString(R.string.Q)
            }

            else -> binding.payModeTag.visibility = View.GONE
        }
        if (!item.gameName.isNullOrEmpty()) {
            binding.gameName.visibility = View.VISIBLE
            binding.gameName.text = item.gameName
        } else {
            binding.gameName.visibility = View.GONE
        }

        // The positions are passed as a List, and null clears the chair row.
        fillChairs(binding.liveChairLayout, item.posList?.toList())

        ImageLoader.loadImage(
            view.context, item.countryIcon, binding.countryIcon
        )

        // The pk tag shows only when isPk is set.
        binding.pkTag?.visibility = if (item.isPk) View.VISIBLE else View.GONE

        binding.actionText.setClickListener800 {
            func?.invoke()
        }

        view.setClickListener800 {
            func?.invoke()
        }
    }
}
