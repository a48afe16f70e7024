// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.mapviewlite;

/** What lies under a touch point. */
public final class PickMapItemsResult {
    private final MapMarker topmostMarker;

    PickMapItemsResult(MapMarker topmostMarker) {
        this.topmostMarker = topmostMarker;
    }

    public MapMarker getTopmostMarker() {
        return topmostMarker;
    }
}
