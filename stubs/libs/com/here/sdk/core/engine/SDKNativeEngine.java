// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.core.engine;

/** The map engine; the stand-in keeps only its options. */
public final class SDKNativeEngine {
    private static SDKNativeEngine sharedInstance;

    private final SDKOptions options;

    public SDKNativeEngine(SDKOptions options) {
        this.options = options;
    }

    public SDKOptions getOptions() {
        return options;
    }

    public static synchronized void setSharedInstance(SDKNativeEngine engine) {
        sharedInstance = engine;
    }

    public static synchronized SDKNativeEngine getSharedInstance() {
        return sharedInstance;
    }
}
