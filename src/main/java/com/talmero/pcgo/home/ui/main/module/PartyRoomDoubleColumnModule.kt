/*
 * Shows live rooms as a two-column list under a sticky tab header, with a popup for choosing the
 * room language. The first response held in mData fills the list once; tab clicks, language picks,
 * onLoadMore and the minimum-size top-up all go through getLiveRooms, then loadLiveRooms, then
 * setData. setData replaces or appends to mRoomList, a snapshot list, so the lazy list recomposes.
 * mCategoryId, mPage, mIsLoading, mLanguage and mRequestSeq hold the request state that these
 * paths share, and mRequestSeq lets only the newest request change that state.
 */
package com.talmero.pcgo.home.ui.main.module

import log.Logger
import app.rpc.WebExtCall
import ui.helper.ToastUtils
import theme.ThemeColors
import app.util2.ResourceUtil
import app.home.model.HomeCountryChoseData
import tabrow.CustomScrollableTabRow
import tabrow.CustomTabRowDefaults.tabIndicatorOffset
import ui.clicklimit.clickLimit

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.talmero.pcgo.common.R
import com.dalvenix.core.app.BaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pelbevio.nano.Common
import pelbevio.nano.WebExt

class PartyRoomDoubleColumnModule : AbsFlatModule<WebExt.GetLiveStreamRoomsRes>() {

    /**
     * Copied from the hasMore flag of the last accepted response; onLoadMore and loadMinSize do
     * nothing while it is false.
     */
    var mHaveMoreData = false
    /**
     * Last page merged into mRoomList; the next page requested is mPage + 1, and a response sets
     * it only when its category and module match.
     */
    var mPage = 1
    var mCategoryId = 0
    /**
     * Set when a request starts and cleared by its own response; tab and language clicks clear it
     * first so the same-category guard cannot block them.
     */
    var mIsLoading = false
    /**
     * Incremented for every request; a response whose captured number no longer matches is
     * ignored, so the request issued last wins.
     */
    private var mRequestSeq = 0
    var mLanguage = ""
    var mSelectTabName = ""
    /**
     * Taken from the first response; it is sent with every request and checked against each
     * response's moduleId.
     */
    private var mModuleId: Long = 0
    private var mSubModules: MutableList<WebExt.SubModule> = mutableListOf()
    /**
     * Snapshot state list, so adding or clearing rooms recomposes the items that getSubItems built
     * from it.
     */
    private val mRoomList: SnapshotStateList<Common.LiveStreamItem> = mutableStateListOf()
    /**
     * Ensures initData copies the first response only once, even though getSubItems runs on every
     * rebuild.
     */
    private var mIsFirstEnter = true
    private var mScope: CoroutineScope? = null
    
    // Creates a new scope when there is none yet or the previous one is no longer active
    private val coroutineScope: CoroutineScope
        get() = mScope?.takeIf { it.isActive } ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { mScope = it }
    
    /**
     * Loads one page of rooms of a category (same request as the row module's getLiveRooms) and
     * hands them to setData; page > 1 appends.
     */
    private suspend fun CoroutineScope.loadLiveRooms(categoryId: Int, module: PartyRoomDoubleColumnModule, page: Int) {
        // Only a repeat load of the category already in flight is dropped; a load for another
        // category goes ahead and raises mRequestSeq, which voids the older one.
        if (categoryId == module.mCategoryId && module.mIsLoading) {
            Logger.d(module.tag, "loadLiveRooms return, cause same categoryId:$categoryId && isLoading")
            return
        }
        module.mIsLoading = true
        module.mCategoryId = categoryId
        // The number is captured before the suspend call so the callbacks can tell whether a newer
        // request started meanwhile.
        val seq = ++module.mRequestSeq
        val req = WebExt.GetLiveStreamCategoryRoomsReq().also {
            it.moduleId = module.mModuleId
            it.categoryId = categoryId
            it.flag = 2
            it.page = page
            it.language = module.mLanguage
        }
        WebExtCall.GetLiveStreamCategoryRoomsV4Call(req).awaitResponse()
            .onSuccess {
                // A stale response leaves mIsLoading alone, because the newer request owns that
                // flag and will clear it.
                if (seq != module.mRequestSeq) return@onSuccess
                module.mHaveMoreData = it.hasMore
                module.mIsLoading = false
                // The response must echo the requested category and module, e.g. request 3 against
                // response 3L; if not, hasMore is still updated but the page and list stay as they
                // were.
                if (categoryId.toLong() == it.categoryId && module.mModuleId == it.moduleId) {
                    module.mPage = page
                    // Page 1 replaces the list, so a tab or language change shows only fresh
                    // rooms; any later page appends.
                    module.setData(listOf(*it.rooms), page > 1)
                }
            }
            .onError {
                // Errors from superseded requests are dropped silently; only the latest one clears
                // the loading flag and shows its message as a toast.
                if (seq != module.mRequestSeq) return@onError
                Logger.e(module.tag, "loadLiveRooms error: $it")
                module.mIsLoading = false
                ToastUtils.showText(it.message)
            }
    }

    /**
     * Launches on the module's own scope, not a composition scope, so the load keeps running after
     * the header leaves composition.
     */
    private fun getLiveRooms(categoryId: Int, pageNum: Int = 1): Job {
        return coroutineScope.launch {
            loadLiveRooms(categoryId, this@PartyRoomDoubleColumnModule, pageNum)
        }
    }
    
    /**
     * Seeds the module from the response that came with the page; later data comes only through
     * setData.
     */
    private fun initData(data: WebExt.GetLiveStreamRoomsRes) {
        if (mIsFirstEnter) {
            mIsFirstEnter = false
            mModuleId = data.moduleId
            mSubModules = data.subModules.toMutableList()
            // 只在第一次tab（index = 0）时初始化房间数据
            if (selectedTabIndex == 0) {
                mRoomList.addAll(data.rooms)
                mPage = data.page
                mHaveMoreData = data.hasMore
                // Uses the first sub-module's id as the current category, or 0 when the response
                // has no sub-modules.
                mCategoryId = mSubModules.getOrNull(0)?.id ?: 0
                // 初始化完成后检查是否需要加载更多
                loadMinSize()
            }
        }
    }
    
    /**
     * Tops the list up to ROOM_LIST_MIN_SIZE; e.g. 6 rooms with more available requests page mPage
     * + 1, and setData calls this again until 10 rooms are reached or hasMore is false.
     */
    private fun loadMinSize() {
        if (mHaveMoreData && mRoomList.size < ROOM_LIST_MIN_SIZE) {
            Logger.info(tag, "mRoomList.size = ${mRoomList.size} < $ROOM_LIST_MIN_SIZE load more", 651, "_PartyRoomDoubleColumnModule.kt")
            getLiveRooms(mCategoryId, mPage + 1)
        }
    }
    
    /**
     * Adds the tab header and room rows to the lazy list, and returns false when no data has
     * arrived so that nothing is added.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun getSubItems(scope: LazyListScope): Boolean {
        val data = mData.data
        if (data == null) {
            Logger.info(tag, "PartyRoomTabModule data is null", 144, "_PartyRoomDoubleColumnModule.kt")
            return false
        }
        
        initData(data)
        
        scope.stickyHeader(
            contentType = tag + "_TabType"
        ) {
            // Runs whenever the header composes, so the impression report fires on each
            // composition of the sticky header.
            reportImpress()
            if (mSubModules.isNotEmpty()) {
                TabItem(mSubModules)
            }
        }
        
        // Rooms are paired per row; 5 rooms give rows (0,1), (2,3) and (4,null).
        for (index in 0 until mRoomList.size step 2) {
            val curIndex = index
            if (curIndex + 1 < mRoomList.size) {
                // A full pair and a lone last room get different content types, so the lazy list
                // reuses each row only with rows of the same shape.
                scope.item(contentType = "$tag" + "_RoomType") {
                    RoomTwoItem(mRoomList[curIndex], mRoomList[curIndex + 1])
                }
            } else {
                scope.item(contentType = "$tag" + "_RoomType_null") {
                    RoomTwoItem(mRoomList[curIndex], null)
                }
            }
        }
        
        // Bottom gap after the last row.
        scope.item { Spacer(Modifier.height(12.dp)) }
        
        return true
    }

    /**
     * Asks for the page after mPage in the current category; loadLiveRooms drops it if that
     * category is already loading.
     */
    override fun onLoadMore() {
        if (!mHaveMoreData) {
            Logger.warn(tag, "mHaveMoreData = false, return ", 576, "_PartyRoomDoubleColumnModule.kt")
            return
        }
        getLiveRooms(mCategoryId, mPage + 1)
    }
    
    /**
     * Called from loadLiveRooms after a response is accepted; isAdd picks append or replace, then
     * the minimum-size check may start another load.
     */
    fun setData(liveGroups: List<Common.LiveStreamItem>, isAdd: Boolean) {
        Logger.info(tag, "setData ${liveGroups.size} isAdd:$isAdd", 636, "_PartyRoomDoubleColumnModule.kt")
        if (isAdd) {
            mRoomList.addAll(liveGroups)
        } else {
            mRoomList.clear()
            mRoomList.addAll(liveGroups)
        }
        loadMinSize()
    }
    
    companion object {
        /**
         * Minimum number of rooms loadMinSize keeps fetching toward while the server reports more.
         */
        const val ROOM_LIST_MIN_SIZE = 10
    }

    // Tab相关状态
    private var selectedTabIndex by mutableStateOf(0)
    /**
     * Index into mCountryList of the language shown in the selector; 0 is the first entry.
     */
    private var selectCountry by mutableStateOf(0)
    /**
     * Languages offered in the popup; each entry's language code becomes mLanguage when it is
     * picked.
     */
    private var mCountryList: ArrayList<HomeCountryChoseData> = arrayListOf(
        HomeCountryChoseData(language = "en", name = ResourceUtil.getString(R.string.common_language_en)),
        HomeCountryChoseData(language = "vi", name = ResourceUtil.getString(R.string.common_language_vi)),
        HomeCountryChoseData(language = "th", name = ResourceUtil.getString(R.string.common_language_th)),
        HomeCountryChoseData(language = "id", name = ResourceUtil.getString(R.string.common_language_in)),
        HomeCountryChoseData(language = "pt", name = ResourceUtil.getString(R.string.common_language_pt)),
    )
    /**
     * Opens the language popup and drives the arrow rotation.
     */
    private var showPopup by mutableStateOf(false)

    /**
     * Sticky header: a scrollable row of category tabs plus the language selector at the end.
     */
    @Composable
    fun TabItem(subModules: List<WebExt.SubModule>) {
        val coroutineScope = rememberCoroutineScope()
        // 防止越界，当 tabs 被动态改变时重置 selectedTabIndex
        SideEffect {
            // Moves the selection back to the first tab after composition when the tab list
            // shrinks, e.g. index 4 with 3 tabs becomes 0.
            if (selectedTabIndex != 0 && selectedTabIndex > subModules.size - 1) {
                selectedTabIndex = 0
            }
        }
        
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeColors.colorG1())
                .padding(start = 0.dp, top = 0.dp, end = 15.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CustomScrollableTabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 0.dp)
                    .indication(remember { MutableInteractionSource() }, null),
                containerColor = Color.Transparent,
                edgePadding = 0.dp,
                minTabWidth = 50.dp,
                indicator = {
                    tabPositions ->
                    Box(
                        Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The indicator image is centred at the selected tab's position.
                        Image(
                            painter = painterResource(R.drawable.common_tab_indicator),
                            contentDescription = null
                        )
                    }
                },
                divider = {},
                tabs = {
                    subModules.forEachIndexed { index, tab ->
                        Text(
                            text = tab.name,
                            modifier = Modifier
                                .padding(0.dp, 0.dp, 10.dp, 2.dp)
                                .clickLimit {
                                    // Switching tabs restarts the category at page 1 with an empty
                                    // list; the rooms reappear when the response replaces it.
                                    selectedTabIndex = index
                                    mSelectTabName = tab.name
                                    mCategoryId = tab.id
                                    mPage = 1
                                    mRoomList.clear()
                                    // Cleared so the same-category guard in loadLiveRooms cannot
                                    // swallow this load when a load of that category is still
                                    // running.
                                    mIsLoading = false
                                    getLiveRooms(tab.id)
                                },
                            color = ThemeColors.whiteTextColor(),
                            fontSize = 12.sp,
                            fontWeight = if (selectedTabIndex == index) {
                                FontWeight.Bold
                            } else {
                                FontWeight.Normal
                            }
                        )
                    }
                }
            )
            
            Spacer(Modifier.width(10.dp))
            
            // 语区切换组件
            Row(
                modifier = Modifier
                    .clickable {
                        // Only opens the popup; the popup's dismiss request or a pick closes it.
                        showPopup = true
                    }
                    .background(ThemeColors.colorG2(), RoundedCornerShape(12.dp))
                    .height(24.dp)
                    .padding(start = 7.dp, top = 0.dp, end = 7.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = mCountryList[selectCountry].name,
                    modifier = Modifier.padding(start = 5.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    color = ThemeColors.whiteTextColor(),
                    fontSize = 12.sp
                )
                Spacer(Modifier.width(5.dp))
                // Turns the arrow to -180 degrees over 500 ms while the popup is open, and back
                // when it closes.
                val rotate_state = animateFloatAsState(
                    targetValue = if (showPopup) -180f else 0f,
                    animationSpec = tween(500),
                    label = ""
                )
                Image(
                    painter = painterResource(com.talmero.pcgo.home.R.drawable.home_arrow_down),
                    contentDescription = null,
                    modifier = Modifier
                        .graphicsLayer {
                            rotationZ = rotate_state.value
                        }
                        .size(12.dp)
                )
                // Composed inside the selector row, so the popup is placed relative to that row.
                if (showPopup) {
                    CountryPopup()
                }
            }
        }
    }
    
    @Composable
    private fun CountryPopup() {
        // Converts 25 dp to pixels by hand with rounding: at density 3, 75 + 0.5 gives 75 px below
        // the anchor.
        Popup(
            alignment = Alignment.TopEnd,
            offset = IntOffset(0, (25.dp.value * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()),
            onDismissRequest = { showPopup = false },
            properties = PopupProperties(
                focusable = true
            )
        ) {
            Box(
                modifier = Modifier
                    .width(125.dp)
                    .background(Color(0xFF13142B), RoundedCornerShape(14.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                LazyColumn {
                    itemsIndexed(mCountryList) { index, country ->
                        Text(
                            text = country.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // A pick reloads page 1 of the current category in the new
                                    // language; the list is not cleared first, and the response
                                    // replaces it.
                                    selectCountry = index
                                    mLanguage = country.language
                                    showPopup = false
                                    mIsLoading = false
                                    getLiveRooms(mCategoryId)
                                }
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            color = ThemeColors.whiteTextColor(),
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    }
    
    /**
     * One row of up to two cards; a null second room leaves the right half empty.
     */
    @Composable
    private fun RoomTwoItem(t1: Common.LiveStreamItem, t2: Common.LiveStreamItem?) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val defItemMargin = 12.dp
            
            Spacer(Modifier.height(defItemMargin))
            
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = 15.dp,
                        top = 0.dp,
                        end = 15.dp,
                        bottom = 0.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                RoomOneItem(t1)
                Spacer(Modifier.width(defItemMargin))
                // Called even for null so the right half keeps its width.
                RoomOneItem(t2)
            }
        }
    }

    /**
     * weight(1f) gives each card half the row; a null item returns inside the Box, leaving an
     * empty slot of the same width.
     */
    @Composable
    fun RowScope.RoomOneItem(item: Common.LiveStreamItem?) {
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            if (item == null) return
            
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickLimit { roomClickAction(item) }
            ) {
                roomOneItemConstraints(item)
            }
        }
    }
}
