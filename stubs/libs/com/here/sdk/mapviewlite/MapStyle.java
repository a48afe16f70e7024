// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.mapviewlite;

public enum MapStyle {
    NORMAL_DAY,
    NORMAL_NIGHT,
    SATELLITE
}
