/*
 * Loader callbacks for a SignInHubActivity. onCreateLoader builds a zbc loader over the clients
 * returned by GoogleApiClient.getAllClients(). When that loader finishes, the activity's result is
 * set from the values h and i return for it, and the activity is finished. onLoaderReset does
 * nothing.
 */
package signin;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.zbc;
import com.google.android.gms.auth.api.signin.internal.zbv;
import com.google.android.gms.common.api.GoogleApiClient;

public final class SignInHubLoaderCallbacks implements LoaderManager.LoaderCallbacks<Void> {
    public final SignInHubActivity activity;

    public SignInHubLoaderCallbacks(SignInHubActivity signInHubActivity, zbv ignored) {
        this.activity = signInHubActivity;
    }

    @Override
    public final Loader<Void> onCreateLoader(int id, Bundle bundle) {
        return new zbc(this.activity, GoogleApiClient.getAllClients());
    }

    @Override
    public final void onLoadFinished(Loader<Void> loader, Void result) {
        SignInHubActivity signInHubActivity = this.activity;
        signInHubActivity.setResult(SignInHubActivity.h(signInHubActivity), SignInHubActivity.i(signInHubActivity));
        // finish comes after setResult so that the result set above is the one delivered when the
        // activity closes.
        this.activity.finish();
    }

    @Override
    public final void onLoaderReset(Loader<Void> loader) {
    }
}
