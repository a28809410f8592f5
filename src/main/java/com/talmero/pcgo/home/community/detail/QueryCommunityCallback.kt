/*
 * Receives the detail reply for queryCommunity and writes it into the model's LiveData. Replies
 * for an id other than the model's current communityId are dropped, so a stale request cannot
 * overwrite a newer page. A reply hands the chat rooms to homeCommunityCtrl, posts the detail with
 * rows from buildFlatItems, and reports a view event. When the detail has IM groups, it stores the
 * first one and tries to enter it. A failure posts a result flagged failed.
 */
package com.talmero.pcgo.home.community.detail

import log.Logger
import home.model.HomeCommunityDetailResult
import app.report.ReportHub
import app.rpc.WebExtCall
import app.home.ActivityService
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.WebExt.GetCommunityDetailReq
import pelbevio.nano.WebExt.GetCommunityDetailRes

private const val NAME = "HomeCommunityDetailViewModel"

class QueryCommunityCallback(
    req: GetCommunityDetailReq,
    private val model: HomeCommunityDetailViewModel
) :
    WebExtCall.GetCommunityDetailCall(req) {
    override fun onResponse(response: GetCommunityDetailRes?, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        // requestMessage is the request this call was built with; comparing its id with the
        // model's current one catches a page switched by initData while the call was in flight.
        if (model.communityId != (requestMessage as GetCommunityDetailReq).communityId) {
            return
        }
        model.isLoaded.postValue(true)
        if (response != null) {
            Logger.i(NAME, "queryCommunity success ,response=$response")

            //刷新圈子信息 -- 频道列表，通过圈子管理员
            response.data?.channelsV2?.forEach { group ->
                ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.updateChatRooms(model.communityId ,group.channels.mapNotNull { it.chatRoom?.let { cr -> cr } }.toList())
            }

            model.detailResult.postValue(
                HomeCommunityDetailResult(
                    true,
                    response.data,
                    model.buildFlatItems(response.data)
                )
            )

            //查询成功算查看
            ServiceManager.getService(ReportHub::class.java).reportUserTrackEvent("home_group_community_item_show")


            //圈子没有数据的话 那这边也不进群了
            if (response.data != null && !response.data.imGroupIds.isNullOrEmpty()) {
                model.imGroupIdInfo = response.data.imGroupIds[0]
                model.enterCommunityGroup()
            }
        } else {
            model.detailResult.postValue(HomeCommunityDetailResult(false))
            Logger.i(NAME, "queryCommunity failed")
        }
        // Runs for null replies too, so a missing reply or missing baseInfo reads as not joined.
        model.isJoined.postValue(response?.data?.baseInfo?.isJoined == true)
    }

    override fun onFailure(dataException: DataException, fromCache: Boolean) {
        super.onFailure(dataException, fromCache)
        if (model.communityId != (requestMessage as GetCommunityDetailReq).communityId) {
            return
        }
        model.isLoaded.postValue(true)
        model.isJoined.postValue(false)
        // failed = true marks results from onFailure, unlike the plain unsuccessful result posted
        // for a null reply.
        model.detailResult.postValue(HomeCommunityDetailResult(false, failed = true))
        Logger.w(NAME, "queryCommunity,exception=${dataException.message}")
    }
}
