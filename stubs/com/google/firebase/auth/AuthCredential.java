/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth is not served): a sign-in
 * credential made from a provider token.
 */
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    private final String idToken;

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }

    public String getProvider() {
        return provider;
    }

    String getIdToken() {
        return idToken;
    }
}
