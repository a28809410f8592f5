/*
 * Shows one configurable game key as a FrameLayout: a bound KeyModel supplies the type,
 * description, name and optional image URL. From these it builds a text layout child, an optional
 * Glide-loaded ImageView and an optional name tag. bindKey must run before anything that reads
 * mRatioPairValid, which includes setLayoutParams and applyRatioLayout. setLayoutParams derives
 * physicalRect, the key's visible area, from the layout size. updateTouchRegion turns physicalRect
 * into the hit Region that shouldSkip tests. Event bus subscriptions exist only while the view is
 * attached, and each event rebuilds the content through refreshButton.
 */
package com.talmero.pcgo.eltania.key.view

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Pair
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.GlideException
import com.talmero.pcgo.eltania.R
import com.dalvenix.core.app.BaseApp
import app.config3.AppLogger
import im.events.KeyEditEvent
import im.events.KeyModeChangedEvent
import app.gamekey.GameKeyInternalService
import app.keyconfig.ui.KeyItemLayout
import app.keyconfig.util.KeyTextStyle
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import game.keysubline.CanvasOverlay
import app.gamekey3.GameKeySupport
import text.TextWidth
import app.gamekey.touch.AbsKeyTouchProxy
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import pelbevio.nano.Gameconfig
import kotlin.math.cos

@Suppress("LeakingThis")
open class ButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AbsKeyTouchProxy.TouchFilter, CanvasOverlay {

  /**
   * Text child sized in bindKey from the model's keyLook, then re-sized by applyRatioLayout
   * whenever the view's width changes.
   */
  val mTextLayout: KeyItemLayout = KeyItemLayout(context)

  @JvmField var viewType: Int = 0

  private var graphicsView: ImageView? = null
  private var nameView: TextView? = null

  /**
   * Visible key area in view-local coordinates; it stays empty until setLayoutParams fills it, so
   * a touch region or name tag margin built earlier uses zero sizes.
   */
  override val physicalRect: RectF by lazy { RectF() }
  override val physicalRegionPaint: Paint by lazy { KeyTextStyle.createFillPaint() }

  /**
   * Width and height ratios of content to view, chosen in bindKey by whether the key is a rotated
   * type and actually rotated; reading it before bindKey throws.
   */
  private lateinit var mRatioPairValid: Pair<Float, Float>
  /**
   * Built lazily on the first shouldSkip call and rebuilt by updateTouchRegion after a matching
   * KeyEditEvent.
   */
  private var touchRegion: Region? = null

  protected var keyIndex: Int = 0

  protected var keyModel: Gameconfig.KeyModel? = null

  protected var buttonDesc: String? = null
  protected var keyName: String? = null

  /**
   * Degrees applied to rotated backgrounds and used in the diamond math of setLayoutParams; a
   * value of zero makes isRotated false.
   */
  private var rotationAngle: Float = KeyTextStyle.getKeyPaddingLarge()

  override fun shouldIntercept(ev: MotionEvent): Boolean {
    return super<AbsKeyTouchProxy.TouchFilter>.shouldIntercept(ev)
  }

  /**
   * Only an ACTION_DOWN that lands outside touchRegion and does not come from a virtual source is
   * rejected; moves and ups always pass, so a gesture that started inside keeps working.
   */
  override fun shouldSkip(ev: MotionEvent): Boolean {
    if (touchRegion == null) {
      updateTouchRegion()
    }
    val x: Float = ev.x
    val y: Float = ev.y
    return if (!touchRegion!!.contains(x.toInt(), y.toInt()) &&
      ev.action == MotionEvent.ACTION_DOWN &&
      !GameKeySupport.isVirtualSource(ev)) {
      Logger.warn(TAG, "onTouch regin is invalid!", 372, "_ButtonView.kt")
      true
    } else {
      false
    }
  }

  override fun shouldDrawOverlay(child: View): Boolean {
    return super<CanvasOverlay>.shouldDrawOverlay(child)
  }

  override fun drawOverlay(canvas: Canvas) {
    super<CanvasOverlay>.drawOverlay(canvas)
  }

  fun isDescEmpty() = buttonDesc.isNullOrEmpty()

  fun isNameEmpty() = keyName.isNullOrEmpty()

  /**
   * Types 110 to 116 get their own drawables in updateBackground; 100, 601, 117 and 118 fall
   * through to the default background there.
   */
  fun hasBackgroundStyle(): Boolean = viewType.run {
    when (this) {
      100,
      601,
      110,
      111,
      112,
      113,
      114,
      115,
      116,
      117,
      118 -> true
      else -> false
    }
  }

  val isDescEnabled: Boolean
    get() {
      val keyData = keyModel?.keyData
      return keyData != null && !keyData.offOnDesc
    }

  /**
   * Reads the type from the bound model rather than the viewType field, so it is valid in bindKey
   * before refreshButton has copied viewType.
   */
  val isRotatedType: Boolean
    get() {
      val viewType = keyModel?.keyData?.viewType
      return (viewType != null && viewType == 113) ||
        (viewType != null && viewType == 115) ||
        (viewType != null && viewType == 114) ||
        (viewType != null && viewType == 116)
    }

  val isRotated: Boolean
    get() = isRotatedType && rotationAngle != 0f

  /**
   * These types never show the key name in the main text slot when no description is shown; see
   * updateTextLayout.
   */
  val isSpecialKeyType: Boolean
    get() {
      return viewType == 111 ||
        viewType == 112 ||
        viewType == 201 ||
        viewType == 202 ||
        viewType == 204 ||
        viewType == 205 ||
        viewType == 206
    }


  val hasGraphics: Boolean
    get() = GameKeyInternalService.keyMapper.isGraphicsEnabled(this.keyModel)

  /**
   * Subclasses must call through because this sets mRatioPairValid and adds mTextLayout, which
   * everything later depends on; calling it twice would add mTextLayout a second time.
   */
  @CallSuper
  open fun bindKey(index: Int, model: Gameconfig.KeyModel) {
    this.keyIndex = index
    this.keyModel = model
    mRatioPairValid =
      if (isRotatedType) {
        if (isRotated) {
          Pair.create(KeyTextStyle.getKeyRadiusSmall(), KeyTextStyle.getKeyRadiusLarge())
        } else {
          Pair.create(KeyTextStyle.getKeyStrokeSmall(), KeyTextStyle.getKeyStrokeLarge())
        }
      } else {
        Pair.create(KeyTextStyle.getKeyTextSizeLarge(), KeyTextStyle.getKeyTextSizeLarge())
      }
    // Example: keyLook 100 by 60 with ratios 0.8 and 0.8 gives a 80 by 48 text layout; if keyLook
    // is null the child keeps its default params.
    model.keyLook?.run {
      val width: Int = (mRatioPairValid.first * this.width).toInt()
      val height: Int = (mRatioPairValid.second * this.height).toInt()
      mTextLayout.layoutParams = FrameLayout.LayoutParams(width, height)
    }
    addView(mTextLayout)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Registered on attach and released on detach, so the @Subscribe handlers only fire while the
    // view is on screen; refreshButton runs here because bindKey does not fill content.
    AppLogger.registerSafely(this)
    refreshButton()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    AppLogger.unregisterSafely(this)
  }

  /**
   * The overlay is drawn in the unrotated frame: the canvas is counter-rotated around the layout
   * centre, the overlay is drawn, and then the same transform is undone before the children draw.
   */
  override fun onDraw(canvas: Canvas) {
    if (shouldDrawOverlay(this)) {
      val px: Float = layoutParams.width * 0.5f
      val py: Float = layoutParams.height * 0.5f
      if (isRotated) {
        canvas.translate(px, py)
        canvas.rotate(-this.rotation)
        canvas.translate(-px, -py)
      }

      drawOverlay(canvas)
      if (isRotated) {
        canvas.translate(px, py)
        canvas.rotate(this.rotation)
        canvas.translate(-px, -py)
      }
    }
    super.onDraw(canvas)
  }

  /**
   * Only the edit event for this key index and the same adding state triggers a refresh; the touch
   * region is rebuilt because the edit may change size or type.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onKeyEditEvent(event: KeyEditEvent) {
    if (event.index == keyIndex && GameKeySupport.isKeyModelAdding(this) == event.adding) {
      refreshButton()
      updateTouchRegion()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onKeyModeChangedAction(action: KeyModeChangedEvent) {
    refreshButton()
    invalidate()
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    // Height-only changes are ignored. Children get new sizes by mutating their params in place,
    // so a layout request is posted rather than called inside the current layout pass.
    if (w != oldw) {
      Logger.debug(TAG, "onSizeChanged name:$keyName, desc:$buttonDesc, width:$w, height:$h", 336, "_ButtonView.kt")
      applyRatioLayout(mTextLayout)
      applyRatioLayout(graphicsView)
      post { requestLayout() }
    }
  }

  /**
   * Returns false so the touch is never consumed here and keeps flowing to the parent or touch
   * proxy.
   */
  override fun onTouchEvent(ev: MotionEvent): Boolean {
    Logger.info(TAG, "onTouchEvent", 379, "_ButtonView.kt")
    return false
  }

  /**
   * Params are cast to FrameLayout params and changed in place without setLayoutParams, so callers
   * must request layout afterwards. Example: view 200 by 100 with ratios 0.8 and 0.6 gives 160 by
   * 60, centred.
   */
  fun applyRatioLayout(view: View?) {
    if (view == null) return
    (view.layoutParams as LayoutParams).apply {
      width = (this@ButtonView.width * (mRatioPairValid.first)).toInt()
      height = (this@ButtonView.height * (mRatioPairValid.second)).toInt()
      gravity = Gravity.CENTER
    }
  }

  /**
   * Without a bound model nothing changes. The order matters: the fields copied here feed
   * updateBackground, updateTextLayout and updateGraphics.
   */
  fun refreshButton() {
    val model: Gameconfig.KeyModel? = this.keyModel
    if (model == null) {
      Logger.info(TAG, "refreshButton failed, index:$keyIndex", 155, "_ButtonView.kt")
      return
    }
    val data: Gameconfig.KeyData = model.keyData
    viewType = data.viewType
    buttonDesc = data.buttonDesc
    keyName = data.name
    mTextLayout.bindModel(model)
    isClickable = true
    updateBackground()
    updateTextLayout()
    updateGraphics()
  }

  fun updateGraphics() {
    // The image view is hidden instead of removed, so a later model with graphics reuses it.
    if (!hasGraphics) {
      graphicsView?.visibility = View.GONE
      return
    }
    // Inserted at index 0 so it draws beneath the text layout and name tag.
    if (graphicsView == null) {
      graphicsView = ImageView(context)
      addView(graphicsView, 0)
      applyRatioLayout(graphicsView)
    }
    graphicsView!!.visibility = View.VISIBLE
    val requestBuilder: RequestBuilder<Drawable> =
      Glide.with(context)
        .load(getGraphicsUrl())
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
        .skipMemoryCache(false)
        .listener(
          object : RequestListener<Drawable> {
            override fun onLoadFailed(
              e: GlideException?,
              model: Any?,
              target: Target<Drawable>,
              isFirstResource: Boolean,
            ): Boolean {
              Logger.info(TAG, "updateGraphics onException mIndex=$keyIndex, imageUrl=$model, error=$e", 494, "_ButtonView.kt")
              // Returning false from both callbacks lets Glide still apply the error or loaded
              // drawable to the target.
              return false
            }

            override fun onResourceReady(
              resource: Drawable,
              model: Any,
              target: Target<Drawable>?,
              dataSource: DataSource,
              isFirstResource: Boolean,
            ): Boolean {
              Logger.debug(TAG, "updateGraphics onResourceReady mIndex=$keyIndex, isFirstResource=$isFirstResource, imageUrl=$model", 505, "_ButtonView.kt")
              return false
            }
          }
        )
    // start the request on the main thread
    if (ThreadUtil.isMainThread()) {
      // Glide's into must run on the main thread, so calls from other threads are posted to this
      // view's queue.
      requestBuilder.into(graphicsView!!)
    } else {
      post {
        requestBuilder.into(graphicsView!!)
      }
    }
  }

  override fun setLayoutParams(params: ViewGroup.LayoutParams) {
    super.setLayoutParams(params)

    // Rotated keys use the stroke ratios regardless of mRatioPairValid; other keys use the ratios
    // chosen in bindKey.
    val scaleX: Float
    val scaleY: Float
    if (isRotated) {
      scaleX = KeyTextStyle.getKeyStrokeSmall()
      scaleY = KeyTextStyle.getKeyStrokeLarge()
    } else {
      scaleX = mRatioPairValid.first
      scaleY = mRatioPairValid.second
    }

    var physicalWidth: Float = params.width * scaleX
    var physicalHeight: Float = params.height * scaleY

    if (isRotated) {
      val radians: Double = Math.toRadians(rotationAngle.toDouble())
      val cos: Float = cos(radians).toFloat()
      // Turns the scaled box into a square the size of the rotated shape's projection. Example: 50
      // by 50 at 45 degrees gives (50+50)*0.707, about 70.7, for both sides.
      physicalWidth = (physicalWidth + physicalHeight) * cos
      physicalHeight = physicalWidth
    }
    // Centres the rect in the layout. Example: layout 100 by 80 with ratios 0.8 gives 80 by 64 at
    // offset 10, 8.
    val translateX: Float = (params.width - physicalWidth) / 2.0f
    val translateY: Float = (params.height - physicalHeight) / 2.0f
    physicalRect.set(
      translateX,
      translateY,
      translateX + physicalWidth,
      translateY + physicalHeight
    )
    val lp: ViewGroup.LayoutParams? = nameView?.layoutParams
    val layoutParams: LayoutParams? = if (lp is LayoutParams) lp else null
    if (layoutParams != null) {
      // Keeps an existing name tag pinned to the top-end corner of the new physicalRect.
      layoutParams.rightMargin = ((this.layoutParams.width - physicalRect.width()) / 2f).toInt()
      layoutParams.topMargin = ((this.layoutParams.height - physicalRect.height()) / 2f).toInt()
    }
  }

  override fun setPressed(pressed: Boolean) {
    val tag = getTag(R.id.key_pressed_state)
    // When the key_pressed_state tag is set, only a pressed value equal to that tag is applied;
    // other values are dropped. With no tag, every call passes.
    if (tag == null || pressed == tag) {
      super.setPressed(pressed)
    }
  }

  fun updateTextLayout() {
    // Everything is hidden first so a refresh never leaves stale text. The description uses
    // INVISIBLE, which keeps its space, while the name uses GONE.
    mTextLayout.setDescVisibility(View.INVISIBLE)
    mTextLayout.setNameVisibility(View.GONE)
    nameView?.visibility = View.GONE

    fun descSetter(t: String) {
      mTextLayout.setDescVisibility(View.VISIBLE)
      var toSet = t
      // Example: "ABCD", when TextWidth reports 4, is shown as "AB" over "CD".
      if (t.length == 4 && TextWidth.measureWidth(t) == 4f) {
        val t1 = t.substring(0, 2)
        val t2 = t.substring(2)
        toSet = "${t1}\n$t2"
      }
      mTextLayout.setDescText(toSet)
    }

    fun nameSetter(t: String) {
      mTextLayout.setNameVisibility(View.VISIBLE)
      mTextLayout.setNameText(t)
    }

    // With an image, the description goes into the layout's name slot and the key name into the
    // tag, both only when descriptions are enabled.
    if (hasGraphics) {
      if (isDescEnabled && !isDescEmpty()) {
        nameSetter(buttonDesc!!)
      }
      if (isDescEnabled && !isNameEmpty()) {
        showNameText(keyName!!)
      }
    } else { // normal
      // Without an image, the description takes the main slot and the name goes to the tag. When
      // no description shows, the name takes the main slot, unless the key is a special type.
      if (isDescEnabled && !isDescEmpty()) {
        descSetter(buttonDesc!!)
        if (!isNameEmpty()) {
          showNameText(keyName!!)
        }
      } else if (!isSpecialKeyType && !isNameEmpty()) {
        descSetter(keyName!!)
      }
    }
  }

  /**
   * Must run after setLayoutParams has filled physicalRect, otherwise the region is empty and
   * every real ACTION_DOWN is skipped.
   */
  fun updateTouchRegion() {
    touchRegion =
      if (isRotatedType) {
        // Rotated types hit-test against the axis-aligned box of physicalRect.
        Region(
          physicalRect.left.toInt(),
          physicalRect.top.toInt(),
          physicalRect.right.toInt(),
          physicalRect.bottom.toInt()
        )
      } else {
        // Other keys use a circle at the layout centre. Example: width 120 gives cx 60, and a
        // physicalRect width of 96 gives radius 48, clipped to 12 to 108.
        val cx: Int = layoutParams.width shr 1
        val cy: Int = layoutParams.height shr 1
        val radius: Int = (physicalRect.width() / 2).toInt()
        val point: Point = Point(cx, cy)
        val path = Path()
        path.addCircle(point.x.toFloat(), point.y.toFloat(), radius.toFloat(), Path.Direction.CW)
        val clip: Region = Region(point.x - radius, point.y - radius, point.x + radius, point.y + radius)
        Region().apply {
          setPath(path, clip)
        }
      }
  }

  open fun updateBackground() {
    // Types outside hasBackgroundStyle keep whatever background they already have.
    if (!hasBackgroundStyle()) return
    when (viewType) {
      110 -> setBackgroundResource(R.drawable.key_bg_round)
      111 -> {
        setBackgroundResource(if (!hasGraphics && (!isDescEnabled || isDescEmpty())) R.drawable.key_bg_vertical else R.drawable.key_bg_round)
      }
      112 -> {
        setBackgroundResource(if (!hasGraphics && (!isDescEnabled || isDescEmpty())) R.drawable.key_bg_horizontal else R.drawable.key_bg_round)
      }
      113 -> {
        // 113 and 115 rotate by the negative angle, while 114 and 116 use the positive one.
        rotation = -rotationAngle
        try {
          setBackgroundResource(R.drawable.key_bg_rotated)
        } catch (e: Exception) {
          // If the rotated drawable fails, the error is logged and the fallback is tried; a second
          // failure is only logged and leaves the background unchanged.
          try {
            GameKeyInternalService.sessionHelper.logError(e)
            setBackgroundResource(R.drawable.key_bg_rotated_fallback)
          } catch (e: Exception) {
            GameKeyInternalService.sessionHelper.logError(e)
          }
        }
      }
      114 -> {
        rotation = rotationAngle
        try {
          setBackgroundResource(R.drawable.key_bg_rotated)
        } catch (e: Exception) {
          try {
            GameKeyInternalService.sessionHelper.logError(e)
            setBackgroundResource(R.drawable.key_bg_rotated_fallback)
          } catch (e: Exception) {
            GameKeyInternalService.sessionHelper.logError(e)
          }
        }
      }
      115 -> {
        setBackgroundResource(R.drawable.key_bg_rotated_knob)
        rotation = -rotationAngle
      }
      116 -> {
        setBackgroundResource(R.drawable.key_bg_rotated_knob)
        rotation = rotationAngle
      }
      else -> {
        setBackgroundResource(R.drawable.key_bg_default)
      }
    }
  }

  open fun showNameText(text: String) {
    // Created once and reused; the sizes are dp converted to pixels with rounding. Example: at
    // density 2, 15 dp becomes 30 px.
    if (nameView == null) {
      nameView = TextView(context).apply {
        textSize = 7f
        gravity = Gravity.CENTER
        minWidth = (15 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt()
        typeface = Typeface.DEFAULT_BOLD
        setTextColor(ResourceUtil.getColor(R.color.key_name_tag_text))
        setBackgroundResource(R.drawable.key_name_tag_bg)
        setPadding(
          (4 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt(),
          0,
          (4 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt(),
          0
        )
        layoutParams =
          LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            (15 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt()
          )
            .apply {
              gravity = Gravity.END
            }
      }
    }
    // Added only when it has no parent, so repeated calls never add it twice.
    if (nameView!!.parent == null) {
      addView(nameView)
    }
    (nameView!!.layoutParams as LayoutParams).apply {
      // The margins place the tag at the top-end corner of physicalRect; they are refreshed again
      // in setLayoutParams.
      rightMargin = ((this@ButtonView.layoutParams.width - physicalRect.width()) / 2f).toInt()
      topMargin = ((this@ButtonView.layoutParams.height - physicalRect.height()) / 2f).toInt()
    }
    nameView!!.visibility = View.VISIBLE
    nameView!!.text = text
  }

  private fun getGraphicsUrl(): String {
    // A null URL from the mapper becomes an empty string, which goes to Glide as the load model.
    return GameKeyInternalService.keyMapper.getGraphicsUrl(keyModel) ?: ""
  }

  companion object {
    private const val TAG = "ButtonView"
  }
}
