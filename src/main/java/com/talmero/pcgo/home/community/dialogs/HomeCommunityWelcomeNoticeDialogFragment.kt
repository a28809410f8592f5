/*
 * Shows a welcome notice as a Compose-drawn dialog anchored to the bottom of the screen.
 * onCreateView first reads the arguments bundle into two fields: a serialized JoinCommunityRes and
 * a background image URL. It then hands composeRootView to a ComposeView, and composeRootView
 * reads those fields to draw a faded header image, an optional player header, a scrollable message
 * and a confirm button. onStart then restyles the dialog window. The fields must be filled before
 * setContent runs, because the first composition reads them directly.
 */
package com.talmero.pcgo.home.community.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.talmero.pcgo.home.R
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.google.protobuf.nano.MessageNano
import app.image.ImageLoader
import log.Logger
import app.util2.ResourceUtil
import app.user.model.SourceType
import username.UserNameStamps as AIGCIndexSection
import theme.ThemeColors
import theme.ThemeSizes
import pelbevio.nano.WebExt.JoinCommunityRes

/**
 * Everything the dialog shows comes from its arguments bundle. The confirm button's click handler
 * dismisses the dialog and reports nothing back to the caller.
 */
class HomeCommunityWelcomeNoticeDialogFragment : DialogFragment() {

    /**
     * Stays null when the argument is absent or an empty array. In that case composition skips the
     * player header and shows an empty message.
     */
    private var joinCommunityRes: JoinCommunityRes? = null
    /**
     * Falls back to an empty string when no URL argument is supplied.
     */
    private var backgroundUrl: String = ""

    /**
     * The outer Box stacks its children, so the 210dp image layer sits behind the Column, and the
     * Column's content is drawn over it.
     */
    @Composable
    private fun composeRootView() {
        Box(
            modifier = Modifier
                .background(
                    color = ThemeColors.cardBackground(),
                    shape = RoundedCornerShape(10.dp)
                )
                .fillMaxWidth()
        ) {
            // ✅ 背景图
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(210.dp)
                    .clip(RoundedCornerShape(8.dp))
            ) {
                // The image is cropped to fill the clipped header area and drawn at 0.1 alpha, so
                // it shows only faintly behind the text.
                ImageLoader.load(
                    model = backgroundUrl,
                    modifier = Modifier.fillMaxSize().alpha(0.1f),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
                // This empty Surface exists only to paint a vertical gradient over the image. The
                // gradient runs from transparent to the card background colour, so the image fades
                // into the card toward its lower edge.
                Surface(
                    contentColor = Color.Transparent,
                    color = Color.Transparent,
                    modifier = Modifier.fillMaxSize().background(
                        Brush.verticalGradient(listOf(Color.Transparent, ThemeColors.cardBackground()))
                    )
                ) {}
            }

            // ✅ 顶部头像 + 昵称 + 欢迎文案
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 0.dp, bottom = 35.dp, start = 0.dp, end = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The avatar, stamps, nickname and divider are composed only when the parsed
                // response carries a player. Without one, the Column starts directly at the 20dp
                // spacer above the message.
                val player = this@HomeCommunityWelcomeNoticeDialogFragment.joinCommunityRes?.player
                if (player != null) {
                    Spacer(modifier = Modifier.height(20.dp))
                    ImageLoader.load(
                        model = player.icon,
                        modifier = Modifier
                            .size(50.dp)
                            .align(Alignment.CenterHorizontally)
                            .clip(RoundedCornerShape(25.dp)),
                        alignment = Alignment.Center
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .wrapContentWidth()
                            .height(25.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Stamps are placed before the nickname in the same 25dp row, and the row
                        // is centred as a whole. The call passes FROM_COMMUNITY_WELCOME as the
                        // source type.
                        AIGCIndexSection.showStamps(
                            Modifier.padding(start = 4.dp),
                            player.stampList,
                            SourceType.FROM_COMMUNITY_WELCOME
                        )
                        Text(
                            text = player.nickname,
                            modifier = Modifier,
                            color = ThemeColors.primaryText(),
                            fontSize = ThemeSizes.nameSize(),
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                    }
                    // The Spacer that follows acts as a divider. Its padding comes before its
                    // background in the modifier chain, so the tinted strip is inset 20dp on each
                    // side instead of spanning the full width.
                    Spacer(modifier = Modifier.height(20.dp))
                    // 画一条分割线
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(ThemeSizes.rowHeight())
                            .padding(horizontal = 20.dp, vertical = 0.dp)
                            .background(Color(0x1AD8D8D8))
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                // 欢迎文案
                val msg = this@HomeCommunityWelcomeNoticeDialogFragment.joinCommunityRes?.msg ?: ""
                // The message height is held between 200dp and 360dp. Text taller than 360dp
                // scrolls inside that box, and short text still reserves 200dp. Padding comes
                // before verticalScroll, so the scrolling region sits inside the 20dp side insets.
                Text(
                    text = msg,
                    modifier = Modifier
                        .heightIn(min = 200.dp, max = 360.dp)
                        .padding(horizontal = 20.dp, vertical = 0.dp)
                        .verticalScroll(rememberScrollState()),
                    color = ThemeColors.textSecondary(),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left
                )
                Spacer(modifier = Modifier.height(20.dp))
                // 按钮
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .padding(horizontal = 20.dp, vertical = 0.dp)
                        .align(Alignment.CenterHorizontally)
                        .clip(RoundedCornerShape(22.dp))
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    Color(0xFF5647E7),
                                    Color(0xFF6294E3)
                                )
                            )
                        )
                        .clickable {
                            // The click is logged before the dialog closes.
                            Logger.log(
                                "HomeCommunityWelcomeNoticeDialogFragment",
                                "click Get it",
                                231,
                                "_HomeCommunityWelcomeNoticeDialogFragment.kt"
                            )
                            // Unlike dismiss(), dismissAllowingStateLoss does not throw when the
                            // host's state has already been saved. This lets the button close the
                            // dialog in that case too.
                            dismissAllowingStateLoss()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The label is read through ResourceUtil from the home module's own string
                    // resources, not from the aliased modules_api R.
                    val s = ResourceUtil.getString(R.string.home_beginner_guide_confirm)
                    Text(
                        text = s,
                        color = ThemeColors.primaryText(),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing byte array and a zero-length one are handled the same way: joinCommunityRes
        // stays null. Any other bytes are merged into a fresh JoinCommunityRes. When the arguments
        // bundle itself is null, both fields keep their initial values.
        arguments?.let {
            joinCommunityRes = it.getByteArray("key_join_community_res")?.takeIf { arr -> arr.isNotEmpty() }?.let { data ->
                MessageNano.mergeFrom(JoinCommunityRes(), data)
            }
            // The trailing elvis gives the non-null String type that the field requires.
            backgroundUrl = it.getString("key_background_url", "") ?: ""
        }
        // The content lambda is set only after both fields are assigned, so composition always
        // sees the parsed values.
        return ComposeView(requireContext()).apply { setContent { composeRootView() } }
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are copied, changed and then assigned back, because the reassignment
        // is what applies them to the window. The window is set to full width, content height,
        // bottom gravity and a 0.75 dim behind the dialog, and its background is replaced with the
        // shared dialog_background drawable. This runs in onStart, after the dialog and its window
        // have been created.
        dialog!!.window?.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // 蒙层透明度
            params.dimAmount = 0.75f
            attributes = params
            // 统一背景为资源
            setBackgroundDrawableResource(ModulesApiR.drawable.dialog_background)
        }
    }
}
