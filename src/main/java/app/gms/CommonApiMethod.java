/*
 * Base class for API calls that run against the Common.API descriptor; subclasses supply the
 * execution step.
 */
package app.gms;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.service.Common;

public abstract class CommonApiMethod extends BaseImplementation.ApiMethodImpl {
    public CommonApiMethod(GoogleApiClient client) {
        super(Common.API, client);
    }
}
