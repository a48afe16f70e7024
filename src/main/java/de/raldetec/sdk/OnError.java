/*
 * Single error callback, annotated to run on the UI thread.
 */
package de.raldetec.sdk;

import androidx.annotation.UiThread;

public interface OnError {
    @UiThread
    void onError(Throwable t);
}
