/*
 * Hosts a web page in a WebViewFragment, framed by a title bar, a loading animation and optional
 * native components. onCreate reads the intent extras and the nested bundle, then attaches or
 * reuses the fragment tagged "web_content". It hands that fragment an XWebViewConfig carrying this
 * activity's XWebViewViewModel, and most of the ViewModel's LiveData then drive the title,
 * buttons, loading overlay and layout. Back presses walk the web history before finishing. The
 * ComponentHost methods create native components on demand, cache them by name, and let the page
 * be called through callJs.
 */
package com.talmero.pcgo.common.web.jsbridge.xweb

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.databinding.CommonActivityXwebviewBinding
import com.talmero.pcgo.common.web.jsbridge.JSApi
import com.talmero.view.WebViewFragment
import com.opensource.svgaplayer.SVGAImageView
import com.dalvenix.core.ui.baseview.SupportActivity
import com.zhihu.matisse.Matisse
import web.component.WebComponentManager
import web.component.ComponentHost
import web.component.WebComponent
import jsbridge.JsExecutor
import jsbridge.ParamList
import app.web.LoadingViewProvider
import log.Logger
import web.report.WebReport
import app.svga.SvgaAnimProxy
import app.ui.ViewModelUtils
import app.util2.ResourceUtil
import app.util2.StatusBarUtils

/**
 * The class is open, and handleBack, setStatusBar, setSuspendTitle and componentMap are protected,
 * so subclasses can reuse them.
 */
open class XWebViewActivity : SupportActivity(), ComponentHost {

    companion object {
        private const val TAG = "XWebViewActivity_"

        const val NAV_BACK = "nav_back"
        const val KEY_BACK = "show_back"
        const val KEY_REFRESH = "hide_refresh"
        const val IS_SUSPEND_TITLE = "is_suspend_title"

        /**
         * Key of the nested Bundle extra that readBundleParams reads; NAV_BACK, KEY_BACK,
         * KEY_REFRESH, IS_SUSPEND_TITLE and DATA_CACHE are keys inside that bundle, not top-level
         * extras.
         */
        const val BUNDLE_PARAM = "bundle_param"
        /**
         * Used both as a key in the incoming bundle and as the key under which prepareFragment
         * copies the value into the fragment's arguments.
         */
        const val DATA_CACHE = "data_cache"

        const val WEB_URL = "url"
        const val WEB_TITLE = "title"
        /**
         * Asset name that setView passes to SvgaAnimProxy for the loading overlay.
         */
        const val WEB_LOAD_SVAG_ANIM = "web_load_anim.svga"

        const val GOOGLE_AD_RESULT = "google_ad_result"
        const val REQUEST_GOOGLE_AD_CODE: Int = 1000

    }

    /**
     * Created lazily on first access, which is inside prepareFragment when it is passed to
     * XWebViewConfig. The observers in observeViewModel watch this same instance.
     */
    private val viewModel by lazy {
        ViewModelUtils.getOwnActivityViewModel(this, XWebViewViewModel::class.java)
    }
    private lateinit var tvTitle: TextView
    private lateinit var imgBack: ImageView
    private lateinit var titleLayout: ConstraintLayout
    private lateinit var titleLineView: View
    private lateinit var imgRefresh: ImageView
    private lateinit var imgClose: ImageView
    private lateinit var imgShare: ImageView
    private lateinit var imgQuestion: ImageView
    /**
     * Nullable, yet setView dereferences it with !!, so the layout must contain R.id.s0.
     */
    private var animView: SVGAImageView? = null
    private lateinit var loadingLayout: RelativeLayout

    var webViewFragment: WebViewFragment? = null
    private var mUrl: String? = null
    private var mTitleStr: String? = null
    private var showBack = true
    private var navBack = true
    /**
     * Stays empty when BUNDLE_PARAM is absent, and is forwarded to the fragment arguments either
     * way.
     */
    private var dataCache = ""
    private var hideRefresh = false
    private var suspendTitle = false

    // 页面是否由保存的状态重建
    private var isRestored = false
    /**
     * Limits the window-focus report to the first time this instance gains focus.
     */
    private var firstFocus = true
    /**
     * Keyed by component name, so repeated showComponent calls reuse the same attached component.
     */
    protected val componentMap: MutableMap<String, WebComponent> = mutableMapOf()
    private val componentFactory by lazy {
        WebComponentManager.instance.getFactory()
    }

    private var binding: CommonActivityXwebviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRestored = savedInstanceState != null
        LoadingViewProvider.setEnabled(true)
        binding = CommonActivityXwebviewBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)

        // Order matters: readBundleParams must run before prepareFragment so dataCache reaches the
        // fragment arguments. initViews must run before every later step, because they touch
        // lateinit views.
        readIntentData()
        readBundleParams()
        prepareFragment(savedInstanceState)
        initViews()
        setView()
        observeViewModel()
        setListener()
        // Starts in the docked, non-suspended layout until the page asks otherwise through
        // suspendTitleLiveData.
        setSuspendTitle(false)
        WebReport.reportWebEvent(
            "web_webview_oncreate",
            mUrl ?: ""
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info(TAG, "onDestroy")
        animView?.stopAnimation(true)
        WebReport.reportWebEvent(
            "web_webview_ondestroy"
        )
    }

    private fun prepareFragment(savedInstanceState: Bundle?) {
        // Re-reads the URL, but here a missing extra becomes "" instead of the null that
        // readIntentData leaves.
        mUrl = intent?.getStringExtra(WEB_URL) ?: ""
        Logger.info(TAG, "initWebFragment url:$mUrl")
        // After recreation the FragmentManager has already restored the tagged fragment, so it is
        // reused; a new instance is made only when none exists.
        webViewFragment =
            supportFragmentManager.findFragmentByTag("web_content") as WebViewFragment?
                ?: WebViewFragment.newInstance(mUrl, "Chikii", false)
        webViewFragment?.apply {
            // The config is set on both new and reused fragments, so the page's bridge calls reach
            // this activity's ViewModel.
            setWebConfig(XWebViewConfig(viewModel, mUrl ?: "", true))
        }
        // Creates and assigns an arguments bundle when the fragment has none, so DATA_CACHE can
        // always be stored.
        val bundle = webViewFragment?.arguments ?: Bundle().also {
            webViewFragment?.arguments = it
        }
        bundle.putString(DATA_CACHE, dataCache)

        // The fragment is added only on a fresh start; a restored fragment is already in the
        // container. commitAllowingStateLoss avoids the exception thrown when committing after
        // state was saved.
        if (savedInstanceState == null) {
            webViewFragment?.let {
                supportFragmentManager.beginTransaction().replace(R.id.J2, it, "web_content")
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.info(TAG, "onResume")
        webViewFragment?.onResume()
        WebReport.reportWebEvent(
            "web_webview_onresume"
        )
    }

    override fun onStart() {
        super.onStart()
        // isRestored is cleared after the reload, so only the first onStart after a restore
        // reloads the fragment's current URL.
        if (isRestored) {
            isRestored = false
            webViewFragment?.loadUrl(webViewFragment?.getUrl())
        }
        WebReport.reportWebEvent(
            "web_webview_onstart"
        )
    }

    override fun onPause() {
        super.onPause()
        webViewFragment?.onPause()
        WebReport.reportWebEvent(
            "web_webview_onpause"
        )
    }

    override fun onStop() {
        super.onStop()
        WebReport.reportWebEvent(
            "web_webview_onstop"
        )
    }

    private fun readIntentData() {
        mUrl = intent.getStringExtra(WEB_URL)
        mTitleStr = intent.getStringExtra(WEB_TITLE)
        Logger.info(TAG, "getIntentData mUrl： $mUrl mTitleStr:$mTitleStr")
    }


    private fun initViews() {
        tvTitle = findViewById(R.id.A2)
        imgBack = findViewById(R.id.o0)
        titleLayout = findViewById(R.id.F)
        titleLineView = findViewById(R.id.T1)
        imgRefresh = findViewById(R.id.u0)
        imgClose = findViewById(R.id.q0)
        imgShare = findViewById(R.id.v0)
        imgQuestion = findViewById(R.id.t0)
        animView = findViewById(R.id.s0)
        loadingLayout = findViewById(R.id.O)
    }

    private fun setView() {
        tvTitle.text = mTitleStr

        // The overlay stays visible until backIconLiveData delivers true.
        loadingLayout.visibility = View.VISIBLE
        val webSvga = SvgaAnimProxy()
        webSvga.startAnim(animView!!, WEB_LOAD_SVAG_ANIM, -1)
    }

    private fun setListener() {
        imgBack.setOnClickListener {
            handleBack()
        }
        imgRefresh.setOnClickListener {
            webViewFragment?.reload()
        }
        imgClose.setOnClickListener {
            finish()
        }
        imgShare.setOnClickListener {
            // Invokes the page's clickShareBtn function; the !! throws if no fragment exists.
            JsExecutor.callJs(webViewFragment!!.getWebView(), "clickShareBtn")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The system UI is reapplied on every focus change, whether focus is gained or lost.
        setStatusBar()
        if (hasFocus) {
            if (firstFocus) {
                firstFocus = false
                WebReport.reportWindowFocus()
                WebReport.reportWebEvent(
                    "web_webview_on_window_focus"
                )
            }
        }
    }

    protected fun setStatusBar() {
        val isLandscape = isLandscape()
        Logger.info(TAG, "setStatusBar isLandScale=$isLandscape")
        if (isLandscape) {
            // 横屏模式下，全屏
            applyLandscapeFullScreen()
        } else {
            StatusBarUtils.setStatusBarStyle(this, blackTextStyle = true)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.info(
            TAG,
            "onConfigurationChanged orientation=${newConfig.orientation}"
        )
    }

    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == ORIENTATION_LANDSCAPE
    }

    private fun applyLandscapeFullScreen() {
        // View.VISIBLE is 0, so this clears all flags before the fullscreen set is applied. That
        // set keeps the layout stable, draws behind the status bar, hides it, and uses sticky
        // immersive mode, so swiped-in bars hide again by themselves.
        window.decorView.systemUiVisibility = View.VISIBLE
        window.decorView.systemUiVisibility = ((SYSTEM_UI_FLAG_LAYOUT_STABLE
                or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or SYSTEM_UI_FLAG_FULLSCREEN
                or SYSTEM_UI_FLAG_IMMERSIVE_STICKY))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = window.attributes
            // P版开始支持异形屏  留海屏设置全屏
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed here and routed through handleBack. Any other key returns false
        // and is reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }
        return false
    }

    protected fun handleBack() {
        // Steps back in web history when there is one; with no history, or no fragment, the
        // activity finishes.
        if (webViewFragment != null && webViewFragment?.getWebView()?.canGoBack() == true) {
            Logger.info(TAG, "goBack")
            webViewFragment?.getWebView()?.goBack()
        } else {
            Logger.info(TAG, "finish")
            finish()
        }
    }


    private fun readBundleParams() {
        if (intent != null) {
            val bundle = intent.getBundleExtra(BUNDLE_PARAM)
            if (bundle != null) {
                showBack = bundle.getBoolean(KEY_BACK, true)
                navBack = bundle.getBoolean(NAV_BACK, true)
                dataCache = bundle.getString(DATA_CACHE) ?: ""
                // KEY_REFRESH has no explicit default, so an absent key reads as false.
                hideRefresh = bundle.getBoolean(KEY_REFRESH)
                suspendTitle = bundle.getBoolean(IS_SUSPEND_TITLE, false)
            }
        }
    }


    private fun observeViewModel() {
        // The page title replaces the title taken from the intent.
        viewModel.titleLiveData.observe(this) {
            Logger.info(TAG, "rechargeGold Observer it $it")
            tvTitle.text = it
        }
        viewModel.suspendTitleLiveData.observe(this) { suspendTitle ->
            Logger.info(TAG, "addObserver showTitle it $suspendTitle")
            setSuspendTitle(suspendTitle)
        }
        viewModel.backColorLiveData.observe(this) { backColor ->
            Logger.info(TAG, "addObserver webBackColor it $backColor")
            changeBackColor(backColor)
        }
        viewModel.showRightLiveData.observe(this) { showRight ->
            Logger.info(TAG, "addObserver showCloseBtn it $showRight")
            imgClose.visibility = if (showRight) View.VISIBLE else View.GONE
        }
        viewModel.refreshLiveData.observe(this) { refresh ->
            Logger.info(TAG, "addObserver showFreshImg it $refresh")
            imgRefresh.visibility = if (refresh) View.VISIBLE else View.GONE
        }
        viewModel.titleVisibleLiveData.observe(this) { titleVisible ->
            Logger.info(TAG, "addObserver showTitle it $titleVisible")
            tvTitle.visibility = if (titleVisible) View.VISIBLE else View.GONE
        }
        viewModel.topTipsLiveData.observe(this) {
            Logger.info(TAG, "showTopTips showTitle it $it")
        }
        viewModel.reloadLiveData.observe(this) { infoAction ->
            Logger.info(TAG, "finishActivity it:$infoAction")
            // Only true finishes the activity; false is just logged.
            if (infoAction) finish()
        }
        viewModel.shareBtnLiveData.observe(this) { shareBtn ->
            Logger.info(TAG, "showShareBtn it:$shareBtn")
            imgShare.visibility = if (shareBtn) View.VISIBLE else View.GONE
        }
        viewModel.backIconLiveData.observe(this) { pageLoadFinish ->
            Logger.info(TAG, "pageLoadFinish it:$pageLoadFinish")
            // Only true counts as "load finished": it stops the animation and removes the overlay.
            // False leaves the overlay up.
            if (pageLoadFinish) {
                animView?.stopAnimation(true)
                loadingLayout.visibility = View.GONE
            }
        }
        viewModel.hideTitleLiveData.observe(this) { isHide ->
            Logger.info(TAG, "hideTitleLayout isHide:$isHide")
            // Hides the whole title bar, not only the title text handled by titleVisibleLiveData.
            binding?.titleBarLayout?.visibility = if (isHide) View.GONE else View.VISIBLE
        }
    }

    private fun changeBackColor(backColor: String) {
        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". For example, "#FF0000" tints
        // the back icon R.id.e red, while an unparseable string is logged and falls back to black.
        val color = try {
            Color.parseColor(backColor)
        } catch (e: Exception) {
            Logger.error(TAG, "changeBackColor", e)
            Color.BLACK
        }
        this.findViewById<ImageView>(R.id.e).clearColorFilter()
        this.findViewById<ImageView>(R.id.e).setColorFilter(color)
    }

    /**
     * When suspended, the content is pinned to the parent top and the transparent title bar floats
     * over it, pushed down by the status-bar height. Otherwise the title bar gets its background
     * color and dimension margin, and the content is laid out below it (R.id.F).
     */
    protected fun setSuspendTitle(isSuspend: Boolean) {
        Logger.info(TAG, "setSuspendTitle =$isSuspend")
        titleLineView.visibility = if (isSuspend) View.VISIBLE else View.GONE
        // 内容相对父控件位置
        val params: RelativeLayout.LayoutParams = binding?.contentLayout?.layoutParams as RelativeLayout.LayoutParams
        if (isSuspend) {
            tvTitle.visibility = View.GONE
            titleLayout.setBackgroundColor(Color.TRANSPARENT)
            // 固定标题顶部对齐
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            // 标题栏顶部留出状态栏高度
            val titleLayoutParams = titleLayout.layoutParams as RelativeLayout.LayoutParams
            titleLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        } else {
            tvTitle.visibility = View.VISIBLE
            val titleLayoutParams = titleLayout.layoutParams as RelativeLayout.LayoutParams
            titleLayoutParams.topMargin = ResourceUtil.getDimension(R.dimen.a).toInt()
            titleLayout.setBackgroundColor(
                ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.t)
            )

            params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.addRule(RelativeLayout.BELOW, R.id.F)
        }
        // Reassigning the params is what applies the rule and margin changes to the layout.
        binding?.contentLayout?.layoutParams = params
    }

    override fun showComponent(componentName: String, param: ParamList?) {
        val tage = componentName
        // A component is created and attached to flComponentContainer only on the first request
        // for its name. If the factory returns null, nothing is cached or shown, so the next call
        // tries to create it again.
        var component: WebComponent? = componentMap[tage]
        if (component == null) {
            component = componentFactory.create(this, tage)
            component?.attach(binding!!.flComponentContainer)
        }
        component?.also {
            componentMap[tage] = component!!
            it.show(param)
        }
    }

    override fun hideComponent(componentName: String) {
        // Names that were never shown are ignored.
        componentMap[componentName]?.hide()
    }

    override fun callJs(method: String, vararg args: Any?) {
        // A missing fragment passes a null WebView on to JsExecutor.
        JsExecutor.callJs(webViewFragment?.getWebView(), method, *args)
    }

    /**
     * 用于处理google 广告结果等
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.info(TAG, "onActivityResult requestCode $requestCode  resultCode $resultCode")
        // Every result reaches JSApi.rewardAdResult, whatever its request code.
        JSApi.rewardAdResult(webViewFragment?.getWebView(), requestCode, resultCode, data)
        // 图片选择结果
        if (requestCode == 16) {
            // A null data intent yields an empty array, so the file chooser listener is still
            // answered, just with no files.
            val list = data?.let { Matisse.obtainResult(it) }
            val pick = list?.toTypedArray()
            webViewFragment?.getWebViewLayout()?.stateStub?.chromeListener?.onFileChosen(pick ?: emptyArray())
        }
    }

}
