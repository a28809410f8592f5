/*
 * Shows the live room's current controllers as a horizontal avatar list, with one take-back button
 * placed on the left or right according to the alignRight XML attribute.
 * LiveBarControllerPresenter sends lists through onControllersUpdated, which refreshes the
 * adapter, toggles visibility and passes a computed width to the listener set with
 * setOnWidthChangedListener. Tapping an avatar asks the presenter to show that user's card.
 * Tapping take-back opens a confirmation dialog only when exactly one controller is listed, and
 * confirming asks the presenter to take back that controller.
 */
package com.talmero.pcgo.game.ui.toolbar.live

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameLiveBarControllerLayoutBinding
import com.dalvenix.core.ui.baseview.BaseLinearLayout
import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout
import display.DensityUtil
import game.toolbar.live.ControllerListener
import game.toolbar.live.LiveBarControllerPresenter
import log.Logger
import app.util2.ResourceUtil
import pelbevio.nano.RoomExt

class LiveBarControllerView : MVPBaseLinearLayout<ControllerListener, LiveBarControllerPresenter>,
    ControllerListener {

    private val binding = GameLiveBarControllerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var adapter: LiveBarControllerAdapter? = null
    private var widthChangedListener: ((width: Int) -> Unit)? = null
    /**
     * Read once from XML in the constructor and applied in initData to button visibility, gravity
     * and margins.
     */
    private var alignRight = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The view starts invisible and becomes visible only when a non-empty controller list
        // arrives.
        visibility = View.INVISIBLE
        // alignRight defaults to false, so the view aligns left when the attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveBarControllerView, defStyleAttr, 0)
        alignRight = typedArray.getBoolean(R.styleable.LiveBarControllerView_alignRight, false)
        typedArray.recycle()
    }

    /**
     * Returns 0 because the layout is already inflated by the binding field.
     */
    override fun getContentViewId() = 0

    override fun initViews() {
    }

    override fun initListeners() {
        binding.takeBackAlignRightView.setOnClickListener { showTakeBackDialog() }
        binding.takeBackAlignLeftView.setOnClickListener { showTakeBackDialog() }
        // Only the controller's userId is used; the displayed index in the pair is ignored.
        adapter?.setOnItemClickListener { item, _ ->
            item?.let { (_, controller) ->
                presenter.showUserCard(controller.userId)
            }
        }
    }

    override fun initData() {
        binding.controllerRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = LiveBarControllerAdapter(context)
        binding.controllerRecyclerView.adapter = adapter
        // Exactly one of the two take-back buttons is visible, on the side that matches
        // alignRight.
        binding.takeBackAlignRightView?.isVisible = alignRight
        binding.takeBackAlignLeftView?.isVisible = !alignRight
        gravity = if (alignRight) Gravity.END else Gravity.START
        val params = binding.controllerRecyclerView.layoutParams as LinearLayout.LayoutParams
        // The list gets a 12dp left margin when aligned right and a 12dp right margin otherwise,
        // never both.
        params.leftMargin = if (alignRight) DensityUtil.dp2px(context, 12f) else 0
        params.rightMargin = if (!alignRight) DensityUtil.dp2px(context, 12f) else 0
    }

    /** The collapsed bar parked at the left edge: its avatars line up from the left. */
    fun alignLeft() {
        gravity = android.view.Gravity.START or android.view.Gravity.CENTER_VERTICAL
    }

    /** Parked at the right edge: the avatars line up from the right. */
    fun alignRight() {
        gravity = android.view.Gravity.END or android.view.Gravity.CENTER_VERTICAL
    }

    fun setOnWidthChangedListener(l: (width: Int) -> Unit) {
        widthChangedListener = l
    }

    override fun createPresenter(): LiveBarControllerPresenter {
        return LiveBarControllerPresenter()
    }

    override fun onControllersUpdated(controllers: List<Pair<Int, RoomExt.Controller>>) {
        // INVISIBLE keeps the view's layout space when the list is empty, unlike GONE.
        visibility = if (controllers.isEmpty()) View.INVISIBLE else View.VISIBLE
        // The non-null assertion needs initData to have created the adapter before the first
        // update arrives.
        adapter!!.setData(controllers)

        // 根据item数量调整宽度
        val width = if (controllers.isNotEmpty()) {
            // Each term is converted to pixels separately. For example, 1 controller gives 120 -
            // 30 = 90dp, 2 give 60dp and 4 give 0dp.
            DensityUtil.dp2px(context, 120f) - controllers.size * DensityUtil.dp2px(context, 30f)
        } else {
            // An empty list reports a fixed 196dp.
            DensityUtil.dp2px(context, 196f)
        }
        // If no listener has been set, the computed width is discarded.
        widthChangedListener?.invoke(width)
    }

    private fun showTakeBackDialog() {
        Logger.info(BaseLinearLayout.TAG, "takeBackControl itemCount:${adapter?.itemCount}")
        // Any other count, including zero, only writes the log line.
        if (adapter?.itemCount == 1) {
            // Takes the controller from the single item; if the list or the controller is null, no
            // dialog is shown.
            adapter?.getDataList()?.get(0)?.second?.let { item ->
                NormalAlertDialogFragment.Builder()
                    .setTitle(ResourceUtil.getString(R.string.game_take_back_control_title))
                    .setContent(
                        String.format(
                            ResourceUtil.getString(R.string.game_take_back_control_content),
                            item.userName.toString()
                        )
                    )
                    .setConfirmText(ResourceUtil.getString(R.string.game_take_back_control_confirm))
                    .setCancelText(ResourceUtil.getString(R.string.game_take_back_control_cancel))
                    .setConfirmClickListener { presenter.executeTakeBackSingleControl(item.userId) }
                    .show(activity)
            }
        }
    }
}
