/*
 * Posted when the game fragment of a room (queue or play) is finished, so the room screen,
 * float view and landscape view can refresh their game state.
 */
package gameevent

class GameFragmentFinishEvent {
    override fun toString(): String = "GameFragmentFinishEvent"
}
