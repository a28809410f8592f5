/*
 * Base for one guide element tied to a target view. Subclasses decide through canDisplay whether
 * to show and supply display. GuideSceneHelper calls start with the scene's current index and
 * calls release when the group ends. start shows the step at once when the view is shown, on
 * screen and canDisplay holds. Otherwise it listens for attach and then for global layouts, which
 * repeat the same checks. displaying keeps display to at most once until release, and hasListener
 * keeps the wait to a single setup.
 */
package app.guide

import log.Logger
import listener.NextStepListener
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.internal.StabilityInferred
import app.util2.ViewVisibilityUtils
import com.alibaba.android.vlayout.Cantor
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
abstract class GuideStep(
    val stepIndex: Int,
    private val targetView: WeakReference<View>
) : View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    companion object {
        private const val TAG = "CommonGuideStepBase"
    }

    init {
        Logger.i(TAG, "init BaseStep:${javaClass.simpleName}: ${hashCode()}", 21, "_CommonGuideStepBase.kt")
    }

    /**
     * Set by GuideSceneHelper at registration. Anyone can read it, and calling nextStep on it ends
     * the current group.
     */
    var nextStepListener: NextStepListener? = null
        private set

    private var displaying = false
    private var hasListener = false

    open fun canRegister() = true

    abstract fun canDisplay(): Boolean

    abstract fun display()

    fun bindNextStepListener(nextStepListener: NextStepListener) {
        this.nextStepListener = nextStepListener
    }

    fun release() {
        Logger.i(
            TAG,
            "release ${targetView.get()}, ${targetView.get()?.viewTreeObserver?.isAlive}",
            115,
            "_CommonGuideStepBase.kt"
        )
        // The isAlive check matters because removing a listener from a dead ViewTreeObserver
        // throws. The layout listener stays attached after display, so this is where it is
        // removed.
        targetView.get()?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(this)
        targetView.get()?.removeOnAttachStateChangeListener(this)
        targetView.clear()
        // Resetting both flags lets a later start display again or set up a new wait, but with the
        // reference cleared it finds no view.
        displaying = false
        hasListener = false
    }

    fun start(currentStepIndex: Int) {
        //不是当前step，不开始引流
        if (currentStepIndex != stepIndex) {
            Logger.w(TAG, "start stepIndex:$stepIndex return, cause currentStepIndex:$currentStepIndex != stepIndex$stepIndex", 34, "_CommonGuideStepBase.kt")
            return
        }
        // 判断当前view是否可以显示给用户
        if (targetView.get()?.let { it.isShown && ViewVisibilityUtils.isVisibleOnScreen(it) } == true && canDisplay() && !displaying) {
            Logger.i(TAG, "start stepIndex:$stepIndex display ${hashCode()}", 39, "_CommonGuideStepBase.kt")
            // The flag is set before display, so a layout pass triggered from inside display
            // returns early instead of showing a second time.
            displaying = true
            display()
        } else {
            if (hasListener) {
                Logger.w(
                    TAG,
                    "start stepIndex:$stepIndex addOnAttachStateChangeListener failed, cause hasListener:$hasListener",
                    45,
                    "_CommonGuideStepBase.kt"
                )
                return
            }
            Logger.i(TAG, "start stepIndex:$stepIndex addOnAttachStateChangeListener", 51, "_CommonGuideStepBase.kt")
            // If the view can't be shown yet, wait for it. Once attached, a global layout listener
            // repeats these checks on every layout, and hasListener stops a second wait until
            // release.
            targetView.get()?.let {
                hasListener = true
                it.addOnAttachStateChangeListener(this)
                // An attach callback fires only on a later attach, so a view that is already
                // attached is passed to onViewAttachedToWindow directly to install the layout
                // listener now.
                if (it.isAttachedToWindow) onViewAttachedToWindow(it)
            }
                ?: Logger.w(
                    TAG,
                    "start stepIndex:$stepIndex addOnAttachStateChangeListener failed, cause targetView == null",
                    54,
                    "_CommonGuideStepBase.kt"
                )
        }
    }

    override fun hashCode(): Int {
        // Combines stepIndex with the target view's hash through Cantor.getCantor and uses 0 once
        // the view is gone, so the value changes after release.
        return Cantor.getCantor(stepIndex.toLong(), targetView.get()?.hashCode()?.toLong() ?: 0L).toInt()
    }

    /**
     * Runs the same visibility and canDisplay checks as start but does not recheck the step index.
     * It keeps firing on every layout after display, and displaying makes those calls return
     * early.
     */
    override fun onGlobalLayout() {
        if (targetView.get()?.isShown == true) {
            if (targetView.get()?.let(ViewVisibilityUtils::isVisibleOnScreen) == true) {
                if (!canDisplay()) {
                    Logger.w("CommonGuideStepBase", "onGlobalLayout display return, cause cant display, hashcode:${hashCode()}, ${this::class.java.simpleName}", 88, "_CommonGuideStepBase.kt")
                    return
                }
                if (displaying) {
                    Logger.w("CommonGuideStepBase", "onGlobalLayout display return, cause is displaying, hashcode:${hashCode()}, ${this::class.java.simpleName}", 93, "_CommonGuideStepBase.kt")
                    return
                }
                displaying = true
                Logger.i("CommonGuideStepBase", "onGlobalLayout display, hashcode:${hashCode()}", 98, "_CommonGuideStepBase.kt")
                display()
            } else {
                Logger.w("CommonGuideStepBase", "onGlobalLayout display return, cause targetView isn't visibleOnScreen, hashcode:${hashCode()}, ${this::class.java.simpleName}, targetView:${targetView.get()}", 83, "_CommonGuideStepBase.kt")
            }
        } else {
            Logger.w("CommonGuideStepBase", "onGlobalLayout display return, cause targetView isn't shown, hashcode:${hashCode()}, ${this::class.java.simpleName}, targetView:${targetView.get()}", 78, "_CommonGuideStepBase.kt")
        }
    }

    override fun onViewAttachedToWindow(view: View) {
        Logger.i("CommonGuideStepBase", "onViewAttachedToWindow addOnGlobalLayoutListener", 103, "_CommonGuideStepBase.kt")
        hasListener = true
        // This is skipped when the observer is no longer alive, because adding to a dead
        // ViewTreeObserver throws.
        view.viewTreeObserver?.takeIf { it.isAlive }?.addOnGlobalLayoutListener(this)
    }

    /**
     * Only the layout listener is removed. hasListener stays true, so start sets up no new wait,
     * and the next attach installs the layout listener again.
     */
    override fun onViewDetachedFromWindow(view: View) {
        Logger.i("CommonGuideStepBase", "onViewDetachedFromWindow removeOnGlobalLayoutListener", 109, "_CommonGuideStepBase.kt")
        // The attach listener stays registered, so a later attach waits again.
        view.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(this)
    }
}
