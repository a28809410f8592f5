package sharecore;

import share2.ShareDispatcher;

/** Entry of the share module: hands out the process-wide share dispatcher. */
public class ShareCenter {
    private static final ShareCenter INSTANCE = new ShareCenter();

    public static ShareCenter getInstance() {
        return INSTANCE;
    }

    public ShareDispatcher getDispatcher() {
        return ShareDispatcher.getInstance();
    }
}
