/*
 * Stand-in for Firebase Auth (not served): a signed-in Firebase user. There is no Firebase
 * server here, so no user is ever made and token requests fail.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseUser {
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forException(new IllegalStateException("Firebase Auth is not available"));
    }

    /** The user's id (m0 is the name under which the app calls it). */
    public abstract String m0();

    public abstract String getEmail();
}
