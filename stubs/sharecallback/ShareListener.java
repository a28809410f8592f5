/*
 * Stand-in for the social SDK's share listener (not published): the outcome of one share.
 */
package sharecallback;

import com.dysdk.social.api.share.SharePlatform;
import com.dysdk.social.api.share.callback.ShareException;

public interface ShareListener {
    void onResult(SharePlatform platform);

    void onCancel(SharePlatform platform);

    void onError(SharePlatform platform, ShareException exception);
}
