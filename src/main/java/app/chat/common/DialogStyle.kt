package app.chat.common

/** How the member list is shown: as a full page, or as a bottom sheet without its close button. */
enum class DialogStyle {
    NORMAL_PAGE,
    BOTTOM_DIALOG,
}
