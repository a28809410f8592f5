/*
 * Stand-in for the social SDK's share handler (com.dysdk.social.api.share, not published): one
 * platform's share, created per share by ShareFactory.
 */
package com.dysdk.social.api.share;

import android.app.Activity;

import sharecallback.ShareListener;

public interface ShareHandler {
    void init(Activity activity);

    void share(ShareParams params, ShareListener listener);

    void release();
}
