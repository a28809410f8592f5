/*
 * Declares Long sequence values stored per conversation id, with set, update and read.
 */
package app.im4

interface UnReadStore {

    fun setMsgSeq(conversationId: String, msgSeq: Long)

    fun updateMsgSeq(conversationId: String, newMsgSeq: Long) : Long

    fun getMsgSeq(conversationId: String):Long
}
