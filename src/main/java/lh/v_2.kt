package lh

import kh.A_2
import kh.J_2

// Int flow that keeps a single replayed value
class v_2(initialValue: Int) : A_2<Int>(1, Int.MAX_VALUE, jh.a_2.DROP_OLDEST), J_2<Int> {

    /**
     * Runs once at construction, so the flow holds initialValue before any reader.
     */
    init {
        b(initialValue)
    }

    override val value: Int
        get() = synchronized(this) { L().toInt() }

    // Adds delta to the current value under the lock
    fun Z(delta: Int): Boolean {
        // The read and the write share one lock, so concurrent deltas are not lost.
        return synchronized(this) { b(L() + delta) }
    }
}
