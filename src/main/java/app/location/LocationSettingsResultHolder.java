/*
 * Turns a location-settings result into the outcome of a Play services task. Success gives a
 * LocationSettingsResponse, and any other status fails the task.
 */
package app.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationSettingsResultHolder implements BaseImplementation.ResultHolder {
    public final TaskCompletionSource<LocationSettingsResponse> taskSource;

    public LocationSettingsResultHolder(TaskCompletionSource<LocationSettingsResponse> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void setFailedResult(Status status) {
        taskSource.setException(new ApiException(status));
    }

    @Override
    public final void setResult(Object data) {
        var result = (LocationSettingsResult) data;

        var status = result.getStatus();
        if (status.isSuccess()) {
            taskSource.setResult(new LocationSettingsResponse(result));
            return;
        }

        if (status.hasResolution()) {
            taskSource.setException(new ResolvableApiException(status));
            return;
        }

        taskSource.setException(new ApiException(status));
    }
}
