/*
 * Builds the Compose pieces of a user info page from the state held by UserInfoViewModel: a
 * two-line count label, lazy-list sections for dynamics, purchased games and career games, a
 * "more" dropdown menu, and a four-column gift grid. The list builders are plain functions that
 * take a LazyListScope and add items to it. They read the view model's current list state once
 * each, and fall back to a shared empty view when that state's load state reports no data.
 * Rendering of each game entry goes to a UserinfoGameCompose built from the same view model, so
 * both read one source of state.
 */
package user.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.ColorPalette
import app.image.ImageLoader
import app.common.compose.ComposeDefaultEmptyView
import app.dynamic.compose.DynamicJumpType
import app.im4.GroupService
import app.util2.ResourceUtil
import chat.dialog.DialogChatItem
import theme.ThemeColors
import com.talmero.pcgo.dynamic.IDynamicService as DynamicService
import com.talmero.pcgo.im.api.data.custom.DialogUserDisplayInfo
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.userinfo.userpage.UserInfoViewModel
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.UserExt.UserCardV2Res

/**
 * Holds the view model for its whole life and passes it to the game renderer, so every section
 * reads the same state.
 */
class UserInfoComposeExt(private val viewModel: UserInfoViewModel) {
    /**
     * Set from outside. While it is null, each dynamic row still appears as an empty padded Box
     * with no content.
     */
    var dynamicView:DynamicService.DynamicPanel? = null
    /**
     * Draws each game cell, the career sort tab and the career description. The functions below
     * only wrap these in layout.
     */
    private val actions = UserinfoGameCompose(viewModel)

    companion object

    /**
     * Builds one paragraph with a 20sp line height. The count goes on the first line in white at
     * 16sp, and the resource title goes on the second line in 40% white at 12sp. For example, a
     * count of 12 gives "12", a line break, then the title.
     */
    fun buildCountText(count: Int, titleRes: Int): AnnotatedString = buildCountLabel(count, titleRes)

    /** Sets the panel that draws each post of the posts tab (null leaves the rows empty). */
    fun setItemLayoutFactory(panel: DynamicService.DynamicPanel?) {
        dynamicView = panel
    }

    fun buildCountLabel(count: Int, titleRes: Int): AnnotatedString = buildAnnotatedString {
        withStyle(ParagraphStyle(lineHeight = 20.sp)) {
            withStyle(SpanStyle(color = Color.White, fontSize = 16.sp)) {
                append("$count\n")
            }
            withStyle(SpanStyle(color = ColorPalette.white40, fontSize = 12.sp)) {
                append(ResourceUtil.getString2(titleRes))
            }
        }
    }

    /**
     * Adds one lazy item per dynamic, padded 16dp at the sides and bottom. When there is no data,
     * it adds a single empty-view item that shows the load state.
     */
    fun DynamicList(listScope:LazyListScope){
        var dynamics = viewModel.userDynamics.value
        if (dynamics.loadState.hasData) {
            dynamics.list.forEach {
                listScope.item() {
                    Box (
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                        contentAlignment = Alignment.TopStart
                    ){
                        // Passes true and the USERINFO jump label so the panel knows the item is
                        // shown on this page.
                        dynamicView?.DynamicItem(it,true, DynamicJumpType.USERINFO.label)
                    }
                }
            }
        }else{
            listScope.item() {
                ComposeDefaultEmptyView.EmptyView(dynamics.loadState)
            }
        }
    }

    /**
     * Puts the purchased games into rows of two. Each loop pass takes items i and i+1, then steps
     * i by 2. With 5 games, i runs 0, 2, 4 and gives the pairs (0,1), (2,3) and (4,null), so an
     * odd count ends with a half-filled row.
     */
    fun HisGameList(listScope:LazyListScope){
        var purchasedGames = viewModel.purchasedGames.value
        if (purchasedGames.loadState.hasData) {
            var i = 0
            while (i < purchasedGames.list.size) {
                val item1 = purchasedGames.list[i]
                // Reads the second game only if it exists, so an odd last index never goes out of
                // bounds.
                val item2 = if(i+1 < purchasedGames.list.size) purchasedGames.list[i+1] else null
                // Every row shares the same content type, so the lazy list can reuse the layout of
                // one row for another.
                listScope.item(
                    contentType = "itemType"
                ) {
                    Row (
                        modifier = Modifier.padding(
                            start = 20.dp,
                            top = 0.dp,
                            end = 20.dp,
                            bottom = 15.dp
                        ),
                        horizontalArrangement = Arrangement.spacedBy(15.dp),
                        verticalAlignment = Alignment.Top
                    ){
                        // A zero width plus weight 1 gives both cells an equal share of the row,
                        // whatever they contain.
                        Box (
                            modifier = Modifier.width(0.dp).weight(1f),
                            contentAlignment = Alignment.TopStart
                        ){
                            actions.hisGameItem(item1)
                        }
                        // This second cell is emitted even when item2 is null. The empty weighted
                        // Box keeps the lone game at half width instead of stretching it across
                        // the row.
                        Box (
                            modifier = Modifier.width(0.dp).weight(1f),
                            contentAlignment = Alignment.TopStart
                        ){
                            item2?.let { actions.hisGameItem(it) }
                        }
                    }
                }
                i += 2
            }
        }else{
            listScope.item() {
                // Passes an empty lambda as the second argument, while the other sections call the
                // single-argument form.
                ComposeDefaultEmptyView.EmptyView(purchasedGames.loadState, {})
            }
        }
    }

    /**
     * Always adds three header items, in this order: the sort tab, a divider, then the
     * description. After those it adds one item per career entry, or a single empty view when
     * there is no data.
     */
    fun CareerGameList(listScope:LazyListScope){
        listScope.item() {
            Box (
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 0.dp,
                    end = 20.dp,
                    bottom = 0.dp
                ),
                contentAlignment = Alignment.TopStart
            ){
                actions.careerGameSortTab()
            }
        }
        listScope.item() {
            DividerCompose(color = ColorPalette.white30)
        }
        listScope.item() {
            Box (
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 0.dp,
                    end = 20.dp,
                    bottom = 8.dp
                ),
                contentAlignment = Alignment.TopStart
            ){
                actions.careerGameDesc()
            }
        }

        var resInfo = viewModel.careerInfos.value
        if(resInfo.loadState.hasData) {
            // Career items are keyed by their position as a string, so an item keeps its identity
            // by index and not by its content.
            resInfo.list.forEachIndexed { index, it ->
                listScope.item(
                    key = index.toString(),
                    contentType = "itemType"
                ) {
                    Box (
                        modifier = Modifier.padding(
                            start = 20.dp,
                            top = 0.dp,
                            end = 20.dp,
                            bottom = 16.dp
                        ),
                        contentAlignment = Alignment.TopStart
                    ){
                        actions.careerGameItem(it)
                    }
                }
            }
        }else{
            listScope.item() {
                ComposeDefaultEmptyView.EmptyView(resInfo.loadState)
            }
        }
    }

    /**
     * Builds the options of the "more" menu from the follow and block state, and opens the menu
     * only while the view model's _isLoading flag is true.
     */
    @Composable
    fun MoreDropDown(){
        // This holder is both read to open the menu and written to close it. Dismissing the menu
        // or choosing an option sets it to false.
        val isLogin = viewModel.isLoading
        val isFollow = viewModel.isFollow.value
        val isBlock = viewModel.isBlock.value
        val reportStr = ResourceUtil.getString2(R.string.user_info_report)
        val followStr = ResourceUtil.getString2(com.talmero.pcgo.common.R.string.common_unfollow)
        val blockStr = ResourceUtil.getString2(R.string.user_info_block)
        val unBlockStr = ResourceUtil.getString2(R.string.user_info_unblock)
        // On the user's own page this list stays empty. Otherwise it holds report, then unfollow
        // (only while following), then block or unblock. For example, a followed and blocked user
        // gets report, unfollow and unblock.
        val filteredItems = mutableListOf<String>()
        if(!viewModel.isSelf()) filteredItems.add(reportStr)
        if(!viewModel.isSelf() && isFollow) filteredItems.add(followStr)
        if(!viewModel.isSelf()) filteredItems.add(if(isBlock) unBlockStr else blockStr)
        UserMenuTheme {
            DropdownMenu(
                expanded = isLogin.value,
                onDismissRequest = { isLogin.value = false }
            ) {
                filteredItems.forEachIndexed { index, item ->
                    DropdownMenuItem(
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
                        modifier = Modifier
                            .height(38.dp)
                            .width(IntrinsicSize.Min),
                        onClick = {
                            isLogin.value = false
                            when (item) {
                                // Matches on the displayed strings, so the branches rely on the
                                // labels being distinct. Report is checked first, then unfollow.
                                reportStr -> {
                                    // Expects userCard to hold a UserCardV2Res, because the cast
                                    // throws on any other type. The player id is passed as a
                                    // string, and the other two fields are left empty.
                                    var items = DialogChatItem(DialogUserDisplayInfo((viewModel.userCard.value as UserCardV2Res).player.id.toString(), "", ""))
                                    items.setType(1)
                                    ServiceManager.getService((GroupService::class.java)).reportCtrl.report(items)
                                }
                                followStr -> {
                                    viewModel.setFollowState(false)
                                }
                                in blockStr, unBlockStr -> {
                                    // This branch matches when the label is contained in the block
                                    // string or equals the unblock string. It flips the block
                                    // state that was read when the menu was built.
                                    viewModel.setUserBlocked(!isBlock)
                                }
                            }
                        },
                        content = {
                            Box(modifier = Modifier
                                .fillMaxHeight()
                                .widthIn(
                                    min = 87.dp,
                                    max = 120.dp,
                                )){
                                Text(
                                    text = item,
                                    fontSize = 12.sp,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.Center),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    textAlign = TextAlign.Center,
                                )
                                // Every option except the first draws a thin divider at the top of
                                // its box. With Box's default top-start alignment, this separates
                                // it from the option above.
                                if(index > 0){
                                    Divider(
                                        color = Color(0x20FFFFFF),
                                        thickness = 0.6.dp
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Lays the gifts out in a fixed four-column grid that fills the available height, so 9 gifts
     * make three rows and the last row holds one cell. Each cell shows the icon, the name, and the
     * count in the highlight colour.
     */
    @Composable
    fun GiftList(){
        val giftData = viewModel.giftList.value
        if (giftData.loadState.hasData) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.fillMaxHeight()
            ){
                items(giftData.list.size){
                    val item = giftData.list[it]
                    Column (
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ){
                        ImageLoader(
                            model = item.baseItemInfo.icon,
                            modifier = Modifier.size(36.dp)
                        )
                        Text(text = item.baseItemInfo.name, color = ColorPalette.white90, fontSize = 14.sp,)
                        Text(text = "x${item.count}", color = ThemeColors.accent(), fontSize = 12.sp)
                        // A fixed 32dp gap under each cell sets the vertical spacing between grid
                        // rows.
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
            }
        }else {
            // Unlike the list builders, this renders the empty view directly, because GiftList is
            // itself a composable.
            ComposeDefaultEmptyView.EmptyView(giftData.loadState)
        }
    }
}
