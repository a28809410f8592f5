/*
 * Lays out the home screen's bottom tab bar and swaps the fragments shown in the activity's main
 * container as tabs are selected. Callers add HomeTab objects with addTab, then call updateTab to
 * build one equal-width item view per tab and select one. tabs and tabItemViews are parallel lists
 * indexed by position. currentIndex tracks the selection, starting at -1. Selecting a tab may
 * first require login; it then hides the old tab's fragment, shows or creates the new one by its
 * tabName tag, delivers pending arguments once and reports the selection. The view also controls a
 * VIP guide tip shown under several conditions, and per-tab homepage tags and badges.
 */
package com.talmero.pcgo.home.widget.hometab;

import log.Logger;

import app.config3.AppLogger;
import app.navigation.TabConfig;
import app.prefs.LoginService;
import app.report.ReportHub;
import app.report.ReportParams;
import app.util2.HomepageTagHelper;
import app.util2.LayoutDirectionUtils;
import app.vip.VipHelper;

import app.user.ctrl.UserService2;

import room.RoomService2;

import hometab.TabCallback;

import live.video.helper.VipGuideHelper;

import storage.KeyValueStore;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.talmero.pcgo.home.R;
import com.opensource.svgaplayer.SVGAParser;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceManager;
import com.dalvenix.core.ui.baseview.BaseLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelbevio.nano.WebExt;

public class HomeTabView extends BaseLinearLayout {
    public HomeActivityViewModel activityViewModel;
    @Nullable
    public OnTabItemClickListener tabItemClickListener;
    /**
     * Order is tab position; updateTab, setTags and the badge methods index this list and
     * tabItemViews with the same i, so they must stay the same length after updateTab.
     */
    public final List<HomeTab> tabs = new ArrayList();
    public final List<HomeTabItemView> tabItemViews = new ArrayList();
    public LinearLayout tabLayout;
    public ConstraintLayout tipLayout;
    public Button floatingVipButton;
    public View tipCloseView;
    public final SVGAParser svgaParser = new SVGAParser(getContext());
    /**
     * -1 means nothing selected yet; isMeTab and isGroupTab return false in that state.
     */
    public int currentIndex = -1;

    public HomeTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Logger.i("HomeTabView", "HomeTabView init", 96, "_HomeTabView.java");
        initView(context);
    }

    /**
     * Clip children is turned off on this view and later on the tab row.
     */
    private void initView(Context context) {
        setClipChildren(false);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.home_tab_view, this, true);
        tabLayout = findViewById(R.id.tab_layout);
        bindViews();
        // The flash-notice view comes from the room service's controller and is added into the
        // gameliveview container from the inflated layout.
        View liveView = ServiceManager.getService(RoomService2.class).getRoomBasicMgr().getFlashNoticeCtrl().createView(context, 2, true);
        ((ViewGroup) findViewById(R.id.gameliveview)).addView(liveView);
    }

    public final void bindViews() {
        tipLayout = findViewById(R.id.layout_vip_tip);
        floatingVipButton = findViewById(R.id.btn_open_vip);
        tipCloseView = findViewById(R.id.iv_tip_close);
        ImageView ivVipTipArrow = findViewById(R.id.iv_vip_tip_arrow);
        // In right-to-left layouts the tip arrow is mirrored horizontally with scaleX -1.
        if (LayoutDirectionUtils.Companion.isRtl(getContext())) {
            ivVipTipArrow.setScaleX(-1f);
        }
        floatingVipButton.setOnClickListener(v -> {
            openVipPage(v);
        });
        tipCloseView.setOnClickListener(this::onTipCloseClick);
    }

    /**
     * Only appends to tabs; nothing is drawn until updateTab rebuilds the item views.
     */
    public void addTab(HomeTab tab) {
        Logger.i("HomeTabView", "addTab:" + tab, 147, "_HomeTabView.java");
        tabs.add(tab);
    }

    /**
     * Rebuilds every item view from tabs, each starting deselected with its text and badge. It
     * then selects a tab, but only if position is within the rebuilt children. Example: with tabs
     * [home, game, me], position 0 and a "me" fragment already added and not hidden, index 2 is
     * selected instead.
     */
    public void updateTab(final int position) {
        tabLayout.removeAllViews();
        tabItemViews.clear();
        for (int i = 0; i < tabs.size(); i++) {
            final HomeTab tab = tabs.get(i);
            HomeTabItemView tabItemView = new HomeTabItemView(getContext());
            tabItemView.setHomeTab(tab);
            tabItemView.deselectTab();
            tabItemView.setTabText(tab.getTabText());
            tabItemView.updateBadge(tab.getRedPointNum(), tab.isDotVisible());
            // Zero width with weight 1 splits the row equally among all tabs.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1f;
            tabItemView.setLayoutParams(layoutParams);
            // Each listener captures its own index so clicks switch to the matching tab even after
            // the loop moves on.
            final int finalI = i;
            tabItemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchTab(HomeTabView.this, finalI);
                }
            });

            tabItemViews.add(tabItemView);
            tabLayout.addView(tabItemView);

            // The parent is tabLayout; disabling its clipping lets item content draw past its
            // bounds.
            ViewGroup parentView = (ViewGroup) tabItemView.getParent();
            parentView.setClipChildren(false);
            parentView.setClipToPadding(false);
        }

        if (position < 0 || position >= tabLayout.getChildCount()) {
            Logger.warnFormat("HomeTabView", "updateTab pos: %d out of size of TabLayout ", new Object[]{position}, 192,
                    "_HomeTabView.java");
            return;
        }


        // Prefer the tab whose fragment is already added and visible
        int targetIndex = position;
        // The first tab whose fragment is added and visible wins; if none qualifies, the requested
        // position is kept.
        for (int i = 0; i < tabs.size(); i++) {
            Fragment fragment = findTabFragment(tabs.get(i).getParams().tabName);
            if (fragment == null || !fragment.isAdded() || fragment.isHidden())
                continue;
            targetIndex = i;
            break;
        }

        switchToTab(targetIndex);
    }

    /**
     * Static entry point used by the item click listeners and by jumpTabPage's idle handler.
     */
    public static void switchTab(HomeTabView homeTabView, int temp) {
        homeTabView.switchToTab(temp);
    }

    /**
     * When login is required and the user is logged out, this opens login and returns without
     * touching currentIndex or any fragment.
     */
    private void switchToTab(int position) {
        // isLoginRequired looks the position up in TabConfig.tabNames, not in tabs.
        if (!ServiceManager.getService(UserService2.class).getLoginCtrl().isLoggedIn() && isLoginRequired(position)) {
            ServiceManager.getService(LoginService.class).gotoLoginActivity();
            return;
        }
        // currentIndex changes before updateVipTip so that isMeTab already sees the new tab.
        int oldPos = currentIndex;
        currentIndex = position;
        updateVipTip();

        HomeTab tab = tabs.get(position);
        HomeTabItemView tabItemView = (HomeTabItemView) tabLayout.getChildAt(position);
        // A homepage tag is consumed on selection: it is marked shown through the helper and
        // removed from the item view.
        WebExt.HomepageTag tag = tabItemView.getHomepageTag();
        if (tag != null) {
            HomepageTagHelper.INSTANCE.markHomepageTagShown(tag);
            tabItemView.bindTag(null);
        }
        // Same tab selected again: only refresh its fragment's arguments
        if (oldPos == position) {
            // Reselecting skips the listener, the report and the fragment transaction; only
            // pending arguments reach the fragment.
            if (getFragmentManager() != null) {
                Fragment fragment = findTabFragment(tab.getParams().tabName);
                updateFragmentArgument(fragment, tab);
            }
            return;
        }

        // 取消旧的选中态
        int oldIndex = Math.max(oldPos, 0);
        // On the first selection oldPos is -1, so tab 0 is deselected and its fragment hidden; if
        // position is also 0, it is selected and shown again just below.
        HomeTabItemView oldTabItemView = (HomeTabItemView) tabLayout.getChildAt(oldIndex);
        oldTabItemView.deselectTab();
        hideTabContent(oldIndex);

        tabItemView.selectTab();
        // The listener runs after the item view is selected but before the fragment transaction in
        // setCurrentTab.
        if (tabItemClickListener != null)
            tabItemClickListener.onTabClick(tabItemView, tab, position);
        setCurrentTab(position);


        // The "id" value comes from TabConfig.tabIdByIndex keyed by the params' tabIndex, not by
        // the view position.
        ReportParams params = new ReportParams("dy_module_tab_selected");
        params.putParam("type", tabItemView.getTabText());
        params.putParam("id", TabConfig.tabIdByIndex.get(tab.getParams().tabIndex));
        params.putParam("name", tab.getParams().tabName);
        ServiceManager.getService(ReportHub.class).reportEntry(params);
    }

    /**
     * Fragments are tagged with their tab's name when added, so lookup is by name. Returns null
     * when the context has no FragmentManager.
     */
    @Nullable
    public final Fragment findTabFragment(String tabName) {
        FragmentManager fm = getFragmentManager();
        Fragment fragment = null;
        if (fm != null) fragment = fm.findFragmentByTag(tabName);
        return fragment;
    }

    /**
     * Only a FragmentActivity context supplies a manager; any other context yields null and
     * callers skip fragment work.
     */
    @Nullable
    private FragmentManager getFragmentManager() {
        return getContext() instanceof FragmentActivity ?
                ((FragmentActivity) getContext()).getSupportFragmentManager()
                : null;
    }

    /**
     * Starts an asynchronous decode for each tab; entities arrive later through each tab's
     * completion callback.
     */
    public void loadTabSvgas() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).loadSvga(svgaParser);
        }
    }

    /**
     * Loops over tabItemViews, so it does nothing before updateTab has built them.
     */
    public void updateTabBadges() {
        for (int i = 0; i < tabItemViews.size(); i++) {
            HomeTab homeTab = tabs.get(i);
            HomeTabItemView tabItemView = tabItemViews.get(i);
            tabItemView.updateBadge(homeTab.getRedPointNum(), homeTab.isDotVisible());
        }
    }

    /**
     * Only the tab named "me" is affected; a missing item view for it logs an error and stops the
     * loop.
     */
    public void showLimitTimeGiftIcon(boolean isShow) {
        Logger.i("HomeTabView", "tryShowLimitTimeGiftIcon isShow:" + isShow, 379, "_HomeTabView.java");
        for (int i = 0; i < tabItemViews.size(); i++) {
            HomeTab homeTab = tabs.get(i);
            if (homeTab == null) continue;
            if (!"me".equals(homeTab.getParams().tabName)) {
                continue;
            }
            HomeTabItemView tabItemView = tabItemViews.get(i);
            if (tabItemView == null) {
                Logger.e("HomeTabView", "tryShowLimitTimeGiftIcon homeTabItemView is null", 388, "_HomeTabView.java");
                return;
            }
            tabItemView.setIndicatorVisible(isShow);
        }
    }

    public void setTabItemClickListener(OnTabItemClickListener tabItemClickListener) {
        this.tabItemClickListener = tabItemClickListener;
    }

    /**
     * Creates the tab's fragment on first use, delivers pending arguments and shows it with its
     * lifecycle capped at RESUMED. A missing fragment manager only logs a warning. Any exception
     * is handed to AppLogger.crashIfDebug with the position.
     */
    public void setCurrentTab(int position) {
        try {
            FragmentManager fm = getFragmentManager();
            if (fm == null) {
                Logger.warn("HomeTabView", "setCurrentTab return, cause FragmentManager == null", 262, "_HomeTabView.java");
                return;
            }
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            final HomeTab tab = tabs.get(position);
            String tabName = tab.getParams().tabName;
            Logger.infoFormat("HomeTabView", "setCurrentTab tabName:%s, position:%d, tab:%s",
                    new Object[]{tabName, position, tab}, 268, "_HomeTabView.java");

            // The view model is optional and told the selected tab name before the transaction is
            // built.
            if (activityViewModel != null) {
                activityViewModel.setSelectedTab(tabName);
            }
            // A fragment surviving under this tag is reused; only when none exists is a new one
            // added to R.id.main under the tab name.
            Fragment fragment = fm.findFragmentByTag(tabName);
            if (fragment == null) {
                fragment = tab.createFragment();
                fragmentTransaction.add(R.id.main, fragment, tabName);
            }
            updateFragmentArgument(fragment, tab);
            fragmentTransaction.show(fragment);
            // Paired with hideTabContent capping hidden fragments at STARTED, so only the shown
            // tab's fragment is resumed.
            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            // Unlike hideTabContent, this commit still runs after state is saved.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppLogger.crashIfDebug(e, "setCurrentTab error, pos:%d", position);
        }
    }

    /**
     * Fragments that do not implement TabCallback get nothing, and the tab's bundle is then left
     * as it is for a later attempt.
     */
    public final void updateFragmentArgument(Fragment fragment, HomeTab tab) {
        if (fragment instanceof TabCallback) {
            Logger.i("HomeTabView", "updateArgument tabName:" + tab.getParams().tabName, 289, "_HomeTabView.java");
            ((TabCallback) fragment).updateTab(tab.getParams());
            // Only the argument bundle is emptied; index, name and text are untouched.
            tab.resetParams();   //只更新一次
        }
    }


    public int getTabSize() {
        return tabs.size();
    }

    /**
     * The bound is tabItemViews' size, so this returns null for every position until updateTab has
     * built the views.
     */
    public HomeTab getTab(int position) {
        if (position >= tabItemViews.size() || position < 0)
            return null;
        return tabs.get(position);
    }

    /**
     * currentIndex is below tabs' size because it is only set by switchToTab with a position
     * already used to index tabs.
     */
    public boolean isMeTab() {
        if (currentIndex < 0) return false;
        String tabName = tabs.get(currentIndex).getParams().tabName;
        return "me".equals(tabName);
    }

    public boolean isGroupTab() {
        if (currentIndex < 0) return false;
        String tabName = tabs.get(currentIndex).getParams().tabName;
        Logger.i("HomeTabView", "isGroupTab tabName:" + tabName, 451, "_HomeTabView.java");
        return "group".equals(tabName);
    }

    @Nullable
    public HomeTabItemView getTabItemView(int position) {
        if (position >= tabItemViews.size() || position < 0)
            return null;
        return tabItemViews.get(position);
    }

    /**
     * The range check uses tabs' size at call time; the switch itself, including the login check,
     * happens later.
     */
    public void jumpTabPage(final int position, @Nullable final OnJumpListener listener) {
        Logger.i("HomeTabView", "jumpTabPage position=" + position, 360, "_HomeTabView.java");
        // Switch once the main looper is idle
        if (position >= 0 && position < tabs.size()) {
            // Looper.myQueue returns the queue of the calling thread's looper, so this must be
            // called on a looper thread. The listener runs after the switch even if login blocked
            // it.
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    switchTab(HomeTabView.this, position);
                    if (listener != null)
                        listener.onJumped(position);
                    // Returning false removes the idle handler, so each jump runs once.
                    return false;
                }
            });
        } else {
            Logger.warn("HomeTabView", "jumpTabPage position out of size return", 362, "_HomeTabView.java");
        }

    }

    /**
     * Skips the hide entirely once the manager's state is saved, leaving the old fragment visible
     * while a new one may be shown.
     */
    public final void hideTabContent(int position) {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            Logger.warn("HomeTabView", "hideTabContent return, cause fm == null", 298, "_HomeTabView.java");
            return;
        }
        if (fm.isStateSaved()) {
            Logger.warn("HomeTabView", "hideTabContent return, cause isStateSaved", 302, "_HomeTabView.java");
            return;
        }
        String tabName = tabs.get(position).getParams().tabName;
        Fragment fragment = fm.findFragmentByTag(tabName);
        Logger.infoFormat("HomeTabView", "hideTabContent tabName = %s, fragment.isNull:%b",
                new Object[]{tabName, fragment == null}, 308, "_HomeTabView.java");
        if (fragment == null) return;
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.hide(fragment);
        // Capping at STARTED keeps a hidden fragment alive but not resumed.
        transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        transaction.commitAllowingStateLoss();
    }

    /**
     * True only when the name at this position in TabConfig.tabNames appears in
     * TabConfig.loginRequiredTabs; out-of-range positions return false.
     */
    public boolean isLoginRequired(int position) {
        if (position < 0 || position >= TabConfig.tabNames.size())
            return false;
        String tabName = TabConfig.tabNames.get(position);
        for (String tab : TabConfig.loginRequiredTabs) {
            if (tabName.equals(tab))
                return true;
        }
        return false;
    }

    /**
     * The params' own tabIndex picks the tab, and that tab keeps a copy. The arguments reach the
     * fragment on its next selection or reselection. Null or out-of-range input changes nothing.
     */
    public void updateTabArgument(@Nullable HomeTab.TabParams tabParams) {
        if (tabParams == null) {
            Logger.warn("HomeTabView", "updateTabArgument tabParams is null return", 319, "_HomeTabView.java");
            return;
        }
        final int index = tabParams.tabIndex;
        Logger.infoFormat("HomeTabView", "updateTabArgument argument=%s", new Object[]{tabParams.toString()}, 323,
                "_HomeTabView.java");
        if (index < 0 || index >= tabs.size()) return;
        tabs.get(index).updateParams(tabParams);
    }

    /**
     * The tip shows only when every condition holds: not on the "me" tab, user id at least 1,
     * logged in, no VIP level, the stored "home_vip_guide_tip" flag true (default false), and
     * VipGuideHelper allowing it.
     */
    public final void updateVipTip() {
        if (isMeTab()
                || ServiceManager.getService(UserService2.class).getUserSession().getUserInfo().getUserId() < 1
                || !ServiceManager.getService(UserService2.class).getLoginCtrl().isLoggedIn()
                || VipHelper.hasVipLevel(ServiceManager.getService(UserService2.class).getUserSession().getUserInfo().getVipInfo()) || !KeyValueStore.getInstance(BaseApp.getContext()).getBoolean("home_vip_guide_tip", false) || !VipGuideHelper.instance.canShowVipGuide()) {
            hideVipTip();
        } else {
            tipLayout.setVisibility(VISIBLE);
        }
    }

    public final void hideVipTip() {
        tipLayout.setVisibility(GONE);
    }

    /**
     * Navigates to the VIP page with home-source extras, then reports the floating bar click.
     */
    public static void openVipPage(View view) {
        ARouter.getInstance().build("/pay/vip/VipPageActivity").withString("from", "home")
                .withString("order_source", "home_floating_bar").navigation();
        Map<String, String> map = new HashMap<>();
        map.put("click_type", "home_floating_bar");
        ServiceManager.getService(ReportHub.class).report("home_vip_guide_floating_bar_click", map);
    }

    /**
     * Hides the tip and tells VipGuideHelper it was dismissed.
     */
    public final void onTipCloseClick(View view) {
        hideVipTip();
        VipGuideHelper.instance.dismissTip();
    }

    public void setHomeActivityViewModel(HomeActivityViewModel viewModel) {
        this.activityViewModel = viewModel;
    }

    /**
     * Tags that the helper says should not show are skipped. The rest bind by homepageType: 1 to
     * the "explore" tab, 2 to "game", 3 to "party"; other types bind to nothing. tabItemViews must
     * hold at least as many entries as tabs, so call it after updateTab.
     */
    public void setTags(@Nullable List<WebExt.HomepageTag> homepageTags) {
        if (homepageTags == null || homepageTags.isEmpty()) return;

        for (int i = 0; i < homepageTags.size(); i++) {
            WebExt.HomepageTag homepageTag = homepageTags.get(i);
            if (!HomepageTagHelper.INSTANCE.shouldShowHomepageTag(homepageTag)) continue;
            for (int j = 0; j < tabs.size(); j++) {
                HomeTab homeTab = tabs.get(j);
                HomeTabItemView tabItemView = tabItemViews.get(j);
                String tabName = homeTab.getParams().tabName;
                if (homepageTag.homepageType == 1 && "explore".equals(tabName)) {
                    tabItemView.bindTag(homepageTag);
                } else if (homepageTag.homepageType == 2 && "game".equals(tabName)) {
                    tabItemView.bindTag(homepageTag);
                } else if (homepageTag.homepageType == 3 && "party".equals(tabName)) {
                    tabItemView.bindTag(homepageTag);
                }
            }

        }
    }

    /**
     * Called from switchToTab only when the selection changes, not on reselection.
     */
    public interface OnTabItemClickListener {
        void onTabClick(HomeTabItemView tabItemView, HomeTab homeTab, int position);
    }

    /**
     * Called by jumpTabPage after its deferred switch, whether or not login blocked it.
     */
    public interface OnJumpListener {
        void onJumped(int position);
    }

}
