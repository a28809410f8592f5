/*
 * Loads one chat-agent category from the server and holds it as Compose state. handleIntent reads
 * the id and requests the category in the view model's scope. An answer without error replaces the
 * held value, and composables that read getCategory then recompose.
 */
package com.talmero.chikii.aigc.ui.category

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.ChatAgentCall
import com.talmero.pcgo.common.ui.widget.ToastUtils
import kotlinx.coroutines.launch
import log.Logger
import pelbevio.nano.ChatAgentExt.ChatAgentCategory
import pelbevio.nano.ChatAgentExt.ChatAgentGetCategoryReq

/**
 * The category page's data: the category named by the intent's "key_category_id", with its
 * characters, loaded from the server (empty until it arrives).
 */
class AIGCCategoryViewModel : ViewModel() {
    /**
     * Starts empty so the page can draw before the answer; a failed request leaves it that way.
     */
    private val category = mutableStateOf(ChatAgentCategory())

    fun getCategory(): ChatAgentCategory = category.value

    fun handleIntent(intent: Intent) {
        // A missing extra, or one like "12a", becomes 0L.
        val categoryId = intent.getStringExtra("key_category_id")?.toLongOrNull() ?: 0L
        viewModelScope.launch {
            val req = ChatAgentGetCategoryReq().apply { this.categoryId = categoryId }
            val result = ChatAgentCall.GetCategoryCall(req).awaitResponse()
            Logger.info(TAG, "loadCategory $categoryId, $result")
            if (result.error != null) {
                ToastUtils.showText(result.error!!.message)
                return@launch
            }
            result.data?.category?.let { category.value = it }
        }
    }

    companion object {
        private const val TAG = "AIGCCategoryViewModel"
    }
}
