/*
 * Feeds ARouter a fixed route table at startup. install hands four class names to
 * LogisticsCenter.register by reflection; ARouter then calls loadInto on this root to learn the
 * group classes, and calls loadInto on a group when one of that group's paths is first needed.
 * Each Group walks the shared ROUTES array and keeps the rows whose first path segment equals its
 * group name. For each kept row it loads the target class by name and records it as an activity or
 * fragment route. Interceptors does the same for INTERCEPTORS, keyed by priority. The group names
 * in the root's loadInto, the Group subclasses and the first segments of the paths must all agree,
 * or a route is never found.
 */
package com.dalvenix.core.router;

import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * The app's route table for ARouter: each path that the code opens, mapped to the class of its
 * screen. There is no annotation processor in this build, so this class plays the part of the
 * generated route root, and {@link #install()} registers it (with ARouter's own service routes and
 * the app's interceptors) the way the arouter-register build plugin does. Classes are named by
 * string; a screen that is not in the build is skipped.
 */
public class RouteTable implements IRouteRoot {
    /**
     * Log tag for the warning that load writes when a route or interceptor class cannot be loaded.
     */
    private static final String TAG = "RouteTable";

    /** path -> class of the activity or fragment it opens */
    static final String[][] ROUTES = {
            {"/aigc/category/AIGCCategoryActivity", "com.talmero.chikii.aigc.ui.category.AIGCCategoryActivity"},
            {"/aigc/chat/AIGCChatActivity", "com.talmero.chikii.aigc.ui.chat.AIGCChatActivity"},
            {"/aigc/chat/AIGCPickUnLockPhotoActivity", "com.talmero.chikii.aigc.ui.chat.AIGCPickUnLockPhotoActivity"},
            {"/aigc/index/AIGCIndexActivity", "com.talmero.chikii.aigc.ui.index.AIGCIndexActivity"},
            {"/common/web", "com.talmero.pcgo.common.web.jsbridge.xweb.XWebViewMainActivity"},
            {"/dynamic/DynamicShare2ChatGroupActivity", "com.talmero.pcgo.dynamic.share.DynamicShare2ChatGroupActivity"},
            {"/dynamic/DynamicTopicActivity", "com.talmero.pcgo.dynamic.DynamicTopicActivity"},
            {"/dynamic/post/DynamicDetailActivity", "com.talmero.pcgo.dynamic.detail.DynamicDetailActivity"},
            {"/dynamic/post/DynamicPostActivity", "com.talmero.pcgo.dynamic.post.DynamicPostActivity"},
            {"/dynamic/zoom/ZoomImageActivity", "com.talmero.pcgo.dynamic.zoom.ZoomImageActivity"},
            {"/game/PlayGameActivity", "com.talmero.pcgo.game.PlayGameActivity"},
            {"/game/play/PlayGameFragment", "com.talmero.pcgo.game.ui.play.PlayGameFragment"},
            {"/gameinfo/queue/GameQueueFragment", "com.talmero.pcgo.gameinfo.queue.GameQueueFragment"},
            {"/home//list/LivePlayListActivity", "com.talmero.pcgo.home.video.LivePlayListActivity"},
            {"/home/ChikiiActivityListActivity", "com.talmero.pcgo.home.chikii_activity.HomeChikiiActivityListActivity"},
            {"/home/ClassifyActivity", "com.talmero.pcgo.home.classify.ClassifyActivity"},
            {"/home/game/HomeCommunityMoreRoomActivity", "com.talmero.pcgo.home.explore.party.HomeCommunityMoreRoomActivity"},
            {"/home/detail/HomeCommunityDetailVideoListActivity", "com.talmero.pcgo.home.community.detail.video.HomeCommunityDetailVideoListActivity"},
            {"/home/HomeActivity", "com.talmero.pcgo.home.HomeActivity"},
            {"/home/HomeCommunityDeepLinkActivity", "com.talmero.pcgo.home.community.detail.HomeCommunityDeepLinkActivity"},
            {"/home/HomeJoinCommunityActivity", "com.talmero.pcgo.home.community.detail.HomeJoinCommunityActivity"},
            {"/home/HomeSelectChannelActivity", "com.talmero.pcgo.home.community.channel.HomeSelectChannelActivity"},
            {"/home/HomeGameTagActivity", "com.talmero.pcgo.home.label.HomeGameTagActivity"},
            {"/home/HomeNewGameListActivity", "com.talmero.pcgo.home.ui.main.newgame.HomeNewGameListActivity"},
            {"/home/HomeVideoZoneActivity", "com.talmero.pcgo.home.video.HomeVideoZoneActivity"},
            {"/home/mall/HomeMallMoreActivity", "com.talmero.pcgo.home.mall.more.HomeMallMoreActivity"},
            {"/home/search/SearchActivity", "com.talmero.pcgo.home.search.SearchActivity"},
            {"/im/ContactIndexActivity", "com.talmero.pcgo.im.ui.friend.ContactIndexActivity"},
            {"/im/GroupNoticeActivity", "com.talmero.pcgo.im.ui.group.GroupNoticeActivity"},
            {"/im/ImStrangersActivity", "com.talmero.pcgo.im.ui.msgcenter.stranger.ImStrangersActivity"},
            {"/im/chatActivity", "com.talmero.pcgo.im.ui.chat.ChatActivity"},
            {"/im/ui/ChatRoomActivity", "com.talmero.pcgo.im.ui.ChatRoomActivity"},
            {"/im/ui/ImChikiiAssistantActivity", "com.talmero.pcgo.im.ui.msgcenter.assistant.ImChikiiAssistantActivity"},
            {"/im/ui/ImMessageCenterActivity", "com.talmero.pcgo.im.ui.msgcenter.ImMessageCenterActivity"},
            {"/im/ui/SystemOfficialMsgActivity", "com.talmero.pcgo.im.ui.msgcenter.official.ImOfficialMsgActivity"},
            {"/pay/google/PayGoogleActivity", "com.talmero.pcgo.pay.google.PayGoogleActivity"},
            {"/pay/vip/VipPageActivity", "com.talmero.pcgo.pay.vip.PayVipPageActivity"},
            {"/room/MiniGameRoomActivity", "com.talmero.room.minigame.MiniGameRoomActivity"},
            {"/room/RoomView/RoomActivity", "com.talmero.room.RoomActivity"},
            {"/room/home/BelroVexFragment", "com.talmero.room.home.BelroVexFragment"},
            {"/room/game/select/RoomSelectGameActivity", "com.talmero.room.game.select.RoomSelectGameActivity"},
            {"/user/UserConsumRecordActivity", "com.talmero.pcgo.user.consum.UserConsumRecordActivity"},
            {"/user/about/AboutUsActivity", "com.talmero.pcgo.user.about.AboutUsActivity"},
            {"/user/achievement/UserAchievementActivity", "com.talmero.pcgo.user.me.achievement.UserAchievementActivity"},
            {"/user/bindemail/UserBindEmailActivity", "com.talmero.pcgo.user.bindemail.UserBindEmailActivity"},
            {"/user/bindphone/UserBindPhoneActivity", "com.talmero.pcgo.user.bindphone.UserBindPhoneActivity"},
            {"/user/dress/UserPersonalDressActivity", "com.talmero.pcgo.user.dress.UserPersonalDressActivity"},
            {"/user/feedback/FeedBackActivity", "com.talmero.pcgo.user.feedback.FeedBackActivity"},
            {"/user/gameaccount/GameAccountAddActivity", "com.talmero.pcgo.user.gameaccount.ui.GameAccountAddActivity"},
            {"/user/gameaccount/GameAccountAgreeDialogFragment", "com.talmero.pcgo.user.gameaccount.ui.GameAccountAgreeDialogFragment"},
            {"/user/gameaccount/GameAccountIndexActivity", "com.talmero.pcgo.user.gameaccount.ui.GameAccountIndexActivity"},
            {"/user/info/UserInfoEditActivity", "com.talmero.pcgo.user.userinfo.edit.UserInfoEditActivity"},
            {"/user/login/UserLoginActivity", "com.talmero.pcgo.user.login.UserLoginActivity"},
            {"/user/me/WalletActivity", "com.talmero.pcgo.user.ui.WalletActivity"},
            {"/user/me/CouponListActivity", "com.talmero.pcgo.user.coupon.CouponListActivity"},
            {"/user/password/UserPasswordActivity", "com.talmero.pcgo.user.password.UserPasswordActivity"},
            {"/user/privacy/PrivacyManageActivity", "com.talmero.pcgo.user.privacy.PrivacyManageActivity"},
            {"/user/setting/SettingActivity", "com.talmero.pcgo.user.setting.SettingActivity"},
            {"/user/setting/function/UserDeleteAccountActivity", "com.talmero.pcgo.user.setting.function.UserDeleteAccountActivity"},
            {"/user/userinfo/UserInfoActivity", "com.talmero.pcgo.user.userinfo.userpage.UserInfoActivity"},
            {"/user/wish/UserWishlistActivity", "com.talmero.pcgo.user.wish.UserWishlistActivity"},
    };

    /** priority -> interceptor class, run by ARouter before every route that is not green-channel */
    static final String[][] INTERCEPTORS = {
            {"1", "com.talmero.pcgo.common.deeprouter.RouteInterceptor"},
    };

    /**
     * Registers ARouter's own service routes, this table and the interceptors. Call before
     * ARouter.init, which looks up its interceptor service while it starts.
     */
    public static void install() {
        // register throws IllegalStateException on any reflective failure, so install either
        // registers all four names in this order or stops at the first that fails, with the
        // earlier ones already registered.
        register("com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
        register("com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
        // Going through RouteTable.class.getName() keeps the name right if the class is moved or
        // renamed; ARouter then asks a new RouteTable for its groups.
        register(RouteTable.class.getName());
        register(Interceptors.class.getName());
    }

    /**
     * Calls LogisticsCenter.register(String) by reflection, and setAccessible lifts the access
     * check on it. The named class must be public with a public no-argument constructor, as
     * RouteTable and Interceptors are, so that ARouter can create it.
     */
    private static void register(String className) {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            register.invoke(null, className);
        } catch (ReflectiveOperationException e) {
            // A failure thrown inside ARouter's method arrives as InvocationTargetException, which
            // is also a ReflectiveOperationException, so it ends up here too with its cause kept.
            throw new IllegalStateException("cannot register route table " + className, e);
        }
    }

    /**
     * One-argument Class.forName also initializes the class. A class that is absent, or whose
     * linking or static initialization fails (LinkageError covers NoClassDefFoundError and
     * ExceptionInInitializerError), is logged and gives null. One missing screen therefore drops
     * only its own row instead of failing the whole group.
     */
    private static Class<?> load(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            Log.w(TAG, "route target not in the build: " + className);
            return null;
        }
    }

    /**
     * Gives the first path segment: for "/aigc/chat/AIGCChatActivity", indexOf('/', 1) is 5, which
     * yields "aigc"; "/home//list/LivePlayListActivity" yields "home". For a path with no second
     * slash, indexOf returns -1 and substring throws, so every path in ROUTES needs at least two
     * segments, as "/common/web" has.
     */
    private static String groupOf(String path) {
        return path.substring(1, path.indexOf('/', 1));
    }

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> groups) {
        // Keys must equal the first segments used in ROUTES; a path whose group has no key here is
        // never resolved. Only the class is given here, and ARouter creates the group when it
        // first needs one of its routes.
        groups.put("aigc", Aigc.class);
        groups.put("common", Common.class);
        groups.put("dynamic", Dynamic.class);
        groups.put("game", Game.class);
        groups.put("gameinfo", GameInfo.class);
        groups.put("home", Home.class);
        groups.put("im", Im.class);
        groups.put("pay", Pay.class);
        groups.put("room", Room.class);
        groups.put("user", User.class);
    }

    /** The routes of one group (first path segment). */
    public static class Group implements IRouteGroup {
        /**
         * First path segment this group owns, compared with groupOf of each row.
         */
        private final String mGroup;

        /**
         * Protected and taking an argument, so only the subclasses below, each with a public
         * no-argument constructor, can be created by ARouter.
         */
        protected Group(String group) {
            mGroup = group;
        }

        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // Each group walks all of ROUTES, so loading one group costs one pass over every row,
            // but only the target classes of its own rows are loaded.
            for (String[] row : ROUTES) {
                if (!mGroup.equals(groupOf(row[0]))) {
                    continue;
                }
                // A null target means the class could not be loaded; its path stays out of the
                // atlas and is not registered with ARouter.
                Class<?> target = load(row[1]);
                if (target == null) {
                    continue;
                }
                // Anything that is not an Activity is recorded as FRAGMENT, such as
                // "/game/play/PlayGameFragment" or
                // "/user/gameaccount/GameAccountAgreeDialogFragment"; a class of any other kind
                // would be recorded as a fragment too.
                RouteType type = android.app.Activity.class.isAssignableFrom(target)
                        ? RouteType.ACTIVITY : RouteType.FRAGMENT;
                // Priority -1 and extra Integer.MIN_VALUE match the defaults of ARouter's Route
                // annotation, so these routes act like annotated ones with no options set; the
                // path is both the atlas key and the route's own path.
                atlas.put(row[0], RouteMeta.build(type, target, row[0], mGroup, -1, Integer.MIN_VALUE));
            }
        }
    }

    /**
     * One subclass per key in the root's loadInto; each constructor fixes the group name, which
     * must equal that key.
     */
    public static class Aigc extends Group { public Aigc() { super("aigc"); } }
    public static class Common extends Group { public Common() { super("common"); } }
    public static class Dynamic extends Group { public Dynamic() { super("dynamic"); } }
    public static class Game extends Group { public Game() { super("game"); } }
    public static class GameInfo extends Group { public GameInfo() { super("gameinfo"); } }
    public static class Home extends Group { public Home() { super("home"); } }
    public static class Im extends Group { public Im() { super("im"); } }
    public static class Pay extends Group { public Pay() { super("pay"); } }
    public static class Room extends Group { public Room() { super("room"); } }
    public static class User extends Group { public User() { super("user"); } }

    /**
     * Interceptor group that install hands to ARouter; ARouter calls loadInto on it to collect the
     * interceptor classes by priority.
     */
    public static class Interceptors implements IInterceptorGroup {
        @SuppressWarnings("unchecked")
        @Override
        public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
            // Integer.valueOf throws NumberFormatException on a priority that is not a number.
            // Priorities are map keys, so two rows with the same priority cannot both be kept.
            for (String[] row : INTERCEPTORS) {
                Class<?> c = load(row[1]);
                // A class that fails to load or does not implement IInterceptor is dropped without
                // error, which is why the unchecked cast below only ever sees an IInterceptor
                // type.
                if (c != null && IInterceptor.class.isAssignableFrom(c)) {
                    interceptors.put(Integer.valueOf(row[0]), (Class<? extends IInterceptor>) c);
                }
            }
        }
    }
}
