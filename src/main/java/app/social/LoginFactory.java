/*
 * Maps an integer login type to the name of a SocialLogin class and creates that class by
 * reflection, so the chosen implementation is looked up only when this factory is called for its
 * type.
 */
package app.social;

import androidx.annotation.Nullable;

import com.dysdk.social.api.login.SocialLogin;

/**
 * 社交平台登录实现工厂类
 */

public class LoginFactory {

    @Nullable
    public static SocialLogin createLoginImpl(int loginType) {
        String className;
        // Types 0 to 6 and 9 are mapped; 7, 8 and every other value reach default and throw
        // instead of returning null.
        switch (loginType) {
            case 0:
                className = "com.dysdk.social.google.login.LoginMobile";
                break;
            case 1:
                className = "com.dysdk.social.google.login.LoginGoogle";
                break;
            case 2:
                className = "com.dysdk.social.facebook.login.LoginFacebook";
                break;
            case 3:
                className = "com.dysdk.social.twitter.login.LoginTwitter";
                break;
            case 4:
                className = "com.dysdk.social.line.login.LoginLine";
                break;
            case 5:
                className = "com.dysdk.social.tecent.login.qq.LoginQQ";
                break;
            case 6:
                className = "com.dysdk.social.tecent.login.wx.LoginWX";
                break;
            case 9:
                className = "com.dysdk.social.uonekey.LoginUOnekey";
                break;
            default :
                throw new IllegalStateException("Illegal login type: " + loginType);
        }
        // newInstance needs a public no-argument constructor; a missing class, a constructor that
        // throws an Exception, or a class that is not a SocialLogin lands in the catch, so the
        // caller gets null.
        try {
            Class<?> clz = Class.forName(className);
            return (SocialLogin) clz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
