/*
 * Shows a list of text entries as a popup menu sized to its widest entry. A Builder copies styling
 * and data into a new window and calls showMenu, which checks the data, settles the text size,
 * measures the entries, then builds a ConstraintLayout holding a RecyclerView. Its MenuAdapter
 * renders each entry as a centered TextView inside a fixed-height FrameLayout. Fields set by the
 * Builder are read later by measureItems and the adapter, so they must be in place before showMenu
 * runs. A tap is passed to the listener with the window, the tapped view, the entry and its
 * position.
 */
package popup

import android.content.Context
import android.graphics.Paint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util2.ResourceUtil
import click.ClickSupport
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.WrapContentLinearLayoutManager
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.dalvenix.core.app.BaseApp
import log.Logger
import display.DensityUtil

class DyMenuPopupWindow(val context: Context) : RelativePopupWindow(context) {
    /**
     * text is both shown in the row and measured to size the popup width.
     */
    data class MenuItem(var key: Any, val text: String = "", val extra: Any? = null) {}

    /**
     * Defaults to false here, but build always overwrites it with the Builder's value, whose own
     * default is true.
     */
    private var lightMode = false

    interface OnItemClickListener {
        fun onItemClick(popupWindow: DyMenuPopupWindow, view: View, item: MenuItem, position: Int)
    }

    private var items: List<MenuItem>? = null
    private var itemClickListener: OnItemClickListener? = null
    private var popupWidth = 0
    private var itemHeight = 0
    private val textPaint: Paint = Paint()
    private var textSize = 0f
    private var minHeight = 0
    private var maxHeight = 0
    /**
     * Height of the list in px; it stays WRAP_CONTENT unless a positive maxHeight caps it.
     */
    private var listHeight = 0

    class Builder internal constructor(
        private val context: Context,
        private val items: List<MenuItem>?,
        private val itemClickListener: OnItemClickListener?
    ) {
        /**
         * A value of -1 in the size fields below means unset; showMenu and measureItems then fall
         * back to a default or skip the limit.
         */
        private var lightMode = true
        private var textSize = -1f
        private var minHeight = -1
        private var maxHeight = -1
        fun withLightMode(isLightMode: Boolean): Builder {
            lightMode = isLightMode
            return this
        }

        fun build(): DyMenuPopupWindow {
            val popupWindow = DyMenuPopupWindow(context)
            popupWindow.lightMode = lightMode
            popupWindow.maxHeight = maxHeight
            popupWindow.minHeight = minHeight
            popupWindow.textSize = textSize
            popupWindow.items = items
            popupWindow.itemClickListener = itemClickListener
            // Runs after every field has been copied; if the check fails, the window is still
            // returned, but with no content view.
            popupWindow.showMenu()
            return popupWindow
        }
    }

    private fun measureItems() {
        var maxWidth = 0f
        items?.let {
            for (item in it) {
                val width = textPaint.measureText(item.text)
                if (maxWidth < width) {
                    maxWidth = width
                }
            }
        }
        // Row height adds 24dp to the text size taken as dp, e.g. textSize 14 gives 38dp, which is
        // 76px at density 2.
        itemHeight = dpToPx(24 + textSize)
        // Width is the widest text plus 32dp, but never below 128dp; at density 2 a 200px text
        // gives max(264, 256) = 264px.
        popupWidth = Math.max(maxWidth.toInt() + dpToPx(32f), dpToPx(128f))

        // list height
        if (maxHeight > 0) {
            // E.g. five 76px rows with maxHeight 300 give min(300, 380) = 300, so the list
            // scrolls.
            listHeight = Math.min(maxHeight, itemHeight * (items?.size ?: 0))
        }
    }

    private fun checkParamValid(): Boolean {
        // True for both a null list and an empty one, since null compared with false is unequal.
        if (items?.isEmpty() != false) {
            Logger.e(logTag, "checkParamValid, dataList is empty!", 98, "_DyMenuPopupWindow.kt")
            return false
        }
        if (itemClickListener == null) {
            Logger.e(logTag, "checkParamValid, itemClickListener is null!", 103, "_DyMenuPopupWindow.kt")
            return false
        }
        return true
    }

    private fun dpToPx(dp: Float): Int {
        return DensityUtil.dp2px(BaseApp.getContext(), dp)
    }

    private fun showMenu() {
        if (!checkParamValid()) {
            return
        }
        // A negative size means unset, so 14sp is used.
        if (textSize < 0) {
            textSize = 14f
        }
        // The paint size must be set before measureItems, because entry widths are measured with
        // textPaint at this size in px.
        textPaint.textSize = DensityUtil.sp2px(BaseApp.getContext(), textSize).toFloat()
        measureItems()

        // content view
        val contentView = ConstraintLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only a positive minHeight is applied; -1 leaves the layout free to shrink to its
            // content.
            if (this@DyMenuPopupWindow.minHeight > 0) {
                setMinHeight(this@DyMenuPopupWindow.minHeight)
            }
            setBackgroundResource(if (lightMode) R.drawable.menu_bg_light_mode else R.drawable.menu_bg_dark_mode)
        }
        val list = RecyclerView(context)
        list.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = MenuAdapter()
        list.adapter = adapter
        list.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            listHeight
        )
        contentView.addView(list)

        // Width is fixed to the measured size, while height stays WRAP_CONTENT from init.
        this@DyMenuPopupWindow.width = popupWidth
        this@DyMenuPopupWindow.setContentView(contentView)
    }

    private inner class MenuAdapter : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
            val textView = TextView(context)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            textView.layoutParams = params
            // TextView.textSize takes sp, matching the sp2px conversion used when measuring.
            textView.textSize = textSize
            if (lightMode) {
                textView.setTextColor(ResourceUtil.getColor(ModulesApiR.color.menu_text_light_mode))
            } else {
                textView.setTextColor(ResourceUtil.getColor(ModulesApiR.color.menu_text_dark_mode))
            }
            val holderView = FrameLayout(context)
            // Every row gets the same px height that measureItems used to compute the list cap.
            holderView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight
            )
            holderView.foreground = ResourceUtil.getDrawable(R.drawable.menu_item_foreground)
            holderView.addView(textView)
            return MenuViewHolder(holderView)
        }

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            // Skips binding for a position past the end of the list.
            if ((items?.size ?: 0) > position) {
                items?.let { holder.bind(it[position]) }
            }
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        inner class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private var item: MenuItem? = null

            init {
                // The handler reads item at tap time, so it reports whichever entry was last bound
                // to this recycled holder.
                ClickSupport.setClickListener800(itemView) {
                    itemClickListener?.onItemClick(
                        this@DyMenuPopupWindow,
                        it,
                        item!!,
                        adapterPosition
                    )
                }
            }

            fun bind(item: MenuItem) {
                this.item = item
                val holderView = itemView
                // Relies on the layout built in onCreateViewHolder: a FrameLayout whose first
                // child is the TextView.
                if (holderView is FrameLayout) {
                    val textView = holderView.getChildAt(0)
                    if (textView is TextView) {
                        textView.text = item.text
                    }
                }
            }
        }
    }

    companion object {
        private const val logTag = "DyMenuPopWindow"
    }

    /**
     * Runs at construction, before the Builder overwrites textSize, minHeight and maxHeight;
     * listHeight keeps WRAP_CONTENT unless measureItems caps it. The transparent background lets
     * the content view's own drawable show.
     */
    init {
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        textSize = -1f
        minHeight = -1
        maxHeight = -1
        listHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
