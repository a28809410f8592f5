/*
 * Shows a dialog offering a paid version of a game after a trial, drawn entirely in Compose inside
 * a fixed-width window. The companion show() reads the foreground activity, skips if the dialog is
 * already showing, and packs a goods id plus a flag into the arguments. onViewCreated asks the
 * view model to load that goods item, and RootView reads it back to fill an optional goods card,
 * the price button and a discount badge. Clicks either dismiss the dialog or open the mall detail
 * page, and each button choice is reported through reportAction.
 */
package com.talmero.pcgo.game.dialog

import log.Logger
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.PriceFormatter
import app.util2.ResourceUtil
import app.ui.ViewModelUtils
import app.compose.view.borderButton
import app.home.ActivityService
import app.pay3.GameMallService
import app.report.ReportHub
import app.report.ReportParams
import app.room3.RoomModuleService
import theme.ThemeColors
import app.image.ImageLoader
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.talmero.pcgo.game.PlayGameActivity
import com.talmero.pcgo.game.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager

/**
 * The fragment is built only through show(), which supplies the goods id and display flag that
 * both onViewCreated and RootView read from arguments.
 */
class GameTryPlayDialogFragment : DialogFragment() {

    /**
     * Created on first access through ViewModelUtils, so onViewCreated and every RootView
     * composition reach the same instance and the goods loaded by queryGoods can reach the UI.
     */
    val viewModel: GameTryPlayViewModel by lazy {
        ViewModelUtils.getViewModel(this, GameTryPlayViewModel::class.java)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val attributes = dialog!!.window!!.attributes
        // Converts 300 dp to pixels and rounds to nearest: at density 1.333, 300 × 1.333 = 399.9,
        // plus 0.5 gives 400.4, which truncates to 400 instead of 399.
        attributes.width = ((300 * BaseApp.gContext.resources.displayMetrics.density) + 0.5f).toInt()
        // The window height follows the composed content.
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A transparent window background lets only the rounded Compose background show, so the
        // window's corners stay clear.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The whole dialog body is a ComposeView; RootView runs inside setContent and is
        // recomposed by Compose, not called directly.
        return ComposeView(requireContext()).apply {
            setContent {
                RootView()
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Emits the show event every time a view is created for this fragment.
        ServiceManager.getService(ReportHub::class.java).report("game_try_play_dialog_show")
        // A missing argument reads as 0, which is the same value RootView treats as invalid.
        val tryPlayGoodsId = (arguments?.getInt(KEY_GOODS_ID, 0) ?: 0)
        viewModel.queryGoods(tryPlayGoodsId)
    }

    @Composable
    private fun RootView() {
        // Defaults to false, so without the flag only the title, text and buttons are drawn.
        val needDisplayGoods = arguments?.getBoolean(KEY_NEED_DISPLAY_GOODS, false) ?: false
        val tryPlayGoodsId = (arguments?.getInt(KEY_GOODS_ID, 0) ?: 0)
        // Zero or negative ids, including a missing argument, dismiss the dialog from inside
        // composition and draw nothing.
        if (tryPlayGoodsId <= 0) {
            Logger.warn(
                TAG,
                "onCreateView error, cause tryPlayGoodsId <= 0",
                138,
                "_GameTryPlayDialogFragment.kt"
            )
            dismissAllowingStateLoss()
            return
        }

        // Every goods field used below (image, description, price, discount) comes from this one
        // read of the view model's state.
        val goods = viewModel.goodsState().value

        // Brings formatPrice and formatDiscountTag into scope for the price button and the
        // discount badge.
        with(PriceFormatter) {
            // Padding comes before background, so the rounded panel is inset 16 dp sideways and 20
            // dp vertically, and that margin shows the transparent window behind it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp, 20.dp, 16.dp, 20.dp)
                    .background(
                        color = Color(0xFF282A50),
                        shape = RoundedCornerShape(10.dp)
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Spacer(modifier = Modifier.height(20.dp))

                Text(
                    text = ResourceUtil.getString(R.string.game_try_play_tip_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeColors.primaryText(),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = ResourceUtil.getString(R.string.game_try_play_tip_content),
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeColors.textSecondary(),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )

                // The flag is true when show() found any one of the group tab, join-community,
                // room or started game screens.
                if (needDisplayGoods) {

                    Spacer(modifier = Modifier.height(14.dp))

                    Box(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(12.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Clip goes before background so the fill takes the 8 dp rounded corners;
                        // the later padding insets the content. Tapping anywhere on the card opens
                        // the mall detail page for the same goods id with fromPage
                        // "TryPlayDialog", and the dialog stays open.
                        Column(
                            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color(0xFF21233D))
                                .padding(12.dp)
                                .clickable {
                                    Logger.info(TAG, "click image, goto buy", 197, "_GameTryPlayDialogFragment.kt")

                                    ServiceManager.getService(GameMallService::class.java).jumpGameMallDetailPage(
                                        goodsId = tryPlayGoodsId,
                                        from = "TryPlayDialog",
                                        orderSource = "join_game_try_play"
                                    )
                                },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Crop fills the fixed 137 dp height and trims any overflow, so the
                            // card height does not depend on the image's aspect ratio.
                            ImageLoader.NetworkImage(
                                imgLink = goods.imageUrl,
                                modifier = Modifier.fillMaxWidth()
                                    .height(137.dp)
                                    .clip(RoundedCornerShape(6.dp)),
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Crop,
                            )

                            Spacer(modifier = Modifier.height(12.dp))

                            // Long descriptions are cut at two lines with an ellipsis.
                            Text(
                                text = goods.desc,
                                color = ThemeColors.textSecondary(),
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))

                // The two boxes below each take weight 1f, so they split the width left after the
                // 16 dp side padding and the 12 dp spacer.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(16.dp, 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    Box(
                        modifier = Modifier.fillMaxSize()
                            .weight(1f)
                            .padding(0.dp, 8.dp, 0.dp, 0.dp).clickable {
                                Logger.info(TAG, "click btnCancel, goto buy", 248, "_GameTryPlayDialogFragment.kt")

                                // Type "0" marks the dismiss choice; the buy button reports "1".
                                reportAction("0")

                                dismissAllowingStateLoss()
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        borderButton(
                            textId = R.string.game_try_play_tip_dismiss,
                            buttonHeight = 40.dp,
                            fontSize = 16.sp,
                            onClick = {
                                reportAction("0")
                                dismissAllowingStateLoss()
                            }
                        )
                    }

                    Spacer(modifier = Modifier.width(12.dp))

                    // TopEnd puts the discount badge at the top-right of this half, where it
                    // overlaps the 8 dp strip above the price pill.
                    Box(
                        modifier = Modifier.fillMaxSize().weight(1f),
                        contentAlignment = Alignment.TopEnd,
                    ) {
                        // Clip then background gives the gradient pill its 22 dp rounded ends; the
                        // 8 dp top padding is applied before the clip, so the pill starts below
                        // the badge's corner.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(0.dp, 8.dp, 0.dp, 0.dp)
                                .clip(RoundedCornerShape(22.dp))
                                .background(
                                    brush = Brush.horizontalGradient(
                                        listOf(
                                            Color(0xFF5647E7),
                                            Color(0xFF6294E3)
                                        )
                                    )
                                )
                                .clickable {
                                    // After reporting it opens the mall detail page with fromPage
                                    // "Game" and does not dismiss the dialog, so the dialog is
                                    // still there when the user comes back.
                                    Logger.info(TAG, "click btnBuy, goto buy", 285, "_GameTryPlayDialogFragment.kt")

                                    reportAction("1")

                                    ServiceManager.getService(GameMallService::class.java).jumpGameMallDetailPage(
                                        goodsId = tryPlayGoodsId,
                                        from = "Game",
                                        orderSource = "join_game_try_play"
                                    )
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            // The label comes from PriceFormatter using the goods id, base price
                            // and local currency and price together.
                            Text(
                                text = formatPrice(
                                    goods.id,
                                    goods.price,
                                    goods.localCurrency,
                                    goods.localPrice
                                ),
                                color = ThemeColors.primaryText(),
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                            )
                        }

                        // When this condition holds, a badge with formatDiscountTag's text is
                        // drawn. The badge has no width modifier, so it wraps its text plus 10 dp
                        // side padding.
                        if (goods.discount > 0f) {
                            Box(
                                modifier = Modifier.height(18.dp)
                                    .clip(RoundedCornerShape(3.dp))
                                    .background(
                                        brush = Brush.horizontalGradient(
                                            listOf(Color(0xFFFF6239), Color(0xFFDB3E3E))
                                        )
                                    ),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = formatDiscountTag(goods.discount),
                                    modifier = Modifier.padding(10.dp, 0.dp),
                                    color = ThemeColors.primaryText(),
                                    fontSize = 12.sp,
                                    maxLines = 1,
                                )
                            }

                        }
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }

    /**
     * Sends the "game_try_play_dialog_action" entry with a single "type" parameter: "0" for
     * dismiss and "1" for buy.
     */
    private fun reportAction(value: String){
        val compass = ReportParams("game_try_play_dialog_action")
        compass.putParam("type", value)
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(compass)
    }

    companion object {

        /**
         * Also serves as the fragment tag, which show() uses to detect a dialog that is already
         * showing.
         */
        private const val TAG = "GameTryPlayDialogFragment"
        private const val KEY_GOODS_ID = "key_goods_id"
        private const val KEY_NEED_DISPLAY_GOODS = "key_need_display_goods"

        /**
         * Returns without showing anything when there is no foreground activity or when a dialog
         * with this tag is already in that activity.
         */
        @JvmStatic
        fun show(tryPlayGoodsId: Int) {
            val activity = ActivityUtil2.getForegroundActivity() ?: return

            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                Logger.warn(TAG, "show return, cause isShowing", 74, "_GameTryPlayDialogFragment.kt")
                return
            }

            // The screen checks below only set the goods-card flag; they never stop the dialog
            // from showing.
            val isGroupTab = ServiceManager.getService(ActivityService::class.java).isGroupTab(activity)
            val isJoinCommunityActivity =
                ServiceManager.getService(ActivityService::class.java).isJoinCommunityActivity(activity)

            val isRoomActivity =
                ServiceManager.getService(RoomModuleService::class.java).isRoomActivityTop()

            val isGameActivity = activity is PlayGameActivity
            // The cast runs only after the type check passes, because && short-circuits. A
            // PlayGameActivity that has not reached STARTED does not count.
            val isPlayGameActivity =
                isGameActivity && (activity as PlayGameActivity).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            Logger.info(
                TAG,
                "show tryPlayGoodsId:$tryPlayGoodsId, isGroupTab:$isGroupTab, isJoinCommunityActivity:$isJoinCommunityActivity, isRoomActivity:$isRoomActivity, isPlayGameActivity:$isPlayGameActivity",
                84,
                "_GameTryPlayDialogFragment.kt"
            )
            val dialog = GameTryPlayDialogFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_GOODS_ID, tryPlayGoodsId)

            // The goods card is only shown when opened from one of these screens
            val needDisplayGoods =
                !(!isGroupTab && !isJoinCommunityActivity && !isRoomActivity && !isPlayGameActivity)
            // The double negation equals an OR of the four checks. For example, with only
            // isRoomActivity true, the inner AND is false and the flag becomes true. With all four
            // false, the flag is false.
            bundle.putBoolean(KEY_NEED_DISPLAY_GOODS, needDisplayGoods)

            // The arguments bundle is handed over with the dialog and TAG, and the fragment reads
            // it back later in onViewCreated and RootView.
            DialogFragmentUtils.showFragmentRouted(TAG, activity, dialog, bundle, false)
        }
    }
}
