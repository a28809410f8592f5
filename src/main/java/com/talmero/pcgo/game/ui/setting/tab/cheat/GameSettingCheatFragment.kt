/*
 * Shows a settings tab for an in-game cheat feature: its status line, one purchasable goods offer
 * and a list of function rows. onViewCreated observes two live values from the cheat manager. Each
 * new cheat value redraws the goods panel and the status, then rebuilds the rows, while each
 * state-change signal only re-pushes per-function state into the existing rows. Rows are found
 * again through their view tag, which holds their CheatItemHolder. The buy and activate buttons
 * either activate the cheat or open the mall detail page, and cheat data is queried only when none
 * is cached yet.
 */
package com.talmero.pcgo.game.ui.setting.tab.cheat

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.Observer
import game.cheat.GameCheatManager
import click.ClickSupport
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameSettingCheatBinding
import com.talmero.pcgo.game.service.GameSvr
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseFragmentation
import app.image.loadRoundedImage
import log.Logger
import app.pay3.GameMallService
import app.report.ReportHub
import app.util2.PriceFormatter
import app.util2.ResourceUtil
import app.util2.TimeFormatUtils
import pelbevio.nano.NodeExt

class GameSettingCheatFragment : BaseFragmentation() {
    /**
     * Set in onCreateView; helpers using `?: return` do nothing before then, but updateStatusView
     * and updateGoodsView use `!!` and so must only run after inflation.
     */
    private var binding: GameSettingCheatBinding? = null
    /**
     * Replaced by a new factory on every rebuild, built from the cheat value current at that
     * moment.
     */
    private var functionAdapter: CheatItemFactory? = null

    /**
     * Touches only children whose tag is a CheatItemHolder, which rebuildFunctionList sets; any
     * other child view is skipped.
     */
    private fun setAllActivated(isActivate: Boolean) {
        val parent: Sequence<View> = binding?.functionLayout?.children ?: return
        val iterator: Iterator<View> = parent.iterator()
        while (iterator.hasNext()) {
            val item: View = iterator.next()
            val holder: Any? = item.getTag()
            if (holder is CheatItemFactory.CheatItemHolder) {
                holder.setActivated(isActivate)
            }
        }
    }

    /**
     * Despite the name, this pushes each row's current function state, looked up by the row's
     * function id, from the cheat manager into its holder.
     */
    private fun refreshPrices() {
        val parent: Sequence<View> = binding?.functionLayout?.children ?: return
        val iterator: Iterator<View> = parent.iterator()
        while (iterator.hasNext()) {
            val item: View = iterator.next()
            val holder: Any? = item.getTag()
            if (holder is CheatItemFactory.CheatItemHolder) {
                holder.updateState(
                    ServiceManager.getService(GameSvr::class.java).getGameMgr().getCheatManager().getFunctionState(
                        holder.getFunctionId()
                    )
                )
            }
        }
    }

    /**
     * Returns with views untouched if there is no binding or no cheat value; otherwise it clears
     * functionLayout first, so repeated calls never duplicate rows.
     */
    private fun rebuildFunctionList() {
        val cheatManager: GameCheatManager = ServiceManager.getService(GameSvr::class.java).getGameMgr().getCheatManager()
        val bd: GameSettingCheatBinding = binding ?: return
        val item: NodeExt.GameCheat = cheatManager.getGameCheat().getValue() ?: return
        bd.functionLayout.removeAllViews()

        functionAdapter = CheatItemFactory(item)
        // A null functions list adds no rows, leaving the layout empty.
        cheatManager.getGameCheat().getValue()?.functions?.forEach { function ->
            val holder = functionAdapter!!.createItem(bd.getRoot().getContext(), function)
            // The bottom margin is 6dp
            // rounded to pixels, e.g. density 2.75 gives 6*2.75+0.5 = 17px.
            val lp = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { bottomMargin = (6 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt() }

            // The tag is how setAllActivated and refreshPrices find each row's holder later.
            holder.getView()?.tag = holder

            bd.functionLayout.addView(holder.getView(), lp)
        }

        // Newly created rows start out synced with the manager's activation flag and per-function
        // state.
        setAllActivated(cheatManager.isActivated())
        refreshPrices()
    }

    /**
     * Status 0 shows the inactive icon, colour and text and hides the button. Status 1 labels the
     * button as activate, and any other non-zero status labels it as buy; both non-zero cases show
     * the expiry text.
     */
    private fun updateStatusView(item: NodeExt.GameCheat) {
        val bd: GameSettingCheatBinding = binding!!

        var textColor = ModulesApiR.color.cheat_status_active
        // expireAt is scaled by 1000 before formatting, e.g. 1,700,000,000 is passed as
        // 1,700,000,000,000.
        var text = ResourceUtil.getString(R.string.game_cheat_expire_time, TimeFormatUtils.formatDate(item.expireAt * 1000))
        var drawable: Drawable? = null
        if (item.status == 0) {
            drawable = ResourceUtil.getDrawable(R.drawable.game_cheat_inactive_icon)
            textColor = ModulesApiR.color.cheat_status_inactive
            text = ResourceUtil.getString(R.string.game_cheat_inactive)
            bd.activeBtn.setVisibility(View.GONE)
        } else {
            bd.activeBtn.setVisibility(View.VISIBLE)
            bd.activeBtn.setText(if (item.status == 1) ResourceUtil.getString(R.string.game_cheat_activate) else ResourceUtil.getString(R.string.game_cheat_buy))
        }

        // For non-zero statuses the drawable stays null, which clears any icon left from an
        // earlier inactive state.
        bd.statusText.setCompoundDrawables(drawable, null, null, null)
        bd.statusText.setTextColor(ResourceUtil.getColor(textColor))
        bd.statusText.setText(text)
    }

    /**
     * Only the first goods entry is used. The panel is shown only when that entry exists and
     * either the status is 0 or the manager reports the cheat as renewable.
     */
    private fun updateGoodsView(item: NodeExt.GameCheat) {
        val cheatManager: GameCheatManager = ServiceManager.getService(GameSvr::class.java).getGameMgr().getCheatManager()
        val skuOrder: NodeExt.CheatGoodInfo? = item.goodInfo?.firstOrNull()
        val bd: GameSettingCheatBinding = binding!!
        if (skuOrder == null) {
            bd.goodsLayout.setVisibility(View.GONE)
            return
        }

        if (item.status != 0 && !cheatManager.isRenewable()) {
            bd.goodsLayout.setVisibility(View.GONE)
            return
        }

        bd.goodsLayout.setVisibility(View.VISIBLE)
        // The corner radius is 6dp, rounded the same way as the row margin.
        bd.goodsImage.loadRoundedImage(
            skuOrder.goodsImage,
            (6 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        )
        bd.goodsNameText.setText(skuOrder.goodsName)
        bd.priceText.setText(
            PriceFormatter.formatPrice(
                skuOrder.goodsId.toInt(), skuOrder.price, skuOrder.currency, ""
            )
        )
        bd.discountText.setText(PriceFormatter.formatDiscount(skuOrder.discount))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, since the fragment container attaches the returned root
        // itself.
        binding = GameSettingCheatBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bd: GameSettingCheatBinding = binding ?: return
        val cheatManager: GameCheatManager = ServiceManager.getService(GameSvr::class.java).getGameMgr().getCheatManager()

        Logger.info(TAG, "onViewCreated", 53, "_GameSettingCheatFragment.kt")

        // observe cheat info
        cheatManager.getGameCheat().observe(this, Observer { item: NodeExt.GameCheat? ->
            if (item == null) return@Observer
            updateGoodsView(checkNotNull(item))
            updateStatusView(checkNotNull(item))
            rebuildFunctionList()
            setAllActivated(cheatManager.isActivated())
        })

        // bind functions
        cheatManager.getStateChanged().observe(this, Observer { item: Boolean? ->
            refreshPrices()
        })

        // bind buy
        bd.buyBtn.setOnClickListener(View.OnClickListener { v: View? ->
            Logger.info(TAG, "click buyBtn", 65, "_GameSettingCheatFragment.kt")
            val data = cheatManager.getGameCheat().getValue() ?: return@OnClickListener
            val report = data.goodInfo?.firstOrNull() ?: return@OnClickListener
            ServiceManager.getService(GameMallService::class.java).jumpGameMallDetailPage(
                report.goodsId.toInt(), "", "ingame_modifier"
            )

            // report
            ServiceManager.getService(ReportHub::class.java).report(
                "game_cheat_goods_buy_click",
                mapOf(
                    "goods_id" to report.goodsId.toString()
                )
            )
        })

        // bind active
        ClickSupport.setClickListener800(bd.activeBtn) {
            val item = cheatManager.getGameCheat().getValue() ?: return@setClickListener800
            Logger.info(TAG, "click activeBtn status:$" + item.status, 73, "_GameSettingCheatFragment.kt")

            // Status 1 activates the current cheat value; every other status falls through to the
            // mall page, using goods id 0 when there is no goods entry.
            if (item.status == 1) {
                cheatManager.activate(checkNotNull(cheatManager.getGameCheat().getValue()))
                return@setClickListener800
            }

            Logger.info(TAG, "click activeBtn", 77, "_GameSettingCheatFragment.kt")
            ServiceManager.getService(GameMallService::class.java).jumpGameMallDetailPage(
                item.goodInfo.firstOrNull()?.goodsId?.toInt() ?: 0, "", "ingame_modifier"
            )
        }

        // load
        rebuildFunctionList()
        if (cheatManager.getGameCheat().getValue() == null) {
            cheatManager.queryGameCheat()
        }

        // report
        ServiceManager.getService(ReportHub::class.java).report("game_cheat_show")
    }

    companion object {
        private val TAG: String = "GameSettingCheatFragment"
    }
}
