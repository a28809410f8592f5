/*
 * Shows a small confirm dialog before a dynamic post is shared into an IM group topic. The static
 * showDialog packs the community icon and name, the group id, the topic id and the protobuf tag
 * into the fragment arguments, keeps the caller's listener on the new instance and shows the
 * fragment. onCreateView then hosts a Compose tree that reads those arguments back. Cancel reports
 * false and closes the dialog. Confirm joins the group, then shares the tag to the topic, and
 * reports true and closes only when the share succeeds, while the isSharing flag shared by the
 * click handler and the async callbacks blocks repeat taps.
 */
package com.talmero.pcgo.dynamic.share.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import bundle.BundleUtils
import callback.ResultCallback
import app.color.ColorPalette
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.dynamic.R
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMCallback
import app.image.ImageLoader
import log.Logger
import app.im4.GroupService
import theme.ThemeColors
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import pelbevio.nano.WebExt.DynamicOnlyTag

/**
 * Every value the UI shows or sends comes from the arguments that showDialog writes, and the
 * listener can only be set through showDialog because setShareListener is private.
 */
class SolraFenComfirnDialogFragment : DialogFragment() {
    companion object {
        private const val TAG = "SolraFenComfirnDialogFragment"
        /**
         * Builds the arguments under the same keys that renderRootView and the confirm handler
         * read back, attaches the listener, and passes the fragment to the routing helper under
         * TAG.
         */
        fun showDialog(
            activity: Activity,
            imGroupId: String,
            communityIcon: String,
            communityName: String,
            imTopicId: String,
            mDynamicTag: DynamicOnlyTag,
            shareResultListener: (isComfirn: Boolean) -> Unit,
        ) {
            // If the helper reports a dialog with this TAG already showing, the call only logs and
            // returns, so the listener passed in this call is never invoked.
            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                Logger.w(TAG, "show return, cause isShowing", 85, "_SolraFenComfirnDialogFragment.kt")
                return
            }
            val mDialogFragment = SolraFenComfirnDialogFragment()
            val mBundle = Bundle()
            mBundle.putString("key_community_icon", communityIcon)
            mBundle.putString("key_community_name", communityName)
            mBundle.putString("key_im_group_id", imGroupId)
            mBundle.putString("key_im_topic_id", imTopicId)
            // The confirm handler reads this key back with getByteArray and parses it with
            // MessageNano.mergeFrom, so the writer and the reader must agree on both the key and
            // the byte format.
            BundleUtils.putMessageNano(mBundle, "key_dynamic_tag", mDynamicTag)
            mDialogFragment.setShareListener(shareResultListener)
            DialogFragmentUtils.showFragmentRouted(TAG, activity, mDialogFragment, mBundle, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog body is a ComposeView, so everything visible is drawn by renderRootView
        // rather than an XML layout.
        return ComposeView(requireContext()).apply {
            setContent {
                renderRootView()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog and its window must exist at this point, because !! throws if either is null.
        val window = dialog!!.window!!
        val params = window.attributes
        // Converts 270 dp to pixels, rounding to nearest by adding 0.5 before toInt truncates. At
        // density 3.0, 270 * 3 + 0.5 = 810.5, which becomes 810. At density 2.75, 742.5 + 0.5 =
        // 743. The height below works the same way, giving 540 at density 3.0.
        params.width = (270 * BaseApp.gContext.getResources().getDisplayMetrics().density + 0.5f).toInt()
        params.height = (180 * BaseApp.gContext.getResources().getDisplayMetrics().density + 0.5f).toInt()
        dialog!!.setCancelable(true)
        // A fully transparent window background leaves only the Surface's rounded 10 dp card
        // visible.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    /**
     * Called with false on cancel and with true after a successful share, and never on an error.
     * It is held only on this instance and not in the arguments, so an instance the system
     * rebuilds would have null here and each ?.invoke call would do nothing.
     */
    private var resultListener: ((isComfirn: Boolean) -> Unit)? = null

    /**
     * Set to true when a confirm tap starts the chain. Each error path sets it back to false so
     * the user can tap again. Success dismisses without resetting it.
     */
    private var isSharing = false

    private fun setShareListener(listener: (isComfirn: Boolean) -> Unit) {
        resultListener = listener
    }

    @Composable
    private fun renderRootView() {
        // The outer Surface fills the dialog window and gives the card its 10 dp rounded corners
        // and themed background.
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(10.dp),
            color = ThemeColors.cardBackground(),
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = ResourceUtil.getString(R.string.dynamic_share_comfirn_title),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    color = ThemeColors.primaryText(),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    modifier = Modifier.fillMaxWidth().height(40.dp)
                )
                // Shows the community chosen by the caller as an icon and two text lines. Every
                // value falls back to an empty string when its key is missing or the arguments are
                // null.
                Surface(
                    shape = RoundedCornerShape(10.dp),
                    color = ColorPalette.Black20
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 9.dp, vertical = 0.dp)
                            .height(60.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon is cropped into a 40 dp square with 10 dp rounded corners.
                        ImageLoader.load(
                            arguments?.getString("key_community_icon", "") ?: "",
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .size(40.dp)
                                .clip(RoundedCornerShape(10.dp)),
                            contentScale = ContentScale.Crop
                        )
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = arguments?.getString("key_community_name", "") ?: "",
                                textAlign = TextAlign.Left,
                                fontSize = 14.sp,
                                color = ThemeColors.primaryText(),
                                maxLines = 1,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 8.dp, vertical = 0.dp)
                            )
                            Text(
                                text = arguments?.getString("key_chat_room_name", "") ?: "",
                                textAlign = TextAlign.Left,
                                fontSize = 12.sp,
                                color = ThemeColors.textSecondary(),
                                maxLines = 1,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 8.dp, vertical = 0.dp)
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(14.dp))
                // The two buttons split the width equally through weight 0.5 each, with a 14 dp
                // gap between them. The 22 dp corner radius is half the 44 dp row height, so both
                // ends are fully round.
                Row(
                    modifier = Modifier.fillMaxWidth().height(44.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Both gradient stops of the cancel button are the same colour, so it paints a
                    // flat fill.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .weight(0.5f)
                            .fillMaxHeight()
                            .clip(RoundedCornerShape(22.dp))
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        Color(0xFF33366E),
                                        Color(0xFF33366E),
                                    )
                                )
                            )
                            .clickable {
                                // dismissAllowingStateLoss lets the dismiss go through even after
                                // the host has saved its state, where a plain dismiss would throw.
                                Logger.i(TAG, "click cancel", 234, "_SolraFenComfirnDialogFragment.kt")
                                resultListener?.invoke(false)
                                dismissAllowingStateLoss()
                            }
                    ) {
                        Text(
                            text = ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_cancel),
                            color = ThemeColors.primaryText(),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                    Spacer(modifier = Modifier.width(14.dp))
                    // The confirm button paints a left-to-right gradient between its two colours.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .weight(0.5f)
                            .fillMaxHeight()
                            .clip(RoundedCornerShape(22.dp))
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        Color(0xFF5647E7),
                                        Color(0xFF6294E3),
                                    )
                                )
                            )
                            .clickable {
                                Logger.i(TAG, "click comfirn", 265, "_SolraFenComfirnDialogFragment.kt")
                                // A second tap while the join-then-share chain is running is
                                // logged and then ignored.
                                if (isSharing) return@clickable
                                // When there are no arguments, nothing happens and isSharing stays
                                // false.
                                arguments?.let { it ->
                                    val imGroupId = it.getString("key_im_group_id", "") ?: ""
                                    val imTopicId = it.getString("key_im_topic_id", "") ?: ""
                                    val tempByte = it.getByteArray("key_dynamic_tag")
                                    // A null or empty byte array gives a null dynamicTag, which is
                                    // still passed to shareDynamic2Group. Otherwise the bytes are
                                    // parsed into a fresh DynamicOnlyTag.
                                    val dynamicTag = if (tempByte != null && tempByte.isNotEmpty())
                                        MessageNano.mergeFrom(DynamicOnlyTag(), tempByte)
                                    else
                                        null
                                    Logger.i(TAG, "shareDynamic2Group imGroupID:${imGroupId}, imTopicID:${imTopicId}, dynamicTag:${dynamicTag}", 270, "_SolraFenComfirnDialogFragment.kt")
                                    // Joining the group always runs first and sharing only after
                                    // it; the confirm button never shares directly. Taps are
                                    // ignored while a join-then-share chain is running.
                                    isSharing = true
                                    // The join call gets the group id and an empty second
                                    // argument. Its callback decides whether the share step runs
                                    // at all.
                                    ServiceManager.getService(GroupService::class.java).getGroupModule().joinGroup(imGroupId, "", object : V2TIMCallback {
                                        // This local helper sits on the anonymous callback so that
                                        // the join success path and the one tolerated error code
                                        // run the same share call with the same tag and topic.
                                        fun joinGroupAndShare() {
                                            ServiceManager.getService(GroupService::class.java).getGroupModule().shareDynamic2Group(dynamicTag, imTopicId, object : ResultCallback<String> {
                                                // Only a successful share reports true and closes
                                                // the dialog. isSharing stays true, so no new chain
                                                // can start before the dismiss takes effect.
                                                override fun onSuccess(data: String?) {
                                                    Logger.i(TAG, "shareDynamic2Group onSuccess, data:${data}", 300, "_SolraFenComfirnDialogFragment.kt")
                                                    resultListener?.invoke(true)
                                                    dismissAllowingStateLoss()
                                                }

                                                // A failed share turns the confirm button back on
                                                // and shows the message as a toast if it is not
                                                // empty. The dialog stays open and the listener is
                                                // not called.
                                                override fun onError(code: Int, msg: String?) {
                                                    Logger.e(TAG, "shareDynamic2Group onError, cause code:${code}, msg:${msg}", 293, "_SolraFenComfirnDialogFragment.kt")
                                                    isSharing = false
                                                    if (!msg.isNullOrEmpty()) ToastUtils.show(msg)
                                                }

                                            })
                                        }

                                        // A successful join moves straight on to the share.
                                        override fun onSuccess() {
                                            Logger.i(TAG, "shareDynamic2Group to joinGroup, onSuccess", 275, "_SolraFenComfirnDialogFragment.kt")
                                            joinGroupAndShare()
                                        }

                                        // Any other join error shows the server message if there
                                        // is one: no listener call, and the dialog stays open.
                                        override fun onError(code: Int, msg: String?) {
                                            val VALUE_ERR_GROUP_INVALID = 10013
                                            // this join error code still continues with the share
                                            if (VALUE_ERR_GROUP_INVALID == code) {
                                                // This case logs at info level like a success, then
                                                // shares exactly as onSuccess does.
                                                Logger.i(TAG, "shareDynamic2Group to joinGroup, onSuccess code:${code}, msg:${msg}", 282, "_SolraFenComfirnDialogFragment.kt")
                                                joinGroupAndShare()
                                            } else {
                                                Logger.e(TAG, "shareDynamic2Group to joinGroup, onError code:${code}, msg:${msg}", 286, "_SolraFenComfirnDialogFragment.kt")
                                                isSharing = false
                                                if (!msg.isNullOrEmpty()) ToastUtils.show(msg)
                                            }
                                        }
                                    })
                                }
                            }
                    ) {
                        // The confirm label only shows the common okay string, and all of the
                        // button's behaviour is in the clickable above.
                        Text(
                            text = ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_okay),
                            color = ThemeColors.primaryText(),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }
            }
        }
    }
}
