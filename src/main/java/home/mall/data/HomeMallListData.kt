/*
 * One row of the home mall list, holding its type, an optional proto message and optional title
 * data; clone uses Object.clone, a shallow copy, so copies share messageNano and titleData.
 */
package home.mall.data

import com.google.protobuf.nano.MessageNano

data class HomeMallListData(
    var type: Int,
    val messageNano: MessageNano?,
    val titleData: HomeMallTitleData? = null,
    var modulePos: Int? = 0,
    var tabName: String? = "",
    var pageName: String? = ""
) : Cloneable {
    override fun clone(): HomeMallListData {
        return super.clone() as HomeMallListData
    }

}
