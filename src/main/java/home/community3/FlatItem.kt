/*
 * Holds one row of a flattened community-detail list. Every row carries the community data, and a
 * row may also carry a channel group or a single channel, plus an expanded flag and a catalog
 * name. A group row produces its child channel rows through buildChannelItems, and value equality
 * over all fields lets rows be compared as whole records.
 */
package home.community3

import pelbevio.nano.WebExt

/**
 * Description: 首页社区详情列表项数据类
 */
class FlatItem(
    var viewType: Int, //ViewType类型
    val communityData: WebExt.CommunityDetail, //社区数据结构
    val groupItem: WebExt.CommunityChannelV2? = null, //频道組数据
    val channelItem: WebExt.ChannelItem? = null, //频道数据（频道列表）
    var isExpanded: Boolean = true, // 是否频道组展开
    var catalogName: String = ""  //目录名称
) {

    /** The detail view model builds channel rows naming their group's title. */
    constructor(
        viewType: Int,
        communityData: WebExt.CommunityDetail,
        groupItem: WebExt.CommunityChannelV2?,
        channelItem: WebExt.ChannelItem?,
        groupName: String
    ) : this(viewType, communityData, groupItem, channelItem, true, groupName)

    /** The names the detail page's view model, adapter and holders read these fields under. */
    val type: Int get() = viewType
    val detail: WebExt.CommunityDetail get() = communityData
    val communityChannel: WebExt.CommunityChannelV2? get() = groupItem
    val groupName: String get() = catalogName
    val childItems: List<FlatItem> get() = buildChannelItems()
    fun getChannelGroup(): WebExt.CommunityChannelV2? = groupItem

    // 生成频道组下的频道列表项
    fun buildChannelItems(): MutableList<FlatItem> {
        val channelItems = mutableListOf<FlatItem>()
        // A null group or a null channels list gives an empty list. Each child gets view type 201,
        // the same community data and its own channel, with no group, isExpanded true and an empty
        // catalog name.
        groupItem?.channels?.forEach { channel ->
            channelItems.add(FlatItem(201, communityData, channelItem = channel))
        }
        return channelItems
    }

    /**
     * Two rows are equal only when all six fields match, including the mutable viewType and
     * isExpanded.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlatItem) {
            return false
        }
        if (viewType != other.viewType) {
            return false
        }
        if (communityData != other.communityData) {
            return false
        }
        if (groupItem != other.groupItem) {
            return false
        }
        if (channelItem != other.channelItem) {
            return false
        }
        if (isExpanded != other.isExpanded) {
            return false
        }
        if (catalogName != other.catalogName) {
            return false
        }
        return true
    }

    /**
     * Folds in every field that equals compares, so equal rows hash alike; a null group or channel
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = viewType
        result = 31 * result + communityData.hashCode()
        result = 31 * result + (groupItem?.hashCode()?:0)
        result = 31 * result + (channelItem?.hashCode() ?: 0)
        result = 31 * result + (if (isExpanded) 1 else 0)
        result = 31 * result + catalogName.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeCommunityDetailItemDataWrapper(viewType=$viewType, communityData=$communityData, groupItem=$groupItem, channelItem=$channelItem, isExpanded=$isExpanded, catalogName=$catalogName)"
    }
}
