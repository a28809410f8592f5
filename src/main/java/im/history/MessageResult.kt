/*
 * Holds one page of history messages plus lastTime and lastSeq, defaulting to an empty list and
 * zeros; toString prints it as ImHistoryListPage.
 */
package im.history

import com.talmero.component.dyim.bean.ImBaseMsg

data class MessageResult(
    var list: List<ImBaseMsg> = emptyList(),
    var lastTime: Long = 0,
    var lastSeq: Long = 0,
) {
    override fun toString(): String {
        return "ImHistoryListPage(list=$list, lastTime=$lastTime, lastSeq=$lastSeq)"
    }
}
