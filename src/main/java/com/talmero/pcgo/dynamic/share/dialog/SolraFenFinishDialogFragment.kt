/*
 * Shows a small centered dialog after sharing finishes, with a cancel button and a confirm button
 * that opens a chat room. The companion's show puts the room id, icon and name in an argument
 * bundle, stores a callback on the new instance and passes it to a routing helper. onCreateView
 * renders the Compose layout, and onActivityCreated sizes the window. Both buttons dismiss the
 * dialog and run the callback. Only confirm reads the bundle back and navigates by route path with
 * those three values.
 */
package com.talmero.pcgo.dynamic.share.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.talmero.pcgo.dynamic.R
import com.dalvenix.core.app.BaseApp
import log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import theme.ThemeColors
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil

/**
 * Builds its content through a ComposeView instead of an XML layout, so all styling lives in
 * renderRootView.
 */
class SolraFenFinishDialogFragment : DialogFragment() {
    companion object {
        private const val TAG = "HomeSolraFenFinishDialogFragment"
        private const val KEY_CHAT_ROOM_ID = "key_chat_room_id"
        private const val KEY_CHAT_ROOM_ICON = "key_chat_room_icon"
        private const val KEY_CHAT_ROOM_NAME = "key_chat_room_name"

        /**
         * Prevents stacking: if a fragment with this TAG is already showing in the foreground
         * activity, the call only logs and returns. The room data goes in the fragment arguments,
         * while the callback is set directly on the instance field.
         */
        fun show(chatRoomId: Long, chatRoomIcon: String, chatRoomName: String, listener: () -> Unit) {
            val activity = ActivityUtil2.getForegroundActivity()
            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                Logger.warn(TAG, "show return, cause isShowing", 55, "_SolraFenFinishDialogFragment.kt")
                return
            }
            val bundle = Bundle()
            bundle.putString(SolraFenFinishDialogFragment.KEY_CHAT_ROOM_ICON, chatRoomIcon)
            bundle.putString(SolraFenFinishDialogFragment.KEY_CHAT_ROOM_NAME, chatRoomName)
            bundle.putLong(SolraFenFinishDialogFragment.KEY_CHAT_ROOM_ID, chatRoomId)
            val view = SolraFenFinishDialogFragment()
            view.dismissListener = listener
            DialogFragmentUtils.showFragmentRouted(TAG, activity, view, bundle, false)
        }
    }

    /**
     * Runs after either button dismisses the dialog. Only the two click handlers call it, so
     * closing the dialog any other way, such as by back press, does not run it.
     */
    private var dismissListener: (() -> Unit)? = null

    /**
     * Card with an icon, a centered title of up to two lines and a row of two equal-width pill
     * buttons.
     */
    @Composable
    private fun renderRootView() {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(10.dp),
            color = ThemeColors.cardBackground()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 80dp icon centers itself even though the column aligns its children to the
                // start.
                Image(
                    painter = painterResource(id = R.drawable.dynamic_share_finish_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                        .align(Alignment.CenterHorizontally)
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 0.dp),
                    text = ResourceUtil.getString(R.string.dynamic_share_finish_title),
                    color = ThemeColors.primaryText(),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.height(18.dp))
                //确定取消按钮
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

                    // Zero width plus weight 0.5 on both boxes splits the row evenly after the
                    // 14dp spacer. In the 270dp window, 32dp of column padding leaves 238dp, and
                    // the spacer leaves 224dp, so each button is 112dp wide. A 22dp corner on a
                    // 44dp-high row gives fully rounded ends. This gradient repeats one color, so
                    // the fill is flat.
                    Box(modifier = Modifier
                        .width(0.dp)
                        .weight(0.5f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(22.dp))
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(Color(0xFF33366E), Color(0xFF33366E))
                            )
                        )
                        .clickable {
                            Logger.info(TAG, "click cancel", 156, "_SolraFenFinishDialogFragment.kt")
                            // Allows state loss so a click that arrives after the activity has
                            // saved its state does not throw.
                            dismissAllowingStateLoss()
                            dismissListener?.invoke()
                        }) {

                        Text(modifier = Modifier
                            .align(Alignment.Center),
                            text = ResourceUtil.getString(R.string.dynamic_share_finish_cancel),
                            color = ThemeColors.whiteTextColor(),
                            fontSize = 14.sp, textAlign = TextAlign.Center, maxLines = 1)
                    }
                    Spacer(modifier = Modifier.width(14.dp))
                    Box(modifier = Modifier
                        .width(0.dp)
                        .weight(0.5f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(22.dp))
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(Color(0xFF5647E7), Color(0xFF6294E3))
                            )
                        )
                        .clickable {
                            Logger.info(TAG, "click comfirn", 188, "_SolraFenFinishDialogFragment.kt")
                            // The dialog closes and the callback runs before the chat room is
                            // opened.
                            dismissAllowingStateLoss()
                            dismissListener?.invoke()
                            // Missing arguments fall back to 0 and empty strings rather than null,
                            // so the route always gets all three extras.
                            val chatRoomId = arguments?.getLong(KEY_CHAT_ROOM_ID, 0L) ?: 0L
                            val chatRoomIcon = arguments?.getString(KEY_CHAT_ROOM_ICON, "") ?: ""
                            val chatRoomName = arguments?.getString(KEY_CHAT_ROOM_NAME, "") ?: ""

                            // The route extras use their own key names, separate from the
                            // fragment's argument keys.
                            ARouter.getInstance()
                                .build("/im/ui/ChatRoomActivity")
                                .withLong("chat_room_id", chatRoomId)
                                .withString("chat_room_name", chatRoomName)
                                .withString("chat_room_icon", chatRoomIcon)
                                .navigation()

                        }) {

                        Text(modifier = Modifier
                            .align(Alignment.Center),
                            text = ResourceUtil.getString(R.string.dynamic_share_finish_comfirn),
                            color = ThemeColors.whiteTextColor(),
                            fontSize = 14.sp, textAlign = TextAlign.Center, maxLines = 1)
                    }
                }

            }
        }
    }
    /**
     * Edits the existing window's attributes in place. The width is 270dp converted to pixels and
     * rounded: at density 2.625, 708.75 + 0.5 = 709.25, which truncates to 709 px. The height
     * wraps the content.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.attributes.also { lp ->
            lp.width = (270 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        dialog!!.setCancelable(true)
        // A transparent window background lets the Surface's 10dp rounded corners show instead of
        // the default dialog frame.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    /**
     * Uses requireContext, so the fragment must be attached when the view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                renderRootView()
            }
        }
    }
}
