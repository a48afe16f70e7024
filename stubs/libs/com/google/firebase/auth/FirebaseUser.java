// Stand-in for Firebase Auth's FirebaseUser (Firebase Auth is not served by the registry here).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** A user of the process-local auth stand-in. */
public final class FirebaseUser {
    private final String uid;
    private final boolean anonymous;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /** Deletes the account: the user is signed out and forgotten. */
    public Task<Void> delete() {
        FirebaseAuth.getInstance().forget(this);
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return "FirebaseUser(" + uid + (anonymous ? ", anonymous)" : ")");
    }
}
