/*
 * Callback contract for receiving a VLayoutAdapter of any element type.
 */
package app.vlayout

import com.talmero.pcgo.common.vlayout.VLayoutAdapter

interface VLayoutAdapterCallback {
    fun bindAdapter(adapter: VLayoutAdapter<*>)
}
