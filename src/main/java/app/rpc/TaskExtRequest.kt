/*
 * Declares the task service requests: each nested class binds one function name on task.TaskExtObj
 * to its request and response message types. The shared base class marks every one of them as
 * secure and not local.
 */
package app.rpc

import com.google.protobuf.nano.MessageNano
import pelbevio.nano.TaskExt.GetAchievementListReq
import pelbevio.nano.TaskExt.GetAchievementListRes
import pelbevio.nano.TaskExt.ReceiveAchievementReq
import pelbevio.nano.TaskExt.ReceiveAchievementRes
import pelbevio.nano.TaskExt.ReportTaskClientEventReq
import pelbevio.nano.TaskExt.ReportTaskClientEventRes

abstract class TaskExtRequest<Req : MessageNano, Rsp: MessageNano>(req: Req): ProxyMsgRequest<Req, Rsp>(req) {
    override fun isSecure() = true

    override fun getInterfaceName() = "task.TaskExtObj"

    override fun isLocal() = false

    /**
     * Declared open, unlike the other two requests, so that it can be subclassed.
     */
    open class ReportTaskClientEventRequest(req: ReportTaskClientEventReq): TaskExtRequest<ReportTaskClientEventReq, ReportTaskClientEventRes>(req) {
        override fun getFuncName() = "ReportTaskClientEvent"

        /**
         * Supplies a new, empty message of the matching response type.
         */
        override fun createDefaultResponse() = ReportTaskClientEventRes()
    }

    class GetAchievementListRequest(req: GetAchievementListReq): TaskExtRequest<GetAchievementListReq, GetAchievementListRes>(req) {
        override fun getFuncName() = "GetAchievementList"

        override fun createDefaultResponse() = GetAchievementListRes()
    }

    class ReceiveAchievementRequest(req: ReceiveAchievementReq): TaskExtRequest<ReceiveAchievementReq, ReceiveAchievementRes>(req) {
        override fun getFuncName() = "ReceiveAchievement"

        override fun createDefaultResponse() = ReceiveAchievementRes()
    }
}
