/*
 * Getter-style access to HomeMallListData, as the mall views and modules call it.
 */
package home.mall.data

import com.google.protobuf.nano.MessageNano

fun HomeMallListData.getMessageNano(): MessageNano? = messageNano

fun HomeMallListData.getTitleData(): HomeMallTitleData? = titleData

fun HomeMallListData.getModulePos(): Int? = modulePos

fun HomeMallListData.getType(): Int = type

fun HomeMallListData.getTabName(): String? = tabName

fun HomeMallListData.getPageName(): String? = pageName

fun HomeMallTitleData.getTitle(): String? = title
