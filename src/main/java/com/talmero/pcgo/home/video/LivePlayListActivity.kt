/*
 * Shows a titled screen around a VideoItemView that loads video data for the module id passed in
 * the intent. onCreate inflates the layout, gives the tab id to the view, and then requests data.
 * Picking a country in countrySelectView requests again with that language tag. Pause and resume
 * are passed to the view as visibility changes.
 */
package com.talmero.pcgo.home.video

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import com.talmero.pcgo.common.ui.widget.CommonTitle
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeActivityLiveVideoBinding
import com.talmero.pcgo.home.video.widget.VideoItemView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.SupportActivity
import log.Logger
import app.report.ReportHub
import ui.helper.ToastUtils
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import app.util.NetworkUtils

@StabilityInferred(parameters = 0)
class LivePlayListActivity : SupportActivity() {

    private var moduleId = 0L
    lateinit var mBinding: HomeActivityLiveVideoBinding
    lateinit var mTitle: CommonTitle
    lateinit var mLiveVideoView: VideoItemView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = HomeActivityLiveVideoBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        StatusBarUtils.setStatusBarStyle(
            this,
            drawable = ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.status_bar_bg))
        );
        // Both extras default to 0 when the intent does not carry them.
        moduleId = intent.getLongExtra("module_id", 0)
        val tabId = intent.getIntExtra("tab_id", 0)
        Logger.info(TAG, "moduleId:$moduleId, tabId:$tabId")
        mTitle = findViewById(R.id.title);
        mLiveVideoView = findViewById(R.id.live_video_view);
        // Set before setView so that the first request uses this tab.
        mLiveVideoView.setDetauldTabId(tabId)
        setView()
        setListener();
        ServiceManager.getService(ReportHub::class.java).report("dy_zone_video_show")
        // The offline toast does not stop the request that setView has already started.
        if (!NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
            ToastUtils.showResId(com.talmero.pcgo.common.R.string.common_network_error_tips);
        }
    }

    /**
     * Tells the view it is hidden while the activity is paused; onResume reverses this.
     */
    override fun onPause() {
        super.onPause()
        mLiveVideoView.onUserVisibilityChanged(false)
    }

    override fun onResume() {
        super.onResume()
        mLiveVideoView.onUserVisibilityChanged(true)
    }

    private fun setListener() {
        mTitle.imgBack.setOnClickListener {
            finish()
        }
        // Each selection requests again with the same module id and the chosen tag.
        mBinding.countrySelectView.setCountrySelectListener {
            Logger.info(TAG, "select languageTag:$it")
            mLiveVideoView.requestData(2, moduleId, it)
        }
    }

    private fun setView() {
        mTitle.centerTitle.setText(ResourceUtil.getString(R.string.home_live_video_title))
        mLiveVideoView.requestData(2, moduleId)
    }

    companion object {
        private const val TAG = "LivePlayListActivity"
    }
}
