package action

/**
 * The picture-quality change the game settings post on the bus: the chosen quality's label, its
 * code (1 low, 0 high) and the step (1 set, 2 success, 3 fail).
 */
class QualityAction(val qualityName: String, val quality: Int, val event: Int) {
    /** The step under the name the in-game hints read it by. */
    val type: Int get() = event
}
