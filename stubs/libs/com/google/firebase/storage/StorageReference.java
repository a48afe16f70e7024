// Stand-in for Firebase Storage's StorageReference (Firebase Storage is not served by the registry here).
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

/** A path in the bucket. */
public final class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public String getPath() {
        return "/" + path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.startsWith("/") ? pathString.substring(1) : pathString;
        return new StorageReference(root, path.isEmpty() ? child : path + "/" + child);
    }

    /** Copies the file at the uri to this path; listeners are told when it is done. */
    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        return UploadTask.copy(new File(uri.getPath()), new File(root, path));
    }
}
