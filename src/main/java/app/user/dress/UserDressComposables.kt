package app.user.dress

import androidx.compose.runtime.Composable

object UserDressComposables {

    /**
     * Returns the same lambda instance on every call, so all callers share it.
     */
    fun getComposableLambda(): @Composable () -> Unit = composableLambda

    private val composableLambda: @Composable () -> Unit = {
    }
}
