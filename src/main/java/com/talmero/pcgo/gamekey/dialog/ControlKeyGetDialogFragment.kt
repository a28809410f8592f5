/*
 * Shows a dialog that lists the strings in items and reports the tapped row's position through
 * callback before closing. The base fragment inflates the layout named by getContentViewId.
 * onRootViewCreated binds that layout, and setView relies on that binding, so it must run after
 * the root view exists. The binding is cleared in onDestroyView. Both items and callback are
 * public and are read when rows are bound.
 */
package com.talmero.pcgo.gamekey.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.widget.SpacesItemDecoration
import com.talmero.pcgo.gamekey.R
import com.talmero.pcgo.gamekey.databinding.GameControlKeyGetDialogBinding
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import app.ui.DimensionUtils

class ControlKeyGetDialogFragment : BaseDialogFragment() {

    companion object

    var callback: ((Int) -> Unit)? = null
    private var binding: GameControlKeyGetDialogBinding? = null
    /**
     * Each row's text is read from this list by position, so it must hold an entry for every row
     * the adapter reports.
     */
    val items = ArrayList<String>()

    override fun findView() = Unit

    override fun getContentViewId(): Int {
        return R.layout.game_control_key_get_dialog
    }

    override fun setListener() {
    }

    override fun onRootViewCreated(root: View?) {
        super.onRootViewCreated(root)
        if (root == null) {
            return
        }

        // If root is null, binding stays null and the assertion in setView will throw.
        binding = GameControlKeyGetDialogBinding.bind(root)
    }

    override fun initBefore() {
    }

    override fun setView() {
        // The non-null assertion throws if setView runs before the layout is bound or after
        // onDestroyView has cleared it.
        binding!!.apply {
            closeButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
            recyclerView.run {
                layoutManager = LinearLayoutManager(this@ControlKeyGetDialogFragment.context)
                addItemDecoration(SpacesItemDecoration(0, 0, 0,
                    DimensionUtils.dpToPx(this@ControlKeyGetDialogFragment.context!!, 10f)))
                adapter = GameAdapter(this@ControlKeyGetDialogFragment.context!!)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding a destroyed view hierarchy.
        binding = null
    }

    inner class GameAdapter(context: Context) : BaseRecyclerAdapter<String, GameAdapter.ViewHolder>(context) {

        override fun createItemHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.game_control_key_get_dialog_item, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.itemView.setOnClickListener {
                // The position captured at bind time is sent, so tapping the third row reports 2.
                // With a null callback the tap still closes the dialog.
                callback?.invoke(position)
                dismissAllowingStateLoss()
            }
            holder.tv.text = items[position]
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The assertion throws at holder creation if the item layout has no tv_item view.
             */
            val tv = itemView.findViewById<TextView>(R.id.tv_item)!!
        }
    }

}
