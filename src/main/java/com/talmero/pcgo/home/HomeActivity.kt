/*
 * Hosts the home screen's five bottom tabs and routes launch intents, live data and lifecycle
 * events into them. onCreate inflates the layout, builds the tabs in findView, applies immersive
 * styling, subscribes to the view model and initialises the presenter, which is the view model's
 * homeTabRepository. The same parseIntentTabParams path runs on the first launch and in
 * onNewIntent, turning the "tab" extra into a tab index plus a per-tab argument bundle. View-model
 * streams drive the "me" tab badge and the limit-time gift icon and dialog, while
 * onWindowFocusChanged reports startup timing once and then restarts the presenter and checks the
 * clipboard.
 */
package com.talmero.pcgo.home

import home.checkClipboard
import app.home.ActivityService
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.alibaba.android.patronus.Patrons
import com.talmero.pcgo.home.ui.main.HomeFrameFragment
import com.talmero.pcgo.home.widget.hometab.HomeActivityViewModel
import com.talmero.pcgo.home.widget.hometab.HomeTab
import com.talmero.pcgo.home.widget.hometab.HomeTabView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.SupportActivity
import dialog.state.DialogStateHandler
import frame.FrameTracker
import immersive.ImmersiveHelper
import java.util.Locale
import language.LanguageInitializer
import log.Logger
import app.navigation.TabConfig
import game.session.QueueConditionService
import app.report.ReportHub
import app.startup.StartupTracer
import storage.KeyValueStore
import touch.DispatchTouchListener
import app.ui.ViewModelUtils
import app.user.ctrl.UserService2
import app.util2.StatusBarUtils
import valuebox.AssetsService

class HomeActivity : SupportActivity() {
    /**
     * Last parsed launch target; it is replaced on each new intent and falls back to
     * defaultTabIndex wherever it is null.
     */
    var mTabParams: HomeTab.TabParams? = null
    private var mIsRestored = false
    /**
     * Guards the one-time startup report in onWindowFocusChanged; onStop also sets it, so a stop
     * before the first focus skips the report.
     */
    private var mIsReportedTime = false

    private var mTabView: HomeTabView? = null
    /**
     * Resolving this also creates the view model, so the presenter and viewModel always share one
     * HomeActivityViewModel instance.
     */
    private val mController: DialogStateHandler by kotlin.lazy { viewModel.homeTabRepository }
    /**
     * Unsynchronised lazy, so first access must happen on the main thread; the apply block
     * registers the view model as a lifecycle observer exactly once, on that first access.
     */
    private val mHomeActivityViewModel: HomeActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnActivityViewModel(
            this,
            HomeActivityViewModel::class.java
        ).apply {
            lifecycle.addObserver(this)
        }
    }

    private fun findView() {
        StatusBarUtils.setStatusBarStyle(this, blackTextStyle = false)
        // Runs before mTabView is assigned, so parseIntentTabParams measures tab count from
        // TabConfig.tabNames rather than from the view.
        mTabParams = parseIntentTabParams()
        mTabView = findViewById(R.id.tabLayout)
        mTabView?.apply {
            // Each tab gets a fragment factory lambda instead of a ready fragment, and its index
            // passed to getTabParams must match its position of addition, 0 through 4.
            addTab(
                HomeTab(
                    { createGameFragment() },
                    getTabParams(0),
                    HomeTab.iconsOf(R.drawable.bg_btn_tab_game, R.drawable.bg_btn_tab_game_selected, "")
                )
            )
            addTab(
                HomeTab(
                    { createStoreFragment() },
                    getTabParams(1),
                    HomeTab.iconsOf(R.drawable.bg_btn_tab_store, R.drawable.bg_btn_tab_store_selected, "")
                )
            )
            addTab(
                HomeTab(
                    { createSearchFragment() },
                    getTabParams(2),
                    HomeTab.iconsOf(R.drawable.bg_btn_tab_search, R.drawable.bg_btn_tab_search_selected, "")
                )
            )
            addTab(
                HomeTab(
                    { createLoungeFragment() },
                    getTabParams(3),
                    HomeTab.iconsOf(R.drawable.bg_btn_tab_lounge, R.drawable.bg_btn_tab_lounge_selected, "")
                )
            )
            addTab(
                HomeTab(
                    { createMeFragment2() },
                    getTabParams(4),
                    HomeTab.iconsOf(R.drawable.bg_btn_tab_user, R.drawable.bg_btn_tab_user_selected, "")
                )
            )
            loadTabSvgas()

            setHomeActivityViewModel(viewModel)
            // Argument and initial index come from the same parsed params; with no intent both
            // fall back to defaultTabIndex.
            updateTabArgument(mTabParams)
            val initSelectTabIndex = mTabParams?.tabIndex ?: defaultTabIndex
            updateTab(initSelectTabIndex)
            Logger.debug(
                TAG,
                "findView initSelectTabIndex:$initSelectTabIndex"
            )

            setTabItemClickListener { view, tab, position ->
                Logger.debug(
                    TAG,
                    "onItemClickListener tab:${tab?.tabText}, position:$position"
                )
                // Tapping "me" hides its indicator and clears both red-dot sources it covers;
                // tab!! throws if the view reports a null tab.
                if ("me" == tab!!.params.tabName) {
                    view?.setIndicatorVisible(false)
                    // 清广告频道弹窗红点
                    KeyValueStore.getInstance(BaseApp.gContext).putBoolean(
                        "key_home_ad_channel_dialog", false
                    )
                    // 清除Me页金币过期红点
                    if (ServiceManager.getService(AssetsService::class.java).getAssetsGoldExpireCtrl()
                            .isExpired()
                    ) {
                        // Whole days since the epoch in UTC, e.g. 1,700,000,000,000 ms /
                        // 86,400,000 = 19675, stored so the expiry dot is tied to the day it was
                        // dismissed.
                        val todayInDays = System.currentTimeMillis() / 86400000
                        KeyValueStore.getInstance(BaseApp.gContext).putLong(
                            "home_gold_expire_key", todayInDays
                        )
                    }
                }
            }
        }
    }

    private fun setListener() {
        // The presenter needs the activity before onResume, onWindowFocusChanged and
        // onActivityResult forward to it.
        presenter.init(this)
    }

    private fun setView() {
        ImmersiveHelper.setup(this)
        ImmersiveHelper.applyImmersive()
    }

    /**
     * Patrons starts only when the stored "open_alibaba_patrons" flag is true, with a null config;
     * its result code is only logged.
     */
    fun initPatrons() {
        // 初始化阿里巴巴 Patrons
        val isOpenAlibabaPatrons = KeyValueStore.getInstance(BaseApp.getContext()).getBoolean(
            "open_alibaba_patrons",
            false
        )

        Logger.debug(TAG, "initPatrons isOpenAlibabaPatrons $isOpenAlibabaPatrons")
        if (isOpenAlibabaPatrons) {
            val code = Patrons.init(this, null)
            Logger.debug(TAG, "initPatrons code:$code")
        }
    }

    private fun createGameFragment(): Fragment {
        return HomeFrameFragment.create(1)
    }

    private fun createSearchFragment(): Fragment {
        return HomeFrameFragment.create(3, true)
    }

    private fun createStoreFragment(): Fragment {
        return HomeFrameFragment.create(2)
    }

    private fun createLoungeFragment(): Fragment {
        return HomeFrameFragment.create(4)
    }

    private fun createMeFragment2(): Fragment {
        return ServiceManager.getService(UserService2::class.java).createMeFragment()
    }

    /**
     * Reads the current intent; onNewIntent calls setIntent first so this sees the new one.
     */
    fun parseIntentTabParams(): HomeTab.TabParams? {
        val intent = intent ?: return null
        // Lower-cased, so "Me" and "me" select the same tab; a missing extra becomes an empty
        // name.
        val argTabName = intent.getStringExtra("tab")?.lowercase(Locale.getDefault()) ?: ""
        // indexOf returns -1 for a name not in TabConfig.tabNames, which the range check below
        // turns into defaultTabIndex.
        val tabIndexInTabGroup = TabConfig.tabNames.indexOf(argTabName)
        val tabSize = mTabView?.tabSize ?: TabConfig.tabNames.size
        Logger.debug(
            TAG,
            "parserIntentData tabName:$argTabName, tabIndex:$tabIndexInTabGroup, tabSize:$tabSize"
        )

        val args = Bundle()
        // Only the "me" tab gets the limit_gift flag; every other target gets fragment_tab_id,
        // which is -1 when the extra is absent.
        if (argTabName == "me") {
            val fromLimitTimeGift: Boolean = intent.getBooleanExtra("limit_gift", false)
            args.putBoolean("limit_gift", fromLimitTimeGift)
            Logger.debug(
                TAG,
                "parserIntentData to:Me, fromLimitTimeGift:$fromLimitTimeGift"
            )
        } else {
            val suFragmentTabId: Int = intent.getIntExtra("fragment_tab_id", -1)
            args.putInt("fragment_tab_id", suFragmentTabId)
            Logger.debug(
                TAG,
                "parserIntentData to:EXPLORE or DEFAULT, sumFragmentTabId:$suFragmentTabId"
            )
        }

        val tabIndex = if (tabIndexInTabGroup in 0..tabSize) {
            tabIndexInTabGroup
        } else {
            defaultTabIndex
        }
        Logger.debug(
            TAG,
            "parserIntentData tabIndexInTabGroup: " + tabIndexInTabGroup + " defaultTabIndex:" + tabIndex
        )
        // getTabParams throws for any index outside 0..4, so the index chosen above must stay in
        // that range.
        val tabParams = getTabParams(tabIndex)
        // The bundle is attached after creation, so the params carry both the tab identity and its
        // launch arguments.
        tabParams.argument = args
        Logger.debug(TAG, "parserIntentData tabParams: $tabParams")
        return tabParams
    }

    /**
     * Called on every resume so no bottom tab item can take key focus.
     */
    fun disableTabFocus() {
        mTabView?.apply {
            val size: Int = tabSize
            for (i in 0 until size) {
                getTabItemView(i)?.isFocusable = false
            }
        }
    }

    fun observeLiveData() {
        // Both gift streams recompute the icon, since tryShowGiftTipsIcon reads the latest
        // giftInfo value together with the stored ad-channel flag.
        viewModel.getChannelGiftTips().observe(this) {
            tryShowGiftTipsIcon()
        }

        viewModel.giftInfo.observe(this) {
            tryShowGiftTipsIcon()

            // The dialog opens only when the limit condition holds and the gift's overTime is
            // still valid; a null gift is checked as overTime 0.
            val checkLimit =
                ServiceManager.getService(UserService2::class.java).userLimitTimeGiftCtrl
                    .checkLimitCondition()
            val isValidTime =
                ServiceManager.getService(UserService2::class.java).userLimitTimeGiftCtrl
                    .isValidTime(it?.overTime ?: 0L)
            if (checkLimit && isValidTime) {
                Logger.debug(TAG, "limitGiftInfo.observe showDialog")
                ServiceManager.getService(UserService2::class.java).userLimitTimeGiftCtrl
                    .showDialog(this)
            } else {
                Logger.warn(
                    TAG,
                    "limitGiftInfo.observe showDialog return, cause checkLimitCondition:$checkLimit, isValidTime:$isValidTime"
                )
            }
        }

        viewModel.getUnReadCount().observe(this) {
            Logger.debug(TAG, "chatTabMsgCount observe count=$it")
            // The unread count and goldExpire below both write the badge of tab 4, so whichever
            // emits last decides its number.
            updateTabBadge(4, it, true)
        }

        viewModel.homepageTags.observe(this) {
            mTabView?.setTags(it)
        }

        viewModel.goldExpire.observe(this) { hasExpireGold ->
            Logger.debug(TAG, "meRedDot observe hasExpireGold=$hasExpireGold")
            // Gold expiry maps to a count of 1 or 0 on the same tab 4 badge.
            updateTabBadge(4, if(hasExpireGold) 1 else 0, true)
        }
    }

    fun tryShowGiftTipsIcon() {
        val store = KeyValueStore.getInstance(BaseApp.gContext)
        // 首页广告频道是否展示小气泡
        val isDisplaySaleTips = store.getBoolean("key_home_ad_channel_dialog", false)

        // 是否有限时礼包
        val overTime = viewModel.giftInfo.value?.overTime
            ?: 0L
        val isValidTime =
            ServiceManager.getService(UserService2::class.java).userLimitTimeGiftCtrl
                .isValidTime(overTime)

        // 是否满足弹限时礼包弹窗条件
        val checkLimit =
            ServiceManager.getService(UserService2::class.java).userLimitTimeGiftCtrl
                .checkLimitCondition()
        // The icon shows for either reason, e.g. ad-channel flag false, valid time true and limit
        // true gives true.
        var isShowGift = isDisplaySaleTips || (isValidTime && checkLimit)

        Logger.debug(
            TAG,
            "tryShowGiftTipsIcon isDisplaySaleTips:$isDisplaySaleTips || (checkLimitCondition=$checkLimit && isValidTime=$isValidTime)"
        )
        mTabView?.showLimitTimeGiftIcon(isShowGift)
    }

    /**
     * Sets the count and dot visibility on the tab model, then asks the view to redraw all badges;
     * an unknown index or missing view does nothing.
     */
    fun updateTabBadge(posIndex: Int, msgCount: Int, isRedDot: Boolean) {
        val tab = mTabView?.getTab(posIndex)
        tab?.redPointNum = msgCount
        tab?.isDotVisible = isRedDot

        mTabView?.updateTabBadges()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the system is recreating this activity.
        mIsRestored = savedInstanceState != null
        // The layout must be set before findView, which looks up R.id.tabLayout.
        setContentView(R.layout.game_activity_home)
        findView()
        setView()
        observeLiveData()
        setListener()

        initPatrons()
        ServiceManager.getService(ReportHub::class.java)
            .reportUserTrackEvent("home_main_page_show")
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getService(QueueConditionService::class.java).onFloatDestroy()
        presenter.onDestroy()
    }

    /**
     * Back moves the whole task to the background and consumes the key, so the home screen is
     * never finished by it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 返回键时把任务移到后台, 不结束页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.debug(TAG, "onNewIntent")
        // setIntent must come before parsing, or the previous intent would be read again.
        setIntent(intent)
        mTabParams = parseIntentTabParams()

        mTabView?.apply {
            val jumpTabIndex = mTabParams?.tabIndex ?: defaultTabIndex
            updateTabArgument(mTabParams)
            // Only "me" targets carry limit_gift; for other tabs the lookup falls back to false.
            val fromLimitTimeGift: Boolean = mTabParams?.argument?.getBoolean("limit_gift", false) ?: false
            Logger.debug(
                TAG,
                "onNewIntent jumpTabIndex " + jumpTabIndex + " fromLimitTimeGift:" + fromLimitTimeGift
            )
            // The gift dialog is requested in the jump callback, after switching to the target
            // tab.
            jumpTabPage(jumpTabIndex) {
                showLimitGiftIfNeeded(fromLimitTimeGift)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        Logger.debug(TAG, "onResume")
        presenter.onResume()
        disableTabFocus()
    }

    override fun onStop() {
        super.onStop()
        // Only the first stop flips the flag; later stops change nothing.
        if (mIsReportedTime) {
            return
        }
        mIsReportedTime = true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Logger.info(TAG, "HomeActivity_onWindowFocusChanged hasFocus:$hasFocus mIsReportedTime:$mIsReportedTime")
        if (hasFocus) {
            // Startup timing is recorded once per activity instance, with the tab shown at launch
            // as a parameter.
            if (!mIsReportedTime) {
                mIsReportedTime = true
                val homeTab: Int = mTabParams?.tabIndex ?: defaultTabIndex
                StartupTracer.recordParam("home_tab", homeTab)
                StartupTracer.onHomeWindowFocus()
                StartupTracer.onDataReady(window.decorView)
            }

            // Frame tracking is reset and the presenter restarted on every focus gain, not only
            // the first.
            FrameTracker.getInstance().reset()
            presenter.start()
            // A deep link the user copied opens once the screen has the focus the clipboard needs.
            checkClipboard(this)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // 根据语言包裹Context
        super.attachBaseContext(LanguageInitializer().wrap(newBase!!))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Any touch, including a move or up event, hides the gift float view before normal
        // dispatch continues.
        ServiceManager.getService(ActivityService::class.java).giftCtrl.hideFloatView()
        return super.dispatchTouchEvent(ev)
    }

    fun getTabParams(index: Int): HomeTab.TabParams {
        // Index 0..4 maps to game, store, search, lounge and me titles, paired with the name at
        // the same position in TabConfig.tabNames.
        when (index) {
            0 -> return HomeTab.createTabParams(
                index,
                TabConfig.tabNames[index],
                getString(R.string.home_game)
            )
            1 -> return HomeTab.createTabParams(
                index,
                TabConfig.tabNames[index],
                getString(R.string.home_store)
            )
            2 -> return HomeTab.createTabParams(
                index,
                TabConfig.tabNames[index],
                getString(R.string.home_search)
            )
            3 -> return HomeTab.createTabParams(
                index,
                TabConfig.tabNames[index],
                getString(R.string.home_lounge)
            )
            4 -> return HomeTab.createTabParams(
                index,
                TabConfig.tabNames[index],
                getString(R.string.home_me)
            )
        }
        // Any other index fails loudly rather than returning partial params.
        throw NullPointerException("getTabParams invalid index!!")
    }

    /**
     * 是否底部群组Tab
     */
    fun isGroupTab(): Boolean {
        return mTabView?.isGroupTab ?: false
    }

    fun isMeTab(): Boolean {
        return mTabView?.isMeTab ?: false
    }

    fun setDispatchTouchEventListener(listener: DispatchTouchListener) {}

    val defaultTabIndex: Int
        get() {
            // Before the tab view exists, the bound comes from the configured tab names.
            val tabSize: Int = mTabView?.tabSize ?: TabConfig.tabNames.size
            val defaultIndex = TabConfig.tabNames.indexOf("game")
            val indexInConfig: Int =
                KeyValueStore.getInstance(BaseApp.getContext())
                    .getInt("home_bottom_default_index", defaultIndex)
            Logger.debug(
                TAG, "getDefaultTabIndex config:$indexInConfig default:$defaultIndex tabSize=$tabSize")
            // A stored index is used only if it lies in 0 until tabSize, e.g. 7 with five tabs
            // falls back to the position of "game".
            return if (indexInConfig in 0 until tabSize) indexInConfig else defaultIndex
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so the presenter can react to activities it started.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    val presenter: DialogStateHandler
        get() = mController

    val viewModel: HomeActivityViewModel
        get() = mHomeActivityViewModel

    private fun showLimitGiftIfNeeded(fromLimitTimeGift: Boolean) {
        if (fromLimitTimeGift) {
            ServiceManager.getService(UserService2::class.java).userLimitTimeGiftCtrl
                .showIfNeeded()
        }
    }

    companion object {
        const val TAG = "HomeActivity_"

        const val HONE_NOTICE_KEY = "home_notice_key"

    }


}
