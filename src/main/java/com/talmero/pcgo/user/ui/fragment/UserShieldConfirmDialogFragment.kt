/*
 * A confirmation dialog for shielding a user. show() stores a UserShieldOptBean in the arguments.
 * The dialog lists three reason strings with single-choice radio buttons, and confirm passes the
 * bean to the user service's shield control before closing. BaseDialogFragment calls
 * getContentViewId, setListener and setView. The binding binds lazily to the fragment's view, so
 * it must only be used once that view exists. The chosen reason stays inside the adapter and is
 * not passed to shieldUser.
 */
package com.talmero.pcgo.user.ui.fragment

import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import display.DensityUtil
import click.setClickListener800
import listener.ItemClickListener
import com.talmero.pcgo.user.R
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.talmero.pcgo.user.api.bean.UserShieldOptBean
import com.talmero.pcgo.user.databinding.UserFragmentShieldUserConfirmBinding
import com.talmero.pcgo.user.databinding.UserItemShieldUserReasonBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import app.user.ctrl.UserService2 as IUserService
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class UserShieldConfirmDialogFragment : BaseDialogFragment() {
    companion object {
        /**
         * Puts the bean under "key_data" and shows the dialog on the current top activity with the
         * class name as its tag.
         */
        fun show(optBean: UserShieldOptBean) {
            val dialog = UserShieldConfirmDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("key_data", optBean)
            DialogFragmentUtils.showFragmentIfNeeded(
                "UserShieldConfirmDialogFragment",
                BaseApp.gStack.getTopActivity(), dialog, bundle, false
            )
        }
    }
    
    /**
     * The first access calls view!!, which throws if no view exists yet. After that, the binding
     * keeps whichever view it first bound to.
     */
    private val binding: UserFragmentShieldUserConfirmBinding by lazy {
        UserFragmentShieldUserConfirmBinding.bind(view!!)
    }
    
    override fun getContentViewId() = R.layout.user_fragment_shield_user_confirm
    
    override fun initBefore() {
    
    }
    
    override fun setListener() {
        binding.tvCancel.setClickListener800 {
            dismissAllowingStateLoss()
        }
        binding.tvConfirm.setClickListener800 {
            // The bean is read when the click happens. Without arguments set by show(), the !! or
            // the cast throws.
            val optBean = arguments!!.getSerializable("key_data") as UserShieldOptBean
            ServiceManager.getService(IUserService::class.java).userShieldCtrl.shieldUser(optBean)
            dismissAllowingStateLoss()
        }
    }
    
    override fun findView() {
    
    }
    
    override fun setView() {
        val adapter = ReasonAdapter()
        binding.rvReason.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvReason.adapter = adapter
        // Three fixed reasons. The first one starts checked because the adapter's selectedPosition
        // begins at 0.
        adapter.setReasons(
            arrayListOf(
                resources.getString(R.string.user_shield_reason_first), resources.getString(R.string.user_shield_reason_second),
                resources.getString(R.string.user_shield_reason_third)
            )
        )
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Applied here because the dialog and its window exist by this point.
        applyWindowLayout()
    }
    
    private fun applyWindowLayout() {
        // Returns quietly when there is no dialog or no window, leaving the default layout.
        val dialog = dialog ?: return
        if (dialog.window == null) {
            return
        }
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.CENTER
        // The width is 72% of the screen width, truncated. For example, a 1080px screen gives
        // 777.6, which becomes 777px.
        wlp.width = (DensityUtil.getScreenWidth(BaseApp.getContext()) * 0.72).toInt()
        window.setBackgroundDrawable(ResourceUtil.getDrawable(ModulesApiR.drawable.common_dialog_bg))
        window.attributes = wlp
    }
    
    class ReasonAdapter : RecyclerView.Adapter<ReasonViewHolder>() {
        private var reasons: List<String>? = null
        /**
         * Exactly one index is selected at any time. It starts at the first row.
         */
        private var selectedPosition: Int = 0
        
        fun setReasons(list: List<String>) {
            this.reasons = list
            notifyDataSetChanged()
        }
        
        override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
            holder.bindText(reasons!![position])
            holder.setChecked(position == selectedPosition)
        }
        
        /**
         * This overload handles the payload that selectPosition sends. When a payload is present,
         * only the radio state is refreshed and the text is left as it is. An empty payload list
         * falls back to a full bind.
         */
        override fun onBindViewHolder(
            holder: ReasonViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if (payloads.isEmpty()) {
                holder.bindText(reasons!![position])
            }
            holder.setChecked(position == selectedPosition)
        }
        
        override fun getItemCount(): Int {
            // Returns zero until setReasons has been called.
            return if (reasons == null) 0 else reasons!!.size
        }
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.user_item_shield_user_reason, null, false)
            val holder = ReasonViewHolder(view)
            // Taps on the row or on its radio button both go to selectPosition.
            holder.bindListener(ItemClickListener { _, position -> selectPosition(position) })
            return holder
        }
        
        /**
         * For example, if 0 is selected and the user taps 2, selectedPosition becomes 2 and rows 0
         * and 2 are rebound with a payload, so 0 is unchecked and 2 is checked. Tapping the row
         * that is already selected changes nothing.
         */
        fun selectPosition(position: Int) {
            val lastPosition: Int = selectedPosition
            if (position != selectedPosition) {
                selectedPosition = position
                notifyItemChanged(lastPosition, 0)
                notifyItemChanged(position, 0)
            }
        }
        
    }
    
    class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: UserItemShieldUserReasonBinding by lazy { UserItemShieldUserReasonBinding.bind(itemView) }
        
        fun setChecked(select: Boolean) {
            binding.rbSelect.isChecked = select
        }
        
        fun bindListener(listener: ItemClickListener) {
            itemView.setOnClickListener { v -> listener.onItemClick(v, adapterPosition) }
            // This also fires when setChecked(true) is called during binding. That only happens
            // for the already selected row, and selectPosition ignores a position equal to the
            // current selection, so no rebind loop follows.
            binding.rbSelect.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) listener.onItemClick(
                    itemView,
                    adapterPosition
                )
            }
        }
        
        fun bindText(data: String) {
            binding.tvReason.text = data
        }
    }
}
