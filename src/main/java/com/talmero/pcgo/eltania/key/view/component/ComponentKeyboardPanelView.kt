/*
 * Holds up to three KeyModel entries and shows them as a fixed row of three slots separated by
 * divider images. Every change (init, addKey, onKeyRemoved, replaceKeyGroup) calls refresh, which
 * clears all children, rebuilds the row, then reports the group size to the optional size
 * listener. Filled slots show the key's name with a remove button that calls back onKeyRemoved
 * with the slot index; empty slots are bare KeySingleView instances.
 */
package com.talmero.pcgo.eltania.key.view.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.talmero.pcgo.eltania.R
import com.talmero.pcgo.eltania.key.view.component.widget.KeySingleView
import com.dalvenix.core.app.BaseApp
import log.Logger
import ui.helper.ToastUtils
import app.util2.ResourceUtil
import pelbevio.nano.Gameconfig.KeyModel

class ComponentKeyboardPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), KeySingleView.OnRemoveKeyListener {
    private var keySizeChangedListener: ((Int) -> Unit)? = null

    /**
     * Public read, private write; replaceKeyGroup adopts the caller's list object, so later addKey
     * or onKeyRemoved calls mutate that same list.
     */
    var keyGroup: MutableList<KeyModel> = java.util.ArrayList()
        private set

    init {
        // Runs before any size listener can be set, so this first refresh reports to nobody.
        refresh()
        clipChildren = false
    }

    override fun onKeyRemoved(index: Int) {
        // Only the upper bound is checked; indices come from slots built in addKeyView, which run
        // from 0 to 2.
        if (index < keyGroup.size) {
            keyGroup.removeAt(index)
            refresh()
        } else {
            Logger.warn(TAG, "onRemove Index Out Of Bounds Exception", 92, "_ComponentKeyboardPanelView.kt")
        }
    }

    fun addKey(keyModel: KeyModel) {
        // With MAX_KEY_SIZE 3, a fourth add shows a toast, logs, and leaves the group unchanged.
        if (MAX_KEY_SIZE <= keyGroup.size) {
            ToastUtils.showText(ResourceUtil.getString(R.string.b))
            Logger.warn(TAG, "add failed, more than key number.", 80, "_ComponentKeyboardPanelView.kt")
            return
        }
        keyGroup.add(keyModel)
        refresh()
    }

    fun addKeyView(index: Int) {
        val view = KeySingleView(context)
        // Slots with no key, or whose model has null keyData, stay as plain views with no remove
        // button or callback.
        if (hasKey(index)) {
            val keyData = keyGroup[index].keyData
            view.addKeyView(index, keyData.viewType, keyData.name)
            view.addRemoveButton()
            view.isPressed = true
            view.setOnRemoveKeyListener(this)
        }
        addView(view)
    }

    // Separator image placed before every slot except the first
    fun addDivider(index: Int) {
        if (index == 0) return
        // Sizes are dp values converted to pixels by screen density; at density 2.0 the image is
        // 36.5 truncated to 36 px square, with left and right margins of 9 and 15 px.
        val params = LayoutParams(
            (BaseApp.getContext().resources.displayMetrics.density * 18 + 0.5f).toInt(),
            (18 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt()
        )
        params.leftMargin = (BaseApp.getContext().resources.displayMetrics.density * 4.5f).toInt()
        params.rightMargin = (BaseApp.getContext().resources.displayMetrics.density * 7.5f).toInt()
        val view = ImageView(context)
        view.setLayoutParams(params)
        view.setImageResource(R.drawable.k)
        addView(view)
    }

    fun hasKey(index: Int): Boolean = index < keyGroup.size && keyGroup[index].keyData != null

    // Rebuilds all key slots and reports the current key count
    fun refresh() {
        removeAllViews()

        var i = 0
        // Always builds MAX_KEY_SIZE slots whatever the list size; since slot 0 gets no divider,
        // the row reads slot, divider, slot, divider, slot.
        while (i < MAX_KEY_SIZE) {
            addDivider(i)
            addKeyView(i)
            i++
        }
        // Reports the list size, not the number of filled slots shown.
        keySizeChangedListener?.invoke(keyGroup.size)
    }

    fun replaceKeyGroup(keysGroup: MutableList<KeyModel>?) {
        // A null list is logged and ignored, keeping the current group and views.
        if (keysGroup == null) {
            Logger.warn(TAG, "replace keys group is faild, datas is null.", 101, "_ComponentKeyboardPanelView.kt")
            return
        }
        this.keyGroup = keysGroup
        refresh()
    }

    fun setOnKeySizeChangedListener(listener: (Int) -> Unit) {
        keySizeChangedListener = listener
    }

    companion object {
        private const val TAG = "ComponentKeyboardPanelView"
        const val MAX_KEY_SIZE = 3
    }
}
