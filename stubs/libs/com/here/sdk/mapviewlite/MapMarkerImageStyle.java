// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.mapviewlite;

import com.here.sdk.core.Anchor2D;

/** Which point of a marker image sits on the marker's coordinates. */
public final class MapMarkerImageStyle {
    private Anchor2D anchorPoint = new Anchor2D(0.5, 0.5);

    public Anchor2D getAnchorPoint() {
        return anchorPoint;
    }

    public void setAnchorPoint(Anchor2D anchorPoint) {
        this.anchorPoint = anchorPoint;
    }
}
