/*
 * Success callback on the UI thread; the result may be null.
 */
package de.raldetec.sdk;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

public interface OnSuccess<R> {
    @UiThread
    void onSuccess(@Nullable R result);
}
