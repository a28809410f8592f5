/*
 * Builds an on-screen keyboard from a JSON layout in assets and reports key use to a single
 * KeyListener. bindGesture stores the listener, styles the container and loads one of two configs.
 * addRows then turns each row into a horizontal LinearLayout filled by createKeyView. Every key
 * view carries its KeyboardConfig.Key in its tag, which the click and touch listeners read,
 * convert to a Gameconfig.KeyModel, pass to the listener and report for analytics. The listeners
 * forward nothing while keyListener is null.
 */
package com.talmero.pcgo.eltania.key.view.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import display.DensityUtil
import app.gamekey.GameKeyInternalService
import app.gamekey4.GameKeyModelFactory
import app.keyboard.KeyListener
import app.keyconfig.util.GamePadUtils
import log.Logger
import app.util2.ResourceUtil
import com.talmero.pcgo.eltania.R
import com.talmero.pcgo.eltania.bean.KeyboardConfig
import com.dalvenix.core.app.BaseApp
import pelbevio.nano.Gameconfig

class KeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * One shared instance of each listener serves every key view.
     */
    private val clickListener = KeyClickListener()
    private val touchListener = KeyTouchListener()

    private var keyListener: KeyListener? = null

    fun bindGesture(gesture: KeyListener, isTcgKey: Boolean? = null) {
        this.keyListener = gesture

        orientation = VERTICAL
        // 内边距
        val padding = (6 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(ResourceUtil.getColor(R.color.a))

        // Only an explicit true selects tcg_keyboard.json; both false and null load keyboard.json.
        val model = if (isTcgKey == true) {
            GamePadUtils.loadFromAssets("tcg_keyboard.json", KeyboardConfig::class.java)
        } else {
            GamePadUtils.loadFromAssets("keyboard.json", KeyboardConfig::class.java)
        }
        // Rows are appended after any existing children.
        addRows(model)
    }

    fun addRows(conf: KeyboardConfig) {
        conf.rows.forEach { addRow(it) }
    }

    fun addRow(row: KeyboardConfig.Row) {
        val rowLayout = LinearLayout(context).apply {
            // row.total is the row's weight in the vertical container, so rows with larger totals
            // get more of the leftover height.
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            ).also { it.weight = row.total }
            orientation = HORIZONTAL
        }
        addView(rowLayout)

        // Used only by image keys as top and bottom padding: 4 dp when the screen width is below
        // 1920, otherwise 8 dp.
        val padding = DensityUtil.dp2px(
            context,
            if (DensityUtil.getScreenWidth(context) < 1920) {
                4
            } else {
                8
            }
        )
        // 布局每一行的所有键盘
        row.data.forEach { key ->
            createKeyView(padding, key).apply {
                setOnClickListener(clickListener)
                setOnTouchListener(touchListener)
                rowLayout.addView(this)
            }
        }
    }

    fun createKeyView(padding: Int, key: KeyboardConfig.Key): View {
        // Types 201, 202, 204, 205 and 206 become icon keys and every other type becomes a text
        // key. iconResFor and toKeyModel test the same set, so a new type must be added to all
        // three.
        when (key.viewType) {
            201, 202, 204, 205, 206 -> {
                Logger.info("createView", "createView #case", 84, "_KeyboardView.kt")
                return ImageView(context).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT, (39 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt()
                    ).also { it.weight = key.percent }
                    setPadding(0, padding, 0, padding)
                    setImageResource(iconResFor(key.viewType))
                    setBackgroundResource(R.drawable.i0)
                    // The listeners read this tag to find the key's config.
                    tag = key
                }
            }
            else -> {
                Logger.info("createView", "createView #default", 96, "_KeyboardView.kt")
                return TextView(context).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT
                    ).also {
                        val margin = (2 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt()
                        it.setMargins(margin, margin, margin, margin)
                        it.weight = key.percent
                    }
                    gravity = Gravity.CENTER
                    text = key.title
                    setTextColor(ResourceUtil.getColor(R.color.v))
                    setBackgroundResource(R.drawable.x)
                    tag = key
                    textSize = 15f
                }
            }
        }
    }

    /**
     * Returns 0 for unlisted types; createKeyView calls it only for listed ones.
     */
    fun iconResFor(viewType: Int): Int {
        return when (viewType) {
            201 -> R.drawable.z
            202 -> R.drawable.F
            204 -> R.drawable.M
            205 -> R.drawable.J
            206 -> R.drawable.y
            else -> 0
        }
    }

    private fun KeyboardConfig.Key.toKeyModel(): Gameconfig.KeyModel {
        // Icon types become mouse key models built from type and title; all others become command
        // key models built from cmd and title.
        return when (viewType) {
            201, 202, 204, 205, 206 -> GameKeyModelFactory.createMouseKeyModel(viewType, title)
            else -> GameKeyModelFactory.createCmdKeyModel(intArrayOf(cmd), title)
        }
    }

    inner class KeyClickListener : OnClickListener {
        override fun onClick(v: View) {
            // Only a TextView or ImageView whose tag is a Key goes on; any other view is ignored.
            val view = when (v) {
                is TextView, is ImageView -> {
                    if (v.tag is KeyboardConfig.Key) v else null
                }
                else -> null
            }
            view ?: return

            val key = view.tag as KeyboardConfig.Key
            keyListener?.onKeyModelChanged(key.toKeyModel())
        }
    }

    inner class KeyTouchListener : OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Every event is forwarded before the checks below, so the listener sees moves for
            // dragging even though only down, up and cancel are interpreted here.
            keyListener?.onKeyTouch(v, event)

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val view = when (v) {
                        is TextView, is ImageView -> {
                            if (v.tag is KeyboardConfig.Key) v else null
                        }
                        else -> null
                    }
                    view ?: return false

                    val key = view.tag as KeyboardConfig.Key
                    keyListener?.onKeyPressed(key.toKeyModel(), v, true)
                    trackKeyAdd(key.title)

                    // Returning false leaves the event unconsumed, so the view's own click
                    // handling still runs and a tap also reaches KeyClickListener.
                    return false
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // Release passes a null model; only the view identifies which key was let go.
                    keyListener?.onKeyPressed(null, v, false)
                }
            }
            return false
        }
    }

    private fun trackKeyAdd(keyName: String) {
        val gameId = GameKeyInternalService.currentSession.gameId
        val gameName = GameKeyInternalService.currentSession.gameName
        // The game id is turned into text by the template, and the key name gets a fixed label in
        // front.
        GameKeyInternalService.sessionHelper.reportEventWithParams("dy_game_key_add", hashMapOf("game_id" to "$gameId", "game_name" to gameName, "dy_game_key_name" to "键盘按键：${keyName}"))
    }
}
