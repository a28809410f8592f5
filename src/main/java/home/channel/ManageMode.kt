package home.channel

/**
 * Whether the channel list is in manage mode.
 */
enum class ManageMode {
    IDLE, // 非管理模式
    MANAGE // 管理模式
}
