// Stand-in for the AT Internet Tracker SDK's Debugger (the SDK is not served by any registry).
package com.atinternet.tracker;

import android.app.Activity;
import android.util.Log;

/**
 * The SDK shows an overlay listing the hits; the stand-in writes the tracker's hits to the log.
 */
public final class Debugger {

    private Debugger() {
    }

    public static void create(Activity activity, Tracker tracker) {
        for (Tracker.Hit hit : tracker.getSentHits()) {
            Log.d("ATInternetDebugger", activity.getClass().getSimpleName() + ": " + hit);
        }
    }
}
