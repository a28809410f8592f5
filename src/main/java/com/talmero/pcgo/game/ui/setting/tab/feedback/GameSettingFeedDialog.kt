/*
 * Shows a feedback dialog where the user picks a suggestion type from a horizontal list, types
 * text and may attach one picture, then submits through the presenter. The draft is read back from
 * the game session's stream params in initData and written to it again in onDestroy, so a reopened
 * dialog shows what was left. Submitting compresses the picture on the IO dispatcher and then
 * calls the presenter on the main thread. The presenter reports back through onSubmitSucceeded or
 * showError, and both post to the main looper. A spinner covers the wait between these steps.
 */
package com.talmero.pcgo.game.ui.setting.tab.feedback

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.setClickListener800
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.widget.SpacesItemDecoration
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameDialogFeedBackBinding
import com.talmero.pcgo.game.service.GameSvr
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import game.feedback.GameSettingFeedPresenter
import feedback.GameSettingFeedView
import java.io.FileNotFoundException
import app.util2.BitmapUtil
import app.util2.FileUtil
import app.util2.ResourceUtil
import app.util2.SuggestionFactory
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import display.DensityUtil
import util.FileUtils2
import throttle.ThrottleLimiter
import pelbevio.nano.ReportDataExt.SuggestionType

class GameSettingFeedDialog : MVPBaseDialogFragment<GameSettingFeedView, GameSettingFeedPresenter>(), GameSettingFeedView {
    private var adapter: GameSettingFeedAdapter? = null
    lateinit var mRvFeedType: RecyclerView
    lateinit var mEdContent: EditText
    lateinit var mBtnSubmit: TextView
    lateinit var mFeedBackImage: ImageView
    lateinit var mDeleteFeedImage: ImageView
    private var suggestionType: SuggestionType? = null
    private var content: String? = null
    private var mBinding: GameDialogFeedBackBinding? = null
    private var imagePath: String? = null
    private val clickThrottle = ThrottleLimiter()
    private var speedTestResult = ""

    override fun getLayoutId() = R.layout.game_dialog_feed_back

    override fun onPostCreate() {

    }

    override fun bindViews() {
        // mBinding must already be set by bindRoot, or each `!!` here throws.
        mRvFeedType = mBinding!!.recyclerView
        mEdContent = mBinding!!.editTextView
        mBtnSubmit = mBinding!!.thirdTextView
        mFeedBackImage = mBinding!!.secondImageView
        mDeleteFeedImage = mBinding!!.thirdImageView
        // Made here: the listeners (bindListeners) are bound before initData runs.
        adapter = GameSettingFeedAdapter(activity)
    }

    override fun bindRoot(root: View) {
        super.bindRoot(root)
        mBinding = GameDialogFeedBackBinding.bind(root)
    }

    override fun bindListeners() {
        mEdContent.addTextChangedListener(contentWatcher)
        adapter!!.setOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<SuggestionType> {
            override fun onItemClick(t: SuggestionType?, position: Int) {
                // Stores the tapped row as the selection and rebinds every row so that the old
                // highlight is cleared as well.
                adapter!!.selectedPosition = position
                adapter!!.notifyDataSetChanged()
            }
        })

        mFeedBackImage.setOnClickListener { pickImage() }
        mDeleteFeedImage.setOnClickListener { resetImage() }
        mBtnSubmit.setOnClickListener { submitFeedback() }
        // Closing is throttled by the 800 click helper, so a double tap does not dismiss twice.
        mBinding!!.firstImageView.setClickListener800 {
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
        // 多个反馈类型，使用线性
        val suggestionTypes = SuggestionFactory.createSuggestionTypes()
        adapter!!.setData(suggestionTypes)
        // Converts 9 dp to pixels and rounds it, e.g. density 2.0 gives 9*2+0.5 = 18.5, which
        // becomes 18 px of right spacing between the type chips.
        val rightSpace = (9 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        val spacesItemDecoration = SpacesItemDecoration(0, 0, rightSpace, 0)
        mRvFeedType.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mRvFeedType.addItemDecoration(spacesItemDecoration)
        mRvFeedType.adapter = adapter
        // Shows the placeholder first, so the image state is defined even before the saved draft
        // is checked.
        resetImage()
        val streamParams = ServiceManager.getService(GameSvr::class.java).getGameSession().getStreamParams()
        // Restores the saved draft: the selected row, the text, and a picture path when one was
        // stored.
        adapter!!.selectedPosition = streamParams.index
        mEdContent.setText(streamParams.url)
        // setText above may already have fired the watcher; this line sets the button state
        // explicitly from the restored length.
        mBtnSubmit.isEnabled = mEdContent.length() > 0
        if (!TextUtils.isEmpty(streamParams.token2)) loadImage(streamParams.token2)
        else resetImage()
    }

    private val contentWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Submit is enabled only while the field holds at least one character; whitespace
            // alone still counts.
            mBtnSubmit!!.isEnabled = s.isNotEmpty()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    fun pickImage() {
        // Once a picture is attached, tapping it does nothing; the delete icon must clear it
        // first.
        if (imagePath == null) {
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
                    .maxSelectable(1)
                    .imageEngine(GlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE)
        }
    }

    fun submitFeedback() {
        // The limiter is asked with SUBMIT_MIN_INTERVAL; a true answer drops this tap so that
        // rapid taps do not send duplicates.
        if (isSubmitThrottled()) {
            return
        }

        val position = adapter!!.selectedPosition
        // A null item, with no type chosen, stops the submit with the type tip before the content
        // is checked.
        suggestionType = adapter!!.getItem(position) as SuggestionType?
        if (suggestionType == null) {
            ToastUtils.show(resources.getString(com.talmero.pcgo.common.R.string.feedback_empty_type_tips))
            return
        }

        content = mEdContent.text.toString()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(resources.getString(com.talmero.pcgo.common.R.string.feedback_empty_content_tips))
            return
        }
        // The speed info is empty here; the REQUEST_CODE_TEST2 result calls submitLog again with
        // the text it returns.
        submitLog(suggestionType, content, "")
    }

    fun isSubmitThrottled(): Boolean {
        return clickThrottle.isLimited(SUBMIT_MIN_INTERVAL.toLong())
    }

    /**
     * Relies on suggestionType and content being non-null, since the main-thread step unwraps
     * both; submitFeedback checks them before calling.
     */
    fun submitLog(suggestionType: SuggestionType?, content: String?, speedInfo: String) {
        Logger.debugFormat(FEED_TAG, "clickSubmit content=%s speedInfo=%s", arrayOf<Any?>(content, speedInfo), 285, "_GameSettingFeedDialog.kt")
        GameSettingFeedLoadingView.showLoading()

        this.lifecycleScope.launch(Dispatchers.IO) {
            // Compression runs off the main thread; with no picture attached it is passed an empty
            // path.
            val path = presenter?.compressImage(imagePath ?: "")

            withContext(Dispatchers.Main) {
                // The presenter call is switched back to Main, and the presenter then answers
                // through onSubmitSucceeded or showError.
                presenter!!.submitFeedback(suggestionType!!.type, content!!, path, "", if (TextUtils.isEmpty(speedInfo)) "" else speedInfo)

            }
        }
    }

    override fun showSuggestionTypes(suggestionTypeList: List<SuggestionType>) {
        adapter!!.setData(suggestionTypeList)
    }

    override fun onSubmitSucceeded() {
        // Posting to the main looper lets the presenter call this from any thread before the views
        // are touched.
        Handler(Looper.getMainLooper()).post {
            GameSettingFeedLoadingView.hideLoading()
            ToastUtils.show(ResourceUtil.getString(R.string.game_feed_submit_done))

            // Clears the whole form after success: -1 deselects every chip, and the text, button
            // and picture are reset.
            adapter!!.selectedPosition = -1
            adapter!!.notifyDataSetChanged()
            mEdContent.setText("")
            mBtnSubmit!!.isEnabled = false
            resetImage()
        }
    }

    override fun showError(errMsg: String) {
        Handler(Looper.getMainLooper()).post {
            GameSettingFeedLoadingView.hideLoading()
            ToastUtils.show(errMsg)
        }
    }

    override fun createPresenter(): GameSettingFeedPresenter {
        return GameSettingFeedPresenter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d(FEED_TAG, "onActivityResult", 229, "_GameSettingFeedDialog.kt")
        // Each branch needs its own request code, RESULT_OK and non-null data; a cancelled pick
        // changes nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK && data != null) {
            try {
                val uris = Matisse.obtainResult(data)
                if (uris != null && uris.size > 0) {
                    val uri = uris[0]
                    // Copies the picked content URI into an app temp file, so that later
                    // compression and the saved draft can work from a plain file path.
                    val inputStream = BaseApp.getContext().contentResolver.openInputStream(uri)
                    // use closes the stream whether or not the copy succeeds.
                    inputStream?.use {
                        val cachePath = FileUtil.createTempFile(FileUtil.FileType.PNG, ".jpg")?.path
                        cachePath?.let {
                            val isCopySuccess = FileUtils2.copyStreamToFile(inputStream, cachePath)
                            Logger.i(FEED_TAG, "onActivityResult isCopySuccess:$isCopySuccess, uri:$uri, cachePath:$cachePath", 238, "_GameSettingFeedDialog.kt")
                            // The preview is updated only after a successful copy; a failed copy
                            // leaves the placeholder in place.
                            if (isCopySuccess) loadImage(cachePath)
                        }
                    }
                } else {
                    Logger.w(FEED_TAG, "onActivityResult failed, cause uri:" + data.data, 243, "_GameSettingFeedDialog.kt")
                }
            } catch (e: FileNotFoundException) {
                Logger.e(FEED_TAG, "onActivityResult failed:$e", 246, "_GameSettingFeedDialog.kt")
            }
        } else if (requestCode == REQUEST_CODE_TEST2 && resultCode == Activity.RESULT_OK && data != null) {
            val str = data.getStringExtra("key_speed_test_result") ?: ""
            speedTestResult = str
            submitLog(suggestionType, content, speedTestResult)
        }
    }

    override fun onStart() {
        super.onStart()
        // Taps outside do not close the dialog, so an unsent draft is not lost by accident.
        this.dialog?.setCanceledOnTouchOutside(false)
        val window = dialog!!.window ?: return
        val lp = window.attributes
        lp.gravity = Gravity.CENTER
        // Width is 60% of the longer screen side, e.g. on a 1920x1080 screen max gives 1920, and
        // 1920*0.6 = 1152 px.
        lp.width = (max(DensityUtil.getScreenWidth(context), DensityUtil.getScreenHeight(context)) * 0.6).toInt()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.dimAmount = 0.8f
        window.attributes = lp
        window.setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.dialog_bg)))
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.i(FEED_TAG, "FeedView onDestroy", 271, "_GameSettingFeedDialog.kt")
        // Saves the draft for the next open: the selected row, the text trimmed of spaces and
        // control characters at both ends, an empty string, and the current picture path, which
        // may be null.
        val selectedType = adapter!!.selectedPosition
        val content = mEdContent.text.toString().trim { it <= ' ' }
        ServiceManager.getService(GameSvr::class.java).getGameSession().setStreamParams(selectedType, content, "", imagePath)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the limiter and detaches the watcher together with the view, so a recreated view
        // starts without a pending throttle.
        clickThrottle.reset()
        mEdContent.removeTextChangedListener(contentWatcher)
    }

    companion object {
        private const val FEED_TAG = "FeedView"
        /**
         * Request codes keep the picker result apart from the speed-test result in
         * onActivityResult.
         */
        private const val REQUEST_CODE_CHOOSE = 1
        private const val REQUEST_CODE_TEST2 = 2
        private const val SUBMIT_MIN_INTERVAL = 500
    }

    fun loadImage(path: String?) {
        // A null or empty path leaves the current picture state untouched.
        if (null == path || path.isEmpty()) {
            Logger.w(FEED_TAG, "loadImage failed, cause path:$path", 256, "_GameSettingFeedDialog.kt")
            return
        }
        imagePath = path
        // Decodes a bitmap sampled to the view's current width and height rather than the
        // full-size file.
        val bitmap = BitmapUtil.decodeSampledBitmap(imagePath, mFeedBackImage.width, mFeedBackImage.height);
        mFeedBackImage.setImageBitmap(bitmap)
        // Padding is removed so the picture fills the frame, and the delete icon appears only
        // while a picture is set.
        mFeedBackImage.setPadding(0, 0, 0, 0)
        mDeleteFeedImage.visibility = View.VISIBLE
    }

    fun resetImage() {
        // The placeholder icon gets 10 px of inset on every side; loadImage sets this back to
        // zero.
        val padding = 10
        mFeedBackImage.setImageResource(R.drawable.game_add_feedback_img)
        mFeedBackImage.setPadding(padding, padding, padding, padding)
        mDeleteFeedImage.visibility = View.GONE
        // A null path is what lets pickImage open the picker again and makes submitLog send no
        // picture.
        imagePath = null
    }
}
