/*
 * Holds the home feed's module list as Compose state and fills it from one of two paged requests:
 * the module-list call, or the game-list call when the bundle marks the screen as a new game list.
 * readIntent has to run first, because it sets the navigation item, page type, game list id and
 * mode that every request and every created module reads. Each response goes through parseModules,
 * which either replaces the list or appends to it, depending on whether the request's page token
 * was empty. The pageToken, hasMore and requestInFlight fields are shared by both load paths, so
 * only one request runs at a time. The bus handlers at the end trigger reloads, or rebuild
 * cloneable modules in place.
 */
package com.talmero.pcgo.home.ui.main

import app.event.model.LogoutEvent
import app.event.model.ShortLoginSuccessEvent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.GoogleProductSyncEvent
import cache.CachePolicy
import com.talmero.pcgo.home.ui.main.module.AbsFlatModule
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import app.community.DiscoverRefreshEvent
import app.config3.AppLogger
import video.ExposureTracker
import exposure.TrackerFactory
import app.leaderboard.ModuleFactory
import home.compose.CloneableModule
import home.compose.ModuleListCloneable
import java.util.concurrent.atomic.AtomicBoolean
import app.home.ui.HomeModuleKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.report.ReportHub
import app.rpc.WebExtCall
import pelbevio.nano.WebExt.GetGameListPageReq
import pelbevio.nano.WebExt.GetGameListPageRes
import pelbevio.nano.WebExt.GetModuleListV4Req
import pelbevio.nano.WebExt.GetModuleListV4Res
import pelbevio.nano.WebExt.ModuleInstance
import pelbevio.nano.WebExt.NavigationBarItem

/**
 * 首页 ViewModel
 *
 * 职责：管理首页数据加载、解析、分页、刷新状态。
 */
class HomeFlexViewModel : ViewModel(), ModuleListCloneable {
    companion object {
        private const val TAG = "HomeFlexViewModel"
    }

    /**
     * Cleared when a reset load starts, and afterwards set only from whether the last response
     * carried a non-empty nextPageToken.
     */
    private var hasMore = false
    private var homePageType = 0

    /** 防重复请求 */
    private val requestInFlight = AtomicBoolean(false)
    /**
     * An empty value means no page has been loaded yet, or the last response was the final page.
     * showEmptyState checks this field, while each request copies it into its own local token.
     */
    private var pageToken = ""
    private var needFitWindowInset = true
    /**
     * Start time of the current pull-to-refresh, in milliseconds. It stays 0 until
     * setRefresh(true) is first called.
     */
    private var lastRefreshTime = 0L

    /** 所有模块列表 */
    val modules = androidx.compose.runtime.mutableStateOf<List<AbsFlatModule<out Any>>>(mutableListOf())

    /** 下拉刷新状态 */
    private val refreshing = androidx.compose.runtime.mutableStateOf(false)

    /** 曝光跟踪器 */
    val exposureTracker = ExposureTracker(hashCode(), TrackerFactory.create())

    //region Navigation_Property
    /** 导航标签数据 */
    var navigationItem: NavigationBarItem? = null
        private set

    /** 是否是新游戏列表模式 */
    private var isNewGameList = false

    /** 游戏列表 ID */
    private var gameListId = 0

    /** 新游戏列表标题（从 API 响应获取） */
    val titleLiveData = androidx.lifecycle.MutableLiveData<String>()
    //endregion

    init {
        // Paired with unregisterSafely in onCleared, so the registration lasts exactly as long as
        // the ViewModel.
        AppLogger.registerSafely(this)
    }

    //region getter / setter
    fun getIsRefresh(): Boolean = refreshing.value
    fun isHasMoreData(): Boolean = hasMore

    /** 获取页面类型Key（由 HomeModuleKeys 统一管理） */
    private fun getTypeName(): String = HomeModuleKeys.getPageName(homePageType)

    /** 获取导航Key（由 HomeModuleKeys 统一管理） */
    private fun getNavaKey(): String = HomeModuleKeys.getBarItemName(navigationItem)

    /**
     * Returns the inset of the first module only, and returns 0 when the bundle turned insets off
     * or the list is still empty.
     */
    fun getFitWindowInset(): Float {
        if (!needFitWindowInset) return 0f
        val modules = modules.value
        if (modules.isNotEmpty()) {
            // 取第一个模块的 fitWindowInset 值
            return modules[0].fitWindowInset()
        }
        return 0f
    }

    //endregion

    //region load data
    fun refresh() {
        loadData(true)
    }

    /**
     * 加载模块数据
     */
    fun loadData(isResetMode: Boolean) {
        // Game-list mode uses a different request, but it shares requestInFlight, pageToken and
        // hasMore with this path. Switching modes between pages would therefore reuse the other
        // path's token.
        if (isNewGameList) {
            loadGameListData(isResetMode)
            return
        }
        viewModelScope.launch {
            // A second call made while a request is pending is dropped, not queued. The flag is
            // cleared again in both onResponse and onFailure.
            if (requestInFlight.get()) {
                Logger.info(TAG, "loadData request repeat!! return", 104, "_HomeFlexViewModel.kt")
                return@launch
            }

            var pageTokenParams = pageToken
            var cacheStrategy = CachePolicy.NetFirst
            // A reset sends an empty token. parseModules reads that empty token as "replace the
            // list" instead of "append to it".
            if (isResetMode) {
                cacheStrategy = CachePolicy.CacheThenNetV2
                hasMore = false
                pageTokenParams = ""
            }

            requestInFlight.set(true)
            Logger.info(
                TAG,
                "loadData nva:$navigationItem, pageToken:$pageTokenParams, cacheType:$cacheStrategy",
                115,
                "_HomeFlexViewModel.kt"
            )

            object : WebExtCall.GetModuleListV4Call(
                GetModuleListV4Req().apply {
                    pageToken = pageTokenParams
                    // The navigation id is narrowed to Int for the request. When no navigation
                    // item was read from the bundle, 0 is sent.
                    navigationId = (navigationItem?.id ?: 0L).toInt()
                }
            ) {
                // The work is relaunched on the main dispatcher because it writes Compose state
                // and the refresh flag.
                override fun onResponse(response: GetModuleListV4Res?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    viewModelScope.launch {
                        withContext(Dispatchers.Main) {
                            if (response != null) {
                                val modules = response.moduleList.toList()
                                // The local token is passed rather than the field, so that the
                                // append/replace decision follows the request that was sent, not a
                                // token changed later.
                                parseModules(modules, pageTokenParams)
                                pageToken = response.nextPageToken
                                // For example, a nextPageToken of "" sets hasMore to false, and
                                // the stored token becomes "" again.
                                hasMore = response.nextPageToken.isNotEmpty()
                            } else {
                                showEmptyState()
                            }
                            setRefresh(false)
                            ServiceManager.getService(ReportHub::class.java)
                                .reportUserTrackEvent("home_explore_discover_show")
                            // The flag is released only after the list, the token and the refresh
                            // state have all been updated.
                            requestInFlight.set(false)
                        }
                    }
                }

                // On failure, pageToken, hasMore and the module list are left as they were, so the
                // next loadData(false) asks for the same page again.
                override fun onFailure(exception: DataException, fromCache: Boolean) {
                    super.onFailure(exception, fromCache)
                    requestInFlight.set(false)
                    setRefresh(false)
                    Logger.error(TAG, "getHomeListData error", exception, 124, "_HomeFlexViewModel.kt")
                }
            }.execute()
        }
    }

    /**
     * 加载新游戏列表数据
     */
    fun loadGameListData(isResetMode: Boolean) {
        // Mirrors loadData but requests by gameListId. It also publishes the response title
        // through titleLiveData.
        viewModelScope.launch {
            if (requestInFlight.get()) {
                Logger.info(TAG, "loadGameListData request repeat!! return", 155, "_HomeFlexViewModel.kt")
                return@launch
            }
            var pageTokenParams = pageToken
            var cacheStrategy = CachePolicy.NetFirst
            if (isResetMode) {
                cacheStrategy = CachePolicy.CacheThenNetV2
                hasMore = false
                pageTokenParams = ""
            }
            requestInFlight.set(true)
            Logger.info(
                TAG,
                "loadGameListData nva:$navigationItem, pageToken:$pageTokenParams, cacheType:$cacheStrategy",
                166,
                "_HomeFlexViewModel.kt"
            )

            object : WebExtCall.GetGameListPageCall(
                GetGameListPageReq().apply {
                    // The qualified this is needed because the request object has its own
                    // gameListId field that would shadow the ViewModel's.
                    this.gameListId = this@HomeFlexViewModel.gameListId
                    this.pageToken = pageTokenParams
                }
            ) {
                override fun onResponse(response: GetGameListPageRes?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    viewModelScope.launch {
                        withContext(Dispatchers.Main) {
                            if (response != null) {
                                val modules = response.moduleList.toList()
                                parseModules(modules, pageTokenParams)
                                pageToken = response.nextPageToken
                                hasMore = response.nextPageToken.isNotEmpty()
                                // 更新标题
                                titleLiveData.postValue(response.title)
                            } else {
                                showEmptyState()
                            }
                            setRefresh(false)
                            ServiceManager.getService(ReportHub::class.java)
                                .reportUserTrackEvent("home_explore_discover_show")
                            requestInFlight.set(false)
                        }
                    }
                }

                override fun onFailure(
                    exception: DataException,
                    fromCache: Boolean
                ) {
                    super.onFailure(exception, fromCache)
                    requestInFlight.set(false)
                    setRefresh(false)
                    Logger.error(TAG, "getHomeListData error", exception, 175, "_HomeFlexViewModel.kt")
                }
            }.execute()
        }
    }
    //endregion

    //region Data_Parser
    /**
     * 解析服务端返回的 ModuleInstance 列表
     */
    private fun parseModules(modules: List<ModuleInstance>, pageTokenParams: String) {
        // An empty module list leaves the current modules untouched, even on a reset load.
        if (modules.isEmpty()) return

        val typeKey = getTypeName()
        val navaKey = getNavaKey()
        val navaId = navigationItem?.id ?: 0L

        // 合并模块列表（分页追加）
        val result = mutableListOf<AbsFlatModule<out Any>>()
        // A non-empty token means a following page, so the existing modules are kept and the new
        // ones are added after them.
        if (pageTokenParams != "") {
            result.addAll(this.modules.value)
        }
        val startIndex = result.size

        val parsedModules = mutableListOf<AbsFlatModule<out Any>>()
        for (i in modules.indices) {
            var instance = modules[i]
            // Positions count every instance, including ones skipped below. For example, with 10
            // modules already shown, a page of 5 gets positions 10 to 14, and if the third
            // instance fails, position 12 is left unused.
            val itemPosition = if (pageTokenParams == "") i else startIndex + i

            // 每个 ModuleInstance 创建一个 Module
            val module = ModuleFactory.createModule(
                moduleInstance = instance,
                pageName = typeKey,
                tabId = navaId,
                tabName = navaKey,
                position = itemPosition,
                moduleChangedCall = this,
                videoStateController = exposureTracker
            )
            // An instance the factory cannot build is logged with its style key and skipped, and
            // the rest of the page is still parsed.
            if (module == null) {
                Logger.warn(
                    TAG,
                    "parserData fail, nva:${navigationItem?.name}(${instance.styleKey},${instance.styleKeyStr}), skip.",
                    275,
                    "_HomeFlexViewModel.kt"
                )
                continue
            }

            Logger.debug(
                TAG,
                "parserData, nva:${navigationItem?.name} ${instance.styleKey}(${instance.styleKeyStr}), moduleId:${instance.instanceId}, title:${instance.title}",
                278,
                "_HomeFlexViewModel.kt"
            )
            @Suppress("UNCHECKED_CAST")
            parsedModules.add(module as AbsFlatModule<out Any>)
        }

        result.addAll(parsedModules)
        // A new list object is assigned in a single step, so observers of the state see either the
        // old list or the complete merged one.
        this.modules.value = result
    }
    //endregion

    //region Empty_state
    /**
     * 显示空状态
     */
    private fun showEmptyState() {
        // The list is cleared only when no page token is stored. A null response while paging
        // keeps the modules already shown.
        if (pageToken == "") {
            Logger.debug(TAG, "setHomeEmpty", 311, "_HomeFlexViewModel.kt")
            val emptyList = mutableListOf<AbsFlatModule<out Any>>()
            modules.value = emptyList
        }
    }
    //endregion

    //region Intent
    fun readIntent(bundle: Bundle?) {
        if (bundle != null) {
            // The navigation item is decoded from the protobuf bytes stored in the bundle. A null
            // bundle leaves all fields at their defaults.
            navigationItem =
                MessageNano.mergeFrom(NavigationBarItem(), bundle.getByteArray("navigation_data"))
            // The page type chooses the page name passed to every module that parseModules
            // creates.
            homePageType = bundle.getInt("home_page_type", 0)
            needFitWindowInset = bundle.getBoolean("need_fit_window", true)
            isNewGameList = bundle.getBoolean("is_new_game_list", false)
            gameListId = bundle.getInt("game_list_id", 0)
        }
        Logger.info(
            TAG,
            "setIntent, navigation:${navigationItem?.name}, bottomTab:$homePageType",
            81,
            "_HomeFlexViewModel.kt"
        )
    }
    //endregion

    //region Refresh_State
    fun setRefresh(isRefresh: Boolean) {
        if (isRefresh) {
            lastRefreshTime = System.currentTimeMillis()
            refreshing.value = true
        } else {
            // Keeps the spinner visible for about two seconds from the start of the refresh. For
            // example, a load that finishes after 500 ms delays the reset by 1500 ms, while one
            // that finishes after 1950 ms gives 50 ms, which is not above 100, so the flag clears
            // at once.
            val duration = 2000 - (System.currentTimeMillis() - lastRefreshTime)
            if (duration > 100) {
                viewModelScope.launch {
                    kotlinx.coroutines.delay(duration)
                    refreshing.value = false
                }
            } else {
                refreshing.value = false
            }
        }
    }
    //endregion

    /**
     * 遍历模块列表，对实现 CloneableModule 的模块调用 cloneModule() 替换。
     */
    override fun cloneModules() {
        // Non-cloneable modules keep their instances. Only CloneableModule entries are swapped for
        // their clones, and their order is preserved.
        val newList = mutableListOf<AbsFlatModule<out Any>>()
        for (module in modules.value) {
            if (module is CloneableModule) {
                @Suppress("UNCHECKED_CAST")
                val cloned = (module as CloneableModule).clone()
                newList.add(cloned as AbsFlatModule<out Any>)
            } else {
                newList.add(module)
            }
        }
        modules.value = newList
    }

    /**
     * Google 商品同步回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoogleProductSyncEvent(event: GoogleProductSyncEvent) {
        Logger.info(TAG, "onGoogleProductSyncEvent needRefresh:${event.needRefresh}", 329, "_HomeFlexViewModel.kt")
        // Nothing is cloned while the list is empty, for example before the first response
        // arrives.
        if (event.needRefresh && modules.value.isNotEmpty()) {
            cloneModules()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeDiscoverPageRefreshEvent(event: DiscoverRefreshEvent) {
        Logger.info(TAG, "onHomeDiscoverPageRefreshEvent")
        // The start time is recorded first, so that the completion of refresh() is measured
        // against this moment.
        setRefresh(true)
        refresh()
    }

    /**
     * 登录成功回调：重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onShortLoginSuccessEvent(event: ShortLoginSuccessEvent) {
        Logger.info(TAG, "onShortLoginSuccessEvent", 337, "_HomeFlexViewModel.kt")
        // A reset reload without setRefresh(true), so the spinner is not switched on. The later
        // setRefresh(false) compares against the previous refresh time.
        loadData(true)
    }

    /**
     * 登出回调：重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onLogout(event: LogoutEvent) {
        Logger.info(TAG, "onLogout", 343, "_HomeFlexViewModel.kt")
        loadData(true)
    }

    /**
     * 注销事件订阅。
     */
    override fun onCleared() {
        super.onCleared()
        // After this call the @Subscribe handlers are expected to stop firing for this instance.
        // viewModelScope is cancelled by the framework as the ViewModel is cleared.
        AppLogger.unregisterSafely(this)
    }
}
