/*
 * Shows a like toggle made of one image view that also plays an SVGA animation, plus a count
 * label, both driven by the UgcCommonModule held in ugcModule. bindData installs the module and
 * draws it. Taps flip isLike, move likeNum by one without going below zero, redraw, and forward
 * the new state to DynamicDetailViewModel. updateLike applies a state from outside in the same way
 * but does not notify the view model. A like tap plays the animation once, and the loadingSvga
 * flag stops setLikeImage from replacing it until the finish callback shows the selected icon.
 */
package com.talmero.pcgo.dynamic.detail.view

import log.Logger
import app.image.ImageLoader
import app.image.loadSvga as loadSvgaImpl
import app.svga.AnimEndAdapter
import app.ui.getViewViewModel
import app.util2.NumberFormatter
import click.ClickSupport
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talmero.pcgo.dynamic.R
import com.talmero.pcgo.dynamic.databinding.DynamicDetailLikeViewBinding
import com.talmero.pcgo.dynamic.detail.DynamicDetailViewModel
import pelbevio.nano.WebExt.UgcCommonModule

/**
 * @Description: 点赞控件
 */
class DynamicDetailLikeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {
    private val binding: DynamicDetailLikeViewBinding =
        DynamicDetailLikeViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * True from playLikeAnimation until the animation's onFinished; while it is set, setLikeImage
     * does nothing.
     */
    private var loadingSvga: Boolean = false
    /**
     * bindData replaces this with the caller's object, so taps change that object's isLike and
     * likeNum directly.
     */
    private var ugcModule = UgcCommonModule()

    companion object {
        private const val TAG = "DynamicDetailLikeView"
    }

    init {
        gravity = Gravity.CENTER
        initClickListener()
    }

    private fun setLikeImage(isLike: Boolean) {
        Logger.d(
            TAG, "setLikeImage=${this.hashCode()} mLoadsVGAIng=$loadingSvga"
        )
        if(loadingSvga) {
            Logger.i(TAG, "setLikeImage loading svga")
            return
        }
        if (isLike) {
            ImageLoader.loadImage(context, R.drawable.dynamic_ic_like_selected, binding.svgaLike, asCircle = true)
        } else {
            ImageLoader.loadImage(context, R.drawable.dynamic_ic_like_normal, binding.svgaLike, asCircle = true)
        }
    }

    fun clear() {
        Logger.d(TAG, "clear")
        binding.svgaLike.stopAnimation()
    }

    private fun playLikeAnimation() {
        loadingSvga = true
        binding.svgaLike.setLoops(1)
        // Assigned on every play, replacing any earlier callback.
        binding.svgaLike.callback = object : AnimEndAdapter() {
            override fun onFinished() {
                Logger.i(TAG, "animation end")
                loadingSvga = false
                setLikeImage(true)
            }
        }
        binding.svgaLike.loadSvgaImpl("icon_like.svga", autoStart = true)
    }

    fun updateLike(isLike: Boolean) {
        if (binding.svgaLike.isAnimating) {
            binding.svgaLike.stopAnimation()
        }
        ugcModule.isLike = isLike
        // Example: likeNum 5 with isLike true gives 6, and likeNum 0 with isLike false stays 0.
        // The count moves by one even if isLike already had that value.
        var likeNum = ugcModule.likeNum
        var newNum = 0L
        if (isLike) {
            newNum = ++likeNum
        } else {
            newNum = if (likeNum > 0) {
                --likeNum
            } else {
                0
            }
        }
        ugcModule.likeNum = newNum
        binding.tvLikeNum.text = NumberFormatter.formatCompactCount(newNum)
        setLikeImage(isLike)
    }

    /**
     * Returns this so calls can be chained.
     */
    fun bindData(data: UgcCommonModule): DynamicDetailLikeView {
        ugcModule = data
        binding.tvLikeNum.text = NumberFormatter.formatCompactCount(data.likeNum)
        setLikeImage(data.isLike)
        Logger.d(
            TAG, "setNum=${this.hashCode()}"
        )
        return this
    }

    private fun initClickListener() {
        //点赞切换
        ClickSupport.setClickListener500(binding.svgaLike) {
            if (ugcModule.isLike) {//取消点赞
                ugcModule.isLike = false
                ugcModule.likeNum = if (ugcModule.likeNum > 0) {
                    --ugcModule.likeNum
                } else {
                    0
                }
                // Tap updates pad the count with a space on each side, unlike bindData and
                // updateLike.
                binding.tvLikeNum.text = " " + NumberFormatter.formatCompactCount(ugcModule.likeNum) + " "
                setLikeImage(false)
            } else {
                ugcModule.isLike = true
                ++ugcModule.likeNum
                binding.tvLikeNum.text = " " + NumberFormatter.formatCompactCount(ugcModule.likeNum) + " "
                playLikeAnimation()
                getViewViewModel(DynamicDetailViewModel::class.java).setPosterVisible(true)
            }
            // Sent after the local change, carrying the new state, for both like and unlike.
            getViewViewModel(DynamicDetailViewModel::class.java).likeToDynamic(ugcModule.isLike)
        }
    }
}
