/*
 * Shows a line of game debug text inside an MVP frame layout. The presenter created by
 * createPresenter delivers strings through showDebugInfo, which writes them into the text view.
 * That view is lateinit and is looked up in initViews, so it must be bound before initData or
 * showDebugInfo run. A GameStatsTimer starts each time the view is shown and is cancelled and
 * dropped when the view is destroyed.
 */
package com.talmero.pcgo.game.ui.debug

import storage.KeyValueStore
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.talmero.pcgo.game.R
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import game.debug.DebugInfoListener
import game.debug.GameDebugInfoPresenter
import game.debug.GameStatsTimer

class DebugView : MVPBaseFrameLayout<DebugInfoListener, GameDebugInfoPresenter>,
    DebugInfoListener {

    private lateinit var mTvDebugInfo: TextView
    private var countDownTimer: CountDownTimer? = GameStatsTimer()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onShow() {
        super.onShow()
        countDownTimer?.start()
    }

    override fun initViews() {
        mTvDebugInfo = findViewById(R.id.tv_debug_info_ip)
    }

    override fun initListeners() {
    }

    override fun initData() {
        // A missing key counts as true, so the text stays visible unless the flag was stored as
        // false.
        val showTop =
            KeyValueStore.getInstance(context).getBoolean("game_debug_info_top_key", true)
        mTvDebugInfo.visibility = if (showTop) View.VISIBLE else View.GONE
    }

    override fun createPresenter(): GameDebugInfoPresenter {
        return GameDebugInfoPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.game_view_debug_info
    }

    override fun showDebugInfo(debugInfo: String) {
        mTvDebugInfo.text = debugInfo
    }

    override fun onDestroyView() {
        // Setting the timer to null after cancelling means a later onShow on the same instance
        // starts nothing.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }
}
