/*
 * Sends exposure events for the follow feed's rows through the ReportHub service. Each of the
 * three row functions picks an event id, a type and a sub-position (the user count, the topic
 * count, or 0), then calls report on the fragment's shared FollowFeedReporter. The reporter logs
 * the call and sends the fields as one map.
 */
package com.talmero.pcgo.home.explore.follow

import app.report.ReportHub
import com.dalvenix.core.service.ServiceManager
import log.Logger
import pelbevio.nano.WebExt

/** Exposure reports of the follow feed's rows, sent as each row comes into view. */
class FollowFeedReporter {
    /**
     * data is used only in the log line, where it appears as its class's simple name. It is not
     * part of the sent map.
     */
    fun report(
        data: Any?, eventId: String, moduleId: String, position: Int, subPosition: Int,
        type: String, name: String, extra: String
    ) {
        Logger.i("FollowFeedReporter", "report $eventId type:$type position:$position data:${data?.javaClass?.simpleName}")
        // When no ReportHub service is registered, the safe call skips the report, so the event
        // exists only in the log.
        ServiceManager.getService(ReportHub::class.java)?.report(
            eventId,
            mapOf(
                "module_id" to moduleId, "position" to position, "sub_position" to subPosition,
                "type" to type, "name" to name, "extra" to extra
            )
        )
    }
}

internal fun groupFollowEffect(fragment: HomeFollowDynamicFragment, module: WebExt.GroupFollowMsg, index: Int) {
    fragment.reporterOf().report(module, "home_follow_user_show", "", index, module.userList?.size ?: 0, "followUser", "", "")
}

internal fun topicEffect(fragment: HomeFollowDynamicFragment, topics: Array<WebExt.HomepageTopic>, index: Int) {
    // The topic names are joined with commas, so two topics "a" and "b" send name "a,b" with
    // sub_position 2. An empty array sends "" and 0.
    fragment.reporterOf().report(topics, "home_follow_topic_show", "", index, topics.size, "topic", topics.joinToString(",") { it.topicName }, "")
}

internal fun ugcOverviewEffect(fragment: HomeFollowDynamicFragment, module: WebExt.UgcOverviewModule, index: Int) {
    // extra carries the event id of uniqueTag as text, or "0" when uniqueTag is null.
    fragment.reporterOf().report(module, "home_follow_dynamic_show", "", index, 0, "dynamic", module.commonModule?.userName ?: "", "${module.uniqueTag?.eventId ?: 0}")
}
