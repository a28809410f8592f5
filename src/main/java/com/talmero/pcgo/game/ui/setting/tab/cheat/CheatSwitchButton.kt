/*
 * A switch drawn by an SVGA player that keeps its own checked flag. It starts on a static off
 * image and plays a one-shot open or close animation when tapped. Both constructors do the same
 * setup: the view becomes its own callback, playback is limited to one loop, and a tap calls
 * toggle. toggle goes through setChecked to updateChecked with animation on. updateChecked alone
 * changes state: it stores the flag, calls the listener, then animates or swaps the static image.
 */
package com.talmero.pcgo.game.ui.setting.tab.cheat

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import app.image.loadSvga as loadSvgaImpl
import com.talmero.pcgo.game.R
import com.opensource.svgaplayer.SVGAImageView
import svga.SvgaCallback

class CheatSwitchButton : SVGAImageView, Checkable, SvgaCallback {
	private var checked = false
	private var checkedChangeListener: ((Boolean) -> Unit)? = null

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		setCallback(this)
		// One loop makes each open or close animation play once and stop.
		loops = 1
		setCheckImage(checked)
		setOnClickListener {
			toggle()
		}
	}

	constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyleAttr: Int
	) : super(context, attrs, defStyleAttr) {
		setCallback(this)
		loops = 1
		setCheckImage(checked)
		setOnClickListener {
			toggle()
		}
	}

	/**
	 * @Description 加载指定开关状态
	 */
	private fun setCheckAnim(checked: Boolean) {
		if (checked) {  //加载开启动画
			loadSvgaImpl("gamemodifier_switches_open.svga", true)
		} else {
			loadSvgaImpl("gamemodifier_switches_off.svga", true)
		}
	}

	private fun setCheckImage(checked: Boolean) {
		if (checked) {
			setImageResource(R.drawable.game_cheat_switch_on)
		} else {
			setImageResource(R.drawable.game_cheat_switch_off)
		}
	}

	/**
	 * @Description 设置当前开关状态
	 */
	fun updateChecked(checked: Boolean, anim: Boolean) {
		// Setting the current value again does nothing: no listener call and no redraw. The
		// listener fires before the visual change, including for changes made from code.
		if (this.checked != checked) {
			this.checked = checked
			checkedChangeListener?.invoke(checked)

			if (anim) {
				setCheckAnim(checked)
			} else {
				setCheckImage(checked)
			}
		}
	}

	override fun onRepeat() {}
	override fun onStep(frame: Int, percentage: Double) {}
	override fun onFinished() {}

	override fun isChecked(): Boolean {
		return checked
	}

	override fun setChecked(checked: Boolean) {
		updateChecked(checked, true)
	}

	override fun toggle() {
		// Because this goes through setChecked, a tap always animates.
		this.isChecked = !this.isChecked
	}

	/**
	 * Only one listener is held; a new one replaces the old.
	 */
	fun setOnCheckedChangeListener(onCheckedChangeListener: (Boolean) -> Unit) {
		this.checkedChangeListener = onCheckedChangeListener
	}

}
