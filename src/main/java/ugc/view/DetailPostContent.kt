package ugc.view

import android.content.Context
import android.view.View
import pelbevio.nano.WebExt.UgcDetail

/** 动态内容视图
 */
interface DetailPostContent {
    /** 创建并返回动态视图
     * @param ctx       Context
     */
    fun createView(ctx: Context): View

    /**
     * 将动态内容[data]展示在视图上
     * @param data  UGC动态数据
     */
    fun bindData(data: UgcDetail)
}
