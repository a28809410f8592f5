/*
 * Keeps the stranger-conversation list for a screen, plus a set of strangers picked for batch
 * deletion, and exposes both as LiveData. On creation the view model registers itself as the
 * stranger controller's listener. Controller callbacks and local actions then rewrite the same
 * list, and onCleared detaches the listener. refresh makes sure the IM login is done before
 * loading. Selection is held twice: in each bean's isSelect flag and in selectedStrangers. The
 * selection methods update the count, and a single toggle also updates the select-all state.
 */
package com.talmero.pcgo.im.ui.msgcenter.stranger

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callback.ResultCallback
import com.talmero.pcgo.im.api.bean.ImStrangerBean
import com.dalvenix.core.service.ServiceManager
import imservice.ImServiceProvider
import app.im4.GroupService
import imstranger.AdvancedMsgListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger

class ImStrangersViewModel : ViewModel(), AdvancedMsgListener {

    private val strangerCtrl = ServiceManager.getService(GroupService::class.java).strangerCtrl
    /**
     * Beans chosen for deletion. Its size alone drives deleteSelectedCount and isSelectAll.
     */
    private val selectedStrangers = arrayListOf<ImStrangerBean>()

    // 陌生人列表数据
    val strangers = MutableLiveData<ArrayList<ImStrangerBean>>()

    // 陌生人数量
    val strangerCount = MutableLiveData<Int>()

    // 选中待删除的会话数量
    val deleteSelectedCount = MutableLiveData<Int>()

    // 是否全选
    val isSelectAll = MutableLiveData<Boolean>()

    companion object {
        private const val TAG = "ImStrangersViewModel"
    }

    // Position of a row changed in place (onChangeStranger).
    private val changedPositionData = MutableLiveData<Int>()

    // The names ImStrangersActivity uses.
    fun loadStrangers() = refresh()
    fun setStrangerSelected(isSelect: Boolean, strangerBean: ImStrangerBean) = selectDeleteStranger(isSelect, strangerBean)
    fun setSelectAll(isAllSelect: Boolean) = selectAllConversation(isAllSelect)
    fun deleteSelected() = deleteSelectConversation()
    /**
     * Hands back the same MutableLiveData typed as read-only, so the screen can observe it but not
     * set it.
     */
    fun strangers(): LiveData<ArrayList<ImStrangerBean>> = strangers
    fun changedPosition(): LiveData<Int> = changedPositionData
    fun selectedCount(): LiveData<Int> = deleteSelectedCount
    fun selectAll(): LiveData<Boolean> = isSelectAll

    init {
        // Registered at construction, so listener callbacks can fire before refresh is ever
        // called.
        strangerCtrl.setListener(this)
    }

    /**
     * 拉取会话列表
     */
    fun refresh() {
        viewModelScope.launch {
            val imLoginService = ServiceManager.getService(ImServiceProvider::class.java).imLoginCtrl()
            // When not logged in, data is loaded only after login succeeds. On error the current
            // list, or an empty one, is posted again so observers still receive a value.
            if (!imLoginService.isLogin()) {
                ServiceManager.getService(GroupService::class.java)
                        .imModuleLoginCtrl.login(object : ResultCallback<String> {
                            override fun onSuccess(data: String?) {
                                Logger.info(TAG, "queryAllStranger onSuccess")
                                // Launching on viewModelScope runs loadData on the main
                                // dispatcher, which the setValue call inside it needs.
                                viewModelScope.launch {
                                    loadData()
                                }
                            }

                            override fun onError(code: Int, msg: String?) {
                                Logger.info(TAG, "queryAllStranger onError")
                                strangers.postValue(strangers.value ?: arrayListOf())
                            }

                        })
            } else {
                loadData()
            }
        }
    }

    /**
     * 加载数据
     */
    private suspend fun loadData() {
        val result = strangerCtrl.getStrangerList()
        Logger.info(TAG, "loadData result size ${result.size}")
        // setValue requires the main thread, which holds because both callers run in
        // viewModelScope.
        strangers.value = result as ArrayList<ImStrangerBean>
    }

    /**
     * 删除陌生人
     */
    fun deleteStranger(imStrangerBean: ImStrangerBean) {
        Logger.info(TAG, "deleteStranger imStrangerBean $imStrangerBean")
        // The server delete runs on IO without being awaited, so the row below is removed at once
        // whatever the outcome.
        viewModelScope.launch(Dispatchers.IO) {
            strangerCtrl.deleteStranger(imStrangerBean.strangerId)
        }
        onRemoveStranger(imStrangerBean)
    }

    fun selectDeleteStranger(isSelect: Boolean, strangerBean: ImStrangerBean) {
        Logger.info(TAG, "selectDeleteStranger isSelect $isSelect strangerBean $strangerBean")
        // Deselecting matches by strangerId rather than equality. The flag is also cleared on the
        // list's own bean, which may be a different instance.
        if (!isSelect) {
            var index =
                selectedStrangers.indexOfFirst { it.strangerId == strangerBean.strangerId }
            Logger.info(TAG, "index $index")
            if (index != -1) {
                selectedStrangers.removeAt(index)
            }
            // 根据strangerId取消原数据中的选中状态
            index = strangers.value?.indexOfFirst { it.strangerId == strangerBean.strangerId }
                    ?: -1
            Logger.info(TAG, "originIndex $index")
            if (index != -1) {
                strangers.value?.get(index)?.isSelect = false
            }
        } else {
            // contains uses equals, so selecting a bean that is already present adds no duplicate.
            if (!selectedStrangers.contains(strangerBean)) {
                strangerBean.isSelect = true
                selectedStrangers.add(strangerBean)
            }
        }
        changeDeleteSelectedCount()
        // Example: with 3 strangers, selecting the third makes 3 == 3, so isSelectAll becomes
        // true. Deselecting one gives 2 vs 3, so it becomes false.
        updateSelectAll()
    }

    /**
     * 删除已选中的会话
     */
    fun deleteSelectConversation() {
        viewModelScope.launch {
            val deleteListSize = selectedStrangers.size
            Logger.info(TAG, "deleteSelectConversation deleteListSize $deleteListSize")
            if (deleteListSize == 0) return@launch
            // 逐个删除选中的陌生人会话
            val toDelete = ArrayList(selectedStrangers)
            val deleteJob = viewModelScope.launch(Dispatchers.IO) {
                toDelete.forEach {
                    strangerCtrl.deleteStranger(it.strangerId)
                }
                Logger.debug(TAG, "deleteSelectConversation forEach")
            }
            // Waits for every delete to finish before the visible list changes.
            deleteJob.join()
            val leftList =
                strangers.value?.subtract(toDelete)?.toMutableList() ?: arrayListOf()
            Logger.info(TAG, "deleteSelectConversation leftList ${leftList.size}")
            strangers.value = ArrayList(leftList)
            // Only the deleted beans are removed, so a bean selected during the delete stays
            // selected. isSelectAll is not recomputed here.
            selectedStrangers.removeAll(toDelete)
            changeDeleteSelectedCount()
        }
    }

    /**
     * 全选或取消全选会话
     */
    fun selectAllConversation(isAllSelect: Boolean) {
        Logger.info(TAG, "selectAllConversation isAllSelect $isAllSelect")
        // Before the first load nothing changes, and the count is not updated either.
        val originList = strangers.value ?: return
        selectedStrangers.clear()
        if (isAllSelect) {
            originList.forEach {
                it.isSelect = true
                selectedStrangers.add(it)
            }
        } else {
            originList.forEach {
                it.isSelect = false
            }
        }
        // Reassigning the same list instance makes observers redraw the changed isSelect flags.
        strangers.value = originList
        changeDeleteSelectedCount()
    }

    /**
     * 删除会话数量
     */
    private fun changeDeleteSelectedCount() {
        val selectCount = selectedStrangers.size
        Logger.info(TAG, "changeDeleteSelectedCount selectCount $selectCount")
        deleteSelectedCount.value = selectCount
    }

    private fun updateSelectAll() {
        val selectCount = selectedStrangers.size
        val originCount = strangers.value?.size ?: 0
        Logger.info(TAG, "isSelectAll selectCount:$selectCount  originCount:$originCount")
        // An empty list with no selection yields true, since 0 == 0.
        isSelectAll.value = originCount == selectCount
    }

    override fun onUpdateStranger(strangerlist: MutableList<ImStrangerBean>) {
        Logger.info(TAG, "onUpdateStranger")
        // postValue lets this callback run on any thread.
        strangers.postValue(strangerlist as ArrayList<ImStrangerBean>)
    }

    override fun onRemoveStranger(imStrangerBean: ImStrangerBean) {
        Logger.info(TAG, "onRemoveStranger imStrangerBean $imStrangerBean")
        // Returns when no list is loaded. A stranger that is not in the list leaves it untouched.
        val index = strangers.value?.indexOfFirst { it.strangerId == imStrangerBean.strangerId }
                ?: return
        if (index != -1) {
            strangers.value?.removeAt(index)
            // The list was changed in place, so setting the same instance is what notifies
            // observers.
            strangers.value = strangers.value
        }
    }

    override fun onChangeStranger(imStrangerBean: ImStrangerBean) {
        Logger.info(TAG, "onChangeStranger imStrangerBean $imStrangerBean")
        val index = strangers.value?.indexOfFirst { it.strangerId == imStrangerBean.strangerId }
                ?: return
        if (index != -1) {
            strangers.value?.set(index, imStrangerBean)
            // The changed position is emitted before the list is re-emitted.
            changedPositionData.value = index
            strangers.value = strangers.value
        }
    }

    override fun onCleared() {
        super.onCleared()
        strangerCtrl.setListener(null)
        // The listener is cleared first, so no callback reaches the cleared view model.
        strangerCtrl.release()
    }
}
