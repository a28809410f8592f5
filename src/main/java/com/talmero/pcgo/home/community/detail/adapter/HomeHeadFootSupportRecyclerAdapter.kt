/*
 * Base adapter that frames a list with one optional header and one optional footer, each a
 * LinearLayout that the subclass supplies lazily. setData stores the list with a placeholder entry
 * at each end. When both views exist, mDataList positions therefore line up with adapter
 * positions: slot 0 holds the header and the last slot holds the footer. getItemViewType maps
 * these ends to the header and footer types, and passes content positions, shifted by the header
 * count, to the base class. Both lazies must be assigned before the adapter is queried, because
 * reading an unassigned lateinit property throws.
 */
package com.talmero.pcgo.home.community.detail.adapter

import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.adapter.CommonViewHolder
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.LinearLayout

abstract class HomeHeadFootSupportRecyclerAdapter<T> protected constructor() :
    BaseRecyclerAdapter<T, RecyclerView.ViewHolder>(null) {

    /**
     * Content view types from the base class must differ from 1001 and 1002, or content would be
     * treated as header or footer.
     */
    companion object {
        // 头部视图类型常量
        private const val VIEW_TYPE_HEADER = 1001

        // 底部视图类型常量
        private const val VIEW_TYPE_FOOTER = 1002
    }

    // 头部视图
    lateinit var headerLazy: Lazy<LinearLayout?>
    // 底部视图
    lateinit var footerLazy: Lazy<LinearLayout?>

    /**
     * 获取指定位置的数据项
     */
    override fun getItem(position: Int): T? {
        // Slot 0 holds the header placeholder, so it yields null. Any index from 1 up to the last
        // slot returns the stored entry, including the footer placeholder.
        if (position >= 1 && position < mDataList.size) {
            return mDataList.get(position)
        }
        return null
    }

    /**
     * 根据位置确定视图类型
     */
    override fun getItemViewType(position: Int): Int {
        // Example with three items and both views present: mDataList holds 5 entries and
        // contentCount is 3. Position 0 is the header, positions 1 to 3 map to content positions 0
        // to 2, and position 4 gives content position 3, which is out of range and becomes the
        // footer.
        val headerCount = getHeaderCount()

        return when {
            position < headerCount -> VIEW_TYPE_HEADER
            !isContentPosition(position - headerCount) -> VIEW_TYPE_FOOTER
            else -> getBaseViewType(position - headerCount)
        }
    }



    /**
     * 检查位置是否在有效内容范围内
     */
    private fun isContentPosition(contentPosition: Int): Boolean {
        // The placeholder slots are subtracted, so only real items are counted. A negative count
        // makes every non-header position a footer.
        val contentCount = mDataList.size - getHeaderCount() - getFooterCount()
        return contentCount >= 0 && contentPosition < contentCount
    }

    /**
     * 调用父类的getItemViewType
     */
    fun getBaseViewType(position: Int): Int {
        // Receives a content position that is already shifted past the header.
        return super.getItemViewType(position)
    }

    /**
     * 创建对应的ViewHolder
     */
    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The header and footer types only arise when the matching view is non-null, because
            // their counts are 0 otherwise.
            VIEW_TYPE_HEADER -> CommonViewHolder(getHeaderView())
            VIEW_TYPE_FOOTER -> CommonViewHolder(getFooterView())
            else -> createContentViewHolder(parent, viewType)
        }
    }

    /**
     * 将内容view holder创建委托给子类
     */
    protected abstract fun createContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder

    /**
     * 创建占位数据项
     */
    protected abstract fun createPlaceholderItem(): T?

    /**
     * 设置数据，自动添加占位item
     */
    override fun setData(dataList: List<T?>?) {
        // The placeholders are added even when dataList is null, so after this call the list
        // always has at least two entries. Null entries in dataList are kept as they are.
        mDataList.clear()
        mDataList.add(createPlaceholderItem())
        if (dataList != null) {
            mDataList.addAll(dataList)
        }
        mDataList.add(createPlaceholderItem())
        notifyDataSetChanged()
    }

    /**
     * 获取头部视图数量
     */
    fun getHeaderCount(): Int {
        // The first call runs the header lazy. getItemViewType calls this method for every
        // position.
        return if (getHeaderView() != null) 1 else 0
    }

    /**
     * 获取底部视图数量
     */
    fun getFooterCount(): Int {
        return if (getFooterView() != null) 1 else 0
    }

    /**
     * 获取头部视图
     */
    fun getHeaderView(): LinearLayout? {
        return headerLazy.value
    }

    /**
     * 获取底部视图
     */
    fun getFooterView(): LinearLayout? {
        return footerLazy.value
    }

    /**
     * 处理网格布局的头部和底部占满整行
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Only a GridLayoutManager that is already set when the adapter attaches gets this span
        // lookup.
        super.onAttachedToRecyclerView(recyclerView)

        (recyclerView.getLayoutManager() as? GridLayoutManager)?.let { layoutManager ->
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                // The header and footer take every span of a row, and each content item takes one
                // span.
                override fun getSpanSize(position: Int): Int {
                    val viewType = getItemViewType(position)
                    return when (viewType) {
                        VIEW_TYPE_HEADER, VIEW_TYPE_FOOTER -> layoutManager.getSpanCount()
                        else -> 1
                    }
                }
            })
        }
    }
}
