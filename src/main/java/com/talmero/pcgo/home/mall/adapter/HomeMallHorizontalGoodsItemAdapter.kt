/*
 * Adapter for one horizontal mall row. The caller fills it with setModuleData and setDataList.
 * Each card is a HomeMallSingleGoodsView with a fixed width taken from a dimension resource, bound
 * with its goods and the row's shared module data.
 */
package com.talmero.pcgo.home.mall.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.mall.view.HomeMallSingleGoodsView
import app.util2.ResourceUtil
import home.mall.data.HomeMallListData
import pelbevio.nano.WebExt.MallGoods

/**
 * The goods of one horizontal mall row, each shown as a single-goods card (image or video, name,
 * price, discount) that opens the goods' pay page.
 */
class HomeMallHorizontalGoodsItemAdapter(private val context: Context) :
    RecyclerView.Adapter<HomeMallHorizontalGoodsItemAdapter.GoodsHolder>() {
    private val dataList = ArrayList<MallGoods>()
    /**
     * Shared by every card in the row. Binding waits until it is set.
     */
    private var moduleData: HomeMallListData? = null

    class GoodsHolder(val view: HomeMallSingleGoodsView) : RecyclerView.ViewHolder(view)

    fun setModuleData(data: HomeMallListData?) {
        moduleData = data
    }

    /**
     * Copies the given list, so later changes to the caller's list do not show until it is set
     * again.
     */
    fun setDataList(list: List<MallGoods>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list.
     */
    fun getDataList(): List<MallGoods> = dataList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsHolder {
        val view = HomeMallSingleGoodsView(context)
        // The width comes from home_mall_horizontal_goods_width, and the height wraps the card's
        // content.
        view.layoutParams = RecyclerView.LayoutParams(
            ResourceUtil.getDimension(R.dimen.home_mall_horizontal_goods_width).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return GoodsHolder(view)
    }

    override fun onBindViewHolder(holder: GoodsHolder, position: Int) {
        // Cards bound before setModuleData stay unbound, so set the module data before the goods
        // list.
        val data = moduleData ?: return
        holder.view.setMallSingleData(dataList[position], data)
    }

    override fun getItemCount(): Int = dataList.size
}
