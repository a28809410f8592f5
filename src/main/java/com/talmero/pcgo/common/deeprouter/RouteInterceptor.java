/*
 * Decides, for each routed page, whether navigation may go on while the user is logged out.
 * process lets a route continue when its path is on the white set, when it is a green-channel
 * postcard, or when the user is logged in. Otherwise it keeps the postcard in mPostcard, opens the
 * login screen and interrupts the route. loginSuccessOk replays that postcard on the main thread
 * after a LongLoginSuccessEvent. Both methods are synchronized because they read and write
 * mPostcard.
 */
package com.talmero.pcgo.common.deeprouter;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;

import android.content.Context;

import androidx.collection.ArraySet;

import app.config3.AppLogger;
import app.event.model.LongLoginSuccessEvent;
import app.prefs.LoginService;
import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.dalvenix.core.service.ServiceManager;

import app.user.ctrl.UserService2;

import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

import java.util.Arrays;

import org.greenrobot.eventbus.ThreadMode;

public class RouteInterceptor implements IInterceptor {

    private static final String TAG = "RouteInterceptor";
    private Postcard mPostcard;

    private boolean checkNotLogin(Postcard postcard) {
        // True only when both hold: the postcard is not marked green channel, and the login
        // controller reports no logged-in user.
        return !postcard.isGreenChannel() && !ServiceManager.getService(UserService2.class).getLoginCtrl().isLoggedIn();
    }

    @Override
    public void init(Context context) {
        Logger.info(TAG, "RouteInterceptor has init.", 65, "_RouteInterceptor.java");
        // Registers this instance with AppLogger, which loginSuccessOk depends on to be called.
        AppLogger.registerSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void loginSuccessOk(LongLoginSuccessEvent event) {
        // Only the most recently intercepted postcard is kept, so a login replays at most one
        // route.
        if (mPostcard != null) {
            Logger.infoFormat(TAG, "loginSuccessOk goto path:%s", new Object[]{mPostcard.getPath()}, 76, "_RouteInterceptor.java");
            // The VIP page is replayed without green channel, so it passes through the
            // interceptors again. Any other path, for example "/home/Foo", is marked green channel
            // and skips them.
            if ("/pay/vip/VipPageActivity".equals(mPostcard.getPath())) {
                mPostcard.navigation();
                // Clearing stops a later login event from navigating to the same page a second
                // time.
                mPostcard = null;
            } else {
                mPostcard.greenChannel().navigation();
                mPostcard = null;
            }
        }
    }

    @Override
    public synchronized void process(Postcard postcard, InterceptorCallback callback) {
        try {
            boolean isWhitePath = mUnLoginWhiteSet.contains(postcard.getPath());
            // Reset on every route, so any newer navigation drops a postcard that was waiting for
            // login.
            mPostcard = null;
            // Logged out, "/home/HomeActivity" continues because it is white-listed. A non-green
            // path not on the list falls to the else branch.
            if (isWhitePath || !checkNotLogin(postcard)) {
                Logger.infoFormat(TAG, " process onContinue path:%s", new Object[]{postcard.getPath()}, 54, "_RouteInterceptor.java");
                callback.onContinue(postcard);
            } else {
                mPostcard = postcard;
                Logger.infoFormat(TAG, " process intercept path:%s, to Login", new Object[]{postcard.getPath()}, 50, "_RouteInterceptor.java");

                ServiceManager.getService(LoginService.class).gotoLoginActivity();
                // The route is cancelled here, while the postcard stays in mPostcard until login.
                callback.onInterrupt(null);
            }
        } catch (Exception e) {
            Logger.error(TAG, "process error", e, 58, "_RouteInterceptor.java");
            // Any failure also interrupts, so a route never continues past an error.
            callback.onInterrupt(null);
        }
    }

    /**
     * 未登陆时此路由路径需要继续执行【白名单】
     */
    private final ArraySet<String> mUnLoginWhiteSet = new ArraySet<>(
            Arrays.asList(
                    "/home/search/SearchActivity",
                    "/home/HomeJoinCommunityActivity",
                    "/home/ClassifyActivity",
                    "/home/HomeSubSearchContainerActivity",
                    "/home/HomeCommunityDeepLinkActivity",
                    "/home/HomeFacebookAdActivity",
                    "/home/HomeActivity"
            )
    );

}
