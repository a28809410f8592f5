/*
 * Presents a paged gift picker dialog whose style, dialog setup, layout and page size all switch
 * on an orientation argument passed through show(). The gift list is built once, lazily, by
 * ConfigGiftListSupplier and cut into pages for a ViewPager. Its GiftPageView children report
 * selections and send actions back through GiftItemListener. A selection updates the counter and
 * the view model, and a send hands the gift, count and selected chair ids to the view model, whose
 * result either closes the dialog or offers a recharge. The gem balance is re-read on bag and
 * money events, and views are looked up lazily from mRootView, so they work only after
 * onCreateView.
 */
package com.talmero.pcgo.gift.board.fragment

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import bag.BagChangedEvent
import app.gift.BagService2
import app.config3.AppLogger
import click.ClickSupport
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayRechargeDialog
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.gift.R
import com.talmero.pcgo.gift.board.view.GiftChairLayout
import com.talmero.pcgo.gift.board.view.GiftCounterView
import com.talmero.pcgo.gift.board.view.GiftMagicMsgView
import com.talmero.pcgo.gift.board.view.GiftPageView
import com.talmero.pcgo.gift.board.viewmodel.GiftBoadViewModel
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import display.DensityUtil
import dialogstyle.GiftDialogStyle
import app.im4.CustomEmojiService
import org.greenrobot.eventbus.Subscribe
import gift.GiftDisplayEntry
import app.gift.listener.GiftItemListener
import giftapi.GiftAvailabilityService
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.user.ctrl.UserService2
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import valuebox.IntBase
import app.ui.ViewModelUtils
import pelbevio.nano.GiftExt

class GiftBoardDialogFragment : AppCompatDialogFragment(), GiftItemListener {

    companion object {
        /**
         * Returns null without showing anything when there is no foreground activity, the same tag
         * is already showing, or no gift passes the type 2 / non-zero status filter that
         * ConfigGiftListSupplier also applies. Otherwise the orientation goes into the arguments,
         * and the routed fragment is returned only if it is of this type.
         */
        fun show(orientation: Int): GiftBoardDialogFragment? {
            val activity = ActivityUtil2.getForegroundActivity()
            val giftList = ServiceManager.getService(GiftAvailabilityService::class.java).getConfigGiftList().filter {
                it.base.type == 2 && it.base.status != 0
            }
            if (activity == null || DialogFragmentUtils.isShowingInActivity("GiftBoardDialogFragment", activity)) {
                Logger.warn(
                    "GiftBoardDialogFragment",
                    "show return, cause activity.isNull:" + (activity == null) + ", or isShowing.",
                    108,
                    "_GiftBoardDialogFragment.kt"
                )
                return null
            }
            if (giftList.isEmpty()) {
                Logger.warn("GiftBoardDialogFragment", "data is null", 112, "_GiftBoardDialogFragment.kt")
                return null
            }
            val fragment = GiftBoardDialogFragment()
            val bundle = Bundle()
            bundle.putInt("orientation_param", orientation)
            return DialogFragmentUtils.showFragmentRouted("GiftBoardDialogFragment", activity, fragment, bundle, false)
                as? GiftBoardDialogFragment
        }
    }

    /**
     * Last gift passed to onSelectGift; it is handed to the magic message view together with the
     * send info.
     */
    private var selectedItemInfo: GiftExt.BaseItemInfo? = null
    private lateinit var mRootView: View
    private lateinit var mAdapter: GiftPageAdapter

    /**
     * Null only when no arguments were set. Every check compares it with 0, so null takes the same
     * path as any non-zero value.
     */
    private val orientation: Int? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("orientation_param")
    }
    /**
     * Gifts per pager page: 8 for orientation 0, otherwise 6.
     */
    private val pageSize: Int by lazy(LazyThreadSafetyMode.NONE) {
        if (orientation == 0) 8 else 6
    }
    /**
     * True when every gift fits on one page, e.g. 8 gifts with orientation 0. The indicator is
     * then never built, and setIndicatorPos returns at once.
     */
    private val isSinglePage: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        giftList.size <= pageSize
    }
    /**
     * This lookup and the ones below read mRootView, so their first access must come after
     * onCreateView assigns it, or the lateinit throws.
     */
    private val chairLayout by lazy(LazyThreadSafetyMode.NONE) {
        mRootView.findViewById<GiftChairLayout>(R.id.g)
    }
    private val viewPager by lazy(LazyThreadSafetyMode.NONE) {
        mRootView.findViewById<ViewPager>(R.id.d0)
    }
    private val indicatorLayout by lazy(LazyThreadSafetyMode.NONE) {
        mRootView.findViewById<LinearLayout>(R.id.x)
    }
    private val gemAmountText by lazy(LazyThreadSafetyMode.NONE) {
        mRootView.findViewById<TextView>(R.id.T)
    }
    private val rechargeText by lazy(LazyThreadSafetyMode.NONE) {
        mRootView.findViewById<TextView>(R.id.c0)
    }
    private val counterView by lazy(LazyThreadSafetyMode.NONE) {
        mRootView.findViewById<GiftCounterView>(R.id.n)
    }
    private val avatarView by lazy(LazyThreadSafetyMode.NONE) {
        mRootView.findViewById<AvatarView>(R.id.e)
    }
    private val recordIcon by lazy(LazyThreadSafetyMode.NONE) {
        mRootView.findViewById<ImageView>(R.id.y)
    }
    private val magicMsgView by lazy(LazyThreadSafetyMode.NONE) {
        mRootView.findViewById<GiftMagicMsgView>(R.id.p)
    }
    private val viewModel: GiftBoadViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnFragmentViewModel(this, GiftBoadViewModel::class.java)
    }
    /**
     * Computed once on first use, which can be as early as onCreateDialog. The bag counts captured
     * then stay fixed while the dialog is open.
     */
    private val giftList: List<GiftDisplayEntry> by lazy(LazyThreadSafetyMode.NONE, ConfigGiftListSupplier)

    /**
     * Indicator dots are built and the first one is highlighted before the pager adapter is set.
     */
    private fun initView() {
        if (orientation == 0) {
            avatarView.setImageUrl(
                ServiceManager.getService(UserService2::class.java).userSession.userInfo.icon
            )
        }
        updateGemAmount()
        // Keeps up to six pages on each side of the current one alive instead of rebuilding them
        // while swiping.
        viewPager.offscreenPageLimit = 6
        if (!isSinglePage) {
            initIndicator()
            setIndicatorPos(0)
        }
        initPager()
    }

    private fun initListener() {
        // Opening the recharge dialog also closes the board.
        ClickSupport.setClickListener800(rechargeText) {
            ThirdPayRechargeDialog.showDialog(28, 1, 9, "gift_board")
            dismissAllowingStateLoss()
        }
        ClickSupport.setClickListener800(recordIcon, IncomeRecordClickHandler::onRecordClick)
        // Keeps the dot highlight in step with the visible page.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                setIndicatorPos(position)
            }
        })
    }

    private fun observeViewModel() {
        // True means the send succeeded and the board closes; false opens the recharge prompt.
        viewModel.getSendResult().observe(this, Observer {
            if (it) {
                dismissAllowingStateLoss()
            } else {
                showRechargeAlert()
            }
        })
        // A null value hides the magic message; otherwise the message is bound together with the
        // currently selected gift.
        viewModel.getMagicGiftSendInfo().observe(this, Observer { info ->
            if (info != null) {
                magicMsgView.bindMessage(info, selectedItemInfo)
                magicMsgView?.visibility = View.VISIBLE
            } else {
                magicMsgView?.visibility = View.GONE
            }
        })
    }

    /**
     * Called from initView and from both event handlers, so the shown balance follows each bag or
     * money event.
     */
    private fun updateGemAmount() {
        val gemAmount = ServiceManager.getService(BagService2::class.java).gemAmount
        ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        gemAmountText.text = gemAmount.toString()
    }

    /**
     * Sends only while the availability service still allows the item, using the counter's current
     * count and the chairs picked in chairLayout. Otherwise nothing happens.
     */
    override fun onSendGift(gift: GiftDisplayEntry) {
        if (ServiceManager.getService(GiftAvailabilityService::class.java).isGiftAvailable(gift.baseItemInfo.itemId)) {
            viewModel.sendGift(gift, counterView.count, chairLayout.getSelectedIdList())
        }
    }

    /**
     * Called by the page views and by initPager for the first gift. It records the selection, then
     * points the counter and the view model at the item id.
     */
    override fun onSelectGift(baseItemInfo: GiftExt.BaseItemInfo) {
        selectedItemInfo = baseItemInfo
        counterView.setData(baseItemInfo.itemId)
        viewModel.selectGift(baseItemInfo.itemId)
    }

    /**
     * Builds one dot per page, with the first dot drawn selected and each later one placed 5dp
     * after the previous. The page count rounds up: 13 gifts with page size 6 gives (13 - 1) / 6 +
     * 1 = 3 dots. Existing dots are removed first, so a repeated call does not duplicate them.
     */
    fun initIndicator() {
        if (!isSinglePage && giftList.size != 0) {
            indicatorLayout.removeAllViews()
            val pageCount = (giftList.size - 1) / pageSize + 1
            for (i in 0 until pageCount) {
                val dot = ImageView(context)
                dot.scaleType = ImageView.ScaleType.CENTER_CROP
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                if (i != 0) {
                    params.marginStart = DensityUtil.dp2px(context, 5.0f)
                    dot.setImageResource(R.drawable.d)
                } else {
                    dot.setImageResource(R.drawable.c)
                }
                indicatorLayout.addView(dot, params)
            }
        }
    }

    /**
     * Highlights the dot at pos and resets all the others. A position outside the built dots is
     * only logged, and the dots are left unchanged.
     */
    private fun setIndicatorPos(pos: Int) {
        if (isSinglePage) {
            return
        }
        val childCount = indicatorLayout.childCount
        Logger.debug(
            "GiftBoardDialogFragment",
            "setIndicatorPos count=$childCount pos=$pos",
            260,
            "_GiftBoardDialogFragment.kt"
        )
        if (pos >= 0 && pos < childCount) {
            for (i in 0 until childCount) {
                val child = indicatorLayout.getChildAt(i)
                if (child != null) {
                    val resId = if (i == pos) R.drawable.c else R.drawable.d
                    (child as ImageView).setImageResource(resId)
                }
            }
            return
        }
        Logger.info(
            "GiftBoardDialogFragment",
            "setIndicatorPos pos beyond childCount",
            262,
            "_GiftBoardDialogFragment.kt"
        )
    }

    /**
     * Paired with unregisterSafely in onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppLogger.registerSafely(this)
    }

    /**
     * Any configuration change closes the board instead of rebuilding it for the new layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismiss()
    }

    /**
     * The style has to be set here, before the dialog is created. Orientation 0 and every other
     * value use different themes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (orientation == 0) {
            setStyle(DialogFragment.STYLE_NO_TITLE, CommonR.style.d)
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE, CommonR.style.f)
        }
    }

    /**
     * Only orientation 0 passes the gift count to the dialog setup. Reading giftList.size here
     * runs the supplier if it has not run yet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return if (orientation == 0) {
            GiftDialogStyle.initPortraitDialog(giftList.size, dialog)
        } else {
            GiftDialogStyle.initLandscapeDialog(dialog)
        }
    }

    /**
     * Stores the inflated root that every lazy view lookup reads.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mRootView = if (orientation == 0) {
            inflater.inflate(R.layout.o, container)
        } else {
            inflater.inflate(R.layout.h, container)
        }
        return mRootView
    }

    override fun onDetach() {
        super.onDetach()
        AppLogger.unregisterSafely(this)
    }

    /**
     * Both event handlers just re-read the balance on the main thread; the event contents are only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateGem(event: BagChangedEvent) {
        Logger.info("GiftBoardDialogFragment", "onUpdateGem $event", 388, "_GiftBoardDialogFragment.kt")
        updateGemAmount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMoney(event: IntBase.IntBox) {
        Logger.info("GiftBoardDialogFragment", "onUpdateMoney $event", 394, "_GiftBoardDialogFragment.kt")
        updateGemAmount()
    }

    /**
     * Views and the pager are built first, so initPager's selection of the first gift reaches the
     * view model before its LiveData is observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        observeViewModel()
    }

    // Splits the gift list into pages of pageSize items, the last page holding the remainder
    fun initPager() {
        // With an empty list nothing is selected and no adapter is set.
        if (giftList.isEmpty()) {
            return
        }
        val first = giftList[0]
        // The first gift starts selected and is passed to onSelectGift once the adapter is
        // installed.
        first.isSelected = true
        val pages = ArrayList<List<GiftDisplayEntry>>()
        // Example: 13 gifts with page size 6 gives 2 full pages, [0,6) and [6,12), plus a rest
        // page [12,13). Pages are subList views over giftList, not copies.
        val fullPageCount = giftList.size / pageSize
        val rest = giftList.size % pageSize
        for (i in 0 until fullPageCount) {
            pages.add(giftList.subList(pageSize * i, pageSize * (i + 1)))
        }
        if (rest > 0) {
            pages.add(giftList.subList(giftList.size - rest, giftList.size))
        }
        mAdapter = GiftPageAdapter(pages)
        viewPager.adapter = mAdapter
        onSelectGift(first.baseItemInfo)
    }

    private fun showRechargeAlert() {
        // Confirming opens the recharge dialog and closes the board.
        NormalAlertDialogFragment.Builder()
            .setContent(ResourceUtil.getString(R.string.c))
            .setConfirmText(ResourceUtil.getString(CommonR.string.u))
            .setCancelText(ResourceUtil.getString(CommonR.string.m))
            .setOnConfirmListener {
                ThirdPayRechargeDialog.showDialog(28, 1, 9, "gift_board")
                dismiss()
            }
            .show(activity)
    }

    /**
     * Null text shows nothing. Literal backslash-n pairs become line breaks, and emoji are sized
     * at 17dp converted to pixels, e.g. density 2.0 gives 34.5, truncated to 34. The alert is
     * built not to cancel on back or on an outside touch.
     */
    override fun onShowMessage(txt: String?) {
        if (txt != null) {
            val size = (17 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            val text = txt.replace("\\n", "\n")
            val emojiCtrl = ServiceManager.getService(CustomEmojiService::class.java).standardEmojiCtrl
            val builder = emojiCtrl.buildEmojiText(activity as Context, text, size, size)
            NormalAlertDialogFragment.Builder()
                .setContent(builder)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show(activity)
        }
    }

    /**
     * Each page becomes a GiftPageView that reports back to this fragment, and that view itself is
     * the object returned, matched and removed.
     */
    inner class GiftPageAdapter(val list: List<List<GiftDisplayEntry>>) : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Requires orientation to be non-null, which holds when show() supplied the arguments.
            val view = GiftPageView(activity as Context, orientation = orientation!!)
            view.setGiftOperationListener(this@GiftBoardDialogFragment)
            view.setData(list[position], position)
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
    }
}
