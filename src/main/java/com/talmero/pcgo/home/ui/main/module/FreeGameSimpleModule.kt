/*
 * Builds one lazy-list item for a free-game module: a tappable header strip with the title, then a
 * panel that shows the games two to a row. getSubItems sets isSimpleMod from the module type, and
 * the header click, the header icon and the game count all read that field later. TwoGameCard and
 * OneItem turn each FreeGameInfo into either a live room card or an outer game card. Taps go to
 * clickChikiiRoomItem, which enters a room through the room service, or to clickThirdGameItem.
 * That method opens the game link either as a deep link or as a web page with user and display
 * parameters added.
 */
package com.talmero.pcgo.home.ui.main.module

import log.Logger
import theme.ThemeColors
import app.navigation.RouterHelper
import Of.TokenEncoder
import android.content.Context
import android.net.Uri
import androidx.collection.ArrayMap
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.web.jsifc.lingxian.XWebViewLingxianJsIfc
import com.talmero.pcgo.home.R as homeR
import com.dalvenix.core.service.ServiceManager
import app.room3.RoomModuleService as IRoomModuleService
import ui.clicklimit.clickLimit
import ui.clicklimit.clickLimitInteraction
import app.user.ctrl.UserService2
import pelbevio.nano.Common.LiveStreamItem
import pelbevio.nano.Common.RecreationRoomGameInfo
import pelbevio.nano.WebExt.FreeGameInfo
import pelbevio.nano.WebExt.FreeGameInfoData

/**
 * Shows the FreeGameInfoData held in mData and reports its impressions and clicks through the
 * inherited report methods.
 */
class FreeGameSimpleModule : AbsFlatModule<FreeGameInfoData>() {

    companion object {
        private const val TAG = "FreeGameSimpleModule"
    }

    /**
     * Set on every getSubItems call and read when the lambdas run, not when they are created, so
     * the most recent call decides the behaviour.
     */
    private var isSimpleMod = false

    override fun getSubItems(scope: LazyListScope): Boolean {
        // With no data the method adds nothing to the scope and returns false; otherwise it adds
        // exactly one item and returns true.
        val data = mData.data ?: return false
        // Only a module type of 49 turns on the compact mode; every other value gives the full
        // mode.
        isSimpleMod = mData.moduleType == 49
        scope.item(contentType = getTag()) {
            // Called in the item's content, so it runs each time the item is composed, not once
            // per getSubItems call.
            reportImpress()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(modifier = Modifier.width(10.dp))
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .width(0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 标题
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(7.25f)
                            .paint(
                                painterResource(homeR.drawable.n0),
                                contentScale = ContentScale.FillBounds,
                            )
                            .clickLimitInteraction {
                                // In compact mode a header tap follows the module deep link and
                                // reports the click; in full mode it only reports the click.
                                if (isSimpleMod) {
                                    moduleClick()
                                } else {
                                    reportModuleClick()
                                }
                            }
                    ) {
                        Spacer(modifier = Modifier.height(13.dp))
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Spacer(modifier = Modifier.width(70.dp))
                            Text(
                                text = mData.title,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    color = ThemeColors.primaryText(),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight(600),
                                    lineHeight = 18.sp,
                                )
                            )
                            // The icon appears only when a tap on the header will navigate,
                            // meaning compact mode with a non-empty deep link.
                            if (isSimpleMod && mData.deepLink.isNotEmpty()) {
                                Image(
                                    painter = painterResource(id = homeR.drawable.t1),
                                    modifier = Modifier.size(20.dp),
                                    contentDescription = null
                                )
                            }
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                    }

                    // 内容
                    val bgImage = ImageBitmap.imageResource(id = homeR.drawable.m0)
                    // The panel background is drawn behind the content by drawModuleBackground, so
                    // the panel's height comes from the game rows alone.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .drawBehind {
                                drawModuleBackground(bgImage)
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val items = if (isSimpleMod) {
                            // Compact mode keeps at most the first four games, which makes at most
                            // two rows.
                            data.freeGameList.toList().take(4)
                        } else {
                            data.freeGameList.toList()
                        }
                        // Steps through the items in pairs. For five games the rows are (0,1),
                        // (2,3) and (4, empty), and the empty slot still takes half the width.
                        for (i in items.indices step 2) {
                            if (i + 1 < items.size) {
                                TwoGameCard(items[i], items[i + 1])
                            } else {
                                TwoGameCard(items[i], null)
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                        }

                    }
                }
                Spacer(modifier = Modifier.width(10.dp))
            }
        }
        return true
    }

    private fun getGoodSType(currencyType: Int?): Int {
        return when (currencyType) {
            1 -> R.drawable.W
            2 -> R.drawable.w0
            else -> R.drawable.W
        }
    }

    @Composable
    private fun TwoGameCard(item1: FreeGameInfo, item2: FreeGameInfo?) {
        Row(
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            OneItem(item1, Modifier.weight(1f))
            Spacer(modifier = Modifier.width(8.dp))
            OneItem(item2, Modifier.weight(1f))
            Spacer(modifier = Modifier.width(8.dp))
        }
    }

    @Composable
    private fun OneItem(item: FreeGameInfo?, modifier: Modifier) {
        when (item) {
            null -> ChikiiRoomCard(null, modifier)
            else -> {
                if (item.liveData != null) {
                    ChikiiRoomCard(cardData = item.liveData, modifier = modifier.clickLimit {
                        clickChikiiRoomItem(item.liveData)
                    })
                } else if (item.outerGame != null) {
                    // The context is read here during composition because the click lambda runs
                    // outside composition, where LocalContext cannot be read.
                    val context = LocalContext.current
                    OuterGameGameCard(item.outerGame, modifier = modifier.clickLimit {
                        clickThirdGameItem(context, item.outerGame)
                    })
                }
            }
        }
    }

    private fun moduleClick() {
        // Navigates first, then reports the module click without a room id or title.
        RouterHelper.toDeeplink(mData.deepLink, orderSource)
        reportModuleClick()
    }

    private fun clickChikiiRoomItem(liveData: LiveStreamItem) {
        // Reports the click with the room's id and title, then asks the room module service to
        // enter that room.
        reportModuleClick(liveData.roomId, liveData.title)
        Logger.info(
            TAG,
            "clickChikiiRoomItem roomId:${liveData.roomId}",
            385,
            "_FreeGameSimpleModule.kt"
        )
        ServiceManager.getService(IRoomModuleService::class.java).enterRoom(liveData.roomId)
    }

    private fun clickThirdGameItem(context: Context, outerGame: RecreationRoomGameInfo) {
        // A null or empty link is logged and ignored, so the tap does nothing.
        if (outerGame.gameLink.isNullOrEmpty()) {
            Logger.info(
                TAG,
                "clickThirdGameItem return, cause gameLink.isNullOrEmpty",
                394,
                "_FreeGameSimpleModule.kt"
            )
            return
        }

        val gameLink = Uri.parse(outerGame.gameLink)
        // A link with any scheme other than exactly http or https, including one with no scheme,
        // goes to jumpRouter as a deep link.
        if (gameLink.scheme != "http" && gameLink.scheme != "https") {
            /**
             * 非 http(s) 链接按 deeplink 直接跳转
             */
            Logger.info(
                TAG,
                "clickThirdGameItem deeplink url:${outerGame.gameLink}",
                417,
                "_FreeGameSimpleModule.kt"
            )
            RouterHelper.jumpRouter(outerGame.gameLink, context, null)
        } else {
            // 获取用户uid
            val uid = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
            // 获取用户token
            val token = ServiceManager.getService(UserService2::class.java).userSession.loginInfo.token
            val horizontal = outerGame.isLandscape.toString()

            val language = XWebViewLingxianJsIfc.thirdGameLanguage
            val params = ArrayMap<String, String>()
            params["uid"] = uid.toString()
            // The token is passed through TokenEncoder.encode before it goes into the query
            // parameters.
            params["token"] = TokenEncoder.encode(token)
            params["lang"] = language
            params["horizontal"] = horizontal
            params["no_title"] = "true"
            var clickUrl = outerGame.gameLink
            // The original link and the five parameter entries go to appendParams, and the result
            // is the URL that opens.
            clickUrl = XWebViewLingxianJsIfc.appendParams(clickUrl, params)
            // Logs the link without the added parameters, so the uid and token do not appear in
            // the log.
            Logger.info(
                TAG,
                "clickThirdGameItem http url:${outerGame.gameLink}",
                413,
                "_FreeGameSimpleModule.kt"
            )
            RouterHelper.toWeb(clickUrl, "home_module_49")
        }
    }

    @Composable
    private fun ChikiiRoomCard(cardData: LiveStreamItem?, modifier: Modifier) {
        // A missing item still takes up its weighted space as a transparent Box, which keeps the
        // first card in an odd-sized last row at half width.
        if (cardData == null) {
            Box(modifier = modifier.background(Color.Transparent))
            return
        }
        // The card content is laid out by chikiiRoomCardContent in the ConstraintLayout scope, and
        // the caller's modifier carries the weight and the click handler.
        ConstraintLayout(modifier.background(Color.Transparent)) {
            chikiiRoomCardContent(cardData)
        }
    }

    @Composable
    private fun OuterGameGameCard(cardData: RecreationRoomGameInfo, modifier: Modifier) {
        // Works like the room card without the null case, since OneItem calls this only when
        // outerGame is non-null.
        ConstraintLayout(modifier.background(Color.Transparent)) {
            outerGameCardContent(cardData)
        }
    }
}
