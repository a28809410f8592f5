/*
 * Renders one row of a lazy list from a list of (type code, payload) pairs, choosing a composable
 * by the Int code and casting the payload to the type that branch expects. The host fragment
 * supplies the view model for the UGC overview and dynamics title rows, and the reporter for ad
 * rows. Followed-user lists, topics, UGC overviews and ads also start a one-time effect keyed on
 * Unit that receives the fragment, the payload and the row index. Codes outside 1 to 7 draw
 * nothing.
 */
package com.talmero.pcgo.home.explore.follow

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.dynamic.compose.DynamicJumpType
import followcompose.DynamicTitle
import followcompose.FollowList
import followcompose.FollowListTitle
import followcompose.NativeAd
import followcompose.Title
import followcompose.TopicBox

import com.talmero.pcgo.home.R

import pelbevio.nano.WebExt.GroupFollowMsg
import pelbevio.nano.WebExt.HomepageTopic
import pelbevio.nano.WebExt.UgcOverviewModule

/**
 * The list passed in and the index given to invoke must agree: each Int code must be paired with a
 * payload of the type its branch casts to.
 */
internal class ListItemContent(
    private val items: List<Pair<Int, Any>>,
    private val fragment: HomeFollowDynamicFragment
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the list throws here, before any branch is chosen.
        val (type, data) = items[index]
        when (type) {
            // followed users
            1 -> {
                // A payload of another type throws ClassCastException at this cast.
                val module = data as GroupFollowMsg
                FollowList(module.userList)
                // A Unit key means the effect starts when the row enters composition and is not
                // restarted by recomposition, only when the row leaves and later re-enters
                // composition.
                LaunchedEffect(Unit) { groupFollowEffect(fragment, module, index) }
            }
            // topics
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val topics = data as Array<HomepageTopic>
                // The topic box gets 16 dp of horizontal inset and 4 dp of vertical inset, and it
                // fills the row width.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    TopicBox(topics = topics)
                }
                LaunchedEffect(Unit) { topicEffect(fragment, topics, index) }
            }
            // UGC overview
            3 -> {
                val module = data as UgcOverviewModule
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    val viewModel = fragment.viewModelOf()!!
                    // The module is handed to the controller together with true and the FOLLOW
                    // jump label, so the controller draws this row's content.
                    viewModel.dynamicCtrl.show(module, true, DynamicJumpType.FOLLOW.label)
                }
                LaunchedEffect(Unit) { ugcOverviewEffect(fragment, module, index) }
            }
            // followed users title
            4 -> {
                val module = data as GroupFollowMsg
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 9.dp, end = 0.dp, bottom = 16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Only the module's deep link is used by the title.
                    FollowListTitle(module.deepLink)
                }
            }
            // recommended dynamics title
            5 -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 28.dp, end = 0.dp, bottom = 16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Title(text = stringResource(R.string.N0))
                }
            }
            // dynamics title
            6 -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 28.dp, end = 0.dp, bottom = 16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    val viewModel = fragment.viewModelOf()!!
                    // The current recommend tab state is passed to the title, and a click on the
                    // title is forwarded to the fragment.
                    DynamicTitle(viewModel.recommendTabState.value) {
                        fragment.onRecommendTabClick()
                    }
                }
            }
            // ad
            7 -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 24.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The ad payload is passed to NativeAd without a cast.
                    NativeAd(data)
                }
                LaunchedEffect(Unit) {
                    // Reports the ad payload under fixed tag strings with this row's index, once
                    // each time the row enters composition.
                    fragment.reporterOf().report(data, "home_follow_dynamic_ad", "", index, 0, "followAd", "", "")
                }
            }
            else -> {}
        }
    }
}
