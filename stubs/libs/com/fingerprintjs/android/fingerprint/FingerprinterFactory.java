// Stand-in for fingerprintjs-android (com.fingerprintjs.android.fingerprint), which no served registry has.
package com.fingerprintjs.android.fingerprint;

import android.content.Context;

public final class FingerprinterFactory {
    private FingerprinterFactory() {
    }

    public static Fingerprinter create(Context context) {
        return new Fingerprinter(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
