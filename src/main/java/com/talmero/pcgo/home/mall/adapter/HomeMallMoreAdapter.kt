/*
 * Adapter for the one-column goods list of the mall "more" page. setData replaces the contents,
 * and each row is a full-width HomeMallSingleGoodsView. Each row is bound with its goods and a
 * copy of one template module data, with modulePos set to the row index. functionShow only decides
 * the template's pageName.
 */
package com.talmero.pcgo.home.mall.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.home.mall.view.HomeMallSingleGoodsView
import home.mall.MallMoreViewModelProvider
import home.mall.data.HomeMallListData
import pelbevio.nano.WebExt.MallGoods

/**
 * The goods of the mall "more" page, one goods view a row (click opens the goods detail).
 */
class HomeMallMoreAdapter(private val context: Context, functionShow: Int) :
    RecyclerView.Adapter<HomeMallMoreAdapter.Holder>() {

    class Holder(val goodsView: HomeMallSingleGoodsView) : RecyclerView.ViewHolder(goodsView)

    private val dataList = ArrayList<MallGoods>()
    /**
     * The template uses type 1 with no message. pageName is "stamp_mall" for FUNCTION_STAMP and
     * "mall_more" for any other value.
     */
    private val moduleData = HomeMallListData(
        1, null,
        pageName = if (functionShow == MallMoreViewModelProvider.FUNCTION_STAMP) "stamp_mall" else "mall_more"
    )

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<MallGoods>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list.
     */
    fun getDataList(): List<MallGoods> = dataList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = HomeMallSingleGoodsView(context)
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The template is copied on each bind, so row 5 gets modulePos 5 while the template itself
        // stays unchanged.
        holder.goodsView.setMallSingleData(dataList[position], moduleData.copy(modulePos = position))
    }

    override fun getItemCount(): Int = dataList.size
}
