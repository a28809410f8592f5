/*
 * Builds one home-feed section that shows party rooms: a header row, a row of category tabs and a
 * horizontally scrolling row of room cards, where the first visible card can play a preview video.
 * preHandle reads the server response and stores the module id and sub-modules, and for the first
 * tab it also stores the rooms and page. getSubItems then turns this state into three lazy-list
 * items. A tab click changes selectedTabIndex and starts getLiveRooms in a lazily created
 * coroutine scope. setData appends or replaces entries in mRoomList, a snapshot state list, so
 * each change recomposes the card row. Autoplay needs two things: canPlayVideo must be true, and
 * the card's index must equal the first visible index tracked in LazyRoomRow.
 */
package com.talmero.pcgo.home.ui.main.module

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.media3.common.MediaItem
import com.talmero.pcgo.common.R
import home.module.HomeModuleData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.live.LiveUrlUtil
import log.Logger
import app.navigation.RouterHelper
import home.player.PlayerSurface
import tabrow.ScrollableTabRow
import tabrow.TabIndicatorDefaults
import tabrow.TabPosition
import theme.ThemeColors
import util.getNumberFormatDigits
import widget.RemoteImage
import ui.clicklimit.clickLimit
import pelbevio.nano.Common
import pelbevio.nano.WebExt

/**
 * Holds this section's state across recompositions: the room list, paging values, the selected tab
 * and the video-play flag.
 */
class PartyRoomRowModule :
    AbsFlatModule<WebExt.GetLiveStreamRoomsRes>() {
    /**
     * Returns false and adds no items when mData.data is null. Otherwise it always adds three
     * items (header, tabs, rooms) and returns true. The tab item is still added when there are no
     * sub-modules; it just draws nothing.
     */
    override fun getSubItems(scope: LazyListScope): Boolean {
        if(mData.data == null){
            Logger.info(tag, "PartyRoomTabModule data is null", 141, "_PartyRoomRowModule.kt")
            return false
        }

        scope.item(contentType = tag+"_head") {
            // Called directly in the item's composable body rather than inside an effect, so it
            // runs on every composition of the header item, not only the first.
            reportImpress()
            TitleItem(mData.title, mData.deepLink)
        }
        scope.item(contentType = tag+"_TabType") {
            if (mSubModules.isNotEmpty()) {
                TabItem(mSubModules)
            }
        }
        // The row uses the same key that preHandle passes to setVideoPlayState, so the room row
        // keeps its list identity, scroll state and remembered play index when other items change.
        scope.item(key = videoStateKey, contentType = tag+"_RoomRow") {
            LazyRoomRow(mRoomList)
        }

        return true
    }

    /**
     * mData is read only after super.preHandle(data) has returned.
     */
    override fun preHandle(data: HomeModuleData<*>) {
        super.preHandle(data)
        // Registers canPlayVideo under videoStateKey. Whatever later changes that state turns
        // autoplay on or off in every LiveArea of this module.
        setVideoPlayState(videoStateKey, canPlayVideo)

        // The cast is to a nullable type, so null passes through to the check below, but a
        // non-null value of another type throws ClassCastException here.
        val dataRes = mData.data as WebExt.GetLiveStreamRoomsRes?
        if(dataRes == null){
            Logger.info(tag, "PartyRoomTabModule data is null", 126, "_PartyRoomRowModule.kt")
            return
        }

        // The server field is converted to Long and stored in the public mModuleId.
        mModuleId = dataRes.moduleId.toLong()
        // toList builds a new list, so later edits to the response do not change the tabs.
        // mSubModules is replaced whole, never merged.
        mSubModules = dataRes.subModules.toList()

        // 仅在选中第一个 tab 时使用下发的房间数据
        if(selectedTabIndex == 0) {
            // This appends to what mRoomList already holds. Replacing the list is done through
            // setData with isAdd set to false.
            mRoomList.addAll(dataRes.rooms)
            mPage = dataRes.page

            // Takes the id of the first sub-module, or 0 when there are no sub-modules, so the
            // category always matches tab index 0.
            mCategoryId = mSubModules.getOrNull(0)?.id ?: 0
        }
    }

    var mModuleId: Long = 0 // 模块id，由服务器下发
    /**
     * The tabs drawn by TabItem; its size limits which values of selectedTabIndex are kept.
     */
    private var mSubModules: List<WebExt.SubModule> = arrayListOf()
    /**
     * Created and replaced only by getCoroutineScope; it stays null until the first getLiveRooms
     * call.
     */
    private var mScope: CoroutineScope? = null

    /**
     * Computed once at construction, so getSubItems and preHandle always use the same key.
     */
    private val videoStateKey = getVideoStateKey()
    /**
     * A snapshot state list: every add or clear triggers recomposition of LazyRoomRow, which
     * receives this list.
     */
    val mRoomList = mutableStateListOf<Common.LiveStreamItem>()

    var mCategoryId = 0  // 当前选中tab的分类id
    /**
     * Starts at 1 and is overwritten by the server's page in preHandle when the first tab is
     * selected.
     */
    var mPage = 1

    var mLanguage = ""
    var mHaveMoreData = false
    var mSelectTabName = ""  // 当前选中的tab名字
    var mIsLoading = false   // 是否正在加载
    /**
     * Backed by mutableStateOf, so changing it recomposes the indicator, the tab text colors and
     * the check in preHandle's next run.
     */
    var selectedTabIndex: Int by mutableStateOf(0)
    /**
     * Read by LiveArea through OneRoomItem's playVideoState; cards render a video surface only
     * while this is true.
     */
    val canPlayVideo = mutableStateOf(false)

    /**
     * Returns the cached scope while it is active and builds a new one once it has been cancelled.
     * SupervisorJob keeps one failed load from cancelling the scope or other loads.
     * Dispatchers.Main.immediate starts the work at once when the call is already on the main
     * thread.
     */
    private fun getCoroutineScope(): CoroutineScope {
        if (mScope == null) {
            mScope = CoroutineScope(
                SupervisorJob().plus(Dispatchers.Main.immediate)
            )
        } else {
            if (!mScope!!.isActive) {
                mScope = CoroutineScope(
                    SupervisorJob().plus(Dispatchers.Main.immediate)
                )
            }
        }
        return mScope!!
    }

    // 按分类与页码加载房间
    internal fun getLiveRooms(categoryTabGroupId: Int, page: Int = 1): Job {
        // the loader (LiveRoomsLoader.kt) sets the category and page and asks for that page's rooms
        return getCoroutineScope().launch {
            // Calls a three-argument overload with this module, not this function, so there is no
            // recursion here.
            getLiveRooms(categoryTabGroupId, this@PartyRoomRowModule, page)
        }
    }

    /**
     * Draws the sub-modules as scrollable tabs. The selected index lives in the module, not in
     * remembered state, so it survives when this item leaves composition.
     */
    @Composable
    fun TabItem(subModules: List<WebExt.SubModule>) {
        val coroutineScope = rememberCoroutineScope()
        // Runs after each successful composition. It resets an index past the last tab to 0. For
        // example, with 3 sub-modules and selectedTabIndex 4, the check 4 > 2 sets it to 0, which
        // triggers another recomposition.
        SideEffect {
            if (selectedTabIndex != 0) {
                if (selectedTabIndex > subModules.size - 1) {
                    selectedTabIndex = 0
                }
            }
        }
        Row(
            Modifier
                .fillMaxWidth()
                .background(ThemeColors.dialogBackground())
                .padding(end = 15.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Takes the remaining row width through weight(1f); the 10dp spacer and 15dp end
            // padding keep space clear at the end.
            ScrollableTabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 5.dp)
                    .indication(
                        // Disable ripple
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ),
                containerColor = Color.Transparent,
                edgePadding = 0.dp,
                minTabWidth = 50.dp,
                indicator = { tabPositions: List<TabPosition> ->
                    Box(
                        modifier = TabIndicatorDefaults.run {
                            // Places the indicator image over the selected tab's position, centred
                            // in the Box.
                            Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                        },
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = painterResource(com.talmero.pcgo.common.R.drawable.R1),
                            contentDescription = null,
                            modifier = Modifier
                        )
                    }
                },
                divider = {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(33.dp),
                    )
                },
                tabs = {
                    subModules.forEachIndexed { index, subModule ->
                        Tab(
                            selected = selectedTabIndex == index,
                            onClick = {
                                if (selectedTabIndex != index) {
                                    // Changes only when a different tab is tapped. Tapping the
                                    // selected tab reloads nothing but still reports the click
                                    // below.
                                    selectedTabIndex = index
                                    // Passes only the sub-module id, so the new category starts at
                                    // page 1.
                                    getLiveRooms(subModule.id)
                                }
                                reportModuleClick()
                            },
                        ) {
                            Text(
                                text = subModule.name,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W500,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                color = if (selectedTabIndex == index) {
                                    // The selected tab uses the primary text color; all others use
                                    // the secondary color.
                                    ThemeColors.primaryText()
                                } else {
                                    ThemeColors.textSecondary()
                                },
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            )
            // Fixed gap after the tab row inside the padded Row.
            Spacer(modifier = Modifier.width(10.dp))
        }
    }



    /**
     * Sizes the row from the screen width. Cards are screenWidthDp - 40 wide and the row height is
     * that width divided by 1.2980392. For example, a 360dp screen gives 320 / 1.2980392 ≈
     * 246.5dp. The play index starts at 0, so the first card is the candidate before any scroll.
     */
    @Composable
    private fun LazyRoomRow(roomList: List<Common.LiveStreamItem>) {
        val mScrollState = rememberLazyListState()
        // 视频播放的位次
        val currentPlayingVideoIndex = remember { mutableStateOf(0) }
        LazyRow(
            Modifier
                .fillMaxWidth()
                .height(((LocalConfiguration.current.screenWidthDp - 40) / 1.2980392f).dp),
            state = mScrollState,
            contentPadding = PaddingValues(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {

            // No item keys are given, so items are tracked by position. The index passed on is the
            // same position that firstVisibleItemIndex reports.
            itemsIndexed(items = roomList) { index, item ->
                // 开黑房间item
                OneRoomItem(item, index, currentPlayingVideoIndex, canPlayVideo)
            }
        }

        // 自动播放视频，根据列中的第一项来控制视频播放
        LaunchedEffect(mScrollState) {
            // snapshotFlow emits only when the first visible index changes. For example, scrolling
            // until card 2 leads sets the value to 2, and only card 2's LiveArea meets the index
            // check. The collector is restarted only if mScrollState changes.
            snapshotFlow { mScrollState.firstVisibleItemIndex }.collect {
                currentPlayingVideoIndex.value = it
            }
        }
    }


    /**
     * Draws one card at the same width used for the row height. The Box holds LiveArea at the top
     * and BottomArea at the bottom of the padded area.
     */
    @Composable
    internal fun OneRoomItem(
        roomInfo: Common.LiveStreamItem,
        index: Int,
        currentPlayingVideoIndex: MutableState<Int>,
        playVideoState: MutableState<Boolean>,
    ) {
        Box(
            Modifier
                .width((LocalConfiguration.current.screenWidthDp - 40).dp)
                .fillMaxHeight()
                .background(ThemeColors.cardBackground(), RoundedCornerShape(12.dp))
                .padding(start = 7.dp, top = 7.dp, end = 7.dp, bottom = 10.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // indication is null, so there is no ripple. Inside this plain lambda, this is
                    // the PartyRoomRowModule instance, not a scope.
                    roomItemClick(roomInfo, this)
                },
            contentAlignment = Alignment.TopStart
        ) {
            // LiveArea is drawn first and BottomArea after it, so BottomArea is drawn above any
            // overlap.
            LiveArea(roomInfo, index, currentPlayingVideoIndex, playVideoState)
            BottomArea(roomInfo)
        }
    }

    @Composable
    private fun BoxScope.LiveArea(roomInfo: Common.LiveStreamItem, index: Int, currentPlayingVideoIndex: MutableState<Int>, playVideoState: MutableState<Boolean>) {
        // Children of this Box draw in order: cover image, then the optional video surface over
        // it, then the top and bottom overlays over both. The 1.7 aspect ratio sets the height
        // from the full card width.
        Box(
            Modifier
                .align(alignment = Alignment.TopCenter)
                .fillMaxWidth()
                .aspectRatio(1.7f),
            contentAlignment = Alignment.TopStart
        ) {
            // 封面
            RemoteImage(
                getLiveCoverImgUrl(roomInfo),
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )

            // 控制自动视频播放
            // 1. 当前页面可以播放视频
            // 2. 循环到本项，列表第一项
            if (playVideoState.value) {
                // currentPlayingVideoIndex is shared by all cards in the row, so at most one card,
                // the first visible one, passes this check at a time.
                if (index == currentPlayingVideoIndex.value) {
                    // With an empty previewUrl the card shows only the cover, even when it is the
                    // current index.
                    if (roomInfo.previewUrl.isNotEmpty()) {
                        // Built on every recomposition but used only inside the effect below.
                        val mediaItem = MediaItem.fromUri(roomInfo.previewUrl)
                        // Keyed on the URL, so it runs when this card enters the branch and again
                        // if the URL changes. When the card leaves the branch the effect is
                        // disposed, and it runs again when the card returns.
                        LaunchedEffect(roomInfo.previewUrl) {
                            // Every card uses the same exoPlayer property, so a newly current card
                            // loads its own media into it. playWhenReady starts playback once
                            // prepare finishes.
                            exoPlayer.apply {
                                setMediaItem(mediaItem)
                                prepare()
                                playWhenReady = true
                            }
                        }
                        exoPlayer.let {
                            // Drawn after the cover with the same 8dp clip, so the video covers
                            // the image exactly.
                            PlayerSurface(
                                player = it,
                                surfaceType = 2,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(8.dp)),
                            )
                        }
                    }
                }
            }

            // 游戏名与付费模式
            LiveTopArea(roomInfo)

            // 热度、PK 与嘉宾
            LiveBottomArea(roomInfo)
        }
    }

    /**
     * The game-name tag has weight(1f), so a long name ellipsizes while the pay-mode tag keeps its
     * natural width at the end.
     */
    @Composable
    private fun BoxScope.LiveTopArea(roomInfo: Common.LiveStreamItem) {
        Row(
            Modifier
                .align(alignment = Alignment.TopCenter)
                .fillMaxWidth()
                .padding(top = 6.dp, start = 6.dp, end = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // 游戏名
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // A 20dp-high tag with a 16dp icon, a 4dp gap and one line of game name.
                Row(
                    modifier = Modifier
                        .height(20.dp)
                        .background(
                            ThemeColors.tagBackground(),
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(horizontal = 5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(com.talmero.pcgo.home.R.drawable.V0),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = roomInfo.gameName,
                        color = ThemeColors.primaryText(),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }

            // Keeps at least 6dp between the two tags.
            Spacer(Modifier.width(6.dp))

            // 播放模式
            val modeText = when (roomInfo.gamePayMode) {
                // gamePayMode 1 selects the first mode string.
                1 -> {
                    stringResource(id = R.string.V)
                }

                // gamePayMode 2 selects the second mode string.
                2 -> {
                    stringResource(id = R.string.Q)
                }

                else -> {
                    ""
                }
            }
            // Drawn whatever the pay mode, so with an empty modeText only the background and icon
            // show.
            Row(
                Modifier
                    .height(20.dp)
                    .background(
                        ThemeColors.tipBackground(),
                        shape = RoundedCornerShape(5.dp)
                    )
                    .padding(horizontal = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 16dp icon before the mode text, matching the game tag's layout.
                Image(
                    painter = painterResource(com.talmero.pcgo.common.R.drawable.W),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                )
                // Same 4dp icon gap as the game tag.
                Spacer(Modifier.width(4.dp))
                // No overflow is set here, unlike the game name.
                Text(
                    modeText,
                    color = ThemeColors.primaryText(),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }

    /**
     * Aligned to the bottom of the cover area and lifted 16dp. Heat and the PK badge sit at the
     * start; the weighted spacer pushes the guest avatars to the far end.
     */
    @Composable
    private fun BoxScope.LiveBottomArea(roomInfo: Common.LiveStreamItem) {
        Row(
            Modifier
                .align(alignment = Alignment.BottomCenter)
                // 控制偏移
                .offset(0.dp, (-16).dp)
                // 控制 padding
                .padding(horizontal = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 热度
            Row(
                Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Heat icon, followed by the formatted hot value.
                Image(
                    painter = painterResource(com.talmero.pcgo.home.R.drawable.C),
                    contentDescription = null,
                )

                // Keeps a 2dp gap between the heat icon and its number.
                Spacer(Modifier.width(2.dp))

                // hot is converted to Double for getNumberFormatDigits, with 0 as its first
                // argument.
                Text(
                    text = getNumberFormatDigits(0, roomInfo.hot.toDouble()),
                    style = TextStyle(
                        fontSize = 13.sp,
                        lineHeight = 13.sp,
                        fontFamily = FontFamily(Font(R.font.d)),
                        fontWeight = FontWeight(700),
                        color = ThemeColors.primaryText(),
                    )
                )
            }

            // The PK badge is added only when isPk is true; otherwise the spacer follows the heat
            // row directly.
            if (roomInfo.isPk) {
                // The painter is loaded only inside this branch, so it is not resolved for non-PK
                // rooms.
                val painter = painterResource(id = com.talmero.pcgo.common.R.drawable.P1)
                // The padding before and after the background gives 8dp outer margins and a 6 by
                // 3dp pill around the icon.
                Image(
                    painter = painter,
                    contentDescription = "PK Icon",
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .background(
                            ThemeColors.tagBackground(),
                            shape = RoundedCornerShape(13.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 3.dp)
                )
            }

            // Takes all remaining width so the guest row ends at the row's end.
            Spacer(Modifier.weight(1f))

            // 嘉宾图标
            val userSize = 24
            // Each avatar is pulled 6dp left per index, so neighbors overlap by 6dp.
            val userOverlay = 6
            // posList is copied to a list once, so size and index come from the same snapshot.
            val guestList = roomInfo.posList.toList()
            // Shifts the whole row right by the total overlap so the stack stays flush at the end.
            // For 3 guests this is 12dp, and the avatars land at 12, 30 and 48dp; the last one
            // ends at 72dp, the measured width of 3 × 24. With no guests the value is -6, but the
            // row has no children.
            val guestTotalOffset = (guestList.size - 1) * userOverlay
            Row(
                modifier = Modifier
                    .offset(guestTotalOffset.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // zIndex is size minus i, so the first guest is drawn on top and later ones slide
                // under it.
                guestList.forEachIndexed { i, it ->
                    Box(
                        modifier = Modifier
                            .offset((-userOverlay * i).dp)
                            .size(userSize.dp)
                            .zIndex(guestList.size.toFloat() - i),
                        contentAlignment = Alignment.TopStart,
                        content = {
                            RemoteImage(
                                it.icon,
                                options = null,
                                modifier = Modifier
                                    .size(userSize.dp)
                                    .clip(CircleShape)
                                    .border(1.dp, ThemeColors.dividerColor(), CircleShape)
                            )
                            if (it.controlFlag == 1) {
                                // Shown only when controlFlag is 1, as a 7dp badge at the avatar's
                                // top-start corner.
                                Image(
                                    painter = painterResource(id = com.talmero.pcgo.common.R.drawable.S1),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(7.dp)
                                )

                            }
                        })
                }
            }
        }
    }

    /**
     * A 40dp row pinned to the card bottom: owner avatar, a weighted column with name and title,
     * then the join label.
     */
    @Composable
    private fun BoxScope.BottomArea(roomInfo: Common.LiveStreamItem) {
        Row(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // 房主头像
            RemoteImage(
                roomInfo.ownerIcon,
                options = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
            )

            // 10dp gap between the avatar and the text column.
            Spacer(Modifier.width(10.dp))

            // weight(1f) lets long names and titles ellipsize instead of pushing the join label
            // off the card.
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BoxWithConstraints(
                    Modifier.fillMaxWidth()
                ) {
                    // Owner name on one line with 3dp below it before the room title.
                    Text(
                        roomInfo.ownerName,
                        modifier = Modifier.padding(bottom = 3.dp),
                        style = TextStyle(
                            fontSize = 18.sp,
                            lineHeight = 24.sp,
                            color = ThemeColors.textSecondary(),
                            fontWeight = FontWeight(400),
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                // 房间名字
                Text(
                    text = roomInfo.title,
                    style = TextStyle(
                        fontSize = 11.sp,
                        fontWeight = FontWeight(400),
                        color = ThemeColors.textSecondary(),
                        lineHeight = 11.sp,
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // 加入按钮
            Box(
                Modifier
                    .background(
                        ThemeColors.tipBackground(),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 20.dp, vertical = 9.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The join label has no click handler of its own; a tap there lands inside the
                // card's clickable area from OneRoomItem.
                Text(
                    stringResource(id = R.string.I),
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 14.sp,
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Center,
                        color = ThemeColors.whiteTextColor(),
                    )
                )
            }

        }
    }

    /**
     * The whole header row is clickable. The handler reports the click and routes to deepLink
     * without checking it; only the trailing icon depends on deepLink being non-empty.
     */
    @Composable
    private fun TitleItem(title: String, deepLink: String) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 18.dp, bottom = 16.dp)
                .clickLimit {
                    // Reported before navigation, so the click is counted even if routing changes
                    // the screen.
                    reportModuleClick()
                    // orderSource comes from the module and is passed with the deep link.
                    RouterHelper.toDeeplink(deepLink, orderSource)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) plus 10dp end padding keeps long titles on one line, clear of the icon.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp),
                style = TextStyle(
                    fontSize = 18.sp,
                    lineHeight = 18.sp,
                    fontWeight = FontWeight(500),
                    color = ThemeColors.primaryText(),
                ),
                textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // The trailing icon appears only when there is a deep link.
            if (deepLink.isNotEmpty()) {
                Image(
                    painter = painterResource(com.talmero.pcgo.home.R.drawable.t1),
                    contentDescription = null,
                )
            }

        }
    }

    /**
     * urlType 1 sends gameImageUrl through LiveUrlUtil.getLiveUrl. Any other type returns
     * gameImageUrl unchanged, or an empty string when it is null.
     */
    private fun getLiveCoverImgUrl(item: Common.LiveStreamItem): String {
        return if (item.urlType == 1) {
            LiveUrlUtil.getLiveUrl(item.gameImageUrl)
        } else {
            item.gameImageUrl ?: ""
        }
    }

    /**
     * With isAdd true the rooms are appended, as for a further page. With false the list is
     * cleared and refilled, as for a new tab. Both paths change the snapshot list, so the row
     * recomposes.
     */
    fun setData(liveGroups: List<Common.LiveStreamItem>, isAdd: Boolean) {
        Logger.info(tag, "setData ${liveGroups.size} isAdd:$isAdd", 662, "_PartyRoomRowModule.kt")

        // An empty liveGroups with isAdd false leaves the list empty; with isAdd true it changes
        // nothing.
        if (isAdd) {
            mRoomList.addAll(liveGroups)
        } else {
            // 刷新时移除原列表重新添加
            mRoomList.clear()
            // Refilled right after clear, so readers see either the old rows or the new ones in
            // the same frame, not a gap.
            mRoomList.addAll(liveGroups)
        }
    }



}
