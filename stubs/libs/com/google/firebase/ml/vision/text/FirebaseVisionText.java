// Stand-in for com.google.firebase:firebase-ml-vision (deprecated, not served): recognised text.
package com.google.firebase.ml.vision.text;

/** The text found in an image. */
public class FirebaseVisionText {

    private final String text;

    public FirebaseVisionText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
