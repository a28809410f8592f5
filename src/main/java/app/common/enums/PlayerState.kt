/*
 * Five player states, declared in order from IDLE through COMPLETE.
 */
package app.common.enums

enum class PlayerState {
    IDLE, PLAYING, RESETTING, PAUSE, COMPLETE
}
