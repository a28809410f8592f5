/*
 * A settings row that shows an icon, a seek bar and a text label with the bar's value. The icon
 * comes from XML attributes once, during construction. After that, bindProgress sets the starting
 * value and installs a seek bar listener. The listener keeps the label in sync and hands each
 * clamped value to the caller's callback.
 */
package com.talmero.pcgo.game.ui.setting.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameSettingBaseItemViewProgressBinding
import com.dalvenix.core.app.BaseApp
import kotlin.math.max
import kotlin.math.min
import app.util2.ResourceUtil

// dp 转换为 px
private val Int.dp: Int
    get() = (this * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()

// 自定义View，使用数据绑定
class GameSettingBaseItemViewProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaulStyle: Int = 0
) : LinearLayout(context, attrs, defaulStyle) {

    // The binding is inflated with this view as its parent, so the row's children sit directly
    // inside this LinearLayout.
    private val binding: GameSettingBaseItemViewProgressBinding =
        GameSettingBaseItemViewProgressBinding.inflate(LayoutInflater.from(context), this)

    init {
        background = ResourceUtil.getDrawable(R.drawable.game_setting_item_bg)
        setPadding(
            11.dp,
            0.dp,
            6.dp,
            0.dp
        )
        // The typed array must be recycled after the icon is read, which the apply block does
        // before returning.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.GameSettingBaseItemViewProgress,
            defaulStyle,
            0
        ).apply {
            binding.ivIcon.setImageDrawable(
                getDrawable(R.styleable.GameSettingBaseItemViewProgress_gsivpIcon)
            )
            recycle()
        }
    }

    // The label and the bar are set before the listener is installed, so the starting value is not
    // reported back. A later call replaces the earlier listener.
    fun bindProgress(progress: Int, listener: (Int) -> Unit) {
        binding.tvProgress.text = progress.toString()
        binding.seekBar.progress = progress
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private fun updateProgress(seekBar: SeekBar) {
                // Keeps the value in the range 0 to 100, so 120 becomes 100 and -5 becomes 0.
                val progress = min(100, max(seekBar.progress, 0))
                binding.tvProgress.text = progress.toString()
                listener(progress)
            }

            // This fires for every change, including changes made in code, so the callback may get
            // the same value again from onStopTrackingTouch.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateProgress(seekBar)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                updateProgress(seekBar)
            }
        })
    }

}
