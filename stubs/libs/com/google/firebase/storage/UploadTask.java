// Stand-in for Firebase Storage's UploadTask (Firebase Storage is not served by the registry here).
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An upload that has already run when it is returned: listeners added later are called at once
 * with its outcome.
 */
public final class UploadTask {

    public final class TaskSnapshot {
        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    private long bytesTransferred;
    private long totalByteCount;
    private Exception error;

    static UploadTask copy(File source, File target) {
        UploadTask task = new UploadTask();
        task.totalByteCount = source.length();
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            task.error = new IOException("Cannot create " + parent);
            return task;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                task.bytesTransferred += n;
            }
        } catch (IOException e) {
            task.error = e;
        }
        return task;
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        if (error == null) listener.onSuccess(new TaskSnapshot());
        return this;
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        // Progress is reported once, with the counts as they stood when the local copy ended,
        // whereas Firebase Storage calls progress listeners repeatedly while an upload runs.
        listener.onProgress(new TaskSnapshot());
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        if (error != null) listener.onFailure(error);
        return this;
    }
}
