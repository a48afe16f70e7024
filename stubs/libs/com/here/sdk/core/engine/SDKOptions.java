// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.core.engine;

/** The credentials and the cache folder the engine is created with. */
public final class SDKOptions {
    public String accessKeyId;
    public String accessKeySecret;
    public String cachePath;

    public SDKOptions(String accessKeyId, String accessKeySecret, String cachePath) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.cachePath = cachePath;
    }
}
