package compose.swiperefresh

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the indicator offset and the flags. refreshing and triggered are Compose state, so reading
 * them recomposes on change.
 */
@Stable
class SwipeRefreshState(
    isRefreshing: Boolean,
) {
    // 오프셋을 애니메이션으로 표현합니다.
    private val offsetAnimatable = Animatable(0f)

    // 이 오프셋 애니메이션 동작이 함께 작동되도록 하기 위해 필요합니다.
    private val mutatorMutex = MutatorMutex()

    private val refreshing = mutableStateOf(isRefreshing)
    private val triggered = mutableStateOf(false)

    /**
     * Pointer input scrolling에 의한 현재 오프셋 가져오기
     */
    val offset: Float
        get() = offsetAnimatable.value

    var isRefreshing: Boolean
        get() = refreshing.value
        set(value) {
            refreshing.value = value
        }

    var isTriggered: Boolean
        get() = triggered.value
        internal set(value) {
            triggered.value = value
        }

    /**
     * 오프셋 애니메이션을 특정 값으로 애니메이션
     */
    suspend fun animateOffsetTo(targetOffset: Float) {
        mutatorMutex.mutate {
            offsetAnimatable.animateTo(targetOffset)
        }
    }

    /**
     * 현재 오프셋에 [delta]을 추가합니다.
     */
    suspend fun dispatchScrollDelta(delta: Float) {
        // UserInput outranks the default priority used by animateOffsetTo, so a drag cancels a
        // running offset animation.
        mutatorMutex.mutate(MutatePriority.UserInput) {
            // snapTo jumps without animating, adding delta to the current value.
            offsetAnimatable.snapTo(offsetAnimatable.value + delta)
        }
    }
}
