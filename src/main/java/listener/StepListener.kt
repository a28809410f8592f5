/*
 * Result of a multi-step join/enter of a chat room or community group: the room id and IM group id
 * on success, or an error code and message.
 */
package listener

interface StepListener {
    fun onSuccess(result: Long, gis: String)

    fun onError(code: Int, msg: String?)
}
