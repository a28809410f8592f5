/*
 * Wraps the SocialLogin that LoginFactory builds for a login type and forwards each call to it
 * with a log line. An unknown type already fails in the constructor, since the factory throws; a
 * class that could not be loaded or created leaves the wrapped object null. init rejects that null
 * with an exception, while onActivityResult, release and signIn only log an error and return.
 */
package app.social;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dysdk.social.api.login.SocialLogin;

import social.LoginCallback;

/**
 * 代理类，进行平台登录实现类的实例化与接口方法的实现
 */

public class LoginProxy implements SocialLogin {
    public SocialLogin loginImpl;

    /**
     * 构造器通过工厂模式获得特定的平台登录实现类
     */
    public LoginProxy(int loginType) {
        // Throws IllegalStateException for an unmapped type and may leave the field null when
        // reflection fails.
        loginImpl = LoginFactory.createLoginImpl(loginType);
    }

    @Override
    public void init(Activity activity, LoginCallback callback) {
        // Unlike the other forwarders, a null implementation or callback throws here instead of
        // being skipped.
        if(loginImpl == null) {
            throw new IllegalArgumentException("mLoginImpl cannot be null!");
        }
        if(callback == null) {
            throw new IllegalArgumentException("callback cannot be null!");
        }
        Log.i("social_login_proxy", "social login proxy init, impl = " + loginImpl.getClass().getSimpleName());
        loginImpl.init(activity, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(loginImpl == null) {
            Log.e("social_login_proxy", "onActivityResult: mLoginImpl is null!");
            return;
        }
        Log.i("social_login_proxy", String.format("requestCode=%d, resultCode=%d", requestCode, resultCode));
        loginImpl.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void release() {
        if(loginImpl == null) {
            Log.e("social_login_proxy", "release: mLoginImpl is null!");
            return;
        }
        Log.i("social_login_proxy", "social login proxy release, impl = " + loginImpl.getClass().getSimpleName());
        loginImpl.release();
    }

    @Override
    public void signIn() {
        if(loginImpl == null) {
            Log.e("social_login_proxy", "signIn: mLoginImpl is null!");
            return;
        }
        Log.i("social_login_proxy", "social login proxy sign in, impl = " + loginImpl.getClass().getSimpleName());
        loginImpl.signIn();
    }
}
