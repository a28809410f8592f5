package v1

import android.widget.BaseAdapter

/**
 * A ListView/GridView adapter over a list the caller replaces with setData; subclasses make the
 * rows in getView.
 */
abstract class BaseListAdapter<T> : BaseAdapter() {
    private var dataList: MutableList<T>? = null

    fun setData(list: List<T>?) {
        dataList = list?.toMutableList()
        notifyDataSetChanged()
    }

    fun getDataList(): List<T>? = dataList

    /** The current rows (empty before setData). */
    val items: List<T>
        get() = dataList ?: emptyList()

    override fun getCount(): Int = dataList?.size ?: 0

    override fun getItem(position: Int): T? = dataList?.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()
}
