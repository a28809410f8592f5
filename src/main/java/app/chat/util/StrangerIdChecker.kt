/*
 * Ids of stranger chats that are not real users (the IM system sender "postman", or no id): such
 * chats are not reported as a chat with a stranger.
 */
package app.chat.util

object StrangerIdChecker {
    fun isExcluded(strangerId: String?): Boolean = strangerId.isNullOrEmpty() || strangerId == "postman"
}
