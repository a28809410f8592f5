/*
 * Shows a dialog listing topics fetched from a remote call and lets the user toggle each one's top
 * flag. The caller passes a DynamicOnlyTag through show, which stores it in the fragment
 * arguments. onCreate parses it into TAG, and onCreateView builds a ComposeView only when TAG is
 * present. MainContent starts requestTopics once, which appends the server's topics to a snapshot
 * list. Each row's button calls DynamicService.topDynamic with the inverted flag, then flips the
 * local model so the row switches between its two button styles.
 */
package com.talmero.pcgo.dynamic

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.service.ServiceManager
import app.util2.DialogFragmentUtils as DialogLauncher
import log.Logger
import app.rpc.WebExtCall
import theme.ThemeColors
import bundle.BundleUtils
import pelbevio.nano.WebExt.DynamicOnlyTag
import pelbevio.nano.WebExt.GetUgcSetTopDetailReq
import pelbevio.nano.WebExt.UgcTopicOverviewModule

/**
 * A DialogFragment whose whole content is one Compose tree; TAG is the state shared by the
 * request, the toggle buttons and the guard in onCreateView.
 */
class DynamicTopDialog : DialogFragment() {

    @Composable
    fun MainContent() {
        // A state value toggled only to force this composable to redraw after a topic object is
        // mutated in place, since Compose does not observe writes to the object's own fields.
        var refreshFlag by mutableStateOf(false)
        // Snapshot list, so both addAll from the network callback and index assignment trigger
        // recomposition of the rows that read it.
        val topicList = remember { mutableStateListOf<UgcTopicOverviewModule>() }
        // Keyed on context, so the request is launched when the composition first starts and again
        // only if context changes; an empty response leaves the list empty and only the title
        // shows.
        LaunchedEffect(context) {
            requestTopics(topicList)
        }
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(
                    color = ThemeColors.dialogBackground()
                )
                .padding(vertical = 12.dp, horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.j0), modifier = Modifier,
                color = ThemeColors.primaryText(),
                fontSize = 17.sp
            )

            // The inner column scrolls vertically, so a long topic list stays within the dialog's
            // wrapped height.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                refreshFlag // 刷新标记，只有在这个标记变化时才会参与新的重组
                // Rows are built in list order, and index is kept so a click can write the changed
                // object back into the same slot.
                topicList.forEachIndexed { index, ugcTopicOverviewModule ->
                    Row(
                        modifier = Modifier.height(48.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "#" + ugcTopicOverviewModule.ugcTopicContent, modifier = Modifier,
                            color = ThemeColors.primaryText(),
                            fontSize = 14.sp,
                        )
                        // A weighted spacer takes all free width, which pushes the button to the
                        // right edge of each 48dp row.
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                        )
                        // The branch picks the button style from the current flag: topped items
                        // get a text pill at least 60dp wide, the others a fixed 60 by 25 pill
                        // with an icon.
                        if (ugcTopicOverviewModule.isTop) {
                            Box(
                                modifier = Modifier
                                    .height(25.dp)
                                    .widthIn(min = 60.dp)
                                    .clip(RoundedCornerShape(50))
                                    .background(
                                        color = Color(0xFF5C46FE)
                                    )
                                    .padding(start = 5.dp, end = 5.dp)
                                    .clickable {
                                        val dynamicService =
                                            ServiceManager.getService(DynamicService::class.java)
                                        // Sends the requested new state, the negation of the
                                        // current isTop, so a topped item asks to be untopped and
                                        // the reverse.
                                        dynamicService.topDynamic(
                                            TAG!!,
                                            ugcTopicOverviewModule.ugcTopicId,
                                            !ugcTopicOverviewModule.isTop
                                        )
                                        // The local flag is changed right after the call is made,
                                        // without waiting for any result from the service, so the
                                        // UI switches at once.
                                        ugcTopicOverviewModule.isTop = !ugcTopicOverviewModule.isTop
                                        // Writes the same, now-mutated object back into its slot
                                        // in the snapshot list.
                                        topicList[index] = ugcTopicOverviewModule
                                        // Toggling the flag read inside the scroll column makes
                                        // that scope recompose, so this row re-enters the isTop
                                        // branch and shows the other button.
                                        refreshFlag = !refreshFlag
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = stringResource(id = R.string.a),
                                    modifier = Modifier,
                                    color = Color.White,
                                    fontSize = 12.sp
                                )
                            }


                        } else {
                            Box(
                                modifier = Modifier
                                    .size(60.dp, 25.dp)
                                    .clip(RoundedCornerShape(50))
                                    .background(
                                        color = Color(0xFFFE46B2)
                                    )
                                    .clickable {
                                        // Same sequence as the topped branch: ask the service for
                                        // the inverted state, flip the model, write it back and
                                        // toggle the refresh flag.
                                        val dynamicService =
                                            ServiceManager.getService(DynamicService::class.java)
                                        dynamicService.topDynamic(
                                            TAG!!,
                                            ugcTopicOverviewModule.ugcTopicId,
                                            !ugcTopicOverviewModule.isTop
                                        )
                                        ugcTopicOverviewModule.isTop = !ugcTopicOverviewModule.isTop
                                        topicList[index] = ugcTopicOverviewModule
                                        refreshFlag = !refreshFlag
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.q),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(20.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a GetUgcSetTopDetailReq carrying TAG and enqueues it; the first lambda handles a
     * response and the second an error.
     */
    private fun requestTopics(topicList: MutableList<UgcTopicOverviewModule>) {
        val getUgcSetTopDetailReq = GetUgcSetTopDetailReq()
        getUgcSetTopDetailReq.uniqueTag = TAG
        WebExtCall.GetUgcSetTopDetailCall(getUgcSetTopDetailReq).enqueue(
            { res ->
                val topics = res.topics
                Logger.log(
                    "DynamicTopDialog",
                    "GetUgcSetTopDetail success : ${topics?.size} ",
                    204,
                    "_DynamicTopDialog.kt"
                )
                // Appends instead of replacing, so the rows shown are whatever the list already
                // held plus the response's topics.
                topicList.addAll(res.topics)
            },
            {
                // On error only a log line is written, and the list keeps whatever it held before.
                Logger.log(
                    "DynamicTopDialog",
                    "GetUgcSetTopDetail error : $it ",
                    208,
                    "_DynamicTopDialog.kt"
                )
            }
        )
    }


    /**
     * Null until onCreate parses the arguments; onCreateView refuses to build content while it
     * stays null.
     */
    private var TAG: DynamicOnlyTag? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads under "tag", the same key show uses when it writes the message into the bundle.
        val byteArray = arguments?.getByteArray("tag")
        // A missing or zero-length array leaves TAG null; otherwise the bytes are merged into a
        // fresh DynamicOnlyTag.
        TAG = if (byteArray.isNullOrEmpty()) null else MessageNano.mergeFrom(
            DynamicOnlyTag(),
            byteArray
        )
        // Sets the style here, in onCreate, because DialogFragment applies its style when it
        // creates the dialog, which happens after onCreate.
        this@DynamicTopDialog.setStyle(
            STYLE_NO_TITLE,
            com.talmero.pcgo.common.R.style.i
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no tag there is nothing to request or send, so the dialog closes at once; the
        // state-loss variant avoids an exception if state was already saved.
        if (TAG == null) {
            dismissAllowingStateLoss()
            return null
        }
        // The ComposeView hosts MainContent as this fragment's whole view, with full width and
        // height that wraps the content.
        val composeView = ComposeView(context!!)
        composeView.setContent {
            MainContent()
        }
        composeView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return composeView
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog = this.dialog!!
        // The window spans the full screen width and the content is centred.
        val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
        val window = dialog.window
        // The window attributes are edited and then assigned back, because the new gravity and
        // width take effect only when they are set on the window again.
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = width
        window.attributes = layoutParams
    }

    companion object {
        /**
         * Entry point for callers: wraps the tag in a bundle and hands the new fragment to the
         * launcher under the name "DynamicTopDialog".
         */
        fun show(
            activity: Activity, dynamicOnlyTag: DynamicOnlyTag
        ) {
            val dynamicTopDialog = DynamicTopDialog()
            val bundle = Bundle()
            // The tag is put under "tag" so that onCreate can read it back as a byte array and
            // parse it.
            BundleUtils.putMessageNano(bundle, "tag", dynamicOnlyTag)
            DialogLauncher.showDialog(
                "DynamicTopDialog",
                activity,
                dynamicTopDialog,
                bundle,
                false
            )
        }
    }
}
