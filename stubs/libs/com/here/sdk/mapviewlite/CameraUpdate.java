// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.mapviewlite;

import com.here.sdk.core.GeoCoordinates;

/** A camera position: tilt and bearing in degrees, zoom level and target. */
public final class CameraUpdate {
    public double tilt;
    public double bearing;
    public double zoomLevel;
    public GeoCoordinates target;

    public CameraUpdate(double tilt, double bearing, double zoomLevel, GeoCoordinates target) {
        this.tilt = tilt;
        this.bearing = bearing;
        this.zoomLevel = zoomLevel;
        this.target = target;
    }
}
