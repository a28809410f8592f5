/*
 * Sends impression reports for system-message list items through ChatRoomReporter, filling the
 * report, key and tag hooks of CommonImpressionReportHelper.
 */
package sysmsg

import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.report.CommonImpressionReportHelper
import com.talmero.pcgo.im.api.bean.ImChikiiAssistantMsgBean
import im.chatroom.report.ChatRoomReporter

class SysMsgImpressionReportHelper : CommonImpressionReportHelper<ImChikiiAssistantMsgBean, RecyclerView.ViewHolder>()  {


    override fun reportItem(item: ImChikiiAssistantMsgBean, childPosition: Int, position: Int) {
        // Items whose msgType is 2 are skipped; every other item reports its id and
        // systemMessageType.
        if (item.msgType != 2) ChatRoomReporter.reportSystemMsgImpress(item.id, item.systemMessageType)
    }

    override fun getReportKey(position: Int): String {
        // The key is the class name followed by the item id. When the adapter or the item is null,
        // the literal text "null" is appended instead.
        return "SysMsgImpressionReportHelper${getAdapter()?.getItem(position)?.id}"
    }

    override fun getReportTag(): String {
        return TAG
    }


    companion object {
        private const val TAG = "SysMsgImpressionReportHelper"
    }

}
