package deeplink;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * One deep-link request: where it starts from, the link, and who hears how navigation went.
 */
public class RouterCallback {
    private final Context context;
    private final Uri uri;
    private final NavigationCallback navigationCallback;

    public RouterCallback(Context context, Uri uri, NavigationCallback navigationCallback) {
        this.context = context;
        this.uri = uri;
        this.navigationCallback = navigationCallback;
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    public NavigationCallback getNavigationCallback() {
        return navigationCallback;
    }
}
