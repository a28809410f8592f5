package listener

/**
 * Told by a guide step that it has finished, so the next registered step can be shown.
 */
interface NextStepListener {
    fun nextStep()
}
