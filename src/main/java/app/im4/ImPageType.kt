/*
 * Enumerates page kinds, each paired with a fixed snake_case string exposed as pageName, so every
 * constant has a stable string form.
 */
package app.im4

enum class ImPageType(val pageName: String) {
    USER_INFO_PAGE("user_info_page"),
    ROOM_PAGE("room_page"),
    ROOM_PAGE_CARD("room_page_card"),
    TOPIC_PAGE("topic_page"),
    CHAT_PAGE("chat_page"),
    SYSTEM_MESSAGE_PAGE("system_message_page"),
    CHAT_PAGE_CARD("chat_page_card"),
    SEARCH_RESULT_CARD("search_result_card"),
    DYNAMIC_DETAIL_PAGE("dynamic_detail_page"),
    FACE_BOOK_FRIEND_PAGE("face_book_friend_page"),
    MEMBER_LIST_PAGE_CARD("member_list_page_card"),
    OTHER("other");

    fun getSource(): String = pageName

    /** The page name under the name the post rows read. */
    val value: String get() = pageName

}
