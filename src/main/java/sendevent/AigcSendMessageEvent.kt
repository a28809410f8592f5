package sendevent

/**
 * Posted by the AI chat when a character's reply has arrived: the dialog and character, the
 * character's title, avatar and chat background, the reply text and its send time.
 */
data class AigcSendMessageEvent(
    val chatId: String,
    val characterId: Long,
    val title: String,
    val avatar: String,
    val backgroundImage: String,
    val content: String,
    val sendTime: Long,
)
