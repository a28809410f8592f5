/*
 * A horizontal picker of four mouse modes for a game settings panel. It fills a RecyclerView from
 * a fixed list and highlights the entry whose flag matches the mouse mode read from the game key
 * session. A click passes the flag to the gamepad view in the host activity, re-reads the session
 * to move the highlight, and sends an analytics event. A KeyConfigSuccessEvent also refreshes the
 * highlight, and it can only arrive while the view is attached. Touches are swallowed with a toast
 * while the key type, a mode lock or the room's control state forbids changes.
 */
package com.talmero.pcgo.game.ui.setting.widget

import keyconfig.KeyConfigSuccessEvent
import log.Logger
import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config3.AppLogger
import app.report.ReportHub
import app.report.ReportParams
import app.svga.SvgaAnimProxy
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.eltania.AbsGamepadView
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameSettingItemViewMouseModeBinding
import com.talmero.pcgo.game.databinding.GameSettingModuleViewMouseModeBinding
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import room.RoomService2
import gamekey.GameKeyService as GameKeyService2
import gamekey.getGameKeySession
import org.greenrobot.eventbus.ThreadMode
import game.session.GameService

class GameSettingModuleViewMouseMode @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) :
    LinearLayout(context, attributeSet, defaultStyle) {

    /**
     * The two-argument inflate takes this LinearLayout as the parent, so the layout's views are
     * inflated into this view.
     */
    private val binding: GameSettingModuleViewMouseModeBinding =
        GameSettingModuleViewMouseModeBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    /**
     * This must stay above the init block. Kotlin runs initializers in source order, so moving it
     * below would leave the adapter unset when initRecyclerView uses it.
     */
    private val adapter = MouseModeAdapter(context)

    /**
     * List order is both display order and adapter position. Because the flags run 3 down to 0,
     * position equals 3 minus flag; for example, flag 1 sits at position 2. The labels are
     * resolved once, when the companion is first initialized.
     */
    companion object {
        // flag: 3 slide only, 2 slide and click, 1 touch, 0 disabled
        private val mouseModes = listOf(
            MouseModeData(
                3,
                ResourceUtil.getString(R.string.game_setting_tab_mouse_child_slide)
            ),
            MouseModeData(
                2,
                ResourceUtil.getString(R.string.game_setting_tab_mouse_child_click)
            ),
            MouseModeData(
                1,
                ResourceUtil.getString(R.string.game_setting_tab_mouse_child_touch)
            ),
            MouseModeData(
                0,
                ResourceUtil.getString(R.string.game_setting_tab_mouse_child_disable)
            ),
        )
    }

    init {
        initRecyclerView()
        setupItemClickListener()
    }

    /**
     * Key types 2 and 4 block mode changes. onInterceptTouchEvent checks this on every intercepted
     * touch.
     */
    private fun isInvalidKeyType(): Boolean {
        val service = ServiceManager.getService(GameKeyService2::class.java)
        val flag = service.getCurrentKeyType()
        return flag == 2 || flag == 4
    }

    /**
     * The highlight comes from the session's stored mode, not from any clicked position. A linear
     * scan maps flag to index, so mouseMode 2 gives pos 1. If no flag matches, pos stays -1 and
     * the current highlight and scroll are left untouched.
     */
    private fun refreshSelectedPosition() {
        val service = ServiceManager.getService(GameKeyService2::class.java)
        val mouseMode = service.getGameKeySession().getMouseMode()
        var pos = -1
        mouseModes.forEachIndexed { index, i ->
            if (i.flag == mouseMode) {
                pos = index
            }
        }
        Logger.info(
            "GameSettingModuleViewMouseMode",
            "refreshSelectedPosition mouseMode:${mouseMode} to pos:$pos",
            171,
            "_GameSettingModuleViewMouseMode.kt"
        )
        if (pos > -1) {
            binding.rvMouseMode.scrollToPosition(pos)
            adapter.setSelectedPosition(pos)
        }
    }


    /**
     * Handles a tap on one mode item. It applies the mode, refreshes the highlight and reports the
     * choice, in that order.
     */
    private fun setupItemClickListener() {
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<MouseModeData> {
            override fun onItemClick(itemData: MouseModeData, position: Int) {
                Logger.info(
                    "GameSettingModuleViewMouseMode",
                    "click rootLayout, position:${position}, itemData:${itemData}",
                    104,
                    "_GameSettingModuleViewMouseMode.kt"
                )

                val ac = ActivityUtil2.getFragmentActivity(this@GameSettingModuleViewMouseMode)
                // The gamepad view is looked up by id in the host activity. If the activity or
                // view is absent, the mode is not applied, but the refresh and the report below
                // still run.
                val absGamepadView: AbsGamepadView<*, *>? = ac?.findViewById(ModulesApiR.id.a)
                absGamepadView?.setMouseMode(itemData.flag)
                // The highlight moves only if the session now returns the new flag. Otherwise it
                // stays on the previous item.
                refreshSelectedPosition()

                // The default means any flag outside 0..3 is reported as the ban type.
                var reportType = "dy_game_mouse_mode_ban"
                when (itemData.flag) {
                    1 -> {
                        //触摸模式
                        reportType = "dy_game_mouse_mode_touch"
                    }

                    2 -> {
                        //滑动并点击模式
                        reportType = "dy_game_mouse_mode_slide"
                    }

                    3 -> {
                        //只移动的滑动模式
                        reportType = "dy_game_mouse_mode_slide_no_click"
                    }

                    0 -> {
                        //禁用方式
                        reportType = "dy_game_mouse_mode_ban"
                    }
                }
                val reportParams = ReportParams("dy_game_mouse_mode")
                reportParams.putParam("dy_game_mouse_mode_type", reportType)
                ServiceManager.getService(ReportHub::class.java)
                    .reportEntryWithFirebase(reportParams)
            }
        })
    }

    /**
     * Sets up a horizontal list with item spacing in dp that is converted to pixels.
     */
    private fun initRecyclerView() {
        binding.rvMouseMode.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        binding.rvMouseMode.adapter = adapter
        //设置itemDecoration
        binding.rvMouseMode.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The spacing rule is: 20dp left and 12dp right on the first item, 20dp right on
                // the last, and 12dp right on all others. With density 2.0, 20 * 2 + 0.5 = 40.5,
                // which truncates to 40px. A position of -1 (a view not bound to the adapter)
                // falls to the 12dp branch. With a single item, the first branch wins and the
                // right gap is 12dp.
                val count = adapter.itemCount
                val pos = parent.getChildAdapterPosition(view)
                if (pos == 0) {
                    outRect.left = (20 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                    outRect.right = (12 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                } else if (pos == (count - 1)) {
                    outRect.right = (20 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                } else {
                    outRect.right = (12 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                }
            }
        })

        // Data is set before the refresh so that setSelectedPosition and scrollToPosition act on a
        // populated list.
        adapter.setData(mouseModes)
        refreshSelectedPosition()
    }

    /**
     * Registration is paired with unregistration in onDetachedFromWindow. This keeps
     * onGetKeyConfigSuccess limited to the attached period.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.registerSafely(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.unregisterSafely(this)
    }

    /**
     * MAIN delivery keeps the adapter update on the UI thread. The event itself is not read; it
     * only triggers a re-read of the session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetKeyConfigSuccess(event: KeyConfigSuccessEvent?) {
        Logger.info(
            "GameSettingModuleViewMouseMode",
            "onGetKeyConfigSuccess reset mouse select",
            164,
            "_GameSettingModuleViewMouseMode.kt"
        )
        refreshSelectedPosition()
    }

    /**
     * Returning true keeps the touch from reaching the item views, so no item click fires while
     * the mode is locked, the room cannot be controlled, or the key type is 2 or 4. All three
     * services are queried on each intercepted event, and the toast shows each time.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val gameService = ServiceManager.getService(GameService::class.java)
        val flag = gameService.getGameSession().getGameInfo().isMouseModeLocked()
        val service = ServiceManager.getService(RoomService2::class.java)
        val flag2 = service.getRoomSession().getRoomBaseInfo().canControl()
        return if (isInvalidKeyType() || flag || !flag2) {
            Logger.warn(
                "GameSettingModuleViewMouseMode",
                "Mouse onInterceptTouchEvent return, cause current isnt invalid",
                135,
                "_GameSettingModuleViewMouseMode.kt"
            )
            ToastUtils.show(R.string.game_mouse_mode_unavailable_tips)
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }


    /**
     * A mode flag, as stored in the key session, paired with its display label.
     */
    data class MouseModeData(
        val flag: Int,
        val desc: String
    )

    /**
     * Tracks a single selected index and redraws every row when it changes.
     */
    class MouseModeAdapter(context: Context) :
        BaseRecyclerAdapter<MouseModeData, MouseModeAdapter.MouseModeViewHolder>(context) {
        /**
         * Starts at 0, so the first item (flag 3) looks selected until refreshSelectedPosition
         * finds a match.
         */
        private var selectedPosition = 0

        override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): MouseModeViewHolder {
            val binding = GameSettingItemViewMouseModeBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return MouseModeViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MouseModeViewHolder, position: Int) {
            // Rows whose item lookup returns null are left unbound.
            val itemData = getItem(position)
            itemData?.let {
                holder.bind(itemData, position, selectedPosition)
            }
        }

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            // Rebinds every row so the old highlight is cleared. This also restarts every row's
            // animation.
            notifyDataSetChanged()
        }

        class MouseModeViewHolder(private val binding: GameSettingItemViewMouseModeBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Styling for selection and the icon for the flag are chosen independently. Each
             * branch sets both icon views' visibility because holders are recycled: a holder that
             * once showed the ban icon must hide it when rebound to an animated mode.
             */
            fun bind(itemData: MouseModeData, position: Int, currentSelectedIndex: Int) {
                binding.tvMouseMode.text = itemData.desc
                if (currentSelectedIndex == position) {
                    binding.tvMouseMode.setTextColor(
                        ResourceUtil.getColor(ModulesApiR.color.dy_p_70_white)
                    )
                    binding.itemLayout.background =
                        ResourceUtil.getDrawable(R.drawable.game_setting_item_module_item_enable_bg)
                } else {
                    binding.tvMouseMode.setTextColor(
                        ResourceUtil.getColor(ModulesApiR.color.dy_p_a50_white)
                    )
                    binding.itemLayout.background =
                        ResourceUtil.getDrawable(R.drawable.game_setting_item_module_item_disable_bg)
                }

                when (itemData.flag) {
                    1 -> {
                        binding.ivMouseMode.visibility = View.GONE
                        binding.svgaMouseMode.visibility = View.VISIBLE
                        SvgaAnimProxy().startAnim(binding.svgaMouseMode, "game_mouse_mode_touch.svga", 0)
                    }

                    2 -> {
                        binding.ivMouseMode.visibility = View.GONE
                        binding.svgaMouseMode.visibility = View.VISIBLE
                        SvgaAnimProxy().startAnim(
                            binding.svgaMouseMode,
                            "game_mouse_mode_slide_and_click.svga",
                            0
                        )
                    }

                    3 -> {
                        binding.ivMouseMode.visibility = View.GONE
                        binding.svgaMouseMode.visibility = View.VISIBLE
                        SvgaAnimProxy().startAnim(
                            binding.svgaMouseMode,
                            "game_mouse_mode_sliding.svga",
                            0
                        )
                    }

                    else -> {
                        // Covers flag 0 and any flag outside 1..3, showing the static icon instead
                        // of an animation.
                        binding.svgaMouseMode.visibility = View.GONE
                        binding.ivMouseMode.visibility = View.VISIBLE
                        //禁用方式没有动画，展示静态图标
                        binding.ivMouseMode.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.game_mouse_mode_ban_logo)
                        )
                    }
                }
            }
        }
    }
}
