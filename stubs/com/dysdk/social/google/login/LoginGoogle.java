/*
 * Stand-in for the social sign-in SDK's (com.dysdk.social) Google platform login: starts Google
 * Sign-In (play-services-auth) and hands the account's id token to the callback.
 */
package com.dysdk.social.google.login;

import android.app.Activity;
import android.content.Intent;

import com.dysdk.social.api.login.SocialLogin;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import social.LoginCallback;
import social.LoginError;
import social.LoginResult;

/**
 * Runs Google Sign-In. init builds a client that also requests the email, and signIn starts its
 * intent under code 9001. onActivityResult handles only that code and hands the account's id token
 * to the callback, or an error when the token is null or the task fails.
 */
public class LoginGoogle implements SocialLogin {
    private static final int REQUEST_CODE = 9001;
    private Activity activity;
    private LoginCallback callback;
    private GoogleSignInClient client;

    @Override
    public void init(Activity activity, LoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
        client = GoogleSignIn.getClient(activity,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            String token = account == null ? null : account.getIdToken();
            if (token == null) {
                callback.onError(new LoginError("google sign-in gave no id token"));
            } else {
                callback.onSuccess(new LoginResult(token));
            }
        } catch (ApiException e) {
            callback.onError(new LoginError(e.getMessage()));
        }
    }

    @Override
    public void release() {
        activity = null;
        callback = null;
        client = null;
    }

    @Override
    public void signIn() {
        if (activity != null && client != null) {
            activity.startActivityForResult(client.getSignInIntent(), REQUEST_CODE);
        }
    }
}
