/*
 * Hosts the key views of a live gamepad overlay and ties their lifecycle to a presenter. The
 * presenter attaches and starts when the view is attached, and stops and detaches when it is
 * detached. Key views are scaled down around their centre when not in landscape. Their original
 * margins are kept in view tags, so repeated rescaling on configuration changes starts from the
 * originals. Visibility changes are reported to the shared gamepad state. The container intercepts
 * every touch. onReset sends synthetic down or up events to each tagged child.
 */
package com.talmero.pcgo.eltania.live

import android.content.Context
import android.content.res.Configuration
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.gamekey.GameKeyInternalService
import app.util2.ScreenUtils
import com.talmero.pcgo.eltania.R
import com.talmero.pcgo.eltania.key.view.BaseJoystickView
import com.dalvenix.core.app.BaseApp
import obbenia.AbsGamepadPresenter
import obbenia.GamepadView2
import gamepad.GamepadHost

class LiveGamepadView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
): FrameLayout(context, attrs), GamepadHost, GamepadView2 {

  companion object {
    // 193dp in pixels relative to the screen width, used as scale when not landscape
    private val baseScale =
      (193 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt().toFloat() /
        ScreenUtils.getWidthPixels()
  }

  init {
    clipChildren = false
    GameKeyInternalService.getGamepadState().setGamepadVisible(true)
  }

  /**
   * setPresenter must be called before the view is attached. Otherwise onAttachedToWindow fails
   * when it reads this uninitialized property.
   */
  private lateinit var mPresenter: AbsGamepadPresenter

  fun setPresenter(presenter: AbsGamepadPresenter) {
    mPresenter = presenter
  }

  /**
   * For a joystick the touch point is the centre of a width-sized square at the bottom of the
   * view. Example: width 100 and height 150 give the point (50, 100). The caller must recycle the
   * event.
   */
  fun obtainDownEvent(child: View): MotionEvent {
    val downTime = SystemClock.uptimeMillis()
    val eventTime = SystemClock.uptimeMillis()
    return MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN,child.width * 0.5f,
      if (child is BaseJoystickView) child.height - child.width * 0.5f
      else child.height * 0.5f, 0)
  }

  fun obtainUpEvent(child: View): MotionEvent {
    return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
      MotionEvent.ACTION_UP, child.width * 0.5f, child.height * 0.5f, 0)
  }

  // returns the value stored under key, storing the given value first if none is there
  fun getOrSetTag(view: View, key: Int, value: Int): Int {
    return (view.getTag(key) as? Int) ?: value.apply { view.setTag(key, value) }
  }

  /**
   * Example: a width of 200, a stored leftMargin of 100 and a scale of 0.5 give 50 − 200×0.5×0.5 =
   * 0. The view is laid out at 0, and shrinking around its centre places its visible edge at 50.
   * In landscape the scale is 1, so the original margins are restored exactly.
   */
  fun scaleChild(view: View) {
    val lp = view.layoutParams as FrameLayout.LayoutParams
    val scale = if (ScreenUtils.isLandscape()) 1f
    else baseScale
    val leftMargin = getOrSetTag(view, R.id.tag_left_margin, lp.leftMargin) * scale
    val topMargin = getOrSetTag(view, R.id.tag_top_margin, lp.topMargin) * scale
    val rightMargin = getOrSetTag(view, R.id.tag_right_margin, lp.rightMargin) * scale
    val endMargin = getOrSetTag(view, R.id.tag_bottom_margin, lp.bottomMargin) * scale
    lp.leftMargin = (leftMargin - lp.width * (1 - scale) * 0.5f).toInt()
    lp.topMargin = (topMargin - lp.height * (1 - scale) * 0.5f).toInt()
    lp.rightMargin = (rightMargin - lp.width * (1 - scale) * 0.5f).toInt()
    lp.bottomMargin = (endMargin - lp.height * (1 - scale) * 0.5f).toInt()
    view.scaleX = scale
    view.scaleY = scale
    view.pivotX = lp.width * 0.5f
    view.pivotY = lp.height * 0.5f
  }

  override fun getContext2(): Context {
    return context
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    mPresenter.attachView(this)
    mPresenter.onStart()
  }

  override fun onReset() {
    // Children without an Int tag are skipped. The tag is the key id looked up in the session
    // data.
    for (i in 0 until childCount) {
      val childView = getChildAt(i) ?: continue
      val childKeyId = childView.tag as? Int ?: continue
      val keyModel = GameKeyInternalService.getSessionData().getKeyModel(childKeyId)
      // A key with pressMode 0 gets a down event. Every other key, including one whose model is
      // missing, gets an up event. Each event is recycled even if dispatch throws.
      if (keyModel?.keyData?.pressMode == 0) {
        val event = obtainDownEvent(childView)
        try {
          childView.dispatchTouchEvent(event)
        } finally {
          event.recycle()
        }
        continue
      }
      val event = obtainUpEvent(childView)
      try {
        childView.dispatchTouchEvent(event)
      } finally {
        event.recycle()
      }
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      scaleChild(child)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    mPresenter.onStop()
    mPresenter.detachView()
  }

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    // Returning true sends every touch to this container instead of its children. The children
    // receive only events passed to them directly, as in onReset.
    return true
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    // changedView may be this view or an ancestor. The state records whether this view itself is
    // now VISIBLE.
    GameKeyInternalService.getGamepadState().setGamepadVisible(visibility == VISIBLE)
  }

  override fun addKeyView(view: View) {
    scaleChild(view)
    addView(view)
  }

  override fun setVisible(doVisible: Boolean) {
    // Hiding uses GONE, so the container also takes no layout space.
    visibility = when (doVisible) {
      true -> VISIBLE
      else -> GONE
    }
  }

  override fun setKeyAlpha(alpha: Float) {
    // Applies the alpha to the whole container, so every key view fades together.
    setAlpha(alpha)
  }

  override fun setKeyViewsVisibility(visibility: Int) {
    // disable
  }

  override fun setGamepadAlpha(alpha: Float) {
    // Delegates to the default implementation from GamepadView2.
    super<GamepadView2>.setGamepadAlpha(alpha)
  }

  override fun setMouseMode(model: Int) {
    // disable
  }

  override fun clearKeyViews() {
    // The margin tags live on the removed views, so key views added later start from their own
    // margins.
    removeAllViews()
  }

  override fun removeKeyView(view: View) {
  }
}
