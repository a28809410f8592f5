/*
 * Stand-in for Firebase Auth (not served): a signed-in Firebase user, the one that the sign-in's
 * credential named; its id token is the token that credential carried.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String idToken;

    FirebaseUser(String uid, String email, String idToken) {
        this.uid = uid;
        this.email = email;
        this.idToken = idToken;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(idToken));
    }

    /** The user's id. */
    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }
}
