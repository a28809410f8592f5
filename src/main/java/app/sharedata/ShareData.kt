package app.sharedata

import app.report.ReportHub
import app.report.ReportParams
import com.dalvenix.core.service.ServiceManager
import share.ActivityShareData
import share.ImageShareData
import share.JsonShareData
import share.RoomShareData
import share.ShareContent
import share.WebShareData

/**
 * What the share sheet's app row shares for its "from" type, read from the ShareContent of that
 * type: 1 a room, 5 an activity (CustomMessageShareActivityMsg JSON), 7 an image (its URL),
 * 8 an H5 image share (ShareBaseDataBean JSON); any other type shares the web page.
 */
class ShareData(fromType: Int, shareDataJson: String?) {

    val shareContent: ShareContent = when (fromType) {
        1 -> RoomShareData()
        5 -> ActivityShareData(shareDataJson.orEmpty())
        7 -> ImageShareData(shareDataJson)
        8 -> JsonShareData(shareDataJson)
        else -> WebShareData()
    }

    /** The image to download and share; empty for a text or link share. */
    val plainText: String? get() = shareContent.getImageUrl()

    /** The text shared with the link. */
    val content: String get() = shareContent.getDesc2()

    /** The link that is shared: the content's deeplink, else its share URL. */
    val url: String get() = shareContent.getDeeplink2().ifEmpty { shareContent.getShareUrl2() }

    /** The Facebook link; when set, Messenger and Facebook share it instead of [url]. */
    val uriText: String get() = shareContent.getFbLink2()

    /** The image Facebook shows with a link share. */
    val facebookText: String get() = shareContent.getIconUrl2()

    /** The title of a Line share. */
    val lineText: String get() = shareContent.getName2()

    /** What the link item copies: the shared link. */
    val clipContent: String get() = url

    /** The extras H5 asked to be sent with the share reports. */
    val extras: String get() = (shareContent as? JsonShareData)?.getBean()?.shareExtras.orEmpty()

    /** Reports a share to [type] from the sheet opened for [from]. */
    fun report(from: String, type: String) {
        ServiceManager.getService(ReportHub::class.java).reportEntry(ReportParams("common_share_channel").apply {
            putParam("from", from)
            putParam("type", type)
            putParam("share_extras", extras)
        })
    }
}
