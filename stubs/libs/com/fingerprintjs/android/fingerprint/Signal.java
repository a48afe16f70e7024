// Stand-in for fingerprintjs-android (com.fingerprintjs.android.fingerprint), which no served registry has.
package com.fingerprintjs.android.fingerprint;

/** One device property read for fingerprinting. */
public final class Signal<T> {
    private final T value;

    public Signal(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
