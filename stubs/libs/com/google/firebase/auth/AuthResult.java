// Stand-in for Firebase Auth's AuthResult (Firebase Auth is not served by the registry here).
package com.google.firebase.auth;

/** The outcome of a sign-in: the signed-in user. */
public final class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
