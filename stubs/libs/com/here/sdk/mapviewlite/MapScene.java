// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.mapviewlite;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** The scene of a map view: its style and markers. */
public final class MapScene {

    public enum ErrorCode {
        UNKNOWN_ERROR
    }

    public interface LoadSceneCallback {
        void onLoadScene(@Nullable ErrorCode errorCode);
    }

    private final MapViewLite mapView;
    final List<MapMarker> markers = new ArrayList<>();
    private MapStyle style;

    MapScene(MapViewLite mapView) {
        this.mapView = mapView;
    }

    /** The stand-in has no tiles to fetch, so loading succeeds at once. */
    public void loadScene(MapStyle mapStyle, LoadSceneCallback callback) {
        style = mapStyle;
        mapView.invalidate();
        if (callback != null) {
            callback.onLoadScene(null);
        }
    }

    public MapStyle getStyle() {
        return style;
    }

    public void addMapMarker(MapMarker marker) {
        if (!markers.contains(marker)) {
            markers.add(marker);
            marker.owner = mapView;
            mapView.invalidate();
        }
    }

    public void removeMapMarker(MapMarker marker) {
        if (markers.remove(marker)) {
            marker.owner = null;
            mapView.invalidate();
        }
    }
}
