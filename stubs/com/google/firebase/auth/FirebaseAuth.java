/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth is not served). Without the
 * Firebase server a credential cannot be exchanged, so every sign-in fails.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user: none, since no sign-in can succeed here. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new IllegalStateException(
                "Firebase Auth is not available: cannot sign in with " + credential.getProvider()));
    }
}
