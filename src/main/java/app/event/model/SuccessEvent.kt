/*
 * Holds a success flag, which the isSuccess getter also exposes.
 */
package app.event.model

/**
 * 通知成功
 */
class SuccessEvent(val success: Boolean) {
    val isSuccess: Boolean get() = success
}
