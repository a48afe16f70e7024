// Stand-in for Firebase Storage's OnProgressListener (Firebase Storage is not served by the registry here).
package com.google.firebase.storage;

public interface OnProgressListener<T> {
    void onProgress(T snapshot);
}
