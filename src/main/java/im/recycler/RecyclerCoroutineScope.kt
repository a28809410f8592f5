/*
 * Keeps one nullable scope value: bindScope builds and stores it, unbindScope passes it to N_2.d
 * and then clears the field.
 */
package im.recycler

import Og.d_2
import androidx.recyclerview.widget.RecyclerView
import hh.M_2
import hh.N_2
import hh.V0_2
import hh.d0_2
import hh.i
import hh.z0_2

class RecyclerCoroutineScope {
    private var scope: M_2? = null

    fun bindScope(recyclerView: RecyclerView) {
        scope = N_2.a(V0_2.b(null, 1, null).plus(d0_2.c().l()))
    }

    fun unbindScope(recyclerView: RecyclerView) {
        scope?.let {
            N_2.d(it, null, 1, null)
        }
        scope = null
    }

    /**
     * Returns null without running block if bindScope has not been called yet, or if unbindScope
     * has run since then.
     */
    fun launchInScope(block: Function2<M_2, d_2<Unit>, Any?>): z0_2? {
        return scope?.let {
            i.d(it, null, null, block, 3, null)
        }
    }
}
