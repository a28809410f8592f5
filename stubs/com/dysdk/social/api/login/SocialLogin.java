/*
 * Stand-in for the social sign-in SDK's (com.dysdk.social) platform login contract, which the
 * app's LoginProxy and the platform classes loaded by LoginFactory implement.
 */
package com.dysdk.social.api.login;

import android.app.Activity;
import android.content.Intent;

import social.LoginCallback;

public interface SocialLogin {
    void init(Activity activity, LoginCallback callback);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void release();

    void signIn();
}
