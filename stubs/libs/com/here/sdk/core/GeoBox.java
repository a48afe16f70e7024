// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.core;

/** A rectangle of coordinates given by two opposite corners. */
public final class GeoBox {
    public GeoCoordinates southWestCorner;
    public GeoCoordinates northEastCorner;

    public GeoBox(GeoCoordinates southWestCorner, GeoCoordinates northEastCorner) {
        this.southWestCorner = southWestCorner;
        this.northEastCorner = northEastCorner;
    }
}
