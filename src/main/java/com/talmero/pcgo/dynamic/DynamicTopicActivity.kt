/*
 * Shows a topic detail screen built with Compose: a tinted network banner behind a collapsing list
 * holding a header with a subscribe button, a tab row and the paged posts. A toolbar grows more
 * opaque as the list reports its collapse, and a floating button opens the post editor with the
 * current topic. Each new intent is read into the view model's load call and an analytics event.
 * Stay time is timed from onStart and reported in onStop once a topic name has been loaded, and
 * the screen reads its topic, tab and subscription data from the view model's states.
 */
package com.talmero.pcgo.dynamic

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import tabrow.TabIndicatorDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.dynamic.compose.DynamicTopicSingletons
import log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import app.compose.view.AppbarLayout
import tabrow.ScrollableTabRow
import app.staytime.StayTimeReporter
import app.ui.ViewModelUtils
import theme.ThemeColors
import app.util2.StatusBarUtils
import app.util2.reportEventWithMap
import app.image.ImageLoader
import ui.clicklimit.clickLimit
import com.talmero.pcgo.common.R
import com.google.protobuf.nano.MessageNano
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import pelbevio.nano.Common.TopicDetailModule

class DynamicTopicActivity : AppCompatActivity() {
    companion object {
        /**
         * Both heights are added to the status bar height in MainContent: their sum places the
         * list below the toolbar, and the banner image height is that sum plus 10dp.
         */
        private val toolbarHeight = 48.dp
        private val bannerHeight = 131.dp
    }

    /**
     * Started in onStart and asked to report in onStop.
     */
    val tracker = StayTimeReporter()

    /**
     * Fetched through ViewModelUtils on every access rather than held in a field.
     */
    val viewModel: DynamicTopicViewModel
        get() = ViewModelUtils.getOwnActivityViewModel(this, DynamicTopicViewModel::class.java)

    @Composable
    fun BarContent() {
        // This scope launches the view model's tab selection so that the tab click handler returns
        // at once.
        val scope = rememberCoroutineScope()
        // The whole row is skipped while there are no tabs, so the list then goes straight from
        // the header to the posts.
        viewModel.tabSets.takeIf { it.isNotEmpty() }?.also { tabs ->
            val selected = remember {
                // Starts on the first tab flagged as selected; with none flagged, indexOfFirst
                // gives -1 and coerceAtLeast turns it into 0. It is remembered without keys, so
                // later changes to the flags do not move it.
                mutableStateOf(tabs.indexOfFirst { it.isSelected }.coerceAtLeast(0))
            }
            Row(
                modifier = Modifier
                    .background(ThemeColors.background())
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The indicator reads tabPositions at the local selected index, so it moves as
                // soon as a tab is tapped, before the view model has acted on the selection.
                ScrollableTabRow(
                    selectedTabIndex = selected.value,
                    modifier = Modifier
                        .weight(1F)
                        .padding(bottom = 5.dp)
                        .height(48.dp),
                    containerColor = ThemeColors.background(),
                    edgePadding = 16.dp,
                    minTabWidth = 0.dp,
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(
                            modifier = Modifier.tabIndicatorOffset(tabPositions[selected.value])
                        )
                    },
                    divider = DynamicTopicSingletons.instance.placeholderContent,
                    tabs = {
                        tabs.forEachIndexed { index, tabSet ->
                            Tab(
                                selected = selected.value == index,
                                onClick = {
                                    selected.value = index
                                    scope.launch { viewModel.selectTab(tabSet) }
                                },
                                text = { Text(text = tabSet.name) }
                            )
                        }
                    }
                )
            }
        }
    }

    @Composable
    fun HeadContent(module: TopicDetailModule) {
        // Fixed at bannerHeight so the header fills the banner area that sits below the toolbar.
        Column(
            modifier = Modifier
                .height(bannerHeight)
                .padding(top = 20.dp)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ConstraintLayout {
                subscribeModifierShape(module)
            }
        }
    }

    @Composable
    fun MainContent() {
        val context = LocalContext.current
        // The status bar height comes in pixels and is divided by the screen density to get dp;
        // for example 72 px at density 3 gives 24dp.
        val density = Density(context)
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
        val statusBarHeightDp = (statusBarHeight / density.density).dp

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeColors.background()),
            contentAlignment = Alignment.TopStart
        ) {
            // Passed to AppbarLayout as its collapse fraction and read by Toolbar to set its
            // opacity, so the two share one state.
            val appBarIntensity = remember { mutableStateOf(0f) }

            // With a 24dp status bar, top is 24 + 48 = 72dp and the banner is 72 + 131 + 10 =
            // 213dp, so the image reaches behind the toolbar and under the header.
            val top = statusBarHeightDp + toolbarHeight
            val height = top + bannerHeight + 10.dp
            //顶部banner
            ImageLoader.NetworkImage(
                imgLink = viewModel.topicDetailState.value.backGround,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = height),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(
                    Color(0x99000000),
                    BlendMode.SrcOver
                )

            )
            // Items that are still null in the paged list are skipped and draw nothing.
            val pagingItems = viewModel.pagingItems
            // Padded by top so the list begins under the toolbar; the toolbar is drawn later
            // inside the Box and so stays on top of it.
            AppbarLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(top = top),
                collapseFraction = appBarIntensity,
                content = {
                    item {
                        HeadContent(viewModel.topicDetailState.value)
                    }
                    item {
                        BarContent()
                    }
                    items(pagingItems.itemCount) { index ->
                        pagingItems[index]?.let { ugcModule ->
                            DynamicTopicSingletons.itemContent(this, ugcModule)
                        }
                    }
                }
            )
            Toolbar(statusBarHeightDp, appBarIntensity, viewModel.topicDetailState.value)

            // 帖子发布入口
            val painter = painterResource(id = R.drawable.common_post_entry)
            // A shared interaction source with a null indication means the button shows no ripple
            // when pressed.
            val interactionSource = remember { MutableInteractionSource() }
            // The whole current topic module is serialized with MessageNano and passed as bytes
            // under topic_item_key to the post screen route.
            Image(
                painter = painter, contentDescription = "",
                modifier = Modifier
                    .padding(end = 18.dp, bottom = 100.dp)
                    .size(64.dp)
                    .align(Alignment.BottomEnd)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                        role = null,
                        onClick = {
                            ARouter
                                .getInstance()
                                .build("/dynamic/post/DynamicPostActivity")
                                .withByteArray(
                                    "topic_item_key",
                                    MessageNano.toByteArray(viewModel.topicDetailState.value)
                                )
                                .navigation()
                        }
                    )
            )
        }
    }

    @Composable
    fun Toolbar(
        statusBarHeightDp: Dp,
        appBarRange: MutableState<Float>,
        module: TopicDetailModule
    ) {
        // Opacity follows the collapse fraction and snaps to full above 0.85; for example 0.5
        // gives 127.5, which rounds to 128, and 0.9 gives 255.
        var appbarAlpha = 255 * appBarRange.value
        if (appBarRange.value > 0.85) {
            appbarAlpha = 255F
        }
        // The background and the title share one alpha, so the title fades in together with the
        // dark bar.
        val backgroundColor = Color(
            17,
            17,
            17,
            appbarAlpha.roundToInt()
        )
        val textColor = Color(
            255,
            255,
            255,
            appbarAlpha.roundToInt()
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(toolbarHeight + statusBarHeightDp)
                .background(backgroundColor)
                .padding(top = statusBarHeightDp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(16.dp))

            val painter = painterResource(id = R.drawable.common_back)
            Image(
                painter = painter, contentDescription = "",
                modifier = Modifier
                    .size(32.dp)
                    .clickable(
                        onClick = {
                            this@DynamicTopicActivity.finish()
                        }
                    )
            )
            // A zero width with weight 1 lets the title take the space left in the row, and the
            // 32dp end padding balances the 32dp back icon so the title stays centred.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .width(0.dp)
                    .padding(end = 32.dp)
                    .weight(1f),
            ) {
                Text(
                    text = module.topicName,
                    color = textColor,
                    fontSize = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
        }
    }

    /**
     * Values from 0 to 999 are printed as they are; 1500 gives 1.5k and 2500000 gives 2.5m.
     * Negative values fall into the last branch. String.format uses the default locale, so the
     * decimal mark can differ by device.
     */
    fun formatCount(num: Long): String {
        return when {
            num in 0L..999L -> num.toString()
            num in 1000L..999999L -> String.format("%.1fk", num / 1000f)
            else -> String.format("%.1fm", num / 1000000f)
        }
    }

    fun readIntentAndLoad() {
        // A missing topic becomes an empty string and missing ids become 0, so the load is still
        // called when the extras are absent.
        val topic = intent.getStringExtra("topic") ?: ""
        val id = intent.getIntExtra("topic_id", 0)
        val type = intent.getIntExtra("topic_type", 0)
        Logger.info("DynamicTopicActivity", "onCreate : $topic", 120, "_DynamicTopicActivity.kt")
        viewModel.loadTopic(topic, id, type)

        reportEventWithMap(
            "dynamic_topic_main",
            mapOf(
                "topic" to topic, "topic_id" to id.toString()
            )
        )
    }

    /**
     * The immersive status bar is set here, which is why MainContent adds the status bar height to
     * its own padding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarStyle(this, isImmersive = true)
        readIntentAndLoad()
        val mainView = ComposeView(this)
        mainView.setContent {
            MainContent()
        }
        this.setContentView(mainView)
    }

    /**
     * setIntent must run first, because readIntentAndLoad reads the activity's intent property.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readIntentAndLoad()
    }

    override fun onStart() {
        super.onStart()
        tracker.markStart()
    }

    override fun onStop() {
        super.onStop()
        val topicDetailState = viewModel.topicDetailState.value
        // An empty topic name means no topic has been loaded, and no stay time is reported in that
        // case.
        if (topicDetailState.topicName.isNotEmpty()) {
            topicDetailState.run {
                tracker.reportTopicStayTime(
                    ugcTopicId.toString(),
                    topicName
                )
            }
        }
    }

    @Composable
    fun subscribeModifierShape(module: TopicDetailModule) {
        // The subscribe button is drawn only for a nonzero topic id.
        if (module.ugcTopicId != 0) {
            // This local flag starts from the module. A tap does not change it directly: it
            // changes only when the view model publishes a subscription result.
            val isSubscribe = remember { mutableStateOf(module.isSubscribe) }
            // Sync the local state with the subscription result published by the view model
            if (viewModel.subscribeState.value != null && viewModel.subscribeState.value != module.isSubscribe) {
                val subscribed = viewModel.subscribeState.value ?: module.isSubscribe
                module.isSubscribe = subscribed
                isSubscribe.value = subscribed
            }
            // Unsubscribed draws a solid purple fill (the gradient has two equal colours) with no
            // border; subscribed draws a transparent fill with a 1dp purple outline.
            Row(
                modifier = Modifier
                    .height(28.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                if (!isSubscribe.value) Color(0xFF7337FC) else Color.Transparent,
                                if (!isSubscribe.value) Color(0xFF7337FC) else Color.Transparent
                            )
                        )
                    )
                    .border(
                        if (isSubscribe.value) {
                            BorderStroke(1.dp, Color(0xFF7337FC))
                        } else {
                            BorderStroke(0.dp, Color.Transparent)
                        },
                        RoundedCornerShape(20.dp)
                    )
                    .clickLimit(onClick = {
                        viewModel.updateSubscribe(module, !isSubscribe.value)
                    }),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(12.dp))
                // The label and its colour switch together with the subscription flag.
                Text(
                    text = stringResource(
                        if (isSubscribe.value) {
                            com.talmero.pcgo.dynamic.R.string.dynamic_topic_subscribed
                        } else {
                            com.talmero.pcgo.dynamic.R.string.dynamic_topic_subscribe
                        }
                    ),
                    color = if (isSubscribe.value) Color(0xFF7337FC) else ThemeColors.primaryText(),
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }
}
