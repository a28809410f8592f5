package com.dalvenix.core.router;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

/**
 * Entry activity for deep links: hands the intent's link to {@link #handleUri(Uri)}; an intent
 * without a link finishes at once.
 */
public abstract class RouterProxyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent() == null ? null : getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }
        handleUri(uri);
    }

    public abstract void handleUri(Uri uri);
}
