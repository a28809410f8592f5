/*
 * Stand-in for the social sign-in SDK's (com.dysdk.social) Facebook platform login: signs in
 * through the Facebook SDK's LoginManager and hands the outcome to the callback.
 */
package com.dysdk.social.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.dysdk.social.api.login.SocialLogin;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;

import java.util.Collections;

import social.LoginCallback;
import social.LoginError;
import social.LoginResult;

/**
 * Signs in through the Facebook SDK's LoginManager. The callback that init registers maps the
 * outcome to the LoginCallback, with the token and user id on success. It fires only once
 * onActivityResult passes the activity's result on, and release unregisters it.
 */
public class LoginFacebook implements SocialLogin {
    private Activity activity;
    private CallbackManager callbackManager;

    @Override
    public void init(Activity activity, final LoginCallback callback) {
        this.activity = activity;
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<com.facebook.login.LoginResult>() {
                    @Override
                    public void onSuccess(com.facebook.login.LoginResult result) {
                        callback.onSuccess(new LoginResult(result.getAccessToken().getToken(), result.getAccessToken().getUserId()));
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }

                    @Override
                    public void onError(FacebookException error) {
                        callback.onError(new LoginError(error.getMessage()));
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void release() {
        if (callbackManager != null) {
            LoginManager.getInstance().unregisterCallback(callbackManager);
            callbackManager = null;
        }
        activity = null;
    }

    @Override
    public void signIn() {
        if (activity != null) {
            LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
        }
    }
}
