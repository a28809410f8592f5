/*
 * Stand-in for the social SDK's Facebook share handler (not published), on the Facebook SDK's own
 * share dialog: shares the link in ShareParams.media with the title as quote.
 */
package com.dysdk.social.facebook.share;

import android.app.Activity;
import android.net.Uri;

import com.dysdk.social.api.share.ShareHandler;
import com.dysdk.social.api.share.ShareParams;
import com.dysdk.social.api.share.SharePlatform;
import com.dysdk.social.api.share.callback.ShareException;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import sharecallback.ShareListener;

/**
 * Shares the link in params.media with the title as quote, using the Facebook SDK's ShareDialog on
 * the activity set by init. With no activity or link it reports a ShareException at once;
 * otherwise the dialog's outcome goes to the listener.
 */
public class ShareFacebook implements ShareHandler {
    private Activity activity;
    public final CallbackManager callbackManager = CallbackManager.Factory.create();

    public ShareFacebook() {
    }

    @Override
    public void init(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void share(ShareParams params, final ShareListener listener) {
        Uri link = params.media != null ? params.media.parseUri() : null;
        if (activity == null || link == null) {
            if (listener != null) {
                listener.onError(SharePlatform.FACEBOOK, new ShareException("no activity or link to share"));
            }
            return;
        }
        ShareDialog dialog = new ShareDialog(activity);
        dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                if (listener != null) listener.onResult(SharePlatform.FACEBOOK);
            }

            @Override
            public void onCancel() {
                if (listener != null) listener.onCancel(SharePlatform.FACEBOOK);
            }

            @Override
            public void onError(FacebookException error) {
                if (listener != null) listener.onError(SharePlatform.FACEBOOK, new ShareException(error.getMessage(), error));
            }
        });
        dialog.show(new ShareLinkContent.Builder().setContentUrl(link).setQuote(params.title).build());
    }

    @Override
    public void release() {
        activity = null;
    }
}
