// Stand-in for com.google.firebase:firebase-ml-vision (deprecated, not served): an image to analyse.
package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;

/** Wraps the bitmap a detector reads. */
public class FirebaseVisionImage {

    private final Bitmap bitmap;

    private FirebaseVisionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        return new FirebaseVisionImage(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
