package com.talmero.pcgo.home.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.home.model.HomeSearchBean
import com.talmero.pcgo.common.ui.widget.TitleView

/** The title row above the recommended communities of the search page. */
class HomeRecommendSubTitleHolder(val view: TitleView, val context: Context) : RecyclerView.ViewHolder(view) {

    fun bind(item: HomeSearchBean) {
        view.setTitle(item.title)
    }
}
