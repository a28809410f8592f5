/*
 * Shows one cloud game's launch option as a card with its name, a play or buy button, discount,
 * description and VIP price, all derived from the CloudGameNode passed in. Clicks go to the VIP
 * page, to a play callback supplied by the owner, to the game queue service, or to the pay module,
 * with a report event in most branches. While the view is attached, it listens for goods-delivered
 * events, and a matching purchase turns the buy button into a play button. The node's isNeedBuy
 * flag is shared state that setView reads and the event handler writes.
 */
package home.gameprice

import log.Logger
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import app.game.entry.GameEntryFactory
import app.report.ReportHub
import app.report.ReportParams
import app.util2.PriceFormatter
import app.util2.ResourceUtil
import app.vip.VipHelper
import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import click.ClickSupport
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameItemLaunchModePriceViewBinding
import com.talmero.pcgo.pay.api.BuyGoodsParam
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2
import org.greenrobot.eventbus.ThreadMode
import pay.IPayModuleService
import payevent.GoodsDeliverResultEvent
import com.alibaba.android.arouter.launcher.ARouter
import game.session.GameService
import pelbevio.nano.Common
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class HomeGamePriceItemView(context: Context, private val gameNode: Common.CloudGameNode, private val from: Int) : RelativeLayout(context) {
    /**
     * The two-argument binding inflate passes this view as the parent, so the inflated children
     * end up inside this RelativeLayout.
     */
    private val binding = GameItemLaunchModePriceViewBinding.inflate(LayoutInflater.from(context), this)
    private var playClickListener: (() -> Unit)? = null

    init {
        Logger.i(HomeGamePriceItemView.TAG, "init gameNode:$gameNode", 65, "_HomeGamePriceItemView.kt")
        layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            // Converts 16dp to pixels, rounding to nearest; at density 3.0 this is 16*3+0.5 =
            // 48.5, truncated to 48px.
            val topMargin = (BaseApp.gContext.resources.getDisplayMetrics().density * 16 + 0.5f).toInt()
            it.setMargins(0, topMargin, 0, 0)
        }
        // Turning off clipping lets child views, such as the VIP badge, draw outside this card's
        // bounds.
        clipChildren = false
        setView()
        bindClickListeners()
    }

    fun setView() {
        // VIP-exclusive games get their own card background, badge, mark and play-button
        // background; the maintenance branch below can still override the play button.
        if (gameNode.isVipExclusiveGame) {
            setBackgroundResource(R.drawable.o0)
            // The badge and mark are nullable binding fields, which means they exist only in some
            // variants of the layout, hence the safe calls.
            binding.vipExclusiveBadge?.visibility = View.VISIBLE
            binding.vipExclusiveMark?.visibility = View.VISIBLE
            binding.tvPlay.background = ResourceUtil.getDrawable(R.drawable.p0)
        } else {
            setBackgroundResource(R.drawable.q0)
            binding.vipExclusiveBadge?.visibility = View.GONE
            binding.vipExclusiveMark?.visibility = View.GONE
            binding.tvPlay.background = ResourceUtil.getDrawable(com.talmero.pcgo.modules_api.R.drawable.d)
        }
        binding.tvGameName.setText(gameNode.cloudGameName)
        // INVISIBLE, not GONE, keeps the play button's space so the layout does not shift when buy
        // is shown instead.
        binding.tvPlay.visibility = if (gameNode.isNeedBuy) View.INVISIBLE else View.VISIBLE
        // 3 = CGS_Maintain
        if (gameNode.gameStatus == 3) {
            binding.tvPlay.setBackgroundResource(com.talmero.pcgo.modules_api.R.drawable.f)
            binding.tvPlay.setTextColor(ContextCompat.getColorStateList(context, com.talmero.pcgo.modules_api.R.color.J))
            binding.tvPlay.setText(com.talmero.pcgo.common.R.string.N)
        }
        binding.tvBuy.setText(PriceFormatter.formatPrice(
            gameNode.goodsId.toInt(),
            gameNode.price.toInt(),
            gameNode.localCurrency,
            gameNode.localPrice
        ))
        binding.tvBuy.visibility = if (gameNode.isNeedBuy) View.VISIBLE else View.INVISIBLE
        (binding.tvDescribe.layoutParams as LayoutParams).addRule(LEFT_OF, if (gameNode.isNeedBuy) binding.tvBuy.id else binding.tvPlay.id)
        binding.tvDiscount.text = ResourceUtil.getString(R.string.U0, gameNode.discount.toInt().toString())
        binding.tvDiscount.visibility = if (gameNode.isNeedBuy) View.VISIBLE else View.GONE
        // Tags are stripped before the emptiness check, so a description made only of tags, such
        // as "<br>", counts as empty and stays hidden.
        val description = filterHtml(gameNode.describe)
        binding.tvDescribe.text = description
        binding.tvDescribe.visibility = if (gameNode.isNeedBuy && !TextUtils.isEmpty(description)) View.VISIBLE else View.GONE

        // For each priceType, the last entry in gameNode.prices wins; a type that is absent later
        // reads as 0.
        val pricePropMap = ArrayMap<Int, Int>()
        for (priceProp in gameNode.prices) {
            pricePropMap[priceProp.priceType] = priceProp.price
        }
        // price types: 1 = normal, 2 = pay, 3 = vip
        val normalPrice = pricePropMap[1] ?: 0
        val payPrice = pricePropMap[2] ?: 0
        val vipPrice = pricePropMap[3] ?: 0

        // The VIP price row appears only for VIP users or VIP-exclusive games, so in practice only
        // vipPrice is ever shown in it.
        binding.vipPriceGroup.visibility = if (isVipUser() || gameNode.isVipExclusiveGame) View.VISIBLE else View.GONE
        val shownPrice = if (!isVipUser() && !gameNode.isVipExclusiveGame) normalPrice else vipPrice
        // A price of 0 or less shows the A1 text instead of a number; for example, vipPrice 30
        // formats D1 with "30", while a missing vip entry gives 0 and selects A1.
        val text = if (shownPrice <= 0) {
            ResourceUtil.getString(R.string.A1)
        } else {
            ResourceUtil.getString(R.string.D1, shownPrice.toString())
        }
        binding.tvVipPrice.text = text
        val textDrawable = ResourceUtil.getDrawable(com.talmero.pcgo.common.R.drawable.H1)
        // setCompoundDrawables draws using the drawable's own bounds, so the 20dp square size has
        // to be set here first, or the icon would not size correctly.
        textDrawable.setBounds(
            0,
            0,
            (BaseApp.gContext.resources.getDisplayMetrics().density * 20 + 0.5f).toInt(),
            (BaseApp.gContext.resources.getDisplayMetrics().density * 20 + 0.5f).toInt()
        )
        binding.tvVipPrice.setCompoundDrawables(textDrawable, null, null, null)
        binding.tvVipPrice.setCompoundDrawablePadding((BaseApp.gContext.resources.getDisplayMetrics().density * 4 + 0.5f).toInt())

        val drawableStart = ResourceUtil.getDrawable(R.drawable.z)
        drawableStart.setBounds(
            0,
            0,
            (BaseApp.gContext.resources.getDisplayMetrics().density * 20 + 0.5f).toInt(),
            (BaseApp.gContext.resources.getDisplayMetrics().density * 20 + 0.5f).toInt(),
        )
        val drawableEnd = ResourceUtil.getDrawable(R.drawable.y)
        drawableEnd.setBounds(
            0,
            0,
            (BaseApp.gContext.resources.getDisplayMetrics().density * 16 + 0.5f).toInt(),
            (BaseApp.gContext.resources.getDisplayMetrics().density * 16 + 0.5f).toInt(),
        )
        binding.tvVipTab.setCompoundDrawables(drawableStart, null, drawableEnd, null)
        binding.tvVipTab.compoundDrawablePadding = (BaseApp.gContext.resources.getDisplayMetrics().density * 4 + 0.5f).toInt()
        // The VIP tab is offered only to non-VIP users, and only when the vip price is 0, which
        // includes the case where no vip price entry exists.
        binding.tvVipTab.visibility = if ((!isVipUser() && vipPrice == 0)) View.VISIBLE else View.GONE
        Logger.d(HomeGamePriceItemView.TAG,
            "setView gameId:${gameNode.cloudGameId}" +
                ", gameName:${gameNode.cloudGameName}" +
                ", goodsId:${gameNode.goodsId}" +
                ", isVipUser:${isVipUser()}" +
                ", isPayUser:${isPayUser()}" +
                ", normalPrice:${normalPrice}" +
                ", payPrice:${payPrice}" +
                ", vipPrice:${vipPrice}",
                     158, "_HomeGamePriceItemView.kt")
    }

    // 过滤 String 里面的 Html 标签
    fun filterHtml(str: String): String {
        // The non-greedy pattern removes each tag on its own; "<b>Sale</b> now " becomes "Sale
        // now". Because "." does not match line breaks, a tag split across lines is kept.
        try {
            val regex = "<.*?>"
            val reg: Pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
            val matcher: Matcher = reg.matcher(str)
            return matcher.replaceAll("").trim()
        } catch (patternError: PatternSyntaxException) {
            Logger.e(HomeGamePriceItemView.TAG, "htmlFilter error: $patternError", 174, "_HomeGamePriceItemView.kt")
            // On either kind of failure, the input is returned only trimmed, with its tags still
            // in it.
            return str.trim()
        } catch (other: Throwable) {
            return str.trim()
        }
    }

    // 是否已充值
    private fun isPayUser(): Boolean {
        // Reads the current session on every call, so the result follows login or payment changes
        // without any cached value.
        return ServiceManager.getService(UserService2::class.java).userSession.userInfo.isPay
    }

    // 是否是VIP或者超级VIP
    private fun isVipUser() : Boolean {
        // Like isPayUser, this is checked again on every call, so click handlers see the current
        // VIP status even if the layout drawn by setView is stale.
        return VipHelper.hasVipLevel(ServiceManager.getService(UserService2::class.java).userSession.userInfo.vipInfo)
    }

    /**
     * The three handlers below read gameNode and the user session when a click happens, not when
     * they are bound.
     */
    private fun bindClickListeners() {
        ClickSupport.setClickListener800(binding.tvVipTab) {
            // The tab is hidden for VIP users in setView, but the status can change after that, so
            // it is checked again here before opening the VIP page.
            if (isVipUser()) {
                Logger.w(HomeGamePriceItemView.TAG, "click vipTab return, cause isVipUser", 183, "_HomeGamePriceItemView.kt")
                return@setClickListener800
            }
            Logger.d(HomeGamePriceItemView.TAG, "click vipTab", 186, "_HomeGamePriceItemView.kt")
            val reportParams = ReportParams("game_launch_mode_dialog_click_vip")
            reportParams.putParam("community_id", gameNode.communityId.toString())
            reportParams.putParam("game_id", gameNode.cloudGameId.toString())
            reportParams.putParam("from", from.toString())
            // This branch reports through reportEntryWithCompass, while the play and buy branches
            // below use reportEntry.
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)
            ARouter.getInstance().build("/pay/vip/VipPageActivity")
                .withString("from", "gamePriceItemView")
                .withString("order_source", "game_launch_select")
                .navigation()
        }
        ClickSupport.setClickListener800(binding.tvPlay) {
            // The checks run in a fixed order: maintenance first, then VIP-only access, then a
            // normal play. Only the last one calls playClickListener and reports.
            if (gameNode.gameStatus == 3) {
                Logger.w(HomeGamePriceItemView.TAG,
                         "click tvPlay return, cause cloudGameId:${gameNode.cloudGameId} gameNode.gameStatus == CGS_Maintain",
                         201, "_HomeGamePriceItemView.kt")
                // During maintenance, the game is handed to the queue service's confirm flow
                // instead of starting play.
                ServiceManager.getService(GameService::class.java).getGameMgr().getGameQueueService().enterGameWithConfirm(GameEntryFactory.fromCloudNode(gameNode), null)
                return@setClickListener800
            }
            // A non-VIP user tapping a VIP-exclusive game is routed to the queue service's
            // onGameClicked, without calling the play callback.
            if (!isVipUser() && gameNode.isVipExclusiveGame) {
                Logger.w(HomeGamePriceItemView.TAG,
                         "click tvPlay return, cause cloudGameId:${gameNode.cloudGameId} !isVipUser() && gameNode.isVipExclusiveGame",
                    211, "_HomeGamePriceItemView.kt")
                ServiceManager.getService(GameService::class.java).getGameMgr().getGameQueueService().onGameClicked(gameNode.cloudGameId)
                return@setClickListener800
            }
            Logger.d(HomeGamePriceItemView.TAG, "click tvPlay, cloudGameId:${gameNode.cloudGameId}, isNeedBuy:${gameNode.isNeedBuy}", 216, "_HomeGamePriceItemView.kt")
            // If setPlayBtnClickListener was never called, this does nothing, and only the report
            // below is sent.
            playClickListener?.invoke()
            val reportParams = ReportParams("game_launch_mode_dialog_play")
            reportParams.putParam("community_id", gameNode.communityId.toString())
            reportParams.putParam("game_id", gameNode.cloudGameId.toString())
            reportParams.putParam("from", from.toString())
            ServiceManager.getService(ReportHub::class.java).reportEntry(reportParams)
        }
        ClickSupport.setClickListener800(binding.tvBuy) {
            Logger.d(HomeGamePriceItemView.TAG,
                     "click tvBuy, cloudGameId:${gameNode.cloudGameId}" +
                         ", goodsId:${gameNode.goodsId}" +
                         ", isSkipNeedBuy:${gameNode.isSkipNeedBuy}",
                     227, "_HomeGamePriceItemView.kt")
            // When isSkipNeedBuy is set, the buy button skips payment and acts like play: the
            // maintenance confirm flow if the game is in maintenance, otherwise the play callback.
            // No report is sent in that case.
            if (gameNode.isSkipNeedBuy) {
                if (gameNode.gameStatus == 3) {
                    ServiceManager.getService(GameService::class.java).getGameMgr().getGameQueueService().enterGameWithConfirm(GameEntryFactory.fromCloudNode(gameNode), null)
                } else {
                    playClickListener?.invoke()
                }
                return@setClickListener800
            }
            // goodsId and price are narrowed from Long to Int for the pay API; the remaining
            // positional constants are passed through as given.
            val payParam = BuyGoodsParam(gameNode.goodsId.toInt(),
                gameNode.price.toInt(),
                1,
                7,
                1,
                2,
                orderSource = "game_launch_select")
            val service = ServiceManager.getService(IPayModuleService::class.java)
            // The purchase request and its report happen back to back; the result comes back later
            // as a GoodsDeliverResultEvent handled below.
            service.buyGoods(gameNode.goodsId.toInt(), gameNode.clickJump, "GameGroupBuy", gameNode.price.toInt(), payParam)
            val reportParams = ReportParams("game_launch_mode_dialog_buy")
            reportParams.putParam("community_id", gameNode.communityId.toString())
            reportParams.putParam("game_id", gameNode.cloudGameId.toString())
            reportParams.putParam("from", from.toString())
            ServiceManager.getService(ReportHub::class.java).reportEntry(reportParams)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers for bus events such as GoodsDeliverResultEvent. It is paired with
        // unregisterSafely in onDetachedFromWindow, and registration happens on each attach.
        AppLogger.registerSafely(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.d(HomeGamePriceItemView.TAG, "onDetachedFromWindow gameId:${gameNode.cloudGameId}", 318, "_HomeGamePriceItemView.kt")
        // Unregistering on detach stops events from reaching a view that is no longer on screen.
        AppLogger.unregisterSafely(this)
    } 

    /**
     * MAIN thread mode delivers the event on the UI thread, so the handler can change views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoodsDeliverResultFromH5Event(event: GoodsDeliverResultEvent) {
        val isSuccess = event.isSuccess
        val payGameId = event.payGameId
        val payGoodsId = event.payGoodsId

        // Failed deliveries are ignored, and the button state stays as it was.
        if (!isSuccess) {
            Logger.w(HomeGamePriceItemView.TAG,
                     "onGoodsDeliverResultFromH5Event--GameItem return, cause isSuccess:$isSuccess",
                     290, "_HomeGamePriceItemView.kt")
            return
        }
        // 从H5购买成功后，游戏按钮状态是未购买，需要修改作购买修改状态，使得整套同时
        // 比较gameId和goodsId
        val isSimpleGame = payGameId > 0L && payGameId == gameNode.cloudGameId
            || payGoodsId > 0L && payGoodsId == gameNode.goodsId

        if (!isSimpleGame) {
            Logger.w(HomeGamePriceItemView.TAG,
                     "onGoodsDeliverResultFromH5Event--GameItem return, cause isSimpleGame:$isSimpleGame (payGameId:$payGameId = ${gameNode.cloudGameId},  payGoodsId:$payGoodsId = ${gameNode.goodsId})",
                     300, "_HomeGamePriceItemView.kt")
            return
        }

        Logger.d(HomeGamePriceItemView.TAG,
                 "onGoodsDeliverResultFromH5Event--GameItem isSuccess:$isSuccess, payGameId:$payGameId = ${gameNode.cloudGameId},  payGoodsId:$payGoodsId = ${gameNode.goodsId}",
                 307, "_HomeGamePriceItemView.kt")

        // Clearing isNeedBuy on the shared node means any later setView draws this game as owned.
        // tvBuy becomes GONE here, whereas setView makes it INVISIBLE.
        gameNode.isNeedBuy = false
        binding.tvPlay.visibility = View.VISIBLE
        binding.tvBuy.visibility = if (gameNode.isNeedBuy) View.VISIBLE else View.GONE
    } 
    
    /**
     * Replaces any earlier callback; the play and skip-buy paths call whichever one is current at
     * click time.
     */
    fun setPlayBtnClickListener(playListener: () -> Unit) {
        playClickListener = playListener
    }

    companion object {
        private const val TAG = "HomeGamePriceItemView"
    } 
}
