package base;

import com.bumptech.glide.Glide;
import com.dalvenix.core.app.BaseApp;

/**
 * Sets up the app's image loader (Glide) on the main thread once the Application has started, so
 * the first image request does not pay for it.
 */
public class ImageLoader {
    public static void init() {
        Glide.get(BaseApp.getContext());
    }
}
