/*
 * Loads the store homepage once the view exists and shows it as a vlayout list. buildMallList
 * flattens the response into HomeMallListData rows. setData creates one ModuleItem per row with
 * createModule and hands rows and modules to the VLayoutAdapter together. The fragment owns these
 * modules: it releases them before a reload, forwards onResume and onPause to them, and destroys
 * and releases them with the view. The impression report helper is attached to the same
 * RecyclerView and detached with it.
 */
package com.talmero.pcgo.home.mall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.rpc.WebExtCall
import com.talmero.pcgo.common.adapter.ModuleItem
import com.talmero.pcgo.common.ui.widget.WrapVirtualLayoutManager
import com.talmero.pcgo.common.vlayout.VLayoutAdapter
import com.talmero.pcgo.home.mall.module.HomeMallBannerModule
import com.talmero.pcgo.home.mall.module.HomeMallHorizontalGoodsListModule
import com.talmero.pcgo.home.mall.module.HomeMallSingleGoodsModule
import com.talmero.pcgo.home.mall.module.HomeMallSmallImgModule
import com.talmero.pcgo.home.mall.module.HomeMallTitleModule
import home.mall.data.HomeMallListData
import home.mall.data.HomeMallTitleData
import home.mall.report.MallImpressionReportHelper
import kotlinx.coroutines.launch
import log.Logger
import pelbevio.nano.WebExt.GetGameStoreHomepageReq
import pelbevio.nano.WebExt.GetGameStoreHomepageRes

/**
 * The mall page: the store homepage (GetGameStoreHomepage) as a vlayout list of modules, the
 * banner first, then each store module under its title row.
 *
 * Arguments: "is_home_tab" (shown as a home tab rather than in HomeMallActivity), "page_name".
 */
class HomeMallListFragment : Fragment() {

    companion object {
        private const val TAG = "HomeMallListFragment"
        /**
         * Row types of the title and banner rows. They share one type space with the store module
         * types that createModule handles (1, 2 and 4).
         */
        const val TYPE_TITLE = 10000
        const val TYPE_BANNER = 10003

        /**
         * Builds the fragment with the two arguments that loadData reads back.
         */
        fun newInstance(isHomeTab: Boolean, pageName: String): HomeMallListFragment {
            return HomeMallListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_home_tab", isHomeTab)
                    putString("page_name", pageName)
                }
            }
        }

        /**
         * One entry a row: the banner when it has items; for each module a title row when it has a
         * title (with "more" for the list types 1 and 2), then the module itself when its type has
         * a view.
         */
        fun buildMallList(res: GetGameStoreHomepageRes, tabName: String, pageName: String): List<HomeMallListData> {
            val list = ArrayList<HomeMallListData>()
            val banner = res.banner
            // The banner row is added only when the banner exists and has items, so it is always
            // the first row when present.
            if (banner != null && !banner.data.isNullOrEmpty()) {
                list.add(HomeMallListData(TYPE_BANNER, banner, null, 0, tabName, pageName))
            }
            res.modules?.forEachIndexed { index, module ->
                val pos = index + 1
                val titleData = if (module.title.isNullOrEmpty()) null
                else HomeMallTitleData(module.title, "", module.type == 1 || module.type == 2)
                if (titleData != null) {
                    list.add(HomeMallListData(TYPE_TITLE, module, titleData, pos, tabName, pageName))
                }
                // This check only uses createModule as a type probe, on a data object without
                // positions, and the created module is thrown away. A titled module of an unmapped
                // type, such as 3, adds its title row but no module row.
                if (createModule(HomeMallListData(module.type, module, titleData)) != null) {
                    list.add(HomeMallListData(module.type, module, titleData, pos, tabName, pageName))
                }
            }
            return list
        }

        /**
         * Returns null for row types without a view. buildMallList relies on this to drop those
         * rows.
         */
        fun createModule(data: HomeMallListData): ModuleItem? {
            return when (data.type) {
                TYPE_BANNER -> HomeMallBannerModule(data)
                TYPE_TITLE -> HomeMallTitleModule(data)
                1 -> HomeMallSingleGoodsModule(data)
                2 -> HomeMallHorizontalGoodsListModule(data)
                4 -> HomeMallSmallImgModule(data)
                else -> null
            }
        }
    }

    private var recyclerView: RecyclerView? = null
    private var adapter: VLayoutAdapter<HomeMallListData>? = null
    private val modules = ArrayList<ModuleItem>()
    private val reportHelper = MallImpressionReportHelper()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rv = RecyclerView(requireContext())
        rv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // One layout manager is shared by the RecyclerView, the adapter and the report helper.
        val layoutManager = WrapVirtualLayoutManager(requireContext())
        rv.layoutManager = layoutManager
        val vAdapter = VLayoutAdapter<HomeMallListData>(layoutManager)
        rv.adapter = vAdapter
        recyclerView = rv
        adapter = vAdapter
        reportHelper.attachView(rv, layoutManager, vAdapter, "mall")
        return rv
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    fun loadData() {
        // tabName is "store" only when the fragment is shown as a home tab, and empty otherwise.
        val tabName = if (arguments?.getBoolean("is_home_tab") == true) "store" else ""
        val pageName = arguments?.getString("page_name") ?: ""
        // Runs in the view's lifecycle scope, so the request is cancelled with the view. Calling
        // loadData while there is no view throws from viewLifecycleOwner.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = WebExtCall.GetGameStoreHomepageCall(GetGameStoreHomepageReq()).awaitResponse()
            val res = result.data
            // On failure the error is logged and the rows already shown stay as they are.
            if (res == null) {
                Logger.warn(TAG, "loadData failed: ${result.error}")
                return@launch
            }
            val list = buildMallList(res, tabName, pageName)
            Logger.info(TAG, "loadData modules=${res.modules?.size} rows=${list.size}")
            setData(list)
        }
    }

    private fun setData(list: List<HomeMallListData>) {
        // The previous modules are released before the new ones replace them, so each reload frees
        // the old set.
        modules.forEach { it.release() }
        modules.clear()
        // The !! holds because buildMallList emits only rows that createModule accepts. A list
        // built elsewhere with an unmapped type would throw here.
        list.forEach { modules.add(createModule(it)!!) }
        adapter?.setModules(list, modules)
    }

    /**
     * Returns the fragment's own list, so its contents change on the next reload or view
     * destruction.
     */
    fun getModules(): List<ModuleItem> = modules

    override fun onResume() {
        super.onResume()
        modules.forEach { it.onResume() }
    }

    override fun onPause() {
        super.onPause()
        modules.forEach { it.onPause() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each module gets onDestroyView and then release. The list is cleared after that, so
        // onResume and onPause reach no stale modules.
        modules.forEach {
            it.onDestroyView()
            it.release()
        }
        modules.clear()
        reportHelper.detachView()
        recyclerView = null
        adapter = null
    }
}
