/*
 * Renders one home-feed card for a game community as a single lazy-list item. The card has a cover
 * image, with a video player drawn over it while `canPlayVideo` is true and a video URL exists,
 * and a row with the community icon, name and label chips. Tapping the card opens the
 * join-community screen for the community id and reports the click. Each composition of the item
 * also reports a show event. `preHandle` passes `canPlayVideo` to `setVideoPlayState` under the
 * same key the list item uses.
 */
package com.talmero.pcgo.home.ui.main.module

import log.Logger
import theme.ThemeColors
import util.PairFactory
import app.report.ReportHub
import app.ui.DimensionUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import home.module.HomeModuleData
import home.player.PlayerSurface
import app.image.ImageLoader
import ui.clicklimit.clickLimit
import com.alibaba.android.arouter.launcher.ARouter
import pelbevio.nano.WebExt.HomepageGameCommunityV2Module

class GameCommunityModule: AbsFlatModule<HomepageGameCommunityV2Module>() {

    /**
     * Computed once per module instance. It serves as the lazy item key and as the key handed to
     * `setVideoPlayState`, which ties this item to its play flag.
     */
    private val videoStateKey = getVideoStateKey()

    /**
     * Starts false, so the header shows only the still image until the flag is set. As Compose
     * state, changing it recomposes `Video`.
     */
    private val canPlayVideo = mutableStateOf(false)

    @Composable
    private fun BoxScope.Video(
        imageUrl: String,
        videoUrl: String,
    ) {
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(355f / 198f)
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .align(Alignment.TopCenter)) {
            ImageLoader.Image(
                data = imageUrl,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // The player is used only when both conditions hold. An empty URL keeps the static
            // image even while playback is allowed.
            if (canPlayVideo.value && videoUrl.isNotEmpty()) {
                // A new item object is built on every recomposition, but only the effect below
                // consumes it, and that effect reruns only when `videoUrl` changes.
                val newMediaItem = MediaItem.fromUri(videoUrl)
                // Replay from the start once playback has ended
                if (exoPlayer.playbackState == Player.STATE_ENDED) {
                    exoPlayer.seekTo(0)
                }
                // These calls run when this branch enters composition or the URL changes. The media
                // item is set before prepare, and playWhenReady starts playback once the player is ready.
                LaunchedEffect(videoUrl) {
                    exoPlayer.setMediaItem(newMediaItem)
                    exoPlayer.prepare()
                    exoPlayer.playWhenReady = true
                }
                // Placed after the image in the Box, so the surface sits above it at the same
                // size.
                PlayerSurface(
                    player = exoPlayer,
                    surfaceType = 2,
                    modifier = Modifier.fillMaxSize()
                )
            }
            // An 85-unit strip at the bottom fades from transparent to the card background. The
            // info row is drawn over this strip.
            Box(
                modifier = Modifier.fillMaxWidth().height(DimensionUtils.toDp(85)).align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                ThemeColors.cardBackground()
                            )
                        )
                    )
            )
        }

    }

    /**
     * Returns false without adding any item when the nested payload is null. Otherwise it adds
     * exactly one item and returns true.
     */
    override fun getSubItems(scope: LazyListScope): Boolean {

        val data = mData.data?.data ?: return false

        // `contentType = tag` lets the lazy list reuse compositions between items that share this
        // module's tag.
        scope.item(key = videoStateKey, contentType = tag) {
            // This runs whenever the item's content composes. The "new_game" page sends its own
            // show event carrying the module id, and every other page uses the base impression
            // report.
            if (mData.pageName == "new_game") {
                ServiceManager.getService(ReportHub::class.java)
                    .report("new_game_list_show", mapOf(PairFactory.pairOf("item_id", mData.moduleId)))
            } else {
                reportImpress()
            }

            // The card is 710:481 with 10dp side margins. `clickLimit` wraps the click handler.
            Box(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp)
                    .aspectRatio(710f / 481f)
                    .background(ThemeColors.cardBackground(), RoundedCornerShape(12.dp))
                    .clickLimit {
                        Logger.i(tag, "clickCommunity communityId:${data.communityBaseInfo.communityId}", 83, "_GameCommunityModule.kt")
                        // Routes to the join-community screen, passing the community id as a long
                        // extra.
                        ARouter.getInstance().build("/home/HomeJoinCommunityActivity")
                            .withLong("community_id", data.communityBaseInfo.communityId)
                            .navigation()
                        // Uses the same page split as the show report. "new_game" sends the module
                        // and community ids, and other pages pass the community id and name to
                        // `reportModuleClick`.
                        if (mData.pageName == "new_game") {
                            ServiceManager.getService(ReportHub::class.java).report(
                                    "new_game_list_item_click",
                                    mapOf(
                                        PairFactory.pairOf("item_id", mData.moduleId),
                                        PairFactory.pairOf("community_id", data.communityBaseInfo.communityId)
                                    )
                                )
                        } else {
                            reportModuleClick(
                                data.communityBaseInfo.communityId,
                                data.communityBaseInfo.name
                            )
                        }
                    }
            ) {
                val defaultImageURL = data.communityBaseInfo.background
                // Prefers the item-level URL and falls back to the community's own URL when it is
                // null or empty. For example, an item URL of "" yields the base-info URL. If both
                // are empty, `Video` shows only the image.
                val videoURL = if (data.braroRiaUrl.isNullOrEmpty()) {
                    data.communityBaseInfo.braroRiaUrl
                } else {
                    data.braroRiaUrl
                }
                Video(defaultImageURL, videoURL)
                // Pinned to the card bottom and lifted 12dp, so it overlaps the gradient fade
                // under the header.
                Row(
                    modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
                        .padding(start = 12.dp, end = 10.dp)
                        .offset(x = 0.dp, y = (-12).dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Rounded twice: `clip` rounds the composable, and Glide's `RoundedCorners`
                    // rounds the bitmap. The 6dp radius is converted to pixels with rounding, so
                    // at density 3, 6 × 3 + 0.5 = 18.5, which truncates to 18.
                    ImageLoader.Image(
                        data = data.communityBaseInfo.icon,
                        modifier = Modifier.size(55.dp)
                            .clip(RoundedCornerShape(6.dp)),
                        contentScale = ContentScale.Crop,
                        transformation = listOf(
                            RoundedCorners(
                                (6f * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                            )
                        )
                    )
                    Spacer(Modifier.width(12.dp))
                    // `width(0.dp).weight(1f)` gives the column whatever width remains after the
                    // icon and spacer. A long name then ellipsizes instead of pushing the row
                    // wider.
                    Column(
                        modifier = Modifier.width(0.dp).weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = data.communityBaseInfo.name,
                            color = ThemeColors.primaryText(),
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 15.sp,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1
                        )
                        Spacer(Modifier.height(10.dp))
                        LazyRow(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // Each label becomes its own lazy item. The spacer inside each item
                            // adds a 6dp gap after every chip, including the last one.
                            data.communityBaseInfo.labelsOpt.forEach { labelItem ->
                                item {
                                    Box(
                                        modifier = Modifier.background(
                                            color = Color(0x99484A54),
                                            shape = RoundedCornerShape(3.dp)
                                        ).padding(horizontal = 4.dp, vertical = 2.dp)
                                    ) {
                                        Text(
                                            text = "#" + labelItem.desc,
                                            color = Color(0xFF7C7C7C),
                                            fontSize = 11.sp,
                                            overflow = TextOverflow.Ellipsis,
                                            softWrap = false,
                                            maxLines = 1
                                        )
                                    }
                                    Spacer(Modifier.width(6.dp))
                                }
                            }
                        }
                    }
                }
            }
        }

        // Signals that this module added its item to the list.
        return true
    }

    /**
     * Runs the base handling first, then registers `canPlayVideo` under `videoStateKey`, the same
     * key the item uses in `getSubItems`.
     */
    override fun preHandle(data: HomeModuleData<*>) {
        super.preHandle(data)
        setVideoPlayState(videoStateKey,canPlayVideo)
    }
}
