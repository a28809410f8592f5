/*
 * Shows a dialog describing one badge, drawn in Compose inside a ComposeView. show() serializes
 * the badge proto into the fragment arguments, together with the source type's name and the owner
 * flag. onCreateView decodes them, picks the button action, and draws the picture, title,
 * localized description and, when there is an action, a button. Keeping everything in the
 * arguments lets a recreated fragment draw the same dialog.
 */
package com.talmero.pcgo.common.ui.usernameview.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import app.image.ImageLoader
import app.user.model.SourceType
import app.usernameview.stamp.StampUtils
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.reportEvent
import com.talmero.pcgo.common.R
import com.alibaba.android.arouter.launcher.ARouter
import com.google.protobuf.nano.MessageNano
import log.Logger
import pelbevio.nano.Common.StampInfo
import theme.ThemeColors

/**
 * Describes one badge (stamp): its picture, name and description in the app language. The owner is
 * offered the dress-up page's badge tab; others the badge's own link, when it has one.
 */
class UserStampDescribeDialog : DialogFragment() {

    companion object {
        private const val TAG = "UserStampDescribeDialog"
        private const val KEY_STAMP = "stamp_info"
        private const val KEY_FROM = "stamp_from"
        private const val KEY_IS_SELF = "stamp_is_self"

        /** Shows the badge over the foreground activity; a null badge shows nothing. */
        fun show(stampInfo: StampInfo?, fromType: SourceType?, isSelf: Boolean) {
            if (stampInfo == null) {
                Logger.warn(TAG, "show return, cause stampInfo == null", 0, "_UserStampDescribeDialog.kt")
                return
            }
            val args = Bundle()
            // The nano proto is stored as bytes because a Bundle cannot hold the message itself;
            // onCreateView merges the bytes back.
            args.putByteArray(KEY_STAMP, MessageNano.toByteArray(stampInfo))
            // The enum travels by its name; a null source stores null.
            args.putString(KEY_FROM, fromType?.name)
            args.putBoolean(KEY_IS_SELF, isSelf)
            reportEvent("user_stamp_describe_show")
            DialogFragmentUtils.showFragmentChecked(TAG, ActivityUtil2.getForegroundActivity(), UserStampDescribeDialog(), args, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // Absent bytes decode to a badge with default fields instead of failing.
        val stamp = MessageNano.mergeFrom(StampInfo(), args.getByteArray(KEY_STAMP) ?: ByteArray(0))
        // Maps the stored name back to its enum. A null or unknown name gives null, which is then
        // what StampUtils.getSourceName receives.
        val from = args.getString(KEY_FROM)?.let { name -> SourceType.values().firstOrNull { it.name == name } }
        val isSelf = args.getBoolean(KEY_IS_SELF)
        // The owner check comes first, so the owner gets the dress-up page even when the badge has
        // a link. A visitor gets an action only when the link is non-empty, and with no action no
        // button is drawn.
        val action: (() -> Unit)? = when {
            isSelf -> { ->
                ARouter.getInstance().build("/user/dress/UserPersonalDressActivity")
                    .withString("page", "badge")
                    .withString("from", StampUtils.getSourceName(from))
                    .navigation()
                // Each action closes the dialog after navigating. The state-loss variant does not
                // throw if the state is already saved.
                dismissAllowingStateLoss()
            }
            stamp.deepLink.isNotEmpty() -> { ->
                ARouter.getInstance().build(android.net.Uri.parse(stamp.deepLink)).navigation()
                dismissAllowingStateLoss()
            }
            else -> null
        }
        return ComposeView(requireContext()).apply {
            setContent {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeColors.dialogBackground(), RoundedCornerShape(12.dp))
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Badge type 1 shows the level icon and adds its level to the title: name
                    // Explorer at level 3 gives "Explorer Lv.3". Any other type shows the plain
                    // icon and name.
                    val picture = if (stamp.stampType == 1L) stamp.levelIcon else stamp.icon
                    ImageLoader.LoadImage(picture, Modifier.height(56.dp))
                    val title = if (stamp.stampType == 1L) "${stamp.name} Lv.${stamp.stampLevel}" else stamp.name
                    Text(text = title, color = ThemeColors.primaryText(), fontSize = 16.sp)
                    Text(
                        text = StampUtils.getLocalizedDescribe(stamp),
                        color = ThemeColors.textSecondary(),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                    if (action != null) {
                        Text(
                            text = stringResource(if (isSelf) R.string.user_stamp_go_dress else R.string.user_stamp_get),
                            modifier = Modifier
                                .background(ThemeColors.accent(), RoundedCornerShape(18.dp))
                                .clickable(onClick = action)
                                .padding(horizontal = 24.dp, vertical = 8.dp),
                            color = ThemeColors.whiteTextColor(),
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }
}
