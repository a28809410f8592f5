/*
 * Base RecyclerView adapter whose item layouts are inflated off the calling thread.
 * onCreateViewHolder passes the shared AsyncHelper to createViewHolder, and onBindViewHolder only
 * asks the holder to bind, so subclass binding runs either now or once loading ends. The helper is
 * attached and detached along with the RecyclerView.
 */
package com.talmero.pcgo.common.ui.asyncadapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import asynchelper.AsyncHelper

abstract class AsyncLoadAdapter : RecyclerView.Adapter<AsyncViewHolder>() {

    val helper = AsyncHelper()

    abstract fun onBindAsyncItem(holder: AsyncViewHolder, position: Int)

    open fun onHolderLoaded(holder: AsyncViewHolder) {

    }

    open fun createViewHolder(
        asyncHelper: AsyncHelper,
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): AsyncViewHolder {
        return AsyncLoadViewHolder(asyncHelper, context, parent, getLayoutRes(viewType))
    }

    abstract fun getLayoutRes(viewType: Int): Int

    final override fun onBindViewHolder(holder: AsyncViewHolder, position: Int) {
        holder.requestBind(position)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AsyncViewHolder {
        return createViewHolder(helper, parent.context, parent, viewType)
    }

    override fun onViewRecycled(holder: AsyncViewHolder) {
        super.onViewRecycled(holder)
        // Drops any queued position, so a holder that is still loading won't bind stale data after
        // it is reused.
        holder.reset()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        helper.attach(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        helper.detach(recyclerView)
    }

    /**
     * Inner so it can forward to the adapter's onBindAsyncItem and onHolderLoaded.
     */
    inner class AsyncLoadViewHolder(
        asyncHelper: AsyncHelper,
        context: Context, parent: ViewGroup, res: Int
    ) : AsyncViewHolder(asyncHelper, context, parent, res) {
        override fun bindPosition(position: Int) {
            onBindAsyncItem(this, position)
        }

        override fun onLoaded() {
            onHolderLoaded(this)
        }
    }

}
