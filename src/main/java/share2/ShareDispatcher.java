/*
 * Holds one shared instance, which the holder class creates on first use. share creates a handler
 * for the builder's platform, initialises it with the builder's activity, starts the share with
 * the builder's params and listener, and then keeps that handler and listener. reset releases the
 * kept handler, if there is one, and clears both fields.
 */
package share2;

import com.dysdk.social.api.share.ShareHandler;
import sharecallback.ShareListener;

public class ShareDispatcher {

    public ShareHandler backend;
    public ShareListener listener;

    public static ShareDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public void reset() {
        if (backend != null) {
            backend.release();
        }
        backend = null;
        listener = null;
    }

    public void share(ShareBuilder builder) {
        backend = ShareFactory.create(builder.getPlatform());
        backend.init(builder.getActivity());
        backend.share(builder.getParams(), builder.getListener());
        listener = builder.getListener();
    }

    public static class InstanceHolder {
        public static final ShareDispatcher INSTANCE = new ShareDispatcher();

        public static ShareDispatcher getInstance() {
            return INSTANCE;
        }
    }
}
