package v1

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * A list/grid adapter whose cells are all inflated from [layoutId]; subclasses bind a cell in
 * [convert]. The list is copied, and [replaceAll] swaps it and redraws.
 */
abstract class BaseViewProvider<T>(
    protected val context: Context,
    private val layoutId: Int,
    list: List<T>?
) : BaseAdapter() {

    private val data = ArrayList<T>().apply { list?.let { addAll(it) } }

    abstract fun convert(vh: ViewHolder, data: T?, position: Int)

    fun replaceAll(list: List<T>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): T? = data.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder = (convertView?.tag as? ViewHolder)
            ?: ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false)).also { it.view.tag = it }
        convert(holder, getItem(position), position)
        return holder.view
    }
}
