/*
 * Keeps one shared registry that sends each GuideStep to the GuideSceneHelper for its scene name
 * and creates that helper on first use. Each scene is independent and has its own step counter.
 */
package app.guide

import log.Logger
import androidx.collection.ArrayMap
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class GuideSceneManager private constructor() {
    companion object {
        private const val TAG = "CommonGuideSceneManager"

        @JvmStatic
        val instance = SingletonHolder.manager
    }

    // scene : sceneHelper
    private val scenes = ArrayMap<String, GuideSceneHelper>()

    /**
     * If canRegister returns false, the step is dropped before any helper is created, so it is
     * never bound and never started.
     */
    fun registerStep(scene: String, step: GuideStep) {
        //判断step是否允许进入该场景
        if (!step.canRegister()) {
            Logger.w(
                TAG,
                "registerStep scene:$scene, scene.count:${scenes.size}, stepClazz:${step.javaClass.simpleName}: ${step.hashCode()} return, cause isnt reached register condition",
                36,
                "_CommonGuideSceneManager.kt"
            )
            return

        }
        if (!scenes.contains(scene)) {
            scenes[scene] = GuideSceneHelper()
        }
        Logger.i(
            TAG,
            "registerStep scene:$scene, scene.count:${scenes.size}, stepClazz:${step.javaClass.simpleName}: ${step.hashCode()}",
            45,
            "_CommonGuideSceneManager.kt"
        )
        scenes[scene]?.registerStep(step)
    }

    /**
     * Holds the single GuideSceneManager. Because the constructor is private, instance is the only
     * way to reach it.
     */
    private object SingletonHolder {
        val manager = GuideSceneManager()
    }
}
