// Stand-in for Firebase Storage's FirebaseStorage (Firebase Storage is not served by the registry here).
package com.google.firebase.storage;

import java.io.File;

/**
 * Without the Firebase Storage backend, the bucket is a local directory: the system property
 * "firebase.storage.dir", or "firebase-storage" under java.io.tmpdir.
 */
public final class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private final File root;

    private FirebaseStorage() {
        String dir = System.getProperty("firebase.storage.dir");
        root = dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "firebase-storage");
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(root, "");
    }
}
