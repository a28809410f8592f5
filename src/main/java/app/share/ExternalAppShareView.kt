/*
 * Builds a vertical panel whose list offers one share action per entry of sharePlatforms, and
 * carries out the chosen action using the ShareData parsed from fromType and shareDataJson. A
 * click goes through the adapter listener. When ShareData has no plainText, the item is shared at
 * once with no image; otherwise plainText is downloaded as an image and the resulting Uri is
 * passed on. shareItem then branches on the item type, checks whether the target app is installed,
 * calls SocialShareUtil or ShareBuilder, notifies ShareActionListener and reports the click.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.link.UriHolder
import app.link.ValueHolder
import app.report.ReportHub
import app.report.ReportParams
import sharing.ShareItem
import app.share2.SocialShareUtil
import app.util2.ActivityUtil2
import app.util2.AppUtils
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import callback.ResultCallback
import com.talmero.pcgo.common.R
import com.talmero.pcgo.dywidgets.R as WidgetsR
import com.talmero.pcgo.common.databinding.CommonShareItemViewExterAppBinding
import com.talmero.pcgo.common.share.CommonShareAdapter
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.dynamic.DynamicService
import com.dysdk.social.api.share.SharePlatform
import com.dysdk.social.api.share.callback.ShareException
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseLinearLayout
import log.Logger
import app.sharedata.ShareData
import sharecallback.ShareListener
import share2.ShareBuilder

/**
 * sharePlatforms holds the type codes read by buildShareItems. With the default, the list shows
 * Facebook, WhatsApp, Messenger, copy link and share-all in that order. The Line, save-to-gallery
 * and post items (codes 7, 5 and 11) appear only if a caller passes those codes.
 */
class ExternalAppShareView(
    context: Context,
    private val fromType: Int,
    private val listener: ShareActionListener,
    private val shareDataJson: String? = "",
    private val sharePlatforms: Array<Int> = arrayOf(2, 3, 4, 1, 10)
) : BaseLinearLayout(context), ShareListener {

    /**
     * Parsed once at construction; every share branch, the download and the report calls all read
     * from this one instance.
     */
    private val shareData = ShareData(fromType, shareDataJson)
    /**
     * Lazy so that bind runs only after init has inflated the layout into this view; reading
     * binding before the inflate call would not find the child views.
     */
    private val binding by lazy { CommonShareItemViewExterAppBinding.bind(this) }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.common_share_item_view_exter_app, this, true)

        orientation = VERTICAL
        // Must stay after the inflate call because setupShareAdapter reads binding.rvShareLevel2.
        setupShareAdapter()
    }

    private fun setupShareAdapter() {
        val adapter = CommonShareAdapter(context, object : CommonShareAdapter.ShareItemClickListener {
            override fun onItemClick(shareItem: ShareItem) {

                // A null or empty plainText means there is no image to fetch, so the item is
                // shared with a null Uri. Otherwise plainText is the image source for downloadImg,
                // and sharing waits for the download.
                if (TextUtils.isEmpty(shareData.plainText)){
                    shareItem(shareItem, null)
                }else{
                    downloadAndShare(shareItem)
                }
            }

            fun downloadAndShare(shareItem: ShareItem) {

                // On a null context a failure toast is shown, and nothing is downloaded, shared or
                // reported.
                if (context == null) {
                    Logger.info(
                        TAG,
                        "downloadImg fail context is null",
                        83,
                        "_CommonShare2ExterAppView.kt"
                    )
                    ToastUtils.show(WidgetsR.string.share_img_download_fail)
                    return
                }
                // This channel report is sent only on the download path, before the download
                // starts, so it is sent even if the download later fails.
                ServiceManager.getService(ReportHub::class.java).reportEntry(ReportParams("common_share_channel").apply {
                    putParam(
                        "from",
                        fromType
                    )
                    putParam(
                        "channel",
                        2
                    )
                    putParam(
                        "share_extras",
                        shareData.extras
                    )
                })
                // Asynchronous: only onSuccess continues to shareItem with the downloaded Uri.
                // onError shows a toast and the click ends without a listener callback or platform
                // report.
                SocialShareUtil.downloadImg(context, shareData.plainText ?: "", object :
                    ResultCallback<Uri> {
                    override fun onSuccess(data: Uri) {
                        shareItem(shareItem, data)
                    }

                    override fun onError(code: Int, msg: String?) {
                        ToastUtils.show(WidgetsR.string.share_img_download_fail)
                    }
                })
            }
        })

        // Items are built once here, so changing sharePlatforms afterwards would not refresh the
        // list.
        adapter.setItems(buildShareItems())
        binding.rvShareLevel2.adapter = adapter
    }

    /**
     * Hides llCommonShare; nothing in this class shows it again.
     */
    fun hideShareRow() {
        binding.llCommonShare.visibility = View.GONE
    }

    /** The invite sheet shows only the app row: hideShareRow under the name the sheet calls. */
    fun useInviteStyle() = hideShareRow()

    /**
     * Keeps the order of sharePlatforms, drops codes with no branch and does not merge duplicates.
     * For example, arrayOf(2, 9, 2) gives two Facebook items and skips 9.
     */
    fun buildShareItems(): List<ShareItem> {
        val items = mutableListOf<ShareItem>()
        sharePlatforms.forEach { type ->
            val shareItem = when (type) {
                2 -> ShareItem(
                    R.drawable.share_ic_fc,
                    ResourceUtil.getString(R.string.facebook),
                    2
                )
                3 -> ShareItem(
                    R.drawable.share_ic_ws,
                    ResourceUtil.getString(R.string.whatsapp),
                    3
                )
                4 -> ShareItem(
                    R.drawable.share_ic_msg,
                    ResourceUtil.getString(R.string.messenger),
                    4
                )
                7 -> ShareItem(
                    R.drawable.share_ic_line,
                    ResourceUtil.getString(R.string.common_line),
                    7
                )
                1 -> ShareItem(
                    R.drawable.share_ic_link,
                    ResourceUtil.getString(R.string.share_link),
                    1
                )
                10 -> ShareItem(
                    R.drawable.share_ic_all,
                    ResourceUtil.getString(R.string.common_share_all),
                    10
                )
                5 -> ShareItem(
                    R.drawable.share_gallery,
                    ResourceUtil.getString(R.string.common_share_save_image),
                    5
                )
                11 -> ShareItem(
                    R.drawable.share_community,
                    ResourceUtil.getString(R.string.common_share_post),
                    11
                )
                else -> {
                    null
                }
            }
            shareItem?.let { items.add(it) }
        }
        return items
    }

    /**
     * Reached from both the direct path and the post-download path; imageUri is non-null only when
     * the download succeeded. If no activity can be found, the call returns before any listener
     * callback or report.
     */
    fun shareItem(item: ShareItem, imageUri: Uri?) {
        val activity = ActivityUtil2.getActivity(this) ?: run {
            Logger.warn(
                TAG,
                "doShare return, cause activity == null",
                184,
                "_CommonShare2ExterAppView.kt"
            )
            return
        }
        Logger.info(
            TAG,
            "doShare shareItem:" + item + " imageUri:" + imageUri,
            188,
            "_CommonShare2ExterAppView.kt"
        )
        when (item.type) {
            2 -> {
                // The listener call and report below run whether or not the app is installed, and
                // before any asynchronous share has finished.
                val isAppExist = AppUtils.isPackageInstalled("com.facebook.katana")
                Logger.info(
                    TAG,
                    "click Facebook, isAppExist:" + isAppExist,
                    193,
                    "_CommonShare2ExterAppView.kt"
                )
                if (isAppExist) {
                    // Without an image, a link share is made from facebookText, content and url.
                    // With an image, the work is posted through ThreadUtil to
                    // shareImageViaFacebook, passing this view so its ShareListener methods
                    // receive the outcome.
                    if (imageUri == null) {
                        SocialShareUtil.shareFacebook(activity,shareData.facebookText,shareData.content, shareData.url)
                    } else {
                        ThreadUtil.post {
                            shareImageViaFacebook(activity,imageUri,this);
                        }
                    }
                } else {
                    ToastUtils.show(R.string.common_share_2_1_6_share_view_3_share_fc_alert)
                }

                listener.onFacebookClick(isAppExist)
                shareData.report(
                    fromType.toString(),
                    "share_facebook"
                )
            }
            4 -> {
                val isAppExist = AppUtils.isPackageInstalled("com.facebook.orca")
                Logger.info(
                    TAG,
                    "click Messenger, isAppExist:" + isAppExist,
                    247,
                    "_CommonShare2ExterAppView.kt"
                )
                if (isAppExist) {
                    // Messenger gets uriText when it is non-empty and falls back to url otherwise;
                    // this branch ignores imageUri.
                    val shareUrl = shareData.url
                    SocialShareUtil.shareMessenger(
                        activity,
                        if (shareData.uriText.isNotEmpty())
                            shareData.uriText
                        else
                            shareUrl,
                        shareData.content,
                        null
                    )
                } else {
                    ToastUtils.show(R.string.common_share_2_1_6_share_view_1_share_msg_alert)
                }
                listener.onMessengerClick(isAppExist)
                shareData.report(
                    fromType.toString(),
                    "share_messenger"
                )
            }
            3 -> {
                val isAppExist = AppUtils.isPackageInstalled("com.whatsapp")
                Logger.info(
                    TAG,
                    "click WhatsApp, isAppExist:" + isAppExist,
                    226,
                    "_CommonShare2ExterAppView.kt"
                )
                if (isAppExist) {
                    // With an image, both text arguments are null, so only the image is sent.
                    if (imageUri == null) {
                        SocialShareUtil.shareWhatsApp(
                            activity,
                            shareData.content,
                            shareData.url
                        )
                    } else {
                        SocialShareUtil.shareWhatsApp(activity, null, null, imageUri)
                    }
                } else {
                    ToastUtils.show(R.string.common_share_2_1_6_share_view_4_share_ws_alert)
                }

                listener.onWhatsAppClick(isAppExist)
                shareData.report(
                    fromType.toString(),
                    "share_whatsapp"
                )
            }
            1 -> {
                Logger.info(
                    TAG,
                    "click Link, clipContent:" + shareData.clipContent,
                    285,
                    "_CommonShare2ExterAppView.kt"
                )
                // Copies clipContent with no install check; imageUri is ignored.
                SocialShareUtil.copyToClipboard(activity, shareData.clipContent)

                listener.onLinkClick()
                shareData.report(
                    fromType.toString(),
                    "share_link"
                )
            }
            7 -> {
                val isAppExist = AppUtils.isPackageInstalled("jp.naver.line.android")
                Logger.info(
                    TAG,
                    "click Line, isAppExist:" + isAppExist,
                    265,
                    "_CommonShare2ExterAppView.kt"
                )
                // The share goes ahead if either the package check or the SplashActivity lookup in
                // isLineInstalled succeeds. onLineClick, however, receives only the package-check
                // result, so it can get false even when the share ran.
                if (isAppExist || isLineInstalled()) {
                    if (imageUri == null) {
                        SocialShareUtil.shareLine(
                            activity,
                            shareData.lineText,
                            shareData.content
                        )
                    } else {
                        SocialShareUtil.shareLine(activity, null, null, imageUri)
                    }
                } else {
                    ToastUtils.show(R.string.common_share_2_1_6_share_view_2_share_line_alert)
                }

                listener.onLineClick(isAppExist)
                shareData.report(
                    fromType.toString(),
                    "share_whatsapp"
                )
            }
            // Saving is posted through ThreadUtil, and this branch neither calls the listener nor
            // reports. A null imageUri is handled inside saveImageToGallery with a failure toast.
            5 -> {
                ThreadUtil.post {
                    saveImageToGallery(imageUri)
                }
            }
            10 -> {
                val shareUrl = shareData.url
                val shareContent = shareData.content
                Logger.info(
                    TAG, "click All, shareContent:" + shareContent + ", shareUrl:" + shareUrl,
                    296, "_CommonShare2ExterAppView.kt"
                )
                // Shares content and url with no install check and ignores imageUri.
                SocialShareUtil.shareAll(activity, shareContent, shareUrl)

                listener.onShareAllClick()
                shareData.report(
                    fromType.toString(),
                    "share_all"
                )
            }
            11 -> {
                Logger.info(
                    TAG,
                    "share2Post",
                    305,
                    "_CommonShare2ExterAppView.kt"
                )
                // Posting needs the downloaded image, so a click while plainText is empty always
                // ends here with a toast. On success this branch calls neither the listener nor a
                // report.
                if (imageUri == null) {
                    ToastUtils.show(R.string.remark_input_at_less_1)
                    Logger.warn(
                        TAG,
                        "share2Post failed: imageUri null",
                        308,
                        "_CommonShare2ExterAppView.kt"
                    )
                    return
                }
                ServiceManager.getService(DynamicService::class.java).postImageDynamic(activity, listOf(imageUri))
            }
        }
    }
    /**
     * Only the Facebook image path registers this view with ShareBuilder; the result, cancel and
     * error callbacks only log.
     */
    override fun onResult(platform: SharePlatform?) {
        Logger.info(
            TAG,
            "onResult platform " + platform?.name,
            365,
            "_CommonShare2ExterAppView.kt"
        )
    }

    override fun onCancel(platform: SharePlatform?) {
        Logger.info(
            TAG,
            "onCancel platform " + platform?.name,
            369,
            "_CommonShare2ExterAppView.kt"
        )
    }

    override fun onError(platform: SharePlatform?, exception: ShareException?) {
        Logger.error(
            TAG,
            "onError platform " + platform?.name,
            exception,
            373,
            "_CommonShare2ExterAppView.kt"
        )
    }

    /**
     * Each callback runs right after a click is handled. isAppExist is that app's package-check
     * result, not whether the share succeeded.
     */
    interface ShareActionListener {
        fun onWhatsAppClick(isAppExist: Boolean)

        fun onFacebookClick(isAppExist: Boolean)

        fun onShareAllClick()

        fun onLinkClick()

        fun onMessengerClick(isAppExist: Boolean)

        fun onLineClick(isAppExist: Boolean)
    }

    companion object {
        private const val TAG = "CommonShare2ExterAppView"
        /**
         * The content is the Uri's path string. The view supplies both the media text and the
         * listener, which is why the caller passes itself in.
         */
        fun shareImageViaFacebook(activity:android.app.Activity,imageUri:Uri,shareView: ExternalAppShareView){
            Logger.info(TAG, "shareSaveImage", 203, "_CommonShare2ExterAppView.kt")
            val builder = ShareBuilder(activity)
            builder.setDescription("Example App")
            builder.setMode(2)
            builder.setPlatform(SharePlatform.FACEBOOK)
            builder.setContent(ValueHolder(imageUri.path))
            val uriText = shareView.shareData.uriText
            // falls back to the plain text when no uri text is set
            builder.setMedia(UriHolder(if (uriText.isEmpty()) shareView.shareData.plainText else uriText))
            builder.setListener(shareView)
            builder.share()
        }
        /**
         * A null Uri ends with the failure toast. Otherwise the album save runs asynchronously,
         * and a toast reports its outcome.
         */
        fun saveImageToGallery(imageUri:Uri?){
            if (imageUri == null) {
                ToastUtils.show(R.string.share_img_save_fail_u2)
                Logger.warn(
                    TAG,
                    "shareSaveImage failed: imageUri null",
                    319,
                    "_CommonShare2ExterAppView.kt"
                )
                return
            }
            Logger.info(TAG, "shareSaveImage", 323, "_CommonShare2ExterAppView.kt")
            SocialShareUtil.saveImageToNotifyAlbum(imageUri, object :
                ResultCallback<Uri> {
                override fun onSuccess(data: Uri) {
                    Logger.info(
                        TAG,
                        "shareSaveImage success",
                        326,
                        "_CommonShare2ExterAppView.kt"
                    )
                    ToastUtils.show(R.string.share_img_save_success)
                }

                override fun onError(code: Int, msg: String?) {
                    Logger.info(
                        TAG,
                        "shareSaveImage fail, msg:$msg",
                        331,
                        "_CommonShare2ExterAppView.kt"
                    )
                    ToastUtils.show(R.string.share_img_save_fail_u2)
                }
            })
        }
    }
    /**
     * Resolves an explicit activity in the Line package and returns true when the package manager
     * finds it. This lets the Line branch proceed even when the package check fails.
     */
    fun isLineInstalled(): Boolean {
        val intent =
            Intent().setClassName("jp.naver.line.android", "jp.naver.line.android.activity.SplashActivity")
        return intent.resolveActivity(context.packageManager) != null
    }
}
