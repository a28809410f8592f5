package home.community2

import androidx.compose.runtime.Composable

/**
 * Holds a shared, empty composable lambda.
 */
object HomeCommunityComposables {

    /**
     * Returns the same lambda instance on every call, so all callers share it.
     */
    fun getComposableLambda(): @Composable () -> Unit = composableLambda

    private val composableLambda: @Composable () -> Unit = {
    }
}
