/*
 * Builds the screen for writing a dynamic post (text up to a 500-count display, up to nine photos
 * and topic tags) and forwards every edit to DynamicPostViewModel, which holds the photo list,
 * selected and recommended topics and publish state. onCreate wires things in a fixed order: the
 * intent goes to the view model, initial data is requested, then views, listeners, LiveData
 * observers and the photo picker launcher are set up. User actions (picking, dragging or adding
 * photos, choosing topics, publishing) call into the view model, and its LiveData updates flow
 * back through the observers into the adapters and visibility flags. A keyboard helper moves the
 * bottom bar and content area by the keyboard height while the keyboard is open.
 */
package com.talmero.pcgo.dynamic.post

import app.ui.ViewModelUtils
import app.permission2.MediaPermissionChecker
import app.report.ReportHub
import app.report.ReportParams
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import ui.helper.SoftKeyboardHelper
import keyboard.KeyboardUtils
import log.Logger
import click.setClickListener800
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.common.view.recyclerview.GridSpacingItemDecoration
import com.talmero.pcgo.dynamic.databinding.DynamicPostActivityBinding
import com.talmero.pcgo.dynamic.post.adapter.DynamicPhotoListAdapter
import com.talmero.pcgo.dynamic.post.adapter.DynamicTopicListAdapter
import com.talmero.pcgo.dynamic.post.help.DynamicDragTouchHelper
import com.talmero.pcgo.dynamic.post.iteamdecoration.DynamicPostTagItemDecoration
import com.talmero.pcgo.dynamic.search.DynamicTopicSearchDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.engine.impl.GlideEngine
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pelbevio.nano.Common.TopicDetailModule

class DynamicPostActivity : AppCompatActivity() {
    
    private lateinit var mBinding: DynamicPostActivityBinding
    private var photoAdapter: DynamicPhotoListAdapter? = null

    private var tagAdapter: DynamicTopicListAdapter? = null
    private var topicAdapter: DynamicTopicListAdapter? = null 
    /**
     * Set only by keyboardCallback. It makes repeated open or close callbacks no-ops, so the
     * keyboard height is never added to the margins twice. It also gates hideKeyboardOnTouch.
     */
    private var keyboardVisible = false
    /**
     * Assigned in initPickLauncher at the end of onCreate. Launching it before then would throw
     * because the property is still uninitialized.
     */
    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>


    /**
     * Created on first use without synchronization, which is enough because it is only touched
     * from activity callbacks on the main thread.
     */
    private val viewModel: DynamicPostViewModel by lazy(LazyThreadSafetyMode.NONE){
        ViewModelUtils.getOwnActivityViewModel(this, DynamicPostViewModel::class.java)
    }

    private val keyboardHelper = SoftKeyboardHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers, the keyboard helper and onDestroy all read this binding, so it must be
        // set before any of them run.
        mBinding = DynamicPostActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // handleIntent comes first so the view model has parsed the intent before initViews calls
        // reportPageShow, which reads getEditDynamic().
        handleIntent()
        requestInitialData()
        initViews()
        setListener()
        observeViewModel()
        initPickLauncher()
    }

    /**
     * Applies each drag step to the adapter and the view model together, so the on-screen order
     * and the list that will be published stay the same.
     */
    private val dragListener = object : DynamicDragTouchHelper.DragListener {
        override fun onMove(fromPos: Int, toPos: Int) {
            photoAdapter?.movePhoto(fromPos, toPos)
            viewModel.movePhoto(fromPos, toPos)
        }
    }
    private fun initViews() {
        reportPageShow()
        StatusBarUtils.initStatusBar(this)
        photoAdapter = DynamicPhotoListAdapter(this)
        tagAdapter = DynamicTopicListAdapter(this)
        topicAdapter = DynamicTopicListAdapter(this, false)
        mBinding.selectedTopicList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.selectedTopicList.addItemDecoration(DynamicPostTagItemDecoration())
        mBinding.recommendTopicList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.recommendTopicList.addItemDecoration(DynamicPostTagItemDecoration())
        // 设置GridView
        mBinding.photoRecyclerView.layoutManager = GridLayoutManager(this, 3)
        // Both spacings are 8dp rounded to pixels: with density 2.75, 2.75 × 8 + 0.5 = 22.5, which
        // truncates to 22 px.
        mBinding.photoRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                BaseApp.gContext.resources.displayMetrics.density.times(8f).plus(0.5f).toInt(),
                BaseApp.gContext.resources.displayMetrics.density.times(8f).plus(0.5f).toInt(), false
            )
        )
        mBinding.photoRecyclerView.adapter = photoAdapter
        mBinding.selectedTopicList.adapter = tagAdapter
        mBinding.recommendTopicList.adapter = topicAdapter
        // 设置拖动排序
        val callback = DynamicDragTouchHelper()
        callback.setDragListener(dragListener)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(mBinding.photoRecyclerView)
        mBinding.contentEdit.requestFocus()
    }

    private fun openGalleryPicker() {
        // Asks for the nine-photo cap minus the photos already chosen, but never less than 1. With
        // 4 photos the limit is 5; with 9 or more it is 1.
        val left = 9 - (viewModel.getPhotoList().value?.size ?: 0)
        val maxSelectable = if (left <= 0) 1 else left
        Matisse.from(this)
            .choose(com.zhihu.matisse.MimeType.ofImage())
            .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
            .maxSelectable(maxSelectable)
            .imageEngine(GlideEngine())
            .forResult(REQUEST_CODE_FROM_GALLERY)
    }

    private fun reportPageShow() {
        ReportParams("post_page_show").let { params ->
            params.putParam("from",if(viewModel.getEditDynamic() != null) "edit" else "post")
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
        }
    }

    private val keyboardCallback = object : SoftKeyboardHelper.KeyboardListener {
        override fun onKeyboardClose(keyboardHeight: Int) {
            if (!keyboardVisible) return
            keyboardVisible = false
            val params = mBinding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = 0
            mBinding.bottomLayout.layoutParams = params
            // When the keyboard closes, the content area goes back to its base bottom margin from
            // resources and the bottom bar drops back to zero margin.
            val y = ResourceUtil.getDimension(com.talmero.pcgo.dynamic.R.dimen.dynamic_post_content_bottom_margin).toInt()
            mBinding.contentLayout.layoutParams = (mBinding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = y
            }
            Logger.info(
                "DynamicPostActivity",
                "onKeyboardClose keyboardHeight=$keyboardHeight"
            )
        }

        override fun onKeyboardPop(keyboardHeight: Int) {
            if (keyboardVisible) return
            keyboardVisible = true
            val params = mBinding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = keyboardHeight
            mBinding.bottomLayout.layoutParams = params
            // The content margin is the keyboard height plus the base margin. For a height of 800
            // px and a base of 16 px it becomes 816, so the text stays above the raised bottom
            // bar.
            val y = (keyboardHeight + ResourceUtil.getDimension(com.talmero.pcgo.dynamic.R.dimen.dynamic_post_content_bottom_margin)).toInt()
            mBinding.contentLayout.layoutParams = (mBinding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = y
            }
            Logger.info(
                "DynamicPostActivity",
                "onKeyBoardShow keyboardHeight=$keyboardHeight"
            )
        }
    }

    // 媒体权限申请结果回调
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (MediaPermissionChecker.hasMediaPermission(this)) {
                openGalleryPicker()
            } else {
                ToastUtils.showToastText(ResourceUtil.getString(R.string.common_no_media_permission))
            }
        }

    private fun handleIntent() {
        viewModel.parseIntent(intent)
    }

    private fun requestInitialData() {
        viewModel.initData()
    }



    private fun observeViewModel() {
        viewModel.getSelectedTopics().observe(this) {
            // A null or empty topic list shows the hint view in place of the tag list.
            mBinding.selectedTopicList.isVisible = !it.isNullOrEmpty()
            mBinding.topicHintView.isVisible = it.isNullOrEmpty()

            tagAdapter?.setData(it)
        }
        viewModel.getPhotoList().observe(this) {
            // A photo change also refreshes the publish button, because having photos alone is
            // enough to allow publishing.
            mBinding.photoRecyclerView.isGone = it.isNullOrEmpty()
            photoAdapter?.setPhotos(it)
            updatePublishEnabled()
        }
        // Every emission is taken as a finished post: the view model gets its finishing callback,
        // then the screen closes.
        viewModel.getPostFinished().observe(this){
            viewModel.onPostFinish(this)
            finish()
        }
        viewModel.getContentText().observe(this){
            // Setting the text fires the TextWatcher below, so the character count and the publish
            // button update for restored content too.
            mBinding.contentEdit.setText(it)
        }
        viewModel.getRecommendTopics().observe(this){
            mBinding.recommendTopicLayout.isVisible = it.isNotEmpty()
            topicAdapter?.setData(it)
        }
    }

    private fun setListener() {
        photoAdapter?.setOnAddClickListener(object : DynamicPhotoListAdapter.AddClickListener {
            override fun onAddClick() {
                // The add cell inside the photo grid and the separate add button both open the
                // same picker.
                launchPhotoPicker()
            }
        })
        // add photo
        mBinding.addPhotoButton.setClickListener800 {
            launchPhotoPicker()
        }
        // add tag
        mBinding.addTopicButton.setClickListener800 { DynamicTopicSearchDialogFragment.show(this) }
        mBinding.addTopicText.setClickListener800 { DynamicTopicSearchDialogFragment.show(this) }
        mBinding.backButton.setClickListener800 {
            NormalAlertDialogFragment.Builder()
                .setContent(ResourceUtil.getString(com.talmero.pcgo.dynamic.R.string.dynamic_post_exit_confirm))
                .setConfirmClickListener {
                    finish()
                }.show(this)
        }
        mBinding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length over 500, for example "hello" gives
                // "5/500".
                mBinding.textCountView.text = "${mBinding.contentEdit.getEditableText().toString().length}/500"
                updatePublishEnabled()
            }
        })
        mBinding.publishButton.setClickListener800 {
            // The view model receives the text as it is when the button is clicked.
            viewModel.publish(mBinding.contentEdit.getEditableText().toString(), this)
        }
        // Paired with the unregister call in onDestroy, which uses the same root view.
        keyboardHelper.register(mBinding.root, keyboardCallback, this)
        //点击话题列表
        topicAdapter?.setOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<TopicDetailModule> {
            override fun onItemClick(topic: TopicDetailModule, position: Int) {
                viewModel.selectTopic(topic, 2)
            }
        })

    }

    /**
     * Only ACTION_DOWN is inspected, and the event always goes on to super, so hiding the keyboard
     * never eats the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            hideKeyboardOnTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun hideKeyboardOnTouch(event: MotionEvent) {
        // The keyboard is hidden only when it is open and the touch is above both input areas.
        val keyboardShowing = isTouchInsideInput(event) && keyboardVisible
        if (keyboardShowing) {
            mBinding.contentEdit.clearFocus()
            KeyboardUtils.hideKeyboard(this)
        }
    }

    /**
     * Returns true only when rawY is at or above the top of both topicLayout and contentEdit. For
     * example, with the topic top at 900 and the content top at 300, a touch at y=200 gives true
     * and a touch at y=400 gives false.
     */
    private fun isTouchInsideInput(ev: MotionEvent): Boolean {
        // 判断点击位置是否在输入区域上方
        val inputTopic = IntArray(2)
        val inputContent = IntArray(2)
        mBinding.topicLayout.getLocationOnScreen(inputTopic)
        mBinding.contentEdit.getLocationOnScreen(inputContent)
        if (ev.rawY > inputContent[1] || ev.rawY > inputTopic[1]) {
            return false
        }
        return true
    }

    private fun updatePublishEnabled() {
        val input = mBinding.contentEdit.getEditableText().toString()
        val hasText = input.isNotEmpty()
        // Uses the adapter's item count, not the view model list. Empty text with no photos
        // disables the button; either one enables it.
        val hasPhotos = (photoAdapter?.getItemCount() ?: 0) > 0
        mBinding.publishButton.isEnabled = hasText || hasPhotos
    }

    // 处理从图库选择的图片
    private fun handleGalleryResult(data: Intent?) {
        // A null result, or one with no URIs, shows the same selection-failed toast and adds
        // nothing.
        if (data == null) {
            Logger.warn(TAG, "handleGallery data is null return")
            ToastUtils.showToast(R.string.common_select_photo_fail)
            return
        }
        val uris = com.zhihu.matisse.Matisse.obtainResult(data)
        if (uris == null || uris.size <= 0) {
            Logger.warn(TAG, "handleGallery Urls is null return")
            ToastUtils.showToast(R.string.common_select_photo_fail)
            return
        }

        if (uris.isEmpty()) {
            Logger.warn(TAG, "handleGallery uri is null return")
            ToastUtils.showToast(R.string.common_select_photo_fail)
            return
        }
        // Only a non-empty URI list reaches the view model.
        viewModel.addPhotos(uris, this)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancel, is dropped before the request code is
        // checked.
        if (resultCode != android.app.Activity.RESULT_OK) return
        if (requestCode == REQUEST_CODE_FROM_GALLERY) {
            handleGalleryResult(data)
            return
        }
    }

    private fun initPickLauncher() {
        // The limit is fixed once, when the launcher is registered in onCreate, using the photo
        // count at that moment. Later additions do not change it.
        val left = 9 - (viewModel.getPhotoList().value?.size ?: 0)
        val limit = if (left <= 0) 1 else left
        pickMedia = registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(limit)
        ) { uris ->
            Logger.info(TAG, "Photo Picker URIs size ${uris.size}")
            try {
                // A dismissed picker yields an empty list and is only logged. No failure toast is
                // shown.
                if(uris.isEmpty()){
                    Logger.warn(TAG, "handleGallery Urls is null return")
                    return@registerForActivityResult
                }
                // The system picker's URIs are wrapped in an Intent under the extra that
                // handleGalleryResult passes to Matisse.obtainResult, so both pickers share one
                // path into the view model.
                val bundle = Intent()
                bundle.putParcelableArrayListExtra(
                        "extra_result_selection",
                        ArrayList(uris)
                    )
                handleGalleryResult(bundle)
            }catch (e: Exception) {
                Logger.error(
                    TAG,
                    "Photo Picker error %s",
                    e.message
                )
            }
        }
    }

    private fun launchPhotoPicker() {
        // Requests images only. The selection cap comes from the contract built in
        // initPickLauncher.
        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    override fun onDestroy() {
        keyboardHelper.unregister(mBinding.root)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "DynamicPostActivity"
        /**
         * Links the forResult call in openGalleryPicker with the check in onActivityResult.
         */
        private const val REQUEST_CODE_FROM_GALLERY = 16
    }
}
