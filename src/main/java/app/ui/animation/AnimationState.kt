/*
 * Phases that SvgaPainterTarget publishes while its frame animator runs.
 */
package app.ui.animation

enum class AnimationState {
  Ready,
  Start,
  End,
  Repeat,
}
