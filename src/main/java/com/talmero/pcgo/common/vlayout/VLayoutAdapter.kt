package com.talmero.pcgo.common.vlayout

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.talmero.pcgo.common.adapter.ModuleItem

/**
 * Lays out a page of ModuleItems in one RecyclerView. Each module keeps the data it was made
 * from, so a global adapter position can be traced back to its module and that module's data.
 */
open class VLayoutAdapter<T>(layoutManager: VirtualLayoutManager) : DelegateAdapter(layoutManager) {
    private val moduleData = ArrayList<T>()
    private val modules = ArrayList<ModuleItem>()

    /** Replaces the page: data[i] is the source of modules[i]. */
    fun setModules(data: List<T>, items: List<ModuleItem>) {
        require(data.size == items.size) { "data size ${data.size} != module size ${items.size}" }
        moduleData.clear()
        moduleData.addAll(data)
        modules.clear()
        modules.addAll(items)
        setAdapters(ArrayList<DelegateAdapter.Adapter<*>>(items))
    }

    /** The module laid out at this adapter position, or null outside the page. */
    fun getModuleItem(position: Int): ModuleItem? {
        if (position < 0 || position >= itemCount) return null
        return findAdapterByPosition(position)?.second as? ModuleItem
    }

    /** The data of the module at this adapter position, or null outside the page. */
    fun get(position: Int): T? {
        val index = modules.indexOf(getModuleItem(position) ?: return null)
        return moduleData.getOrNull(index)
    }
}
