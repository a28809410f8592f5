/*
 * Builds one line of a room chat message from spans: a sender name coloured by VIP state, VIP,
 * verification and stamp icons with optional tap handlers, and a helper that opens a user's
 * profile card. Subclasses call these append methods in the order the pieces should appear and
 * then call rebuild(). The class keeps no state of its own beyond what it inherits. Stamp icons
 * for level cards are redrawn with their level text before they are appended.
 */
package com.talmero.room.home.talk.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import com.talmero.pcgo.common.view.span.DYSpanTextView
import com.talmero.pcgo.modules_api.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import log.Logger
import app.user.ctrl.UserService2 as UserService
import user.model.UserInfoCard
import app.util2.ResourceUtil
import app.vip.VipHelper
import pelbevio.nano.Common

open class BaseRoomTalkImageTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : DYSpanTextView(context, attributeSet, defStyle) {
    /**
     * Tap handlers passed as clickBlock only fire when the view routes touches to clickable spans,
     * which LinkMovementMethod provides.
     */
    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        private const val TAG = "BaseRoomTalkImageTextView"
    }

    /**
     * Null or empty names append nothing. The VIP colour is used only when the user has a VIP
     * level and the red-name flag is set; otherwise the name uses colour E, at size 12.
     */
    fun appendName(name: String? = "", vipInfo: Common.VipShowInfo?, clickBlock: (() -> Unit)? = null) {
        if (name?.isNotEmpty() == true) {
            val hasVip = VipHelper.hasVipLevel(vipInfo)
            val isNameRed = vipInfo?.isRedName ?: false
            appendText(
                name, if (hasVip && isNameRed) VipHelper.getDefaultColorRes() else R.color.E,
                12, clickBlock = clickBlock
            )
        }
    }

    // 名称后面的印章图标，等级印章使用等级小图标并在图标上绘制等级
    fun appendStampIcon(stampInfo: Common.StampInfo?, clickBlock: (() -> Unit)? = null) {
        // Nothing is shown when there is no stamp or when neither image field is set.
        if (stampInfo == null || (stampInfo.image.isNullOrEmpty() && stampInfo.levelSmallIcon.isNullOrEmpty())) {
            return
        }
        // Stamp type 1 marks a level card: it uses levelSmallIcon and a transform that draws the
        // level onto the bitmap, while any other type uses image unchanged.
        val isLevelCard = stampInfo.stampType == 1L
        // Heights are dp converted to pixels with rounding: at density 3, 16dp gives 16*3+0.5 =
        // 48.5, truncated to 48 px.
        appendImage(
            if (isLevelCard) stampInfo.levelSmallIcon else stampInfo.image,
            height = (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
            clickBlock = clickBlock,
            transform = if (isLevelCard) {
                { rawBitmap: Bitmap ->
                    val bitmap = Bitmap.createBitmap(
                        rawBitmap.width,
                        rawBitmap.height,
                        Bitmap.Config.ARGB_8888
                    )
                    // The loaded bitmap is copied onto a new ARGB_8888 bitmap, so the text is
                    // drawn without modifying rawBitmap.
                    val canvas = Canvas(bitmap)
                    canvas.drawBitmap(rawBitmap, 0f, 0f, null)
                    val textPaint: Paint = TextPaint()
                    textPaint.color = ResourceUtil.getColor(R.color.L)
                    textPaint.textSize =
                        (8 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt().toFloat()
                    textPaint.typeface =
                        Typeface.createFromAsset(resources.assets, "font/din_black_italic.otf")
                    // The level label starts 20dp in from the right edge, with its baseline 11dp
                    // from the top. At density 2 on a 100 px wide icon, that is x = 100 - 40 = 60
                    // and y = 22.
                    canvas.drawText(
                        "Lv.${stampInfo.stampLevel}",
                        (rawBitmap.width - (20 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()).toFloat(),
                        (11 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt().toFloat(),
                        textPaint
                    )
                    bitmap
                }
            } else null
        )
    }

    fun appendVerifyIcon(userVerifyList: List<Common.UserVerify>?, clickBlock: (() -> Unit)?) {
        // One fixed verification icon is appended whenever the list has any entry, however many
        // entries it holds.
        if (!userVerifyList.isNullOrEmpty()) {
            appendImage(
                com.talmero.pcgo.common.R.drawable.l1,
                height = (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                clickBlock = clickBlock
            )
        }
    }

    fun appendVip(vipInfo: Common.VipShowInfo?, clickBlock: (() -> Unit)? = null) {
        // Users without a VIP level get no icon; otherwise the icon matching their VIP info is
        // appended at 16dp height.
        if (!VipHelper.hasVipLevel(vipInfo)) {
            return
        }
        appendImage(
            VipHelper.getVipIconRes(vipInfo),
            height = (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
            clickBlock = clickBlock
        )
    }

    fun showUserProfile(playerId: Long) {
        // Non-positive ids are rejected with a warning before any service lookup.
        if (playerId <= 0) {
            Logger.warn(TAG, "showUserProfile return, cause playerId <= 0", 117, "_BaseRoomTalkImageTextView.kt")
            return
        }

        Logger.i(TAG, "showUserProfile playerId:$playerId", 121, "_BaseRoomTalkImageTextView.kt")

        // The card request goes to the user service's card controller, which is looked up again on
        // every call.
        val cardData = UserInfoCard(playerId, 6, null)
        ServiceManager.getService(UserService::class.java).userCardCtrl.show(cardData)
    }
}
