/*
 * Runs one guide scene as numbered groups of steps. Steps that share a stepIndex form one group,
 * and only the group at the current index is started. Each registration binds this helper as the
 * step's NextStepListener and retries the current group, so a step that arrives late still starts
 * if its index is current. nextStep releases and drops the current group before it advances, so
 * each group runs only once.
 */
package app.guide

import log.Logger
import listener.NextStepListener
import androidx.collection.ArrayMap
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class GuideSceneHelper : NextStepListener {
    companion object {
        private const val TAG = "CommonGuideSceneHelper"
    }

    // stepIndex : [steps]
    private val steps = ArrayMap<Int, MutableList<GuideStep>>()

    /**
     * Starts at 0 and only grows. A group registered below it stays in steps but is never started.
     */
    private var stepIndex = 0

    /**
     * Any step in the group can call this, and it ends the whole group. For example, with
     * {0:[A,B], 1:[C]} at index 0, A calls nextStep: A and B are released, key 0 is removed, the
     * index becomes 1 and C.start(1) runs.
     */
    override fun nextStep() {
        Logger.i(TAG, "nextStep currentStepIndex:$stepIndex", 38, "_CommonGuideSceneHelper.kt")
        steps[stepIndex]?.forEach { it.release() }
        steps.remove(stepIndex)
        stepIndex++
        startStep()
    }

    fun registerStep(step: GuideStep) {
        if (!steps.contains(step.stepIndex)) {
            steps[step.stepIndex] = mutableListOf()
        }
        // A duplicate, found by the list's contains (equals), is logged and ignored, so it is
        // never bound or added twice.
        if (steps[step.stepIndex]?.contains(step) == true) {
            Logger.w(
                TAG,
                "registerStep return, cause is contains step, step.count:${steps.size}, step[${step.stepIndex}].count:${steps[step.stepIndex]?.size}, stepClazz:${step.javaClass.simpleName}",
                26,
                "_CommonGuideSceneHelper.kt"
            )
            return
        }
        steps[step.stepIndex]?.add(step)
        Logger.i(
            TAG,
            "registerStep step.count:${steps.size}, step[${step.stepIndex}].count:${steps[step.stepIndex]?.size}, stepClazz:${step.javaClass.simpleName}",
            31,
            "_CommonGuideSceneHelper.kt"
        )
        step.bindNextStepListener(this)
        // This restarts every step in the current group, not just the new one. The displaying and
        // hasListener flags in GuideStep.start keep earlier steps from showing or waiting a second
        // time.
        startStep()
    }

    fun startStep() {
        val currentSteps = steps[stepIndex]
        if (currentSteps != null) {
            currentSteps.forEach {
                Logger.i(TAG, "start stepIndex:$stepIndex, step:${it.javaClass.simpleName}", 52, "_CommonGuideSceneHelper.kt")
                it.start(stepIndex)
            }
        } else {
            // If no group exists at the new index, the scene stays at this index until a step with
            // that index is registered.
            Logger.w(TAG, "start stepIndex:$stepIndex error, cause step is null", 55, "_CommonGuideSceneHelper.kt")
        }
    }

}
