/*
 * Base for remote calls that run on a zzaz client and complete a Boolean task. Carries an enabled
 * flag that starts true and is cleared by disable.
 */
package app.location;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class AbstractRemoteCall implements RemoteCall<zzaz, TaskCompletionSource<Boolean>> {
    public boolean enabled = true;

    public final boolean getEnabled() {
        return enabled;
    }

    public final void disable(boolean flag) {
        enabled = false;
    }
}
