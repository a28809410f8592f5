package home.community2

/**
 * The Int argument is not stored, so a constant's number cannot be read back.
 */
enum class ChatType(type :Int) {
    CHATROOM(0),//聊天室
    CHANNEL(1)//有聊/频道
}
