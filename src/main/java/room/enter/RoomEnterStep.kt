/*
 * Callbacks a step receives when entered, exited or terminated.
 */
package room.enter

/**
 * 进房流程中的一个步骤
 */
interface RoomEnterStep {
    fun onStepEnter()

    fun onStepExit()

    fun terminate()
}
