/*
 * Shows the remaining play time countdown in a centred vertical panel that starts hidden, and
 * offers recharge entry points. CountDownPresenter, created through createPresenter, pushes
 * formatted strings to showCountDown, which hands them to the character row view. Visibility is
 * recomputed only when postUpdateVisibility is called: the panel appears in landscape while the
 * game's countdown controller reports showing, except shortly before midnight. Clicks on the
 * recharge and get buttons report analytics events and open the recharge dialog; the close button
 * hides the achieve guide.
 */
package com.talmero.pcgo.game.ui.remaindertime

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.report.ReportHub
import app.report.ReportParams
import click.ClickSupport
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameRemainderTimeLayoutBinding
import com.talmero.pcgo.game.dialog.GameRechargeDialogFragment
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout
import countdown.view.CountDownPresenter
import countdown.view.CountDownView
import game.session.GameService
import log.Logger
import java.util.Calendar

class RemainderTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MVPBaseLinearLayout<CountDownView, CountDownPresenter>(context, attrs, defStyleAttr), CountDownView {
    private val binding = GameRemainderTimeLayoutBinding.bind(this)

    var mTvDetailsTips: TextView? = null
    var mCountDownView: RemainderTimeCountDownView? = null

    init {
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER
        // Stays hidden until updateVisibility decides otherwise.
        visibility = View.GONE
    }

    override fun initViews() {
        mTvDetailsTips = findViewById(R.id.tv_details_tips)
        mCountDownView = findViewById(R.id.count_down_view)
    }

    override fun initListeners() {
        // Two separate reports are sent before the dialog opens: a compass entry tagged type 2 and
        // a plain buy event.
        findViewById<TextView>(R.id.tv_recharge).setOnClickListener {
            val reportParams = ReportParams("recharge_tips_dialog_click")
            reportParams.putParam("type", "2")
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)

            ServiceManager.getService(ReportHub::class.java).report(
                "buy_add_game"
            )
            GameRechargeDialogFragment.showDialog()
        }

        ClickSupport.setClickListener800(binding.tvGet) {
            Logger.info(TAG, "click tvGet", 70, "_RemainderTimeView.kt")

            GameRechargeDialogFragment.showDialog()
            ServiceManager.getService(ReportHub::class.java)
                .reportEntry("game_setting_achieve_guide_click")
        }

        ClickSupport.setClickListener800(binding.ivClose) {
            Logger.info(TAG, "click ivClose", 76, "_RemainderTimeView.kt")
            // Safe call: when the binding has no achieve guide layout this does nothing.
            binding.achieveGuideLayout?.visibility = View.GONE
        }
    }

    override fun initData() {
    }

    override fun createPresenter(): CountDownPresenter {
        return CountDownPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.game_remainder_time_layout
    }

    override fun showCountDown(countDown: String) {
        mCountDownView?.setTime(countDown)
    }

    fun postUpdateVisibility() {
        // Runs later on the UI thread through the view's message queue rather than immediately.
        post { updateVisibility(this@RemainderTimeView) }
    }

    private fun updateVisibility(view: RemainderTimeView) {
        val isLandscape: Boolean = view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isShow: Boolean = ServiceManager.getService(GameService::class.java)
                .gameMgr.countdownController.isShowing()
        Logger.infoFormat(
            "Game_Remainder_Time",
            "display isShow:%b, isLandscape:%b, curVisible:%d",
            arrayOf<Any>(isShow, isLandscape, view.visibility),
            94,
            "_RemainderTimeView.kt"
        )
        // All three must hold: portrait, a countdown that is not showing, or a local time from
        // 23:51 onward each give GONE.
        view.visibility = if (isLandscape && isShow && !view.isNearMidnight()) View.VISIBLE else View.GONE

        // Sent on every call, whichever visibility was chosen.
        ServiceManager.getService(ReportHub::class.java).reportEntry(
            "game_setting_achieve_guide_show"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        clearAnimation()
    }

    // Hidden during the last minutes before midnight
    private fun isNearMidnight(): Boolean {
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)
        // Strictly greater than 50, so 23:50 still counts as not near midnight, while 23:51
        // through 23:59 local time hides the panel.
        return hour == 23 && minute > 50
    }
}
