/*
 * Shows a bottom sheet that shares one game album image to WhatsApp, Facebook or Line, and records
 * a report event for each share it launches. show() passes the image URL and game id as fragment
 * arguments, which onCreate reads back. A tap on an item runs downloadAndShare, which uses the
 * copy already in the local share directory if there is one. Otherwise it shows a loading dialog
 * and downloads the image, and DownloadCallback saves it, closes the dialogs and continues the
 * share. doShareAction checks that the target app is installed before it hands over the local
 * image URI.
 */
package com.talmero.pcgo.common.share

import log.Logger
import util.FileUtils2
import sharecore.ShareCenter
import sharecallback.ShareListener
import app.util2.AppUtils
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.GridView
import app.image.ImageLoader
import app.image.ImageTarget
import app.link.UriHolder
import app.link.ValueHolder
import app.report.ReportHub
import share2.ShareBuilder
import sharing.ShareItem
import app.share2.SocialShareUtil
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ImagePathUtils
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import callback.ResultCallback
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.LoadingTipDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dysdk.social.api.share.SharePlatform
import com.dysdk.social.api.share.callback.ShareException
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Also serves as the ShareListener for any ShareBuilder made in createShareAction, so the
 * builder's results come back to onResult, onCancel and onError.
 */
class GameAlbumImgShareDialog : BaseShareBottomDialog(), ShareListener {
    private var gameId: Int = 0
    private var imgUrl: String = ""

    /**
     * Receives the ImageLoader result for an image that is not cached yet. It holds everything
     * downloadAndShare computed, so the share can go on once the download ends.
     */
    private class DownloadCallback(
        private val shareAction: ShareBuilder?,
        private val preImgPath: String,
        private val dialog: GameAlbumImgShareDialog,
        private val imgPath: String,
        private val shareItem: ShareItem
    ) : ResultCallback<Drawable> {
        /**
         * A failed download closes only the loading dialog and leaves the share sheet open, so the
         * user can pick again.
         */
        override fun onError(code: Int, msg: String?) {
            Logger.info(TAG, "downloadImg error code $code msg $msg")
            ThreadUtil.runOnUiThread { dialog.dismissDownloadDialog() }
            ToastUtils.show(com.talmero.pcgo.dywidgets.R.string.dy_app_operation_fail)
        }

        /**
         * A drawable that is not a BitmapDrawable, or that has no bitmap, is handled as a failure
         * in the else branch below.
         */
        override fun onSuccess(data: Drawable?) {
            if (data is BitmapDrawable && data.bitmap != null) {
                Logger.debug(TAG, "downloadImg thread ${Thread.currentThread().id}")
                // A bitmap no larger than 150 in both width and height is used as the thumbnail
                // unchanged. Any larger one is scaled to exactly 150x150 without keeping its
                // aspect ratio: for example, 600x300 becomes 150x150, not 150x75.
                if (data.bitmap.width <= 150 && data.bitmap.height <= 150) {
                    shareAction?.setThumbnail(data.bitmap)
                } else {
                    val thumb = android.graphics.Bitmap.createScaledBitmap(data.bitmap, 150, 150, true)
                    shareAction?.setThumbnail(thumb)
                }

                // Cache the downloaded image locally
                FileUtils2.saveBitmap(
                    data.bitmap,
                    preImgPath,
                    FileUtils2.getFileName(dialog.imgUrl)
                )
                shareAction?.setContent(ValueHolder(imgPath, true))

                // Closes both the loading dialog and the share sheet before the share is handed
                // off; the share itself is posted to the UI thread as well.
                dialog.postDismiss()
                val imgUri = Uri.parse(imgPath)
                ThreadUtil.runOnUiThread { dialog.doShareAction(shareItem.type, imgUri, shareAction) }
            } else {
                Logger.info(TAG, "downloadImg fail")
                ThreadUtil.runOnUiThread { dialog.dismissDownloadDialog() }
                ToastUtils.show(com.talmero.pcgo.dywidgets.R.string.dy_app_operation_fail)
            }
        }
    }


    /**
     * Posts the dismiss to the UI thread because DownloadCallback can call it from whatever thread
     * ImageLoader delivers on.
     */
    private fun postDismiss() {
        ThreadUtil.runOnUiThread { dismissDialog() }
    }

    override fun onShareItemClicked(shareItem: ShareItem) {
        // Taps are ignored once the fragment is detached, because sharing needs the host activity.
        if (activity == null) return
        downloadAndShare(shareItem)
    }

    /**
     * Each item's third argument is the type code that createShareAction and doShareAction switch
     * on: 3 for WhatsApp, 2 for Facebook, 7 for Line.
     */
    override fun buildShareItems(): List<ShareItem> {
        val temp = mutableListOf<ShareItem>()
        temp.add(
            ShareItem(
                R.drawable.common_share_whatsapp,
                ResourceUtil.getString(R.string.whatsapp),
                3
            )
        )
        temp.add(
            ShareItem(
                R.drawable.common_share_facebook,
                ResourceUtil.getString(R.string.facebook),
                2
            )
        )
        temp.add(
            ShareItem(
                R.drawable.common_share_line,
                ResourceUtil.getString(R.string.common_line),
                7
            )
        )
        return temp
    }

    /**
     * Returns a builder only for type 2 and type 7, and null for any other type, including
     * WhatsApp (3). Callers use ?. on the result, so a null builder just skips the builder steps.
     * The WhatsApp and Line branches of doShareAction share through SocialShareUtil with the image
     * URI instead.
     */
    private fun createShareAction(type: Int): ShareBuilder? {
        var shareAction: ShareBuilder? = null
        when (type) {
            // Facebook
            2 -> {
                shareAction = ShareBuilder(activity)
                shareAction.apply {
                    setTitle("Chikii Game")
                    params
                    setMode(2)
                    platform = SharePlatform.FACEBOOK
                    // The Facebook builder takes the remote imgUrl as its media. The local file
                    // path is set separately as content by the caller.
                    setMedia(UriHolder(imgUrl))
                    setListener(this@GameAlbumImgShareDialog)
                }
            }

            // Line
            7 -> {
                shareAction = ShareBuilder(activity)
                shareAction.apply {
                    setTitle("Chikii Game")
                    params
                    setMode(2)
                    platform = SharePlatform.LINE
                    setListener(this@GameAlbumImgShareDialog)
                }
            }

            else -> {}
        }
        return shareAction
    }

    /**
     * Builds the local path from the share directory plus the URL's file name. For example, a
     * directory ".../share/" and a URL ending in "a.jpg" give ".../share/a.jpg".
     */
    private fun downloadAndShare(shareItem: ShareItem) {
        val context = context
        // A null context or an empty imgUrl, which is what onCreate stores when the argument is
        // missing, ends here with a failure toast.
        if (context == null || imgUrl.isEmpty()) {
            Logger.info(TAG, "downloadImg fail context is null")
            ToastUtils.show(com.talmero.pcgo.dywidgets.R.string.dy_app_operation_fail)
            return
        }

        val preImgPath = ImagePathUtils.getShareDir(context)
        val imgPath = preImgPath + FileUtils2.getFileName(imgUrl)
        val isExist = FileUtils2.exists(imgPath)
        Logger.info(TAG, "downloadImg preImgPath $preImgPath \nimgPath $imgPath \nisExist $isExist")
        val shareAction = createShareAction(shareItem.type)
        // When the file is cached, the share starts at once on the current thread. It shows no
        // loading dialog and does not dismiss the sheet, unlike the download path.
        if (isExist) {
            val imgUri = Uri.parse(imgPath)
            shareAction?.setContent(ValueHolder(imgPath, true))
            doShareAction(shareItem.type, imgUri, shareAction)
        } else {
            // Shows a loading dialog with a countdown before the load starts; DownloadCallback
            // dismisses it on success and on error.
            showDownloadDialogAsync()
            ImageLoader.load(
                BaseApp.getContext(),
                imgUrl,
                ImageTarget(DownloadCallback(shareAction, preImgPath, this@GameAlbumImgShareDialog, imgPath, shareItem))
            )
        }
    }

    /**
     * imgUri comes from Uri.parse on a plain file path, so imgUri.path gives back that path.
     */
    private fun doShareAction(shareType: Int, imgUri: Uri, shareAction: ShareBuilder?) {
        Logger.info(TAG, "doShareAction  shareType $shareType  imgUri ${imgUri.path}")
        when (shareType) {
            // Facebook
            2 -> {
                // Each branch reports its event only after the share has been launched. When the
                // app is missing, it only shows a toast and reports nothing.
                if (AppUtils.isPackageInstalled("com.facebook.katana")) {
                    Logger.info(TAG, "doShareAction facebook")
                    shareAction?.share()
                    var service = ServiceManager.getService(ReportHub::class.java)
                    service.report("dy_share_game_album_facebook")
                } else {
                    ToastUtils.show(R.string.common_install_facebook_first)
                }
            }

            // WhatsApp
            3 -> {
                if (AppUtils.isPackageInstalled("com.whatsapp")) {
                    Logger.info(TAG, "doShareAction whatsapp")
                    // If the fragment has detached, for example during the download, the whole
                    // method returns here and nothing is reported.
                    val host = activity ?: return
                    SocialShareUtil.shareWhatsApp(host, imgUri = imgUri)
                    var service = ServiceManager.getService(ReportHub::class.java)
                    service.report("dy_share_game_album_whatsapp")
                } else {
                    ToastUtils.show(R.string.common_not_install_whatsapp)
                }
            }

            // Line
            7 -> {
                Logger.info(TAG, "doShareAction line")
                if (AppUtils.isPackageInstalled("jp.naver.line.android")) {
                    val host = activity ?: return
                    SocialShareUtil.shareLine(host, imageUri = imgUri)
                    var service = ServiceManager.getService(ReportHub::class.java)
                    service.report("dy_share_game_album_line")
                } else {
                    ToastUtils.show(R.string.dy_common_download_line)
                }
            }

            // Group chat
            6 -> {
                ServiceManager.getService(ReportHub::class.java).report("dy_share_game_album_group")

                // Opens the channel picker by route path and passes the local image path and the
                // game id.
                ARouter.getInstance()
                    .build("/home/HomeSelectChannelActivity")
                    .withInt("game_id", gameId)
                    .withInt("mode_send_group", 1)
                    .withString("image_path", imgUri.path)
                    .navigation()
            }

            else -> {

            }
        }
    }

    private fun showDownloadDialogAsync() {
        ThreadUtil.runOnUiThread { showDownloadDialog() }
    }

    /**
     * Sets the loading dialog's text and a 30000 ms countdown through bundle keys that
     * LoadingTipDialogFragment reads.
     */
    private fun showDownloadDialog() {
        Logger.info(TAG, "showDownloadDialog")
        val dataBundle = Bundle().apply {
            putString("common_loding_content", ResourceUtil.getString(R.string.dy_common_downloading_img))
            putBoolean("common_loding_is_countdown", true)
            putLong(
                "common_loding_countdown",
                30000L
            )
        }
        LoadingTipDialogFragment.showLoading(activity, dataBundle)
    }

    private fun dismissDownloadDialog() {
        Logger.info(TAG, "dismissDownloadDialog")
        LoadingTipDialogFragment.dismissLoading(activity)
    }

    private fun dismissDialog() {
        Logger.info(TAG, "dismissDialog")
        dismissDownloadDialog()
        // Uses the state-loss-tolerant dismiss because a posted download result can arrive after
        // the activity has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onCancel(platform: SharePlatform?) {
        Logger.info(TAG, "onCancel platform ${platform?.name}")
    }

    /**
     * Missing arguments become an empty URL and game id 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imgUrl = arguments?.getString(KEY_IMG_URL) ?: ""
        gameId = arguments?.getInt(KEY_GAME_ID) ?: 0
        Logger.info(TAG, "onCreate data mImgUrl: $imgUrl  mGameId: $gameId")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resets the ShareCenter dispatcher each time this sheet is dismissed.
        ShareCenter.getInstance().getDispatcher().reset()
    }

    /**
     * Sets the column count in onStart, once the view exists; the three items then fill one row of
     * four.
     */
    override fun onStart() {
        super.onStart()
        view?.findViewById<GridView>(R.id.share_grid_view)?.let { grid ->
            grid.numColumns = 4
        }
    }

    /**
     * The ShareListener callbacks only log, and none of them closes the sheet.
     */
    override fun onResult(platform: SharePlatform?) {
        Logger.info(TAG, "onResult platform ${platform?.name}")
    }

    override fun onError(platform: SharePlatform?, exception: ShareException?) {
        Logger.info(TAG, "onError platform ${platform?.name}")
    }

    companion object {
        private const val TAG = "GameAlbumImgShareDialog"
        private const val KEY_IMG_URL = "GameAlbumImgShareDialog_key_img_url"
        private const val KEY_GAME_ID = "GameAlbumImgShareDialog_key_game_id"

        /**
         * Opens the sheet on the current foreground activity and passes its inputs only through
         * the arguments bundle, so they can be read back in onCreate.
         */
        fun show(imgUrl: String, gameId: Int) {
            val fragment = GameAlbumImgShareDialog()
            val bundle = Bundle().apply {
                putString(KEY_IMG_URL, imgUrl)
                putInt(KEY_GAME_ID, gameId)
            }
            DialogFragmentUtils.showFragment("GameAlbumImgShareDialog", ActivityUtil2.getForegroundActivity(), fragment, bundle, false)
        }
    }
}
