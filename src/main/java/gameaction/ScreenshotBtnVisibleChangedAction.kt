package gameaction

/**
 * Posted after the in-game settings toggle the screenshot button; the new visibility is read
 * from the key-value store ("key_btn_visible_screen_shot") by the receivers.
 */
class ScreenshotBtnVisibleChangedAction
