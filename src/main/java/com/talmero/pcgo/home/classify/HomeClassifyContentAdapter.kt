/*
 * Feeds the game library's list. Game rows are built and bound through a HomeTagAdapter instance,
 * so they look like the games-by-label rows, and the two placeholder ids become centred text
 * footers. getItemViewType maps each row's communityId to a view type: 0 for a game, and the
 * negative id itself for a placeholder. onCreateItemViewHolder builds a holder from that type.
 * removeItemByType takes a placeholder out before new rows take its place.
 */
package com.talmero.pcgo.home.classify

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.label.HomeTagAdapter
import log.Logger
import pelbevio.nano.WebExt.GameLibraryCommunity

/**
 * The game library's games (one community a row, as on the games-by-label screen) and, at the
 * end, the placeholder row that the view model adds: communityId -9999 "loading more", -8888 "no
 * more".
 */
class HomeClassifyContentAdapter(context: Context) :
    BaseRecyclerAdapter<GameLibraryCommunity, RecyclerView.ViewHolder>(context) {
    /**
     * Only its holder factory is used here; game rows are bound through the holder's own bind.
     */
    private val rowAdapter = HomeTagAdapter(context)
    private var functionSource = "all"

    class FooterHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setFunctionSource(source: String) {
        Logger.info(TAG, "setFunctionSource $source")
        functionSource = source
    }

    /** Removes the rows whose communityId is [type] (the placeholder rows). */
    fun removeItemByType(type: Int) {
        // Only the first matching row is removed. The Int id is widened to match the Long
        // communityId, so -9999 matches -9999L.
        val index = mDataList.indexOfFirst { it.communityId == type.toLong() }
        if (index >= 0) {
            mDataList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val id = getItem(position)?.communityId ?: 0L
        // Every real game id, 0 included, gives type 0. Only -9999 and -8888 come back as
        // themselves, and both fit in an Int.
        return if (id == LOADING || id == NO_MORE) id.toInt() else 0
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return rowAdapter.onCreateItemViewHolder(parent, viewType)
        }
        // Any non-zero type is a placeholder: the loading type shows the loading-more text, and
        // any other type the no-more text.
        val text = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setTextColor(0xFF9E9EA8.toInt())
            setPadding(0, 24, 0, 24)
            setText(if (viewType.toLong() == LOADING) R.string.home_classify_loading_more else R.string.home_classify_no_more)
        }
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return FooterHolder(text)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // Footer holders are skipped because their text was fixed when they were created.
        if (holder is HomeTagAdapter.ClassifyContentHolder) {
            holder.bind(item)
        }
    }

    companion object {
        private const val TAG = "HomeClassifyContentAdapter"
        private const val LOADING = -9999L
        private const val NO_MORE = -8888L
    }
}
