package app.event.model

/**
 * 通知成功
 */
class SuccessEvent(val success: Boolean)
