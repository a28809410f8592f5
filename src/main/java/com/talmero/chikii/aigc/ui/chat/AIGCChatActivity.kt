/*
 * Renders a full-screen chat with an AI character in Jetpack Compose and keeps its layout in step
 * with the on-screen keyboard. onCreate sets the Compose content, registers a global-layout
 * listener that turns the shrink of the window's visible bottom into toolbarOffset, and then
 * initialises the view model from the launch intent. MainContent reads the view model's base info,
 * load state and messages and stacks the background, the message list, the toolbar and the input
 * area; the input area adds recommended replies, the prompt and send-cooldown state. Two activity
 * fields are the shared state: toolbarOffset moves the list padding and the background and
 * re-triggers scrolling, and inputFocused is cleared by a tap on the list, which makes EditInput
 * drop focus. Message bubbles choose their look from each chat's msgState and imgLock values, and
 * double-tapping any bubble copies its content.
 */
package com.talmero.chikii.aigc.ui.chat

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talmero.chikii.aigc.R
import com.talmero.chikii.aigc.ui.chat.db.AIGCChat
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.opensource.svgaplayer.compose.a
import com.dalvenix.core.app.BaseApp
import app.common.compose.ComposeDefaultEmptyView.EmptyView
import aigc.chat.AIGCUIHelper
import log.Logger
import app.color.ColorPalette
import aigc.report.AigcChatReporter
import app.compose.view.LoadState
import theme.ThemeColors
import app.util2.StatusBarUtils
import app.ui.ViewModelUtils
import widget.avatarImage
import ui.clicklimit.clickLimit
import ui.clicklimit.clickLimitInteraction
import widget.loadImage
import widget.onLoadMore
import pelbevio.nano.ChatAgentExt.ChatAgentGetUserDialogInfoRes

/**
 * The composables are member functions, so they read viewModel, toolbarOffset and inputFocused
 * directly instead of receiving them as parameters.
 */
class AIGCChatActivity : AppCompatActivity() {

    /**
     * Largest visible-frame bottom seen so far, in pixels. It stays 0 until the first layout pass,
     * and updateKeyboardOffset treats 0 as "no baseline yet".
     */
    private var visibleBottom = 0

    /**
     * Resolved lazily on first access, so onCreate and every composable share the one instance
     * that the lazy delegate returns.
     */
    val viewModel: AIGCChatViewModel by lazy {
        ViewModelUtils.getOwnActivityViewModel(this, AIGCChatViewModel::class.java)
    }

    /**
     * Compose state for text-field focus. onFocusChanged in EditInput writes it. A tap on the
     * message area sets it to false, and EditInput then clears focus on its next composition.
     */
    private val inputFocused = mutableStateOf(false)

    /**
     * Keyboard-driven shift in dp, written only by updateKeyboardOffset. 0f means no shift.
     * MainContent, Background and MessageList all read it, so each change recomposes them.
     */
    private val toolbarOffset = mutableStateOf(0f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarStyle(this, blackTextStyle = true)

        // The content reads view-model state whenever it composes, so that state must already be
        // valid at that point.
        setContent {
            MainContent()
        }

        // 键盘变化监听窗口变化
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            // Runs on every global layout pass of the window, not only on keyboard changes.
            // Writing an unchanged value into toolbarOffset does not invalidate readers, because
            // mutableStateOf uses structural equality by default.
            updateKeyboardOffset(this)
        }

        // Runs after setContent and after the listener is registered. The report on the next line
        // reads chatId and characterId after this call.
        viewModel.init(intent)
        // Sends the chat id and character id to AigcChatReporter.showChat once per onCreate, so it
        // runs again if the activity is recreated.
        AigcChatReporter.showChat(viewModel.chatId, viewModel.characterId)
    }

    @Composable
    @Preview(showBackground = true)
    fun MainContent() {
        // Unchecked cast: it throws if baseInfo holds null or any type other than
        // ChatAgentGetUserDialogInfoRes, so that state must be filled before the content composes.
        val baseInfo = viewModel.baseInfo.value as ChatAgentGetUserDialogInfoRes

        val context = LocalContext.current
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
        val density = Density(context)
        // Converts the status-bar height from pixels to dp. For example, 72 px at density 3.0
        // gives 24 dp.
        val statusDp = statusBarHeight / density.density

        // Drawn first, so it lies beneath the list, toolbar and input box that follow. A null
        // backgroundImage is passed on as an empty string.
        Background(bgUrl = baseInfo.backgroundImage ?: "")

        Box(modifier = Modifier.fillMaxSize()) {
            // Top padding is 56 dp while toolbarOffset is 0f, otherwise toolbarOffset itself, plus
            // the status bar. With statusDp 24 this gives 80 dp with no keyboard, and 304.5 dp
            // with an offset of 280.5f.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = ((if (toolbarOffset.value == 0f) 56f else toolbarOffset.value) + statusDp).dp)
                    .focusable()
                    .clickLimitInteraction {
                        // A tap anywhere on the list area resets focus state. EditInput reacts by
                        // calling clearFocus in a SideEffect.
                        inputFocused.value = false
                    },
                contentAlignment = Alignment.BottomCenter
            ) {
                // 消息列表
                val hasData =
                    viewModel.hasDataState.value as LoadState
                val messageList =
                    viewModel.messages
                // Passes the toolbarOffset state object itself, not its value, so MessageList can
                // key a LaunchedEffect on it.
                MessageList(
                    hasData,
                    chatList = messageList,
                    aiHead = baseInfo.avatar,
                    toolbarOffset
                )
            }

            // 头部栏
            Box(modifier = Modifier.padding(top = (12f + statusDp).dp)) {
                // Placed 12 dp below the status bar and drawn after the list, so the toolbar stays
                // on top of scrolled messages.
                Toolbar(
                    headUrl = baseInfo.avatar,
                    name = baseInfo.title
                )
            }

            // 底部输入框
            BottomSendWidget()
        }
    }

    /**
     * Draws four layers in order: the cropped image, a full-size ColorPalette.getBlack20 tint, an
     * 88 dp black-to-transparent gradient at the top and a 150 dp transparent-to-black gradient at
     * the bottom. With a keyboard offset the image moves down by toolbarOffset minus 12 dp, so
     * 280.5f gives 268.5 dp.
     */
    @Composable
    fun Background(bgUrl: String) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // 背景图层
            loadImage(
                url = bgUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .offset(y = if (toolbarOffset.value == 0f) 0.dp else (toolbarOffset.value - 12).dp),
                contentScale = ContentScale.Crop
            )

            // 遮罩
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ColorPalette.getBlack20())
            )

            // 上渐变
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(88.dp)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color(0xff000000),
                                Color(0x00000000)
                            )
                        )
                    )
            )

            // 下渐变
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color(0x00000000),
                                Color(0xff000000)
                            )
                        )
                    )
            )
        }
    }

    /**
     * Horizontally scrolling row of one-line reply chips. Tapping a chip hands its text to
     * sendMessageByRecommend instead of going through the prompt field.
     */
    @Composable
    fun RecommendReplyList(recommendReplyList: Array<String>) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .wrapContentSize()
                .horizontalScroll(rememberScrollState())
        ) {
            // The leading image sits inside the scrolling row, so it scrolls away together with
            // the chips.
            Image(
                painter = painterResource(R.drawable.d),
                modifier = Modifier.size(30.dp),
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(12.dp))
            recommendReplyList.forEach {
                Text(
                    text = it,
                    maxLines = 1,
                    color = ThemeColors.primaryText(),
                    fontSize = 14.sp,
                    modifier = Modifier
                        .wrapContentSize()
                        .border(1.dp, ThemeColors.accent(), RoundedCornerShape(8.dp))
                        .background(
                            color = Color(0xff272849),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(start = 14.dp, top = 12.dp, end = 14.dp, bottom = 12.dp)
                        .clickLimit {
                            Logger.log("AIGCChatActivity", "RecommendReplyList click", 357, "_AIGCChatActivity.kt")
                            viewModel.sendMessageByRecommend(it)
                        }
                )
                // Added after every chip, including the last, so the row ends with 12 dp of
                // trailing space.
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }

    /**
     * Uses the BoxScope receiver so it can align to the bottom of MainContent's outer Box.
     */
    @Composable
    fun BoxScope.BottomSendWidget() {
        val recommendReplyList =
            viewModel.recommendRepliesState.value

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
                .background(
                    color = ThemeColors.cardBackground(),
                    shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                )
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 12.dp)
        ) {
            // A null or empty array gives only a 12 dp gap above the field. Otherwise the chips
            // sit between gaps of 20 dp and 16 dp.
            if (recommendReplyList != null && recommendReplyList.isNotEmpty()) {
                Spacer(modifier = Modifier.height(20.dp))
                RecommendReplyList(recommendReplyList)
                Spacer(modifier = Modifier.height(16.dp))
            } else {
                Spacer(modifier = Modifier.height(12.dp))
            }
            // Always composed last, so the text field stays at the bottom of the panel whether or
            // not chips are shown.
            EditInput()
        }
    }

    /**
     * Derives the send state from two view-model states. canSend requires a prompt of 1 to 1000
     * characters, and any positive lastSendTime counts as cooldown. These values choose the send
     * icon, whether taps are enabled, and whether edits are accepted.
     */
    @Composable
    fun EditInput() {
        val prompt = viewModel.promptState.value
        val lastSendTime = viewModel.lastSendTimeState.value
        // An empty prompt gives false, and 1000 characters give true. Longer text is cut to 1000
        // before it reaches promptState.
        val canSend = prompt.length in 1..1000
        // Only the sign of lastSendTime is checked here. It is not compared with the current time,
        // so the view model ends the cooldown by resetting the value.
        val sendCDFlag = lastSendTime > 0L
        val focusManager = LocalFocusManager.current
        val inputFocusedState = inputFocused.value
        // The SideEffect runs after every composition in which inputFocused is false, not only
        // once when it changes.
        if (!inputFocusedState) {
            SideEffect {
                focusManager.clearFocus()
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The width(0.dp) plus weight(1f) pair lets the field take whatever row width is left
            // after the 16 dp spacer and the 40 dp button. Its height grows from 40 dp up to 74 dp
            // over at most three lines.
            TextField(
                value = prompt,
                onValueChange = { str ->
                    if (sendCDFlag) {
                        // During cooldown every edit is dropped and a toast is shown, so
                        // promptState keeps its old text until the cooldown flag clears.
                        Toast.makeText(
                            BaseApp.gContext,
                            BaseApp.gContext.getString(R.string.g),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@TextField
                    }
                    if (str.length > 1000) {
                        Toast.makeText(
                            BaseApp.gContext,
                            BaseApp.gContext.getString(R.string.f),
                            Toast.LENGTH_SHORT
                        ).show()
                        viewModel.updatePromptState(str.take(1000))
                    } else {
                        viewModel.updatePromptState(str)
                    }
                },
                placeholder = { Text(text = "") },
                maxLines = 3,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                }),
                colors = TextFieldDefaults.textFieldColors(
                    // 文字颜色
                    textColor = ThemeColors.primaryText(),
                    // 去掉选中底部指示线
                    focusedIndicatorColor = Color.Transparent,
                    // 去掉未选中底部指示线
                    unfocusedIndicatorColor = Color.Transparent,
                    // 去掉禁用时底部指示线
                    disabledIndicatorColor = Color.Transparent
                ),
                modifier = Modifier
                    .width(0.dp)
                    .heightIn(min = 40.dp, max = 74.dp)
                    .weight(1f)
                    .onFocusChanged {
                        // Writes focus back into inputFocused, so a list tap and the field's own
                        // focus changes drive the same state.
                        inputFocused.value = it.isFocused
                    }
                    .background(
                        color = if (inputFocusedState) {
                            ColorPalette.getBlack50()
                        } else {
                            ColorPalette.getWhite20()
                        },
                        shape = RoundedCornerShape(6.dp)
                    )
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Cooldown takes priority: its icon shows even when the prompt is valid, and canSend
            // only chooses between the other two icons.
            val tempImg = if (sendCDFlag) {
                R.drawable.g
            } else {
                if (canSend) {
                    R.drawable.f
                } else {
                    R.drawable.e
                }
            }
            Image(
                painter = painterResource(id = tempImg),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clickLimit(enabled = canSend || sendCDFlag) {
                        // Sends only outside cooldown with a valid prompt. A tap during cooldown
                        // shows the same toast that edits show.
                        if (canSend && !sendCDFlag) {
                            // Sends the prompt value read during this composition.
                            viewModel.sendMessage(prompt)
                        } else {
                            Toast.makeText(
                                BaseApp.gContext,
                                BaseApp.gContext.getString(R.string.g),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    },
                contentScale = ContentScale.Crop
            )
        }
    }

    /**
     * A 44 dp row: a back button that finishes the hosting Activity, the avatar and name, a
     * weighted spacer, and a menu button pushed to the end that opens the character page.
     */
    @Composable
    fun Toolbar(headUrl: String, name: String) {
        // The back tap finishes the context only if it is an Activity. Any other context makes the
        // tap do nothing.
        val context = LocalContext.current
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            // 返回按钮
            Image(
                painter = painterResource(R.drawable.o),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable {
                        (context as? Activity)?.finish()
                    },
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(12.dp))
            // ai图标和名称
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.wrapContentSize()
            ) {
                avatarImage(
                    avatarUrl = headUrl,
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    alignment = Alignment.CenterEnd,
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Width is held between 1 and 130 dp, so a longer name is cut to one line ending
                // in an ellipsis.
                Text(
                    text = name,
                    modifier = Modifier.widthIn(
                        min = 1.dp,
                        max = 130.dp
                    ),
                    color = ThemeColors.primaryText(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // A weighted zero-width spacer absorbs the free width and pushes the menu button to
            // the far end.
            Spacer(modifier = Modifier.width(0.dp).weight(1f))
            // 菜单按钮
            Image(
                painter = painterResource(CommonR.drawable.G),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .padding(13.dp)
                    .clickable {
                        Logger.log("AIGCChatActivity", "goCharacterPage menu click", 292, "_AIGCChatActivity.kt")
                        // Opens the same character page that a tap on the avatar next to an AI
                        // message opens.
                        AIGCUIHelper.openCharacterPage(characterId = viewModel.characterId)
                    },
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }

    /**
     * Shows EmptyView with the load state while the list is empty, and otherwise a bottom-arranged
     * LazyColumn. Both auto-scroll effects exist only in the non-empty branch, so they first start
     * when the first message arrives.
     */
    @Composable
    fun MessageList(
        state: LoadState,
        chatList: List<AIGCChat>,
        aiHead: String,
        toolbarOffset: MutableState<Float>
    ) {
        val listState = rememberLazyListState()
        // 加载分页数据
        listState.onLoadMore {
            viewModel.loadMore()
        }
        if (chatList.isEmpty()) {
            // The 50 dp bottom padding raises the centred empty view above the input panel.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 50.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                EmptyView(
                    state = state
                )
            }
        } else {
            // 消息列表
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
            ) {
                messageListContent(chatList, this@AIGCChatActivity, aiHead)
            }

            // 切换到最新会消息自动滑动底部
            LaunchedEffect(chatList.lastOrNull()) {
                scrollToLatest(listState, chatList)
            }

            // 切换输入窗口或切换输入窗口大小后，自动滑动底部
            LaunchedEffect(toolbarOffset.value) {
                scrollToValue(listState, chatList)
            }
        }
    }

    @Composable
    fun RowScope.AIMessageLockComputerView(
        chat: AIGCChat,
    ) {
        // The weighted spacer pushes this bubble to the end of the row, the same side as the
        // user's own messages.
        Spacer(modifier = Modifier.width(0.dp).weight(1f))
        Box(
            modifier = Modifier
                .background(
                    shape = RoundedCornerShape(10.dp),
                    color = Color(0xe6202126)
                )
                .padding(12.dp)
                .chatPointerInput(chat),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = CommonR.drawable.o1),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = chat.content,
                    color = ThemeColors.primaryText(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.5.sp
                )
            }
        }
    }

    @Composable
    fun RowScope.AIMessageView(chat: AIGCChat, aiHead: String, showSending: Boolean) {
        // When showSending is false, msgState 1 and 1001 render nothing at all, not even the
        // avatar.
        if ((!showSending) && (chat.msgState == 1 ||
                    chat.msgState == 1001)
        ) {
            return
        }
        MessageItemAvatar(aiHead)
        Column {
            Spacer(modifier = Modifier.height(16.dp))
            Box(
                modifier = Modifier
                    .background(
                        shape = RoundedCornerShape(
                            topStart = 1.dp,
                            topEnd = 15.dp,
                            bottomStart = 15.dp,
                            bottomEnd = 15.dp
                        ),
                        color = Color(0xe6272849)
                    )
                    .padding(12.dp)
                    .chatPointerInput(chat),
                contentAlignment = Alignment.TopStart
            ) {
                // Any msgState not listed here leaves the bubble empty apart from its padding and
                // background.
                when (chat.msgState) {
                    -1003, -1001, 0 -> {
                        // -1003 and -1001 replace the content with fixed string resources. State 0
                        // shows the chat's own content, all in the hint colour.
                        val msg = when (chat.msgState) {
                            -1003 -> stringResource(id = CommonR.string.m)
                            -1001 -> stringResource(id = ModulesApiR.string.s)
                            else -> chat.content
                        }
                        Text(
                            text = msg,
                            color = ThemeColors.hintText(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 20.sp,
                        )
                    }

                    1, 1001 -> {
                        if (showSending) {
                            a(
                                "aigc_chat_loading.svga",
                                modifier = Modifier
                                    .width(30.dp)
                                    .height(18.dp),
                                loops = 0,
                                playAnim = true
                            )
                        }
                    }

                    1000 -> {
                        Text(
                            text = chat.content,
                            color = ThemeColors.primaryText(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 20.sp,
                        )
                    }

                    // Asks the view model for a per-chat view state. With null or empty segments,
                    // the whole text is drawn in one style. Otherwise each segment is appended in
                    // order, and highlighted ones are italic in colour 0xcc50fefe.
                    2 -> {
                        val messageState = viewModel.getMessageViewState(chat)
                        val segmentList = messageState.segments
                        Text(
                            text = buildAnnotatedString {
                                if (segmentList.isNullOrEmpty()) {
                                    withStyle(
                                        style = SpanStyle(
                                            color = ThemeColors.primaryText(),
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Normal
                                        )
                                    ) {
                                        append(messageState.text)
                                    }
                                } else {
                                    segmentList.forEach { segment ->
                                        withStyle(
                                            style = SpanStyle(
                                                color = if (segment.highlighted) Color(0xcc50fefe) else ThemeColors.primaryText(),
                                                fontSize = 14.sp,
                                                fontWeight = FontWeight.Normal,
                                                fontStyle = if (segment.highlighted) FontStyle.Italic else FontStyle.Normal,
                                            )
                                        ) {
                                            append(segment.text)
                                        }
                                    }
                                }
                            },
                            lineHeight = 20.sp,
                        )
                    }
                }
            }
        }
        // 点击再次发送
        if (showSending && chat.msgState == 0) {
            // The retry button appears only for msgState 0 with showSending true. Its tap reports
            // "reSend" and calls reSendMessage without passing this chat.
            Spacer(modifier = Modifier.width(10.dp))
            Image(
                painter = painterResource(id = R.drawable.b),
                contentDescription = null,
                modifier = Modifier
                    .size(22.dp)
                    .offset(y = 16.dp)
                    .clickLimit {
                        AigcChatReporter.sendMessage("reSend", viewModel.characterId)
                        viewModel.reSendMessage()
                    },
                contentScale = ContentScale.Crop
            )
        }
    }

    /**
     * A 45 dp box with a 45 dp corner radius, which is more than half its size, so it is fully
     * round. The 41 dp avatar inside leaves a 2 dp ring of ColorPalette.getWhite90. A tap opens
     * the character page.
     */
    @Composable
    fun RowScope.MessageItemAvatar(
        aiHead: String,
    ) {
        Box(
            modifier = Modifier
                .size(45.dp)
                .clip(RoundedCornerShape(45.dp))
                .background(color = ColorPalette.getWhite90())
                .clickLimit {
                    Logger.log("AIGCChatActivity", "goCharacterPage avatar click", 558, "_AIGCChatActivity.kt")
                    AIGCUIHelper.openCharacterPage(characterId = viewModel.characterId)
                },
            contentAlignment = Alignment.Center
        ) {
            avatarImage(
                avatarUrl = aiHead,
                contentDescription = null,
                modifier = Modifier.size(41.dp),
                contentScale = ContentScale.Crop
            )
        }
        // Part of the avatar composable, so every caller gets the 6 dp gap before the bubble
        // automatically.
        Spacer(modifier = Modifier.width(6.dp))
    }

    /**
     * Shows the avatar plus an image bubble that is 166 dp wide. When imgLock is positive, an
     * unlock button is laid over the bottom of the image.
     */
    @Composable
    fun RowScope.AIImageMessageView(
        chat: AIGCChat,
        aiHead: String,
    ) {
        // Remembered per item position and starting true. While it is false the column keeps its
        // layout space but is drawn at alpha 0.
        val showAvatar = remember { mutableStateOf(true) }
        if (showAvatar.value) {
            MessageItemAvatar(aiHead = aiHead)
        }
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .alpha(
                    alpha = if (showAvatar.value) {
                        1f
                    } else {
                        0f
                    }
                )
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Box(
                modifier = Modifier.chatPointerInput(chat),
                contentAlignment = Alignment.TopStart
            ) {
                // 图片内容
                val loadPlaceholderImage =
                    if (chat.imgLock == 0) {
                        // imgLock 0 loads the image untouched. Any other value, negative included,
                        // adds lockPlaceholder() as a transformation.
                        emptyList()
                    } else {
                        listOf(lockPlaceholder())
                    }
                loadImage(
                    url = chat.content,
                    contentDescription = null,
                    modifier = Modifier
                        .width(166.dp)
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.FillWidth,
                    transformations = loadPlaceholderImage
                )
                // Only a positive imgLock adds the unlock button, so a negative value gets the
                // transformation but no button.
                if (chat.imgLock > 0) {
                    // The padding comes before the background, so the coloured pill is 130 by 36
                    // dp and sits 18 dp above the image's bottom edge.
                    Box(
                        modifier = Modifier
                            .width(130.dp)
                            .height(54.dp)
                            .padding(bottom = 18.dp)
                            .background(
                                color = ThemeColors.accent(),
                                shape = RoundedCornerShape(7.dp)
                            )
                            .align(Alignment.BottomCenter)
                            .clickLimit {
                                // The unlock page is opened with the message's sendTime as the
                                // key.
                                viewModel.openUnlockPhotoPage(chat.sendTime)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            verticalAlignment = Alignment.Top
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.a),
                                contentDescription = null,
                                modifier = Modifier.size(14.5.dp),
                                contentScale = ContentScale.Crop
                            )
                            Spacer(modifier = Modifier.width(3.dp))
                            Text(
                                text = stringResource(id = CommonR.string.G1),
                                color = ThemeColors.primaryText(),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The weighted spacer right-aligns the bubble. The 1 dp top-end corner mirrors the 1 dp
     * top-start corner of AI bubbles.
     */
    @Composable
    fun RowScope.SelfMessageView(chat: AIGCChat) {
        Spacer(modifier = Modifier.width(0.dp).weight(1f))
        Box(
            modifier = Modifier
                .background(
                    shape = RoundedCornerShape(
                        topStart = 15.dp,
                        topEnd = 1.dp,
                        bottomStart = 15.dp,
                        bottomEnd = 15.dp
                    ),
                    color = ThemeColors.accent()
                )
                .padding(12.dp)
                .chatPointerInput(chat),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = chat.content,
                color = ThemeColors.primaryText(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp
            )
        }
    }

    /**
     * Only a double tap acts. Long press and single tap have empty handlers. The detector is keyed
     * on Unit, so it is not restarted when recomposition passes a different chat.
     */
    fun Modifier.chatPointerInput(
        chat: AIGCChat
    ): Modifier = this.pointerInput(Unit) {
        detectTapGestures(
            onLongPress = {
            },
            onDoubleTap = {
                AigcChatReporter.copyChat(viewModel.chatId)
                (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).let {
                    // Copies the raw content as plain text with a null label through the
                    // activity's clipboard service, then shows a toast.
                    it.setPrimaryClip(ClipData.newPlainText(null, chat.content))
                    Toast.makeText(
                        BaseApp.gContext,
                        BaseApp.gContext.getString(CommonR.string.k),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
            onTap = {
            }
        )
    }

    /**
     * 切换输入法键盘后，要据键盘开启前的窗口可视化底部距离，更新newOffset偏移量位置
     * newOffset = max (0, 键盘开启前的底部可视化距离 - 键盘开启后的底部可视化距离)
     * 值为0时，不偏移，正值时，则偏移键盘弹出后，有关变更的高度
     */
    private fun updateKeyboardOffset(activity: AIGCChatActivity) {
        val r = Rect()
        // Fills r with the visible part of the window in pixels. Its bottom rises when the
        // keyboard opens.
        activity.window.decorView.getWindowVisibleDisplayFrame(r)
        val previousBottomPosition = activity.visibleBottom
        // visibleBottom keeps the largest bottom seen, which is the keyboard-closed bottom.
        if (r.bottom > previousBottomPosition) activity.visibleBottom = r.bottom
        // The first pass (visibleBottom still 0) only sets the baseline, so toolbarOffset is left
        // as it was.
        if (previousBottomPosition <= 0) return
        // The change is measured against the keyboard-closed bottom. For example, 2340 to 1500
        // gives 840 px; a later resize from 1500 to 1400 gives 940 px. When the bottom is back at
        // the baseline, the result is 0.
        val newOffset = kotlin.math.max(0, activity.visibleBottom - r.bottom)
        // Zero maps to exactly 0f, which the other readers test to mean no keyboard.
        activity.toolbarOffset.value = if (newOffset == 0) {
            0f
        } else {
            // Converts pixels to dp using the application's display density and adds 0.5f. For
            // example, 840 px at density 3.0 gives 280.5f. Any non-zero offset is therefore at
            // least 0.5f and never equals 0f.
            newOffset / BaseApp.gContext.resources.displayMetrics.density + 0.5f
        }
    }

    companion object
}
