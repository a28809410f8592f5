/*
 * Creates a ShareHandler by reflection from the class name the platform supplies, using its
 * no-argument constructor. Any lookup, instantiation or cast failure is rethrown as an
 * IllegalArgumentException that names the class.
 */
package share2;

import androidx.annotation.NonNull;

import com.dysdk.social.api.share.ShareHandler;
import com.dysdk.social.api.share.SharePlatform;

public class ShareFactory {

    @NonNull
    public static ShareHandler create(@NonNull SharePlatform platform) {
        String fqdn = platform.getClassName();
        try {
            Class<?> clazz = Class.forName(fqdn);
            return (ShareHandler) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(String.format("can not find class: %s", fqdn));
        }
    }
}
