// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.engine;

import android.content.Context;

/** Hands the application context to the SDK before the engine is created. */
public final class InitProvider {
    private static Context applicationContext;

    private InitProvider() {
    }

    public static synchronized void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
