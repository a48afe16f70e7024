// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.mapviewlite;

import com.here.sdk.core.GeoCoordinates;

import java.util.ArrayList;
import java.util.List;

/** A marker on the map with its images; the last image added is drawn on top. */
public final class MapMarker {
    private GeoCoordinates coordinates;
    final List<MapImage> images = new ArrayList<>();
    final List<MapMarkerImageStyle> styles = new ArrayList<>();
    MapViewLite owner;

    public MapMarker(GeoCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    public GeoCoordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(GeoCoordinates coordinates) {
        this.coordinates = coordinates;
        invalidateOwner();
    }

    public void addImage(MapImage image, MapMarkerImageStyle style) {
        images.add(image);
        styles.add(style);
        invalidateOwner();
    }

    private void invalidateOwner() {
        if (owner != null) {
            owner.invalidate();
        }
    }
}
