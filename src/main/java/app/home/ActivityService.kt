/*
 * Home-module service contract that groups activity-type checks, a Compose VIP item and suspending
 * queries whose results come wrapped in ContinueResult. It also exposes the community, session,
 * comment, daily-sign and gift controllers as read-only properties, so callers reach those
 * sub-controllers through this one interface.
 */
package app.home

import android.app.Activity
import androidx.compose.runtime.Composable
import app.protocol.result.ContinueResult
import pelbevio.nano.ActivityExt.GetActivityListRedPointRes
import pelbevio.nano.ActivityExt.GetActivityListRes
import pelbevio.nano.Common.ModuleVipSubscribeInfo
import pelbevio.nano.Common.Player
import pelbevio.nano.WebExt.GetAllLivingRoomByPageRes
import pelbevio.nano.WebExt.GetUnCheckDynamicCountRes
import pelbevio.nano.WebExt.NavigationBarItem

interface ActivityService {

    fun isGroupTab(activity: Activity): Boolean

    @Composable
    fun getUserInfoVipItem(bean: Player?, vipSubInfo: ModuleVipSubscribeInfo?)

    suspend fun getNavigationList(bottomTabId: Int): ContinueResult<Array<NavigationBarItem>>

    suspend fun getChikiiAcitivityList(): ContinueResult<GetActivityListRes>

    suspend fun getChikiiAcitivityRedPoint(): ContinueResult<GetActivityListRedPointRes>

    suspend fun getFollowRedNumData(): ContinueResult<GetUnCheckDynamicCountRes>

    suspend fun getAllVideoList(
        pageToken: String?,
        languageTag: String
    ): ContinueResult<GetAllLivingRoomByPageRes>

    val homeCommunityCtrl: CommunityController

    val homeSession: HomeSession

    fun isLockScreen(): Boolean

    fun isHomeActivity(activity: Activity): Boolean

    fun isJoinCommunityActivity(activity: Activity): Boolean

    val commentCtrl: CommentCtrl

    val dailySignCtrl: DailySignCtrl

    val giftCtrl: GiftCtrl
}
