package app.ui.animation

/**
 * Animator callbacks set these; a cancel is reported as End.
 */
internal enum class AnimationState {
  Ready,
  Start,
  End,
  Repeat,
}
