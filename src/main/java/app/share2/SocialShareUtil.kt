/*
 * Hands text, links and images to social apps, and prepares local image files for sharing. Most
 * share methods build an ACTION_SEND intent aimed at one app's package and show a failure toast or
 * log when it cannot be delivered. Messenger sharing goes through the Facebook MessageDialog, and
 * Facebook sharing goes through a ShareBuilder. downloadImg caches a remote image in the app's
 * image directory behind a loading dialog and returns a Uri. saveImageToNotifyAlbum accepts such a
 * file Uri, turns it into a FileProvider content Uri if needed, and copies the decoded bitmap into
 * the album.
 */
package app.share2

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.FileProvider
import callback.ResultCallback
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.LoadingTipDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dysdk.social.api.share.SharePlatform
import com.dysdk.social.api.share.callback.ShareException
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.MessageDialog
import com.dalvenix.core.app.BaseApp
import app.config.WebUrls as AppUrls
import util.FileUtils2
import app.image.ImageLoader
import app.image.ImageTarget
import log.Logger
import sharecallback.ShareListener
import app.link.UriHolder
import app.link.ValueHolder
import share2.ShareBuilder
import app.util2.ActivityUtil2
import app.util2.BitmapUtil
import util.DirUtil
import app.util2.ThreadUtil
import app.util2.ResourceUtil
import java.io.File
import java.util.Locale

object SocialShareUtil {

    fun shareDiscord(activity: Activity, shareWebUrl: String? = AppUrls.homeUrl, shareContentStr: String = "", imageUri: Uri? = null) {
        Logger.info("SocialShareUtil", "shareDiscord shareWebUrl:${shareWebUrl} \nshareContentStr ${shareContentStr}", 190, "_SocialShareUtil.kt")
        try {
            // The first branch's return exits the whole function, so str is only assigned when a
            // URL is present.
            var str: String = when {
                TextUtils.isEmpty(shareWebUrl) -> {
                    ToastUtils.show(R.string.share_discord_fail)
                    return
                }
                shareContentStr.isNotEmpty() -> "${shareContentStr}\n${shareWebUrl}"
                else -> "$shareWebUrl"
            }
            if (imageUri != null) {
                val discordIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                    putExtra(Intent.EXTRA_TEXT, str)
                    setPackage("com.discord")
                }
                val pm2 = activity.getPackageManager()
                // setPackage limits resolution to the Discord package, so a null result means no
                // Discord activity can take the intent. The code then toasts instead of calling
                // startActivity.
                val infos2 = pm2.resolveActivity(discordIntent, PackageManager.MATCH_DEFAULT_ONLY)
                if (infos2 != null) {
                    var chooserIntent = Intent.createChooser(discordIntent, ResourceUtil.getString(R.string.share_discord_title))
                    activity.startActivity(chooserIntent)
                } else {
                    ToastUtils.show(R.string.share_discord_fail)
                }
            } else {
                val discordIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, str)
                    setPackage("com.discord")
                }
                val pm2 = activity.getPackageManager()
                val infos2 = pm2.resolveActivity(discordIntent, PackageManager.MATCH_DEFAULT_ONLY)
                if (infos2 != null) {
                    activity.startActivity(discordIntent)
                } else {
                    ToastUtils.show(R.string.share_discord_fail)
                }
            }
        } catch (e: Exception) {
            ToastUtils.show(R.string.share_discord_fail)
        }
    }

    /**
     * Nothing is resolved before startActivity, so a missing WhatsApp surfaces as an exception
     * that is logged and toasted. With an image, only the stream is attached and the text and URL
     * are not sent.
     */
    fun shareWhatsApp(activity: Activity, shareContentStr: String? = "Chikii Game", shareWebUrl: String? = AppUrls.homeUrl, imgUri: Uri? = null) {
        Logger.info("SocialShareUtil", "shareWhatsApp", 131, "_SocialShareUtil.kt")
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            if (imgUri != null) {
                intent.type = "image/jpeg"
                intent.putExtra(Intent.EXTRA_STREAM, imgUri)
            } else {
                // Text and URL are joined with a newline, as in shareAll.
                intent.putExtra(Intent.EXTRA_TEXT, "$shareContentStr\n$shareWebUrl")
                intent.type = "text/plain"
            }
            intent.setPackage("com.whatsapp")
            activity.startActivity(intent)
        } catch (e: Exception) {
            Logger.info("SocialShareUtil", "shareWhatsApp error ${e.message}", 145, "_SocialShareUtil.kt")
            ToastUtils.show(R.string.share_whatsapp_fail)
        }
    }

    /**
     * A null or empty URL stops early with the failure toast. Otherwise the URL becomes the link
     * content and shareContentStr becomes the quote.
     */
    fun shareMessenger(activity: Activity, shareWebUrl: String? = AppUrls.homeUrl, shareContentStr: String = "", imageUri: Uri? = null) {
        Logger.info("SocialShareUtil", "shareMessenger shareWebUrl:${shareWebUrl} \nshareContentStr ${shareContentStr}", 158, "_SocialShareUtil.kt")
        try {
            if (TextUtils.isEmpty(shareWebUrl)) {
                ToastUtils.show(R.string.share_messenger_fail)
                return
            }
            val shareContent: ShareLinkContent
            if (imageUri != null) {
                shareContent =
                    ShareLinkContent.Builder().setContentUrl(Uri.parse(shareWebUrl)).setQuote(shareContentStr).build()
            } else {
                shareContent = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(shareWebUrl)).setQuote(shareContentStr).build()
            }
            // canShow is asked about the content's class, so the dialog only opens when Messenger
            // can present a link share; otherwise the failure toast is shown.
            if (MessageDialog.canShow(shareContent.javaClass)) {
                MessageDialog.show(activity, shareContent)
            } else {
                ToastUtils.show(R.string.share_messenger_fail)
            }
        } catch (e: Exception) {
            ToastUtils.show(R.string.share_messenger_fail)
        }
    }

    /**
     * Returns to the callback the content Uri it read from, not a location in the album; the
     * String from saveImageToAlbum is ignored. Any exception, including from the path, the
     * FileProvider or the stream, becomes onError with code 0 and the exception message.
     */
    fun saveImageToNotifyAlbum(imageUri: Uri, callback: ResultCallback<Uri>?) {
        try {
            Logger.info("SocialShareUtil", "saveImageToNotifyAlbum", 335, "_SocialShareUtil.kt")
            var imgUri = imageUri
            // A Uri from downloadImg is Uri.parse of a plain path, so its scheme is null, not
            // "content". It is rewritten through the FileProvider using authority packageName +
            // ".fileProvider" and the Uri's path.
            if (imgUri.scheme != "content") {
                imgUri = FileProvider.getUriForFile(BaseApp.gContext, "${BaseApp.gContext.packageName}.fileProvider", File(imgUri.path!!))
            }
            // use closes the input stream once BitmapFactory has decoded it, whether or not
            // decoding succeeds.
            val loadBitmap = BaseApp.gContext.contentResolver.openInputStream(imgUri).use { BitmapFactory.decodeStream(it) }
            BitmapUtil.saveImageToAlbum(
                BaseApp.gContext,
                loadBitmap,
                object : ResultCallback<String> {
                    override fun onSuccess(data: String?) {
                        Logger.info("SocialShareUtil", "saveImageToNotifyAlbum success", 345, "_SocialShareUtil.kt")
                        callback?.onSuccess(imgUri)
                    }

                    override fun onError(code: Int, msg: String?) {
                        Logger.info("SocialShareUtil", "saveImageToNotifyAlbum fail, msg:${msg}", 350, "_SocialShareUtil.kt")
                        callback?.onError(code, msg)
                    }
                }
            )
        } catch (e: Exception) {
            callback?.onError(0, e.message)
            Logger.errorFormat("SocialShareUtil", "saveImageToNotifyAlbum exception: %s", e, 356, "_SocialShareUtil.kt")
        }
    }

    /**
     * Sends "content\nURL" as plain text through the system chooser titled "Chikii". Failures are
     * only logged, with no toast.
     */
    fun shareAll(activity: Activity, shareContentStr: String? = "Chikii Game", shareWebUrl: String? = AppUrls.homeUrl) {
        try {
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "$shareContentStr\n$shareWebUrl")
            }

            val shareIntent = Intent.createChooser(sendIntent, "Chikii")
            activity.startActivity(shareIntent)
        } catch (e: Exception) {
            Logger.error("SocialShareUtil", "shareAll error ${e.message}", 241, "_SocialShareUtil.kt")
        }
    }

    fun shareLine(activity: Activity, title: String? = null, text: String? = null, imageUri: Uri? = null) {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            if (imageUri != null) {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, imageUri)
            } else {
                setType("text/*")
                putExtra(Intent.EXTRA_TEXT, text)
            }
        }

        // Target the first LINE activity that can handle the intent
        for (info in activity.packageManager.queryIntentActivities(sendIntent, 0)) {
            // Matches case-insensitively on either the package name or the activity class name.
            // The first match pins the intent to that package, and break keeps later matches from
            // overriding it.
            if (info.activityInfo.packageName.lowercase(Locale.getDefault()).contains("jp.naver.line.android") || info.activityInfo.name.lowercase(Locale.getDefault()).contains("jp.naver.line.android")) {
                if (title != null) {
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, title)
                }
                sendIntent.setPackage(info.activityInfo.packageName)
                break
            }
        }

        // If no LINE activity matched, the intent stays implicit and the system picks among any
        // app that handles it. Start failures are only logged.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(sendIntent)
        } catch (e: Exception) {
            Logger.warn("SocialShareUtil", "shareLine error $e", 276, "_SocialShareUtil.kt")
        }
    }

    /**
     * Posts to the UI thread so it can be called from any thread. The bundle asks for the
     * download-loading text and a countdown of 30 * 1000L = 30000 ms.
     */
    fun showDownloadDialogLater(activity: Activity) {
        ThreadUtil.runOnUiThread(Runnable {
            Logger.info("SocialShareUtil", "showDownloadDialog", 362, "_SocialShareUtil.kt");
            var bundle = Bundle();
            bundle.putString("common_loding_content", ResourceUtil.getString(R.string.share_download_loading))
            bundle.putBoolean("common_loding_is_countdown", true)
            bundle.putLong("common_loding_countdown", 30 * 1000L)

            LoadingTipDialogFragment.showLoading(
                activity,
                bundle
            );
        })

    }


    /**
     * Runs on the calling thread; in this file it is only invoked from UI-thread runnables inside
     * downloadImg.
     */
    fun dismissDownloadDialog(activity: Activity) {
        Logger.info("SocialShareUtil", "dismissDownloadDialog", 375, "_SocialShareUtil.kt");
        LoadingTipDialogFragment.dismissLoading(activity);
    }

    /**
     * The cache path is the image directory plus the file name taken from the URL. The same name
     * is reused when saving, so a second call for the same URL finds the file and returns without
     * loading.
     */
    fun downloadImg(context: Context, imageUrl: String, callback: ResultCallback<Uri>?) {
        var storePath = DirUtil.getImageDir(context) + FileUtils2.getFileName(imageUrl);
        var isExist = FileUtils2.exists(storePath)
        Logger.info(
            "SocialShareUtil",
            "downloadImg storePath:${storePath}, isExist ${isExist}",
            285,
            "_SocialShareUtil.kt"
        );

        // A cached hit skips both the dialog and the network. The path Uri is delivered on the UI
        // thread, like the other outcomes.
        if (isExist) {
            ThreadUtil.runOnUiThread(
                Runnable {
                    callback?.onSuccess(Uri.parse(storePath));
                }
            )
            return;
        }

        // The dialog is shown via a UI-thread post, so it may appear slightly after loading
        // starts.
        var activity = ActivityUtil2.getFragmentActivity(context)
        showDownloadDialogLater(activity)

        var target = ImageTarget(object : ResultCallback<Drawable> {
            override fun onSuccess(data: Drawable?) {
                // Only a BitmapDrawable with a bitmap can be written as JPEG. Any other result
                // reports onError with code -1 and an empty message.
                if (null != data && data is BitmapDrawable && data?.bitmap != null) {
                    Logger.info(
                        "SocialShareUtil",
                        "downloadImg onSuccess, thread ${Thread.currentThread().id}",
                        310,
                        "_SocialShareUtil.kt"
                    )
                    // The JPEG write runs through ThreadUtil.execute. Only the dialog dismissal
                    // and callback are posted back to the UI thread, which keeps file I/O off that
                    // thread.
                    ThreadUtil.execute(
                        Runnable {
                            val savedPath =
                                BitmapUtil.saveBitmapAsJpeg(data.bitmap,
                                    DirUtil.getImageDir(context),
                                    FileUtils2.getFileName(imageUrl)
                                );
                            ThreadUtil.runOnUiThread(
                                Runnable {
                                    dismissDownloadDialog(ActivityUtil2.getFragmentActivity(context));
                                    callback?.onSuccess(Uri.parse(savedPath));
                                }
                            )

                        }
                    )
                } else {
                    Logger.warn("SocialShareUtil",
                        "downloadImg onSuccess return, cause data.bitmap:${data}.bitmap",
                        304,
                        "_SocialShareUtil.kt"
                    )
                    callback?.onError(-1, "");
                }

            }

            // A load failure dismisses the dialog and forwards the loader's code and message
            // unchanged on the UI thread.
            override fun onError(code: Int, msg: String?) {
                Logger.warn("SocialShareUtil", "downloadImg onError, cause code:${code} msg:${msg}", 299, "_SocialShareUtil.kt")
                ThreadUtil.runOnUiThread(
                    Runnable {
                        dismissDownloadDialog(ActivityUtil2.getFragmentActivity(context));
                        callback?.onError(code, msg);
                    }
                )
            }
        });

        // The image is loaded with the application context, not the caller's context.
        var appContext = BaseApp.getContext();
        ImageLoader.load(
            appContext,
            imageUrl,
            target
        );
    }

    /**
     * 脸书
     */
    fun shareFacebook(
        activity: Activity,
        shareImgUrl: String,
        shareContentStr: String? = "Chikii Game",
        shareWebUrl: String? = AppUrls.homeUrl,
        shareTitle: String = "Chikii Game",
        shareType: Int = 1,
    ) {
        Logger.info(
            "SocialShareUtil",
            "shareFacebook shareImgUrl ${shareImgUrl} shareContentStr $shareContentStr shareWebUrl $shareWebUrl",
            90,
            "_SocialShareUtil.kt"
        )
        // shareTitle goes into the description and shareContentStr into the title. The image URL
        // is wrapped in a ValueHolder as the content, and the web URL in a UriHolder as the media.
        // shareType, which defaults to 1, is passed as the mode.
        val builder: ShareBuilder = ShareBuilder(activity)
        builder.setDescription(shareTitle)
        builder.setTitle(shareContentStr)
        builder.setContent(ValueHolder(shareImgUrl))
        builder.setMode(shareType)
        builder.setPlatform(SharePlatform.FACEBOOK)
        builder.setMedia(UriHolder(shareWebUrl))
        // Every listener callback only logs, so the caller gets no result, cancel or error signal.
        builder.setListener(object : ShareListener {
            override fun onResult(platform: SharePlatform?) {
                Logger.info("SocialShareUtil", "shareFacebook onResult ", 105, "_SocialShareUtil.kt")
            }

            override fun onCancel(platform: SharePlatform?) {
                Logger.info("SocialShareUtil", "shareFacebook onResult ", 101, "_SocialShareUtil.kt")
            }

            override fun onError(platform: SharePlatform?, exception: ShareException?) {
                Logger.info(
                    "SocialShareUtil",
                    "shareFacebook onError ${exception?.message} ",
                    110,
                    "_SocialShareUtil.kt"
                )
            }
        })
        // share() comes after all the setters so the builder has every field set.
        builder.share()
    }

    /**
     * Replaces the current primary clip with a plain-text clip labelled "copy link text", then
     * shows the success toast. There is no try/catch here, unlike most share methods.
     */
    fun copyToClipboard(activity: Activity, copyClipContent: String) {
        Logger.info("SocialShareUtil", "doCopyClip", 64, "_SocialShareUtil.kt");
        var copyClipBoard: ClipboardManager =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The full copied text is written to the log.
        Logger.info("SocialShareUtil", "doCopyClip ${copyClipContent}", 67, "_SocialShareUtil.kt");
        var clip = ClipData.newPlainText("copy link text", copyClipContent);
        copyClipBoard.setPrimaryClip(clip);
        ToastUtils.show(R.string.copy_link_success)
    }
}
