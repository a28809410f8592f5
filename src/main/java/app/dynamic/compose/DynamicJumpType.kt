/*
 * Jump kinds, each with the string label passed along as a source value.
 */
package app.dynamic.compose

enum class DynamicJumpType(val label: String) {
    FOLLOW("Follow"), USERINFO("userinfo"), TOPIC("topic"), IM_CHAT("im_chat"), DEEP_LINK("deep_link"), COMMENT_LIST(
        "comment_list"
    )
}
