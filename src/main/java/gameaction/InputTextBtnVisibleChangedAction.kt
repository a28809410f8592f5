package gameaction

/**
 * Posted after the in-game settings toggle the text-input button; the new visibility is read
 * from the key-value store ("key_btn_visible_input_text") by the receivers.
 */
class InputTextBtnVisibleChangedAction
