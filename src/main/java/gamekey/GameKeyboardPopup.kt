/*
 * A transparent popup that shows one game key, either as an icon or as text in an optional custom
 * font, and places itself above an anchor view, centred on a given width. showIcon and
 * setTextStyled each clear what the other set, so the last call decides the look.
 */
package gamekey

import display.DensityUtil
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.pcgo.eltania.R
import com.talmero.pcgo.eltania.databinding.GameKeyboardPopBinding
import com.dalvenix.core.app.BaseApp

class GameKeyboardPopup(context: Context) : RelativePopupWindow(context) {

    val binding = GameKeyboardPopBinding.inflate(LayoutInflater.from(context))

     init {
        contentView = binding.root
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
     }

    /**
     * Returns null instead of throwing when the font resource is missing, which leaves the text on
     * the default typeface.
     */
    fun loadFont(context: Context, @FontRes id: Int): Typeface? {
        return try {
            ResourcesCompat.getFont(context, id)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    fun showIcon(icon: Int) {
        binding.tvKey.apply {
            text = ""
            // The icon goes in the left drawable slot and the other slots are cleared.
            setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        }
    }

    fun setTextStyled(text: String?, isNormalTypeface: Boolean) {
       binding.tvKey.apply {
           this.text = text
           val typeface = if (isNormalTypeface) null else loadFont(BaseApp.getContext(), R.font.game_key_font)
           this.typeface = typeface
           setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
       }

    }

    /**
     * 显示在viewAnchor上，并水平方向居中
     */
    fun showAnchored(viewAnchor: View, xOffset: Int, yOffset: Int, viewWidth: Int) {
        if (contentView == null) {
            return
        }
        // The content is measured first because its measured width is needed for the centring
        // below.
        contentView.measure(toMeasureSpec(width), toMeasureSpec(height))
        // Centres the popup over a span of viewWidth starting at xOffset: xOffset 10, viewWidth
        // 200 and a measured width of 80 give 10 + 60 = 70.
        val xPos = (xOffset + (viewWidth - contentView.measuredWidth) * 1f / 2).toInt()
        // Raises the popup 4dp, converted to pixels, above the given yOffset.
        val yPos = yOffset - DensityUtil.dp2px(BaseApp.getContext(), 4f)
        showOnAnchor(viewAnchor, RelativePopupWindow.ABOVE, RelativePopupWindow.ALIGN_LEFT, xPos, yPos, false)
    }
}
