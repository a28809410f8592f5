/*
 * Shows a bottom-sheet recharge dialog built in Compose, with a grid of goods, the payment ways
 * for the selected goods, optional local ways by country, and a buy button that starts payment.
 * The companion show() creates the fragment and sets its type fields directly. onViewCreated then
 * gives the type to ThirdPayRechargeViewModel and loads data, and every composable reads its
 * selection state back from that view model. buySelected() sends the purchase to Google Play, to a
 * gem purchase in the view model, or to an H5 page. Results return through the PayListener and
 * CodeListener methods or the view model's payResult; each forwards to the caller's listener,
 * reports an event and records payFinished, which onDismiss reads to choose between a cancel
 * callback and a fail guide dialog. Closing always goes through viewModel.gemEnoughState: setting
 * it false plays the exit animation, after which MainContent dismisses the fragment.
 */
package com.talmero.pcgo.common.pay.thirdPay

import log.Logger
import theme.ThemeColors
import theme.ThemeSizes
import timeutil.DateFormatUtil
import app.color.ColorPalette
import app.common.compose.ComposeDefaultEmptyView
import app.compose.view.LoadState
import app.pay2.ThirdPayHelper
import app.report.ReportHub
import app.report.ReportParams
import app.ui.DimensionUtils
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ThreadUtil
import app.util2.PriceFormatter
import app.util2.ResourceUtil
import app.image.ImageLoader
import ui.clicklimit.clickLimit
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.talmero.pcgo.common.pay.GooglePayDialog
import com.talmero.pcgo.pay.api.RechargeParam
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.DyBaseDialogFragment
import com.talmero.pcgo.modules_api.R as ModulesR
import com.dalvenix.core.service.ServiceManager
import pay.PayListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import listener.CodeListener
import pelbevio.nano.Common
import pelbevio.nano.StoreExt

/**
 * A DialogFragment that also implements PayListener and CodeListener, so pay outcomes can be
 * delivered to it and passed on to its own listener.
 */
class ThirdPayRechargeDialog : DyBaseDialogFragment(), CodeListener, PayListener {
    companion object {
        /**
         * Serves as both the fragment tag and the log tag, so the duplicate check in show() finds
         * an open instance by it.
         */
        private const val TAG = "ThirdPayRechargeDialog"

        // Other names callers use for show(rechargeType, orderType, from, orderSource).
        fun showDialog(rechargeType: Int, orderType: Int, from: Int, orderSource: String) =
            show(rechargeType, orderType, from, orderSource)

        fun showWithDefaults(rechargeType: Int, orderType: Int, from: Int, orderSource: String) =
            show(rechargeType, orderType, from, orderSource)

        /**
         * Only rechargeType is required; passing 0 makes initData dismiss the dialog at once. The
         * listener, if given, receives every pay callback this dialog handles.
         */
        fun show(
            rechargeType: Int,
            orderType: Int = 0,
            from: Int = 0,
            orderSource: String = "",
            listener: PayListener? = null
        ) {
            // If a dialog with this tag is already showing in the foreground activity, the call
            // only logs and returns, so repeated taps open a single dialog.
            val top = ActivityUtil2.getForegroundActivity()
            if (DialogFragmentUtils.isShowingInActivity(TAG, top)) {
                Logger.w(TAG, "showThirdPayRechargeDialog return, cause isShowing")
                return
            }
            Logger.i(TAG, "showThirdPayRechargeDialog")
            val dialog = ThirdPayRechargeDialog()
            // These values are stored on the instance, not in the arguments Bundle. A recreated
            // fragment would see their defaults, which is why a restored instance dismisses itself
            // in onViewCreated.
            dialog.rechargeType = rechargeType
            dialog.from = from
            dialog.orderType = orderType
            dialog.listener = listener
            // Only the login-check flag and the order source travel in the arguments;
            // onViewCreated reads order_source back.
            val args = Bundle()
            args.putBoolean("need_check_login", true)
            args.putString("order_source", orderSource)
            DialogFragmentUtils.showFragmentRouted(TAG, top, dialog, args, false)
        }
    }

    /**
     * Scope of the running CountdownTimer's LaunchedEffect. Each timer overwrites it when it
     * starts, and its DisposableEffect cancels it when it leaves composition.
     */
    private var coroutineScope: CoroutineScope? = null

    /**
     * The caller's callback, set only by show(). Every pay result is forwarded to it, and
     * onDismiss passes it on when it reopens the dialog.
     */
    private var listener: PayListener? = null

    /**
     * Created on first access. LazyThreadSafetyMode.NONE does no locking, so it should only be
     * reached from the main thread, where lifecycle callbacks and composition run.
     */
    private val viewModel: ThirdPayRechargeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnFragmentViewModel(
            this,
            ThirdPayRechargeViewModel::class.java
        )
    }

    /**
     * Orientation is read once, on first use, and cached. The layout, the grid column count and
     * both transitions branch on this single value. A null context yields false, which means
     * portrait.
     */
    private val isLandscape: Boolean by lazy {
        val isLandscape = context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        Logger.i(TAG, "init isLandscape:$isLandscape")
        isLandscape
    }
    /**
     * rechargeType 4 selects the coin report event name, and 28 selects the alternate title and
     * bonus icon; 0 means no type was given.
     */
    private var rechargeType: Int = 0
    private var from: Int = 0
    private var orderType: Int = 0
    /**
     * Outcome flag for onDismiss. null means no pay callback arrived; true means the attempt
     * failed, was cancelled inside Google Pay, or is pending; false means it succeeded.
     */
    private var payFinished: Boolean? = null
    /**
     * Read from the arguments in onViewCreated, then copied into each RechargeParam and into a
     * reopened dialog.
     */
    private var orderSource: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // context!! throws if the fragment is not attached; that is the case whenever onCreateView
        // runs.
        return ComposeView(context!!).apply {
            setContent {
                // A restored instance draws nothing, because onViewCreated dismisses it right
                // away.
                if (savedInstanceState == null) {
                    MainContent()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Window attributes are applied in onStart, once the dialog's window exists. The sheet
        // sits at the bottom at full width, wraps its content height, and dims the screen behind
        // it by 0.8.
        val dialog = dialog!!
        val window = dialog.window
        if (window != null) {
            val layoutParams = window.attributes

            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.dimAmount = 0.8f
            window.attributes = layoutParams
            // The window background uses the ModulesR.color.O resource; the rounded card itself is
            // drawn by MainContent.
            window.setBackgroundDrawable(
                ColorDrawable(
                    ResourceUtil.getColor(
                        ModulesR.color.O
                    )
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, the fields set by show() are back at their defaults (rechargeType 0,
        // no listener), so the dialog closes instead of loading with missing data.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        orderSource = arguments?.getString("order_source") ?: ""
        // Even when initData dismisses because the type is missing, the next two calls still run,
        // so the observer is registered and a show event is reported in that case too.
        initData()
        observePayResult()
        reportPayEvent("show")
    }

    private fun initData() {
        // A missing type stops here, before the view model is touched: the dialog closes and
        // loadData is never called.
        if (rechargeType == 0) {
            Logger.w(TAG, "initData return, rechargeType=$rechargeType")
            dismissAllowingStateLoss()
            return
        }
        // The view model receives the type before loadData is called on it.
        viewModel.setRechargeType(rechargeType)
        viewModel.loadData()
    }

    /**
     * Set by the first success event. From then on, reportPayEvent drops every event, including
     * the cancel that onDismiss always reports.
     */
    private var successReported = false
    /**
     * Sends one report entry per call, carrying type and from. Example: after onGooglePaySuccess
     * reports success, the later onDismiss call with cancel returns early, so a successful
     * purchase yields show, then success, and no cancel.
     */
    private fun reportPayEvent(type: String) {
        if (successReported) {
            return
        }
        if (type == "success") {
            successReported = true
        }
        // The event name depends only on rechargeType: 4 gives user_assets_coin_recharge, and any
        // other value gives user_assets_gem_recharge.
        ServiceManager.getService(ReportHub::class.java).reportEntry(
            ReportParams(
                if (rechargeType == 4) "user_assets_coin_recharge" else "user_assets_gem_recharge"
            ).apply {
                putParam("type", type)
                putParam("from", from.toString())
            }
        )
    }

    private fun observePayResult() {
        // Observed with the fragment as lifecycle owner. A non-null result counts as success, with
        // its first element as the order id (null becomes an empty string). A null result is
        // routed as error code -1 with an empty message. Both go through this dialog's own
        // PayListener methods, so reporting and payFinished are updated too.
        viewModel.payResult.observe(this) {
            Logger.i(TAG, "observer payResult =$it")
            if (it != null) {
                onGooglePaySuccess(it.first ?: "")
            } else {
                onGooglePayError(-1, "")
            }
        }
    }

    @Preview
    @Composable
    fun MainContent() {
        // The remember block runs once per composition. It marks the dialog visible and starts the
        // transition state at false, so the first frame animates in.
        val visibleState = remember {
            viewModel.gemEnoughState.value = true
            MutableTransitionState(false)
        }
        // gemEnoughState also acts as the visibility switch. Anything that sets it false (the
        // close icon, the empty landscape strip, a successful payment) starts the exit animation.
        visibleState.targetState = viewModel.gemEnoughState.value
        // Dismisses only after the exit animation has finished. On the first frame, current is
        // false but target is true, so isIdle is false and nothing happens. After an exit, current
        // and target are both false and idle, so the post runs. Posting moves the dismissal out of
        // composition.
        if (visibleState.isIdle && !visibleState.currentState) {
            ThreadUtil.post {
                dismissAllowingStateLoss()
            }
        }
        AnimatedVisibility(
            visibleState = visibleState,
            enter = enterTransition(),
            exit = exitTransition(),
        )
        {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Card modifier. Landscape adds full height below, because there the card sits
                // beside an empty tap area.
                var mainModify = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(ThemeColors.dialogBackground())
                // In landscape, a 187dp-wide empty box on the left closes the dialog when tapped,
                // using the same gemEnoughState switch.
                if (isLandscape) {
                    mainModify = mainModify.fillMaxHeight()
                    // 空窗口
                    Box(
                        modifier = Modifier
                            .width(187.dp)
                            .fillMaxHeight()
                            .clickLimit {
                                viewModel.gemEnoughState.value = false
                            }
                    )
                }
                Column(
                    modifier = mainModify,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Portrait header with the title and a close icon. Landscape shows the title
                    // inside the left column instead and has no close icon, only the empty strip.
                    if (!isLandscape) {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = stringResource(if (rechargeType == 28) R.string.F0 else R.string.D0),
                                modifier = Modifier
                                    .padding(top = 20.dp)
                                    .align(Alignment.TopCenter),
                                color = ThemeColors.primaryText(),
                                fontSize = 17.sp
                            )

                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(top = 12.dp, end = 16.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // The close icon shows no ripple (indication = null). It
                                        // closes by flipping the visibility state, so the exit
                                        // animation plays before dismissal.
                                        viewModel.gemEnoughState.value = false
                                    },
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.a1),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .size(20.dp)
                                )

                            }
                        }
                    }
                    // The goods and pay sections appear only when the view model has a selected
                    // goods id other than 0 and that goods' payment ways; otherwise the default
                    // empty view is drawn.
                    val goodsPaymentWays = viewModel.selectedGoodsPaymentWays
                    val selectGoodsId = viewModel.selectedGoodsIdState.value
                    if (selectGoodsId != 0 && goodsPaymentWays != null) {
                        // Landscape splits the row by weight, about 0.355 to 0.504: goods and tips
                        // on the left, payment ways and the buy button on the right. A width of 0
                        // combined with weight lets the weights alone set the sizes.
                        if (isLandscape) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .padding(horizontal = 32.dp, vertical = 0.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Column(
                                    modifier = Modifier
                                        .width(0.dp)
                                        .weight(0.355f)
                                        .padding(top = 20.dp),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    Text(
                                        text = stringResource(if (rechargeType == 28) R.string.F0 else R.string.D0),
                                        color = ThemeColors.primaryText(),
                                        fontSize = 17.sp,
                                        textAlign = TextAlign.Left
                                    )
                                    viewModel.rechargeDiscount?.let {
                                        // expireAt is in seconds and is multiplied by 1000 to
                                        // compare with currentTimeMillis. Example: expireAt 5000
                                        // against a clock of 4,900,000 ms leaves 100,000 ms, so
                                        // the banner shows; once the clock passes 5,000,000 ms,
                                        // the next recomposition hides it.
                                        if (it.expireAt * 1000 - System.currentTimeMillis() > 0) {
                                            DiscountTimer(it)
                                        }
                                    }
                                    // weight(1f, true) lets the grid take the column's remaining
                                    // height between the title and the gold tip.
                                    GoodsGridView(
                                        Modifier
                                            .fillMaxWidth()
                                            .weight(1f, true), selectGoodsId
                                    )
                                    ExpireGoldTips()
                                }
                                Box(modifier = Modifier
                                    .fillMaxHeight()
                                    .width(0.dp)
                                    .weight(0.504f)) {
                                    PayFunctionLayout(
                                        modifier = Modifier
                                            .padding(start = 20.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                                            .fillMaxHeight(),
                                        ways = goodsPaymentWays
                                    )
                                }
                            }
                        } else {
                            // Portrait stacks everything vertically: discount banner, goods grid,
                            // contents row, gold expiry tip, then the pay section.
                            viewModel.rechargeDiscount?.let {
                                if (it.expireAt * 1000 - System.currentTimeMillis() > 0) {
                                    DiscountTimer(it)
                                }
                            }
                            GoodsGridView(Modifier.fillMaxWidth().wrapContentHeight(), selectGoodsId)
                            Spacer(modifier = Modifier.height(12.dp))
                            DetailItemList()
                            ExpireGoldTips()
                            PayFunctionLayout(
                                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                                ways = goodsPaymentWays
                            )
                        }
                    } else {
                        // Centered with 80dp above and below, so the empty view has some height
                        // inside a wrap-content sheet.
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(vertical = 80.dp)
                        ) {
                            ComposeDefaultEmptyView.EmptyView(LoadState())
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun PayFunctionLayout(
        modifier: Modifier,
        ways: StoreExt.GoodsPaymentWays?,
    ) {
        // All three values are read from view model state, so a new selection recomposes this
        // section.
        val selectedWay = viewModel.selectedPayWayState.value
        val googlePayWay = viewModel.getGooglePayWay(ways)
        val gemPay = viewModel.getGemPay(ways)
        // When false, only the gem and Google rows appear, followed by a divider. When true, a
        // spacer follows them, and the country title and local ways are shown below.
        val shouldShowThirdWays = ThirdPayHelper.isNotOfficialChannel()
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Column(
                modifier = Modifier
                    .background(
                        ThemeColors.cardBackground(),
                        RoundedCornerShape(10.dp)
                    )
                    .clip(RoundedCornerShape(10.dp))
                    .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 10.dp), // 四周各留白 12,10
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The card holds the gem row first and the Google row second. If the goods offers
                // neither, the card is still drawn with its padding but stays empty.
                if (googlePayWay != null || gemPay != null) {
                    if (gemPay != null) {
                        PayWayItem(gemPay, selectedWay == gemPay)
                    }
                    if (googlePayWay != null) {
                        PayWayItem(googlePayWay, selectedWay == googlePayWay)
                    }
                    if (!shouldShowThirdWays) {
                        Divider(
                            color = ColorPalette.getWhite10(),
                            thickness = ThemeSizes.dividerThickness()
                        )
                    } else {
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }
            }

            // Local ways need both the third-party switch and a selected country; without a
            // country, neither the title nor the list appears.
            val selectedCountryWay = viewModel.selectedCountryWayState.value
            if (shouldShowThirdWays && selectedCountryWay != null) {
                Spacer(modifier = Modifier.height(10.dp))
                LocalPaymentTitle(selectedCountryWay)
            }

            var constraintLayoutModify = Modifier
                .fillMaxWidth()
                .then(EmptyModify())
            // In landscape, the constraint layout takes full height, so the buy button, which is
            // tied to the parent bottom, ends up at the bottom of the right pane.
            if (isLandscape) {
                constraintLayoutModify = constraintLayoutModify.fillMaxHeight()
            }
            ConstraintLayout(
                modifier = constraintLayoutModify,
            ) {
                PayFunctionConstraints(
                    shouldShowThirdWays,
                    selectedCountryWay,
                    selectedWay,
                    gemPay
                )
            }
        }
    }

    @Composable
    fun PayWayItem(
        payWay: Common.ThirdPaymentWay,
        selected: Boolean
    ) {
        // A way is recognised as the Google or gem way by comparing its paymentName with those of
        // the selected goods, not by identity. Two ways that share a name therefore get the same
        // icon and the same gem check.
        val goodsPaymentWays = viewModel.selectedGoodsPaymentWays
        val isOfficialGooglePayWay = payWay.paymentName == goodsPaymentWays?.googlePayWay?.paymentName
        val isGemPayWay = payWay.paymentName == goodsPaymentWays?.gemPay?.paymentName
        // gem payment selected while the gem balance is not enough
        val gemNotEnough = isGemPayWay && !viewModel.isGemEnough()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Google and gem ways use local drawables. 0 marks any other way, whose icon is loaded
            // from its paymentIcon URL.
            val resId = when {
                isOfficialGooglePayWay -> R.drawable.M
                isGemPayWay -> R.drawable.j1
                else -> 0
            }
            if (resId > 0) {
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = "image",
                    modifier = Modifier.size(30.dp),
                    contentScale = ContentScale.Crop
                )
            } else {
                ImageLoader.loadUrl(
                    payWay.paymentIcon,
                    contentDescription = "image",
                    modifier = Modifier.size(30.dp),
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = payWay.paymentName,
                color = ThemeColors.primaryText(),
                fontSize = ThemeSizes.bodyTextSize(),
                modifier = Modifier.weight(1f, true)
            )
            // A gem way without enough gems shows the E0 notice instead of any bonus. Otherwise, a
            // positive extraCoin shows as, for example, +200 followed by the bonus icon, which
            // rechargeType 28 swaps.
            if (gemNotEnough) {
                Text(
                    text = stringResource(R.string.E0),
                    color = ThemeColors.goldText(),
                    fontSize = ThemeSizes.smallTextSize(),
                )
            } else if (payWay.extraCoin > 0) {
                Text(
                    text = "+${payWay.extraCoin}",
                    color = Color(0xFFFFCE00),
                    fontSize = ThemeSizes.smallTextSize(),
                )
                Image(
                    painter = painterResource(id = if (rechargeType == 28) R.drawable.w0 else R.drawable.x0),
                    contentDescription = "",
                    Modifier.padding(start = 4.dp)
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Only the 20dp radio icon is clickable, not the whole row. It is disabled when gems
            // are short, so such a way cannot be selected from here.
            Image(
                painter = painterResource(id = if (selected) R.drawable.g1 else R.drawable.f1),
                contentDescription = "image",
                modifier = Modifier
                    .size(20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = !gemNotEnough
                    ) {
                        viewModel.setSelectPayWay(payWay)
                    },
            )
        }
    }

    @Composable
    fun GoodsGridView(
        modifier: Modifier,
        goodsId: Int,
    ) {
        // Returns without drawing when the page result or its list is missing. The list holds
        // every goods on the page, each with its own payment ways.
        val itemList = viewModel.rechargePageRes?.paymentWays ?: return
        val selectedWay = viewModel.selectedPayWayState.value
        // autoPurchase is true when the selected way is a third-party Google way, or has the same
        // name as the selected goods' Google way. It is fixed for this composition and passed to
        // each card, so a tap buys right after selecting.
        val autoPurchase = selectedWay?.thirdGooglePay == true
                || (selectedWay != null && selectedWay.paymentName == viewModel.selectedGoodsPaymentWays?.googlePayWay?.paymentName)
        LazyVerticalGrid(
            columns = GridCells.Fixed(if (isLandscape) 2 else 3),
            modifier = modifier,
            contentPadding = if (isLandscape) PaddingValues(0.dp, 12.dp, 0.dp, 0.dp) else PaddingValues(20.dp, 20.dp, 20.dp, 0.dp),
            reverseLayout = false,
            verticalArrangement = Arrangement.spacedBy(space = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                goodsGridItems(itemList, goodsId, this@ThirdPayRechargeDialog, autoPurchase)
            }
        )
    }

    @Composable
    private fun DetailItemList() {
        // Read here so that a change of way recomposes the row and updates the coin total below.
        val selectedWay = viewModel.selectedPayWayState.value
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(Color(0x667337FC), RoundedCornerShape(10.dp))
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.v),
                    color = ThemeColors.textSecondary(),
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.width(16.dp))
                // Draws one entry per contained item, chosen by showKind; kinds other than 1 to 3
                // are skipped.
                viewModel.selectedGoodsPaymentWays?.let {
                    it.goodsInfo?.containItems?.forEach { item ->
                        when (item.showKind) {
                            // Kind 1: a remote icon, then the amount and unitDesc separated by a
                            // space.
                            1 -> {
                                ImageLoader.loadUrl(item.icon)
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(
                                    text = "${item.amount} ${item.unitDesc}",
                                    color = ThemeColors.textSecondary(),
                                    fontSize = 16.sp,
                                    style = TextStyle(
                                        fontWeight = FontWeight.Bold,
                                        fontStyle = FontStyle.Italic,
                                        fontFamily = FontFamily.Default
                                    ),
                                )
                                Spacer(modifier = Modifier.width(12.dp))
                            }
                            // Kind 2 adds the selected way's bonus to the item amount. Example:
                            // 1000 with extraCoin 200 shows 1200, followed by the PriceFormatter
                            // long form in brackets. With no way selected, the bonus is 0.
                            2 -> {
                                ImageLoader.load(R.drawable.y0, modifier = Modifier.size(15.dp))
                                Spacer(modifier = Modifier.width(2.dp))
                                val extraCoin = selectedWay?.extraCoin ?: 0L
                                val allCoin = item.amount + extraCoin
                                Text(
                                    text = "$allCoin  [ ${PriceFormatter.formatCoin(allCoin.toInt(), isShort = false)} ]",
                                    color = ThemeColors.textSecondary(),
                                    fontSize = 16.sp,
                                    style = TextStyle(
                                        fontWeight = FontWeight.Bold,
                                        fontStyle = FontStyle.Italic,
                                        fontFamily = FontFamily.Default
                                    ),
                                )
                                Spacer(modifier = Modifier.width(12.dp))
                            }
                            // Kind 3: a fixed local icon and the bare amount.
                            3 -> {
                                ImageLoader.load(R.drawable.w0)
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(
                                    text = "${item.amount}",
                                    color = ThemeColors.textSecondary(),
                                    fontSize = 16.sp,
                                    style = TextStyle(
                                        fontWeight = FontWeight.Bold,
                                        fontStyle = FontStyle.Italic,
                                        fontFamily = FontFamily.Default
                                    ),
                                )
                                Spacer(modifier = Modifier.width(12.dp))
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun LocalPaymentTitle(selectedCountryWay: Common.ThirdPaymentCountryWay) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.x1),
                color = ThemeColors.primaryText(),
                fontSize = ThemeSizes.bodyTextSize(),
                modifier = Modifier.weight(1f)
            )
            Text(
                text = selectedCountryWay.paymentCountryName,
                color = ThemeColors.goldText(),
                fontSize = ThemeSizes.bodyTextSize(),
            )
            Spacer(modifier = Modifier.width(9.dp))
            Image(
                painter = painterResource(id = R.drawable.E),
                contentDescription = "image",
                modifier = Modifier
                    .size(22.dp)
                    .clickable {
                        Logger.i(TAG, "setListener click country")
                        // Opens the country picker with the selected platform's countries (null
                        // when there are none) and the current country name, or an empty string if
                        // none is set. The chosen country is stored back in the view model, which
                        // recomposes the local ways.
                        ThirdPayCountryDialog.show(
                            viewModel.selectedPlatformList?.countryWayList?.toList(),
                            viewModel.selectedCountryWayState.value?.paymentCountryName ?: ""
                        ) { countryWay ->
                            viewModel.setSelectCountryWay(countryWay)
                        }
                    },
            )
        }
    }

    @Composable
    fun ExpireGoldTips() {
        val selectGoodsId = viewModel.selectedGoodsIdState.value
        // Validity arrives in seconds and is converted to milliseconds for DateFormatUtil.toDays.
        // Example: 259,200 s is passed as 259,200,000 ms, which is three days' worth.
        val goldExpireSecond = viewModel.getGoldValidSecond(selectGoodsId)
        val goldExpireDays = DateFormatUtil.toDays(goldExpireSecond * 1000)
        Logger.d(TAG, "ExpireGoldTips selectGoodsId:$selectGoodsId, goldExpireSecond:$goldExpireSecond, goldExpireDays:$goldExpireDays")
        // Zero or negative validity hides the tip entirely; the days value is still computed and
        // logged.
        if (goldExpireSecond > 0) {
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = ThemeColors.goldText(),
                            fontSize = 12.sp
                        )
                    ) {
                        // Two styled spans in one Text: the y1 lead-in in gold, then z1 formatted
                        // with the day count in the accent color.
                        append(ResourceUtil.getString(R.string.y1))
                    }
                    withStyle(
                        SpanStyle(
                            color = ThemeColors.accent(),
                            fontSize = 12.sp
                        )
                    ) {
                        append(ResourceUtil.getString(R.string.z1, "$goldExpireDays"))
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = (if (isLandscape) 0 else 20).dp,
                        vertical = 12.dp
                    ),
            )
        }
    }

    @Composable
    private fun DiscountTimer(rechargeDiscount: Common.RechargeDiscount) {
        // Banner row with a decorative image on each side and the countdown between them. The
        // right side overlays a badge showing the discount, for example +20% for percentage 20.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.z0),
                contentDescription = "",
                modifier = Modifier
                    .height(30.dp)
                    .weight(1f),
                contentScale = ContentScale.FillBounds,
            )

            // Passes expireAt in seconds; CountdownTimer counts it down to zero.
            CountdownTimer(rechargeDiscount.expireAt)

            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
            ) {

                Image(
                    painter = painterResource(id = R.drawable.B0),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .height(30.dp),
                    contentScale = ContentScale.FillBounds,
                )

                Box(
                    modifier = Modifier
                        .padding(start = 11.dp)
                        .width(60.dp)
                        .height(48.dp)
                        .paint(
                            painterResource(id = R.drawable.A0),
                            contentScale = ContentScale.FillBounds
                        )
                ) {
                    // The percentage text is centered in the 60x48dp badge and rotated 11 degrees.
                    Text(
                        text = "+${rechargeDiscount.percentage}%",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .rotate(11f),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = Color(0xFFF9FFB9),
                            fontSize = 15.38.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.b)),
                            textAlign = TextAlign.Center,
                            lineHeight = 15.38.sp
                        )
                    )
                }
            }
        }
    }

    @Composable
    fun CountdownTimer(expireAt: Long) {
        // Remaining seconds. It starts at 0, so the first frame shows 00D00:00:00 until the
        // effect's first pass writes the real value.
        val expire = remember { mutableStateOf(0L) }
        val tempExpire = expire.value
        // Keyed on the state object, which remember keeps stable, so the loop starts once per
        // entry into composition and does not restart on each tick. Each pass recomputes from the
        // clock instead of decrementing, coerceAtLeast holds the value at 0, and the loop stops
        // there.
        LaunchedEffect(expire) {
            // The effect's own scope is stored in the field so that the DisposableEffect below can
            // cancel it.
            coroutineScope = this
            coroutineScope?.launch {
                while (isActive) {
                    expire.value = (expireAt - System.currentTimeMillis() / 1000).coerceAtLeast(0L)
                    if (expire.value == 0L) break
                    delay(1000L)
                }
            }
        }
        // When the timer leaves composition, the stored scope is cancelled, which stops the loop.
        DisposableEffect(expire) {
            onDispose { coroutineScope?.cancel() }
        }

        // Splits seconds into days, hours, minutes and seconds. Example: 90061 s gives 1 day
        // (90061/86400), 1 hour (3661/3600), 1 minute (61/60) and 1 second, shown as 01D01:01:01.
        val remainingTime = arrayOf(
            tempExpire / (24 * 3600),        // days
            tempExpire % (24 * 3600) / 3600, // hours
            tempExpire % 3600 / 60,          // minutes
            tempExpire % 60                  // seconds
        )

        Row(
            modifier = Modifier.padding(
                start = DimensionUtils.dp(5),
                top = DimensionUtils.dp(1),
                end = DimensionUtils.dp(5),
                bottom = DimensionUtils.dp(1)
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            for (i in remainingTime.indices) {
                Box(
                    modifier = Modifier
                        .height(DimensionUtils.dp(24))
                        .background(
                            ThemeColors.tipBackground(),
                            RoundedCornerShape(6.dp)
                        )
                        .padding(horizontal = DimensionUtils.dp(4)),
                    contentAlignment = Alignment.Center
                ) {
                    // Values under 10 get a leading zero; a day count of 100 or more prints all
                    // its digits.
                    Text(
                        text = "${if (remainingTime[i] < 10) "0" else ""}${remainingTime[i]}",
                        style = TextStyle(
                            color = ThemeColors.primaryText(),
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.b)),
                            textAlign = TextAlign.Center,
                            lineHeight = 14.sp
                        )
                    )
                }
                // Separators go only between the four boxes: D after days, a colon after hours and
                // after minutes, and nothing after seconds.
                if (i < remainingTime.size - 1) {
                    Text(
                        text = if (i == 0) "D" else ":",
                        style = TextStyle(
                            color = ThemeColors.goldText(),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 14.sp
                        ),
                        modifier = Modifier.padding(horizontal = DimensionUtils.dp(4)),
                    )
                }
            }
        }
    }

    /**
     * One card a goods: its amount (gold or cards with the bonus, or the goods name) and its price.
     * A tap selects the goods; with a Google way selected (autoPurchase) it buys at once.
     */
    private fun LazyGridScope.goodsGridItems(
        itemList: Array<StoreExt.GoodsPaymentWays>,
        goodsId: Int,
        dialog: ThirdPayRechargeDialog,
        autoPurchase: Boolean
    ) {
        // One card per goods. The card whose goodsId equals goodsId gets a 1dp gold border, which
        // marks the selection.
        items(itemList.size) { index ->
            val ways = itemList[index]
            val info = ways.goodsInfo
            val shape = RoundedCornerShape(10.dp)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(96.dp)
                    .background(ThemeColors.cardBackground(), shape)
                    .then(if (info?.goodsId == goodsId) Modifier.border(1.dp, ThemeColors.goldText(), shape) else Modifier)
                    .clickable {
                        Logger.i(TAG, "click goods:${info?.goodsId} autoPurchase:$autoPurchase")
                        // Selection comes first, then purchase. buySelected reads the goods back
                        // from the view model, so the order of these two calls matters.
                        viewModel.selectGoodsPaymentWays(ways)
                        if (autoPurchase) {
                            dialog.buySelected()
                        }
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Kinds 2 and 3 build the text from numbers. Example: num 100 and extraNum 20 give
                // 100 +20; a zero num leaves just +20; both zero give an empty string. Other
                // kinds, or missing info, show goodsName.
                val amountText = when (info?.showKind) {
                    2, 3 -> (if (info.num > 0) "${info.num}" else "") + (if (info.extraNum > 0) " +${info.extraNum}" else "")
                    else -> info?.goodsName ?: ""
                }
                Text(
                    text = amountText,
                    color = ThemeColors.primaryText(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The price comes from the Google way, or else the gem way. The currency (when
                // non-empty) and the amount are joined by a space; with neither way, the text is
                // empty.
                val priceWay = ways.googlePayWay ?: ways.gemPay
                Text(
                    text = listOfNotNull(priceWay?.currency?.takeIf { it.isNotEmpty() }, priceWay?.amount).joinToString(" "),
                    color = ThemeColors.goldText(),
                    fontSize = ThemeSizes.smallTextSize()
                )
            }
        }
    }

    /**
     * The local ways of the selected country (when third-party ways are on) and the buy button,
     * which shows the price in the selected way. Gems that do not cover the price disable it.
     */
    @Composable
    private fun ConstraintLayoutScope.PayFunctionConstraints(
        shouldShowThirdWays: Boolean,
        selectedCountryWay: Common.ThirdPaymentCountryWay?,
        selectedWay: Common.ThirdPaymentWay?,
        gemPay: Common.ThirdPaymentWay?
    ) {
        // The way list is tied to the top of the parent. The buy button sits 16dp below the list
        // and 20dp above the parent bottom.
        val (wayList, buyButton) = createRefs()
        Column(
            modifier = Modifier.constrainAs(wayList) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        ) {
            // These rows use the same PayWayItem as the Google and gem rows, so selection and the
            // gem check behave the same way.
            if (shouldShowThirdWays && selectedCountryWay != null) {
                selectedCountryWay.paymentWayList.forEach { way ->
                    PayWayItem(way, selectedWay == way)
                }
            }
        }
        // Example: with the gem way selected and too few gems, canBuy is false, so the button is
        // drawn in translucent purple and ignores taps. Any other selected way enables it, and
        // having no selected way disables it.
        val canBuy = selectedWay != null && (selectedWay.paymentName != gemPay?.paymentName || viewModel.isGemEnough())
        Box(
            modifier = Modifier
                .constrainAs(buyButton) {
                    top.linkTo(wayList.bottom, 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom, 20.dp)
                }
                .fillMaxWidth()
                .height(46.dp)
                .background(if (canBuy) Color(0xFF7337FC) else Color(0x667337FC), RoundedCornerShape(23.dp))
                .clickable(enabled = canBuy) { buySelected() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = viewModel.formatPayWayPrice(selectedWay),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Buys the selected goods in the selected way: platform 0 is Google (its H5 page for a
     * third-party Google way, else Google Play), 3 pays with gems in the app, any other opens the
     * way's H5 page.
     */
    private fun buySelected() {
        // Both a goods and a way must be selected; otherwise nothing is bought and no buy click is
        // reported.
        val ways = viewModel.selectedGoodsPaymentWays
        val way = viewModel.selectedPayWayState.value
        if (ways == null || way == null) {
            Logger.w(TAG, "buySelected return, goods:$ways way:$way")
            return
        }
        val info = ways.goodsInfo
        // Missing goods info falls back to id 0, price 0 and an empty SKU. orderType, from and
        // orderSource come from the fields set by show() and onViewCreated.
        val param = RechargeParam(
            id = (info?.goodsId ?: 0).toLong(),
            showPrice = info?.amount ?: 0L,
            googleSku = info?.googlePlaySku ?: "",
            orderType = orderType,
            payFrom = from,
            orderSource = orderSource
        )
        Logger.i(TAG, "buySelected platform:${way.paymentPlatform} param:$param")
        // GooglePayDialog receives this dialog as its listener, so its outcome arrives in the
        // onGooglePay methods below.
        when (way.paymentPlatform) {
            0 -> if (way.thirdGooglePay) {
                ThirdPayHelper.jumpGoogleH5ThirdPay(way, param)
            } else {
                GooglePayDialog.show(param, this)
            }
            3 -> viewModel.bugGoodsByGem(param)
            else -> ThirdPayHelper.jumpH5ThirdPay(way, param)
        }
        // Reached after every branch, so the click is reported for every started purchase.
        ThirdPayHelper.reportBuyClick(way, param)
    }

    /**
     * A Modifier.Element with no members, chained into the constraint layout modifier in
     * PayFunctionLayout.
     */
    class EmptyModify : Modifier.Element

    /**
     * Landscape slides in from the right by the full width over 400ms, with a fade. Portrait rises
     * from the bottom by the full height over 200ms. The offset lambda returns the full size.
     */
    private fun enterTransition(): EnterTransition {
        val landscape = isLandscape
        return if (landscape) {
            slideInHorizontally(initialOffsetX = { it }, animationSpec = tween(400)) + fadeIn(
                initialAlpha = 0f,
                animationSpec = tween(400)
            )
        } else {
            slideInVertically(initialOffsetY = { it }, animationSpec = tween(200)) + fadeIn(
                initialAlpha = 0f,
                animationSpec = tween(200)
            )
        }
    }

    /**
     * Mirrors enterTransition: out to the right in landscape and down in portrait, with the same
     * durations. MainContent's idle check therefore sees the end after 400ms or 200ms.
     */
    private fun exitTransition(): ExitTransition {
        val landscape = isLandscape
        return if (landscape) {
            slideOutHorizontally(targetOffsetX = { it }, animationSpec = tween(400)) + fadeOut(
                targetAlpha = 0f,
                animationSpec = tween(400)
            )
        } else {
            slideOutVertically(targetOffsetY = { it }, animationSpec = tween(200)) + fadeOut(
                targetAlpha = 0f,
                animationSpec = tween(200)
            )
        }
    }

    /**
     * A changed code is handled as a failure. The listener receives the code as an error, a fail
     * event is reported, and payFinished becomes true, so dismissal shows the fail guide.
     */
    override fun onCodeChanged(code: Int) {
        Logger.i(TAG, "VipSubscribeDialog onFail:$code")
        listener?.onGooglePayError(code, "")
        reportPayEvent("fail")
        payFinished = true
    }

    /**
     * A removed code is handled as a success. The order id is taken from the view model's current
     * payResult (empty if none), and setting gemEnoughState false closes the dialog through the
     * exit animation.
     */
    override fun onCodeRemoved(code: Int) {
        Logger.i(TAG, "VipSubscribeDialog onSuccess:$code")
        listener?.let {
            it.onGooglePaySuccess(viewModel.payResult.value?.first ?: "")
        }
        viewModel.gemEnoughState.value = false
        reportPayEvent("success")
        payFinished = false
    }

    /**
     * Runs on every dismissal, including the one after a success, where the successReported guard
     * drops the cancel report.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        reportPayEvent("cancel")

        // Failed, cancelled or pending payments show PayFailGuideDialog with the goods id and way
        // name. Closing that dialog opens a fresh recharge dialog with the same type, order data
        // and listener.
        if (payFinished == true) {
            val itemId = viewModel.selectedGoodsPaymentWays?.goodsInfo?.goodsId ?: 0
            val google = viewModel.selectedPayWayState.value?.paymentName ?: ""
            PayFailGuideDialog.show(false, itemId, "", google) {
                // 关闭支付失败兜底弹窗后打开当前弹窗
                show(
                    rechargeType = rechargeType,
                    orderType = orderType,
                    from = from,
                    orderSource = orderSource,
                    listener = listener
                )
            }
        }
        // If no pay callback arrived, the caller gets a cancel. After a success (false), nothing
        // more is sent.
        if (payFinished == null) {
            listener?.onGooglePayCancel()
        }
    }

    /**
     * A cancel inside Google Pay counts as finished (true). Dismissing afterwards therefore shows
     * the fail guide, and onDismiss does not send a second cancel.
     */
    override fun onGooglePayCancel() {
        Logger.i(TAG, "GooglePayDialog onGooglePayCancel")
        listener?.onGooglePayCancel()
        reportPayEvent("cancel")
        payFinished = true
    }

    override fun onGooglePayError(code: Int, msg: String) {
        Logger.i(TAG, "GooglePayDialog onGooglePayError code:$code, msg:$msg")
        listener?.onGooglePayError(code, msg)
        reportPayEvent("fail")
        payFinished = true
    }

    /**
     * A pending payment is forwarded to the listener but not reported to ReportHub. Setting
     * payFinished to true sends dismissal to the fail guide.
     */
    override fun onGooglePayPending() {
        Logger.i(TAG, "GooglePayDialog onGooglePayPending")
        listener?.onGooglePayPending()
        payFinished = true
    }

    /**
     * Success also closes the dialog by setting gemEnoughState false, and the success report
     * blocks any later events.
     */
    override fun onGooglePaySuccess(orderId: String) {
        Logger.i(TAG, "GooglePayDialog onGooglePaySuccess")
        listener?.onGooglePaySuccess(orderId)
        viewModel.gemEnoughState.value = false
        reportPayEvent("success")
        payFinished = false
    }

}
