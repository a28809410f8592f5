package com.talmero.pcgo.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that shows layoutId (0: the subclass builds its view). A height above 0 fixes the
 * sheet's height; peekHeight above 0 sets how much shows when collapsed, else the sheet opens
 * expanded. themeRes above 0 styles the dialog. The sheet's own background is cleared so the
 * layout's rounded background shows.
 */
open class DyBottomSheetDialogFragment(
    private val peekHeight: Int = 0,
    private var height: Int = 0,
    private val themeRes: Int = 0,
    private var layoutId: Int = 0
) : BottomSheetDialogFragment() {

    /** The layout to show, set before the view is made. */
    fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    /** setLayoutId under the name some dialogs call. */
    fun setLayoutRes(layoutId: Int) = setLayoutId(layoutId)

    private var dialogWidth = 0

    /** A height above 0 fixes the sheet's height (px) when it starts. */
    fun setHeight(height: Int) {
        this.height = height
    }

    /** The layout this sheet shows (0: the subclass builds its view). */
    fun getContentLayoutId(): Int = layoutId

    /**
     * Lets [view] (a content view the subclass built itself) be dragged down: it follows the finger,
     * and a release past a quarter of its height dismisses the sheet, else it slides back.
     */
    fun dragLayout(view: View) {
        var downY = 0f
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    downY = event.rawY
                    true
                }
                android.view.MotionEvent.ACTION_MOVE -> {
                    v.translationY = (event.rawY - downY).coerceAtLeast(0f)
                    true
                }
                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                    if (v.translationY > v.height / 4f) {
                        dismissAllowingStateLoss()
                    } else {
                        v.animate().translationY(0f).start()
                    }
                    true
                }
                else -> false
            }
        }
    }

    /** setHeight under the name some sheets call. */
    fun setContentHeight(height: Int) = setHeight(height)

    /** The sheet's own content view (null before onCreateView). */
    val contentView: View?
        get() = view

    /** A width above 0 fixes the sheet's width (px) when it starts. */
    fun setDialogWidth(width: Int) {
        dialogWidth = width
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (themeRes != 0) {
            setStyle(STYLE_NORMAL, themeRes)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (layoutId != 0) {
            inflater.inflate(layoutId, container, false)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
        val sheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.setBackgroundColor(Color.TRANSPARENT)
        dialog?.window?.findViewById<View>(com.google.android.material.R.id.container)?.background = ColorDrawable(Color.TRANSPARENT)
        if (height > 0) {
            sheet.layoutParams = sheet.layoutParams.apply { this.height = this@DyBottomSheetDialogFragment.height }
        }
        if (dialogWidth > 0) {
            sheet.layoutParams = sheet.layoutParams.apply { this.width = dialogWidth }
        }
        val behavior = BottomSheetBehavior.from(sheet)
        if (peekHeight > 0) {
            behavior.peekHeight = peekHeight
        } else {
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
