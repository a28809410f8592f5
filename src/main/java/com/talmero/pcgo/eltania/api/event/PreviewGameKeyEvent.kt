/*
 * Preview request: a position in the loaded configs plus paging data; totalNum defaults to
 * Int.MAX_VALUE, the list to empty.
 */
package com.talmero.pcgo.eltania.api.event

import androidx.annotation.Keep
import pelbevio.nano.WebExt.ShareGameKeyConfig

@Keep
data class PreviewGameKeyEvent(
    val isFromGameSettingDialogRecommend: Boolean = false,
    val gameId: Long,
    val previewPosition: Int,
    val currentPage: Int = 1,
    val totalNum: Int = Int.MAX_VALUE,
    val loadedGameKeyList: List<ShareGameKeyConfig> = emptyList()
)
