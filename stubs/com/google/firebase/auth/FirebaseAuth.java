/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth is not served). There is no
 * Firebase server here to exchange a credential, so a sign-in reads the user from the credential
 * itself: its Google id token (a JWT) names the user by its "sub" and "email" claims, and that
 * user, signed in, gives the same token as its id token. A token that names no user is refused.
 */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user: the one the last sign-in's credential named, or null before any. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JSONObject claims = claims(credential.getIdToken());
        String uid = claims == null ? "" : claims.optString("sub");
        if (uid.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException(
                    "The supplied auth credential is malformed: the " + credential.getProvider() + " id token names no user"));
        }
        FirebaseUser user = new FirebaseUser(uid, claims.optString("email", null), credential.getIdToken());
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    /** A JWT's claims: its middle part, base64url-encoded JSON; null when the token is not one. */
    private static JSONObject claims(String jwt) {
        String[] parts = jwt == null ? new String[0] : jwt.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return new JSONObject(new String(json, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }
}
