/*
 * Shows a read-only snapshot of a gamepad key layout. setupGamepad sizes the view, scales a copy
 * of the key models from a 1920x1080 reference and stores it. refreshGamepad then rebuilds the key
 * container from that stored array, so setupGamepad must run first. Touches are intercepted and
 * not dispatched, most lifecycle and config hooks are empty, and no presenter is created.
 */
package com.talmero.pcgo.eltania

import log.Logger
import java.lang.Math as MathUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import app.keyconfig.util.GamePadUtils
import app.keyconfig.util.KeyLayoutParamsUtils
import app.gamekey4.BaseViewProvider
import com.talmero.pcgo.eltania.databinding.GameViewGamepadBinding
import com.talmero.pcgo.eltania.key.view.ButtonView
import obbenia.AbsGamepadPresenter
import obbenia.IGamepadView
import pelbevio.nano.Gameconfig

/**
 * 不支持编辑功能，只用于展示手柄布局
 */
class StaticGamepadView : AbsGamepadView<IGamepadView, AbsGamepadPresenter> {

    // 键位配置数据
    private var keyModels: Array<Gameconfig.KeyModel>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding: GameViewGamepadBinding = GameViewGamepadBinding.inflate(
        LayoutInflater.from(context), this
    )

    override fun onPause() {}
    override fun onResume() {}
    override fun dispatchTouch(event: MotionEvent?): Boolean = false
    override fun setKeyConfigId(keyConfigId: Long) {}
    override fun setEnabledChecker(enabled: () -> Boolean) {}
    override fun setShakingStatus(isShake: Boolean) {}
    /**
     * Rebuilds from the models last stored by setupGamepad; a null or empty array leaves the
     * current children in place rather than clearing them.
     */
    override fun refreshGamepad() {
        // 刷新时重新应用键位配置
        keyModels?.let { models ->
            if (models.isNotEmpty()) {
                showGamepadSnapshot(models)
            }
        }
    }
    override fun setGamepadAlpha(alpha: Float) {}
    override fun onDestroy() {}
    override fun setMouseMode(mode: Int) {}
    /**
     * Returning true keeps every touch from reaching the key child views, so the shown buttons
     * cannot be pressed.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true
    override fun getContentViewId(): Int = R.layout.gamepad_content_view
    override fun createPresenter(): AbsGamepadPresenter? = null

    /**
     * 设置手柄View的尺寸和键位配置
     *
     * @param gamepadWidth 手柄View的屏幕宽度（像素）
     * @param gamepadHeight 手柄View的屏幕高度（像素）
     * @param keyModels 原始键位配置（假设基于横屏标准尺寸 1920x1080）
     */
    fun setupGamepad(gamepadWidth: Int, gamepadHeight: Int, keyModels: Array<Gameconfig.KeyModel>) {
        // 未指定高度时按 1920x1080 的比例计算高度
        val adjustedHeight = if (gamepadHeight <= 0) {
            (gamepadWidth * 1080f / 1920).toInt()
        } else gamepadHeight

        // When no height is given, the height comes from the reference ratio: a width of 960 gives
        // 960*1080/1920 = 540.
        val params = ViewGroup.LayoutParams(gamepadWidth, adjustedHeight)
        layoutParams = params

        val standardWidth = 1920f
        val standardHeight = 1080f
        val scaleX = gamepadWidth / standardWidth
        // Uses the smaller axis ratio so keys fit both ways: 960x600 gives scaleX 0.5 and scaleY
        // about 0.556, so 0.5 is used; without a height only scaleX applies.
        val finalScale = if (gamepadHeight <= 0) {
            scaleX
        } else {
            val scaleY = adjustedHeight / standardHeight

            MathUtils.min(scaleY, scaleX)
        }
        val virtualConfig = Gameconfig.KeyModelConfig()
        // Scaling works on the cloned array inside a temporary config, and only the converted
        // result is stored; nothing is drawn until refreshGamepad runs.
        virtualConfig.keyModels = GamePadUtils.cloneKeyModels(keyModels)
        GamePadUtils.convertFromStandardSizeByRatio(virtualConfig, finalScale)
        this.keyModels = virtualConfig.keyModels
    }

    /**
     * Shared by most of the image-only key types, shrinking each image to 55% around its centre.
     */
    private fun createScaledImage(resId: Int): ImageView {
        return ImageView(context).apply {
            setImageResource(resId)
            scaleX = 0.55f
            scaleY = 0.55f
        }
    }

    /**
     * 显示截屏用的手柄布局
     */
    private fun showGamepadSnapshot(models: Array<Gameconfig.KeyModel>) {
        Logger.e("showGamepadSnapshot", "showGamepadSnapshot", 44, "_StaticGamepadView.kt")
        // 清空容器
        binding.keyContainer.removeAllViews()

        models.forEachIndexed { index, model ->
            val viewType = model.keyData?.viewType
            // Listed view types get a fixed drawable, and type 200 gets no view; any other type,
            // including a null keyData, goes to BaseViewProvider with its index.
            val view = when (viewType) {
                300 -> {
                    ImageView(context).apply {
                        setImageResource(R.drawable.game_key_type_300)
                        scaleX = 0.9f
                        scaleY = 0.9f
                    }
                }
                111 -> createScaledImage(R.drawable.game_key_type_111)
                112 -> createScaledImage(R.drawable.game_key_type_112)
                201 -> createScaledImage(R.drawable.game_key_type_201)
                202 -> createScaledImage(R.drawable.game_key_type_202)
                206 -> createScaledImage(R.drawable.game_key_type_206)
                204 -> createScaledImage(R.drawable.game_key_type_204)
                205 -> createScaledImage(R.drawable.game_key_type_205)
                200 -> null
                else -> BaseViewProvider.create(context, model, index)
            }
            // A null view is skipped; otherwise layout params come from the model before the view
            // is added.
            view?.let {
                KeyLayoutParamsUtils.applyLayoutParams(it, model)
                binding.keyContainer.addView(it)
                if (it is ButtonView) {
                    it.refreshButton()
                }
            }
        }
    }

}
