package controlapi

/**
 * Told by a chair manager when the chairs' control state must be rebuilt (a viewer asked for
 * control) and when control of the live game moved to another user.
 */
interface ControlListener {
    fun refresh()

    fun onControlUserChanged(userId: Long)
}
