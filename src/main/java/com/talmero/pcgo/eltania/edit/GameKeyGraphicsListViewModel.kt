/*
 * Loads keyboard graphic lists and keyboard packs for a game from the WebExt service and publishes
 * them through LiveData. Graphic lists are cached per packId, so a pack that has loaded once is
 * answered from memory with no network call. Each queryGraphicList call cancels the previous query
 * job before it posts or launches, so a slow reply for an older pack can't overwrite a newer
 * choice. Pack queries run as separate jobs that are returned to the caller.
 */
package com.talmero.pcgo.eltania.edit

import log.Logger
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.rpc.WebExtCall
import com.talmero.pcgo.eltania.R
import com.dalvenix.core.app.BaseApp
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ui.helper.ToastUtils
import pelbevio.nano.WebExt.GameKeyboardGraphical
import pelbevio.nano.WebExt.GetGameKeyboardGraphicalReq
import pelbevio.nano.WebExt.GetGameKeyboardPackReq
import pelbevio.nano.WebExt.KeyboardPack

class GameKeyGraphicsListViewModel : ViewModel() {

    companion object {

        private const val TAG = "GameKeyGraphicsListViewModel"

        fun obtain(owner: GamekeyEditGraphicFragment): GameKeyGraphicsListViewModel {
            // Scoped to the fragment's own viewModelStore, so repeated calls from the same
            // fragment share one instance and its cache.
            return ViewModelProvider(owner.viewModelStore, ViewModelProvider.NewInstanceFactory()).get(
                GameKeyGraphicsListViewModel::class.java
            )
        }

    }

    // 按 packId 缓存图纸列表
    private val graphicCache by lazy {
        SparseArray<List<GameKeyboardGraphical>>()
    }

    private val graphicsLiveData = MutableLiveData<List<GameKeyboardGraphical>>()
    private val packsLiveData = MutableLiveData<List<KeyboardPack>>()

    private var queryJob: Job? = null

    fun getGraphicList(): LiveData<List<GameKeyboardGraphical>> = graphicsLiveData

    fun getPackList(): LiveData<List<KeyboardPack>> = packsLiveData

    fun queryGraphicList(gameId: Int, packId: Int) {
        val cacheList = graphicCache.get(packId)
        // Every stored list holds at least the blank leading entry, so any pack that once loaded
        // successfully counts as a hit, even if the server returned no graphics.
        if (cacheList != null && cacheList.isNotEmpty()) {
            Logger.info(TAG, "queryGraphicList return from cache size=${graphicCache.get(packId).size}")
            // Cancelled so that a request still running for another pack can't post its result
            // after this cached one.
            queryJob?.cancel()
            graphicsLiveData.value = graphicCache.get(packId)
            return
        }
        queryJob?.cancel()
        queryJob = viewModelScope.launch {
            val req = GetGameKeyboardGraphicalReq().apply {
                this.gameId = gameId
                this.packId = packId
            }
            Logger.info(TAG, "queryGraphicList req=$req")
            WebExtCall.GetGameKeyboardGraphicalCall(req)
                .awaitResponse().apply {
                    if (isSuccess) {
                        val graphics = data!!.gameKeyboardGraphicals
                        val list = graphics.toMutableList()
                        // A default GameKeyboardGraphical is placed first. For example, 3 graphics
                        // from the server are cached as a list of 4, while the log below still
                        // reports 3.
                        list.add(0, GameKeyboardGraphical())
                        graphicCache.put(packId, list)
                        Logger.info(TAG, "queryGraphicList success size=${graphics.size}")
                    } else {
                        Logger.error(TAG, "queryGraphicList error", error)
                    }
                    // On error this posts the cached list for packId, which is null if that pack
                    // was never loaded. awaitResponse does not stop for a cancel, so a cancelled
                    // query stops here.
                    ensureActive()
                    graphicsLiveData.value = graphicCache.get(packId)
                }
        }

    }

    fun queryGraphicPkg(gameId: Int): Job = viewModelScope.launch {
        val req = GetGameKeyboardPackReq().apply {
            this.gameId = gameId
        }
        Logger.info(TAG, "queryGraphicPkg gameId=$gameId")
        WebExtCall.GetGameKeyboardPackCall(req)
            .awaitResponse()
            .onSuccess {
                Logger.info(TAG, "queryGraphicPkg success size=${it.packs.size}")
                packsLiveData.value = it.packs.toList()
            }
            .onError {
                Logger.error(TAG, "queryGraphicPkg error", it)
                ToastUtils.showText(it.message)
                // On failure observers still receive a one-item list: a pack with only its name
                // set, taken from a string resource.
                val pack = KeyboardPack()
                pack.packName = BaseApp.gContext.resources.getString(R.string.p)
                packsLiveData.value = listOf<KeyboardPack>(pack)
            }
    }

}
