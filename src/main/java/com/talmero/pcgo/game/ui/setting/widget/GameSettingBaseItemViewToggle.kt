/*
 * A settings row with an icon, a title and a switch. The icon and title come from XML attributes
 * during construction. Each switch change is passed to at most one optional callback, which the
 * host sets with setOnCheckedChangeListener. setCheckedImmediatelyNoEvent passes the state to the
 * switch's own method of the same name.
 */
package com.talmero.pcgo.game.ui.setting.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameSettingBaseItemViewToggleBinding
import com.dalvenix.core.app.BaseApp
import app.util2.ResourceUtil

// dp 转换为 px
private val Int.dp: Int
    get() = (this * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()

// 自定义View，使用数据绑定
class GameSettingBaseItemViewToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaulStyle: Int = 0
) : LinearLayout(context, attrs, defaulStyle) {

    private val binding = GameSettingBaseItemViewToggleBinding.inflate(LayoutInflater.from(context), this)

    init {
        // 自定义起来，让child view 沿着y轴居中
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        background = ResourceUtil.getDrawable(R.drawable.game_setting_item_bg)
        setPadding(
            11.dp,
            0.dp,
            12.dp,
            0.dp
        )
        // Only the icon and title are read here, and the typed array is recycled once they are
        // copied into the views.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.GameSettingBaseItemViewToggle,
            defaulStyle,
            0
        ).apply {
            binding.ivIcon.setImageDrawable(
                getDrawable(R.styleable.GameSettingBaseItemViewToggle_gsivtIcon)
            )
            binding.tvTitle.text = getString(R.styleable.GameSettingBaseItemViewToggle_gsivtTitle).toString()
            recycle()
        }

        // 点击切换状态
        binding.switchButton.setOnCheckedChangeListener { button, isChecked ->
            checkedChangeListener?.let {
                // Changes made before a callback is registered are dropped without notice.
                it(isChecked)
            }
        }

    }

    fun setCheckedImmediatelyNoEvent(isChecked: Boolean) {
        binding.switchButton.setCheckedImmediatelyNoEvent(isChecked)
    }

    // This is initialised after the init block runs. The switch lambda reads it only when it is
    // invoked, so a callback set after construction is the one that gets used.
    private var checkedChangeListener: ((Boolean) -> Unit)? = null

    // This holds a single callback, so a second call replaces the first rather than adding to it.
    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        checkedChangeListener = listener
    }

}
