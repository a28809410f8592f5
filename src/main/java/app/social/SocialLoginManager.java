/*
 * Keeps the SocialLogin currently in use and its LoginCallback in one shared instance, so
 * onActivityResult data can be forwarded to whichever implementation was last set. release tears
 * down the implementation and drops both references; after it, dispatchActivityResult does nothing
 * until setLoginImpl is called again.
 */
package app.social;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dysdk.social.api.login.SocialLogin;

import social.LoginCallback;

/**
 * 社交平台登录管理，保持单例
 */

public class SocialLoginManager {
    public SocialLogin loginImpl;
    public LoginCallback loginCallback;

    public SocialLoginManager() {
    }

    /**
     * The holder class is initialized on the first getInstance call, which gives lazy creation
     * guarded by JVM class-initialization locking.
     */
    public static class SingletonHolder {
        public static final SocialLoginManager INSTANCE = new SocialLoginManager();
    }

    public static SocialLoginManager getInstance() {
        return SocialLoginManager.SingletonHolder.INSTANCE;
        
    }

    public void setLoginImpl(SocialLogin loginImpl) {
        this.loginImpl = loginImpl;
    }

    @Nullable
    public LoginCallback getLoginCallback() {
        return loginCallback;
    }

    /**
     * 将onActivityResult的结果转发给当前的登录实现类
     */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("social_login", String.format
                ("social login onActivityResult: requestCode=%d, resultCode=%d", requestCode, resultCode));
        if(loginImpl != null) {
            loginImpl.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void release() {
        Log.i("social_login", "social login release is called.");
        if(loginImpl != null) {
            loginImpl.release();
            loginImpl = null;
        }
        // The callback is cleared even when no implementation was set.
        loginCallback = null;
    }

    public void setLoginCallback(@NonNull LoginCallback callback) {
        Log.i("social_login", "social login setLoginCallback is called.");
        this.loginCallback = callback;
    }
}
