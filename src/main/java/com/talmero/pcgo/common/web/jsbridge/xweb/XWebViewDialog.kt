/*
 * Shows a web page inside a DialogFragment that starts as a window about 100dp square over a
 * dimmed backdrop, then grows to full screen once backIconLiveData emits. The static showDialog
 * packs the URL and gravity into a Bundle, and onCreate reads them back. onViewCreated embeds a
 * WebViewFragment, observes a lazily created XWebViewViewModel and sets the starting window size.
 * The same ViewModel goes into the web fragment's XWebViewConfig, and its backIconLiveData and
 * reloadLiveData drive expansion and dismissal. Activity results are forwarded to the embedded web
 * view.
 */
package com.talmero.pcgo.common.web.jsbridge.xweb

import log.Logger
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.ViewModelUtils
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.web.jsbridge.JSApi
import com.talmero.view.WebViewFragment
import com.dalvenix.core.app.BaseApp
import app.web.LoadingViewProvider

class XWebViewDialog : DialogFragment() {
    private var url: String? = null
    private var gravity: Int = Gravity.BOTTOM
    /**
     * Set by initWebFragment during onViewCreated and null before then, so onActivityResult may
     * pass a null web view.
     */
    private var webFragment: WebViewFragment? = null
    /**
     * Makes onStart apply the initial background only once per instance, so later onStart calls
     * keep the background that backIconLiveData set.
     */
    private var backgroundSet: Boolean = false

    /**
     * Created on first use, so the XWebViewConfig built in initWebFragment and the observers in
     * observeViewModel work on the same instance.
     */
    private val viewModel: XWebViewViewModel by lazy {
        ViewModelUtils.getOwnFragmentViewModel(this, XWebViewViewModel::class.java)
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Any emitted value, true or false, expands the dialog: it swaps in the expanded
            // background and makes the window full screen.
            backIconLiveData.observe(this@XWebViewDialog) {
                dialog?.window?.setBackgroundDrawable(
                    ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.xweb_dialog_expanded_bg))
                )
                // MATCH_PARENT for both width and height, so the window fills the screen.
                setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT)
            }
            reloadLiveData.observe(this@XWebViewDialog) {
                // Only true dismisses and false is ignored; the state-loss variant still works
                // after onSaveInstanceState has run.
                if (it) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun initWebFragment() {
        Logger.info("XWebViewDialog", "initWebFragment url:$url", 114, "_XWebViewDialog.kt")
        // After a recreation the child fragment manager may still hold the web fragment under this
        // tag. A reused fragment gets a new XWebViewConfig bound to the current ViewModel and is
        // told to load url again, because newInstance is not called for it.
        var fragment = childFragmentManager.findFragmentByTag(TAG_WEB_FRAGMENT)
        if (fragment == null) {
            fragment = WebViewFragment.newInstance(url, "Nebulo", false)
            // A null url is passed to the config as an empty string.
            fragment.setWebConfig(
                XWebViewConfig(
                    viewModel,
                    url ?: "",
                    false
                )
            )
        } else {
            (fragment as WebViewFragment).setWebConfig(
                XWebViewConfig(
                    viewModel,
                    url ?: "",
                    false
                )
            )
            fragment.loadUrl(url)
        }
        webFragment = fragment
        // Makes sure the fragment has a non-null arguments Bundle before it is committed.
        if (webFragment?.arguments == null) {
            val args = Bundle()
            webFragment?.arguments = args
        }

        webFragment?.let {
            // replace rather than add, so the container holds only this fragment, which is found
            // again later by TAG_WEB_FRAGMENT.
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_game_long_content, it, TAG_WEB_FRAGMENT)
                .commitAllowingStateLoss()
        }
    }

    /**
     * 设置dialog的大小
     */
    private fun setDialogSize(size: Int) {
        // Sets width and height to the same value, either a pixel count or a constant such as
        // MATCH_PARENT. Does nothing while the dialog or its window is null.
        dialog?.window?.let {
            val layoutParams = it.attributes ?: return@let
            layoutParams.width = size
            layoutParams.height = size
            // Assigning the attributes back to the window is what makes it apply the new size.
            dialog?.window?.attributes = layoutParams
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to JSApi.rewardAdResult with the embedded web view, which is null if
        // initWebFragment has not run yet.
        JSApi.rewardAdResult(webFragment?.getWebView(), requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString returns the "" default both when the key is absent and when showDialog
            // stored a null url.
            url = it.getString(EXTRA_URL, "")
            gravity = it.getInt(EXTRA_GRAVITY, Gravity.BOTTOM)
            Logger.info("XWebViewDialog", "parser arguments mUrl=$url", 62, "_XWebViewDialog.kt")
        }

        // Turns the shared loading indicator on as soon as the dialog is created.
        LoadingViewProvider.instance.setLoading(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 读取模块的布局文件
        return inflater.inflate(R.layout.y_view_xweb_dialog_activity, container, false)
    }

    override fun onStart() {
        super.onStart()
        Logger.debug("XWebViewDialog", "onStart", 139, "_XWebViewDialog.kt")
        if (!backgroundSet) {
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.xweb_dialog_initial_bg)
                )
            )
            backgroundSet = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebFragment()
        // Observers tied to this fragment get values only once it is started, so a value already
        // held by backIconLiveData is delivered in onStart. That comes after the collapse to 100dp
        // below, so the expanded size wins.
        observeViewModel()
        // Tapping the content container itself closes the dialog.
        view.findViewById<View>(R.id.fl_game_long_content).setOnClickListener {
            dismissAllowingStateLoss()
        }

        dialog?.window?.let {
            val layoutParams = it.attributes ?: return@let
            layoutParams.gravity = gravity
            // The backdrop is dimmed to 0.8, and the Dialog_Bottom_Animation style is used
            // whatever the gravity.
            layoutParams.dimAmount = 0.8f
            layoutParams.windowAnimations = R.style.Dialog_Bottom_Animation
            dialog?.window?.attributes = layoutParams
        }

        // Converts 100dp to pixels, rounding to nearest. At density 2.75 this gives 275 + 0.5 =
        // 275.5, truncated to 275; at density 1.5 it gives 150.
        val px =
            (100 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        setDialogSize(px)
    }

    companion object {
        private const val TAG_WEB_FRAGMENT = "web_content"
        private const val EXTRA_URL = "url"
        private const val EXTRA_GRAVITY = "gravity"

        /**
         * Returns without showing anything when activity is null or a dialog tagged XWebViewDialog
         * is already showing in it, so this method never opens a second one on top. A null url is
         * stored as null and read back as "" in onCreate.
         */
        fun showDialog(activity: Activity?, url: String? = "", gravity: Int = Gravity.BOTTOM) {
            Logger.info("XWebViewDialog", "showDialog url=$url", 31, "_XWebViewDialog.kt")
            if (activity == null) {
                Logger.error("XWebViewDialog", "showDialog top activity is null", 33, "_XWebViewDialog.kt")
                return
            } else if (DialogFragmentUtils.isShowingInActivity("XWebViewDialog", activity)) {
                Logger.error("XWebViewDialog", "showDialog dialog is showing", 37, "_XWebViewDialog.kt")
                return
            }

            val args = Bundle().apply {
                putString(EXTRA_URL, url)
                putInt(EXTRA_GRAVITY, gravity)
            }
            DialogFragmentUtils.showFragmentRouted(
                "XWebViewDialog",
                activity,
                XWebViewDialog(),
                args,
                false
            )
        }
    }
}
