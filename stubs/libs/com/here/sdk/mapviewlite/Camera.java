// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.mapviewlite;

import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.GeoBox;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Point2D;

/**
 * The camera of a map view: where it looks (the target, shown at the target anchor point of the
 * view) and how far it is zoomed. Positions are projected with the Web Mercator projection, 256
 * pixels for the world at zoom level 0.
 */
public final class Camera {
    static final double TILE_SIZE = 256.0;
    static final double MIN_ZOOM = 0.0;
    static final double MAX_ZOOM = 22.0;

    private final MapViewLite mapView;
    private GeoCoordinates target = new GeoCoordinates(51.0, 10.0);
    private Anchor2D targetAnchorPoint = new Anchor2D(0.5, 0.5);
    private double zoomLevel = 5.0;
    private double tilt = 0.0;
    private double bearing = 0.0;

    Camera(MapViewLite mapView) {
        this.mapView = mapView;
    }

    public GeoCoordinates getTarget() {
        return target;
    }

    public void setTarget(GeoCoordinates target) {
        this.target = target;
        mapView.invalidate();
    }

    public Anchor2D getTargetAnchorPoint() {
        return targetAnchorPoint;
    }

    public void setTargetAnchorPoint(Anchor2D targetAnchorPoint) {
        this.targetAnchorPoint = targetAnchorPoint;
        mapView.invalidate();
    }

    public double getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(double zoomLevel) {
        this.zoomLevel = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoomLevel));
        mapView.invalidate();
    }

    public double getTilt() {
        return tilt;
    }

    public double getBearing() {
        return bearing;
    }

    public void updateCamera(CameraUpdate update) {
        tilt = update.tilt;
        bearing = update.bearing;
        zoomLevel = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoomLevel));
        target = update.target;
        mapView.invalidate();
    }

    /**
     * The camera position that shows the whole box inside the view, less the padding. Before the
     * view is laid out the zoom level stays as it is.
     */
    public CameraUpdate calculateEnclosingCameraUpdate(GeoBox box, Padding padding) {
        double west = worldX(box.southWestCorner.longitude, 0);
        double east = worldX(box.northEastCorner.longitude, 0);
        double north = worldY(Math.max(box.southWestCorner.latitude, box.northEastCorner.latitude), 0);
        double south = worldY(Math.min(box.southWestCorner.latitude, box.northEastCorner.latitude), 0);
        double centerX = (west + east) / 2.0;
        double centerY = (north + south) / 2.0;
        GeoCoordinates center = new GeoCoordinates(latitudeAt(centerY, 0), longitudeAt(centerX, 0));

        double zoom = zoomLevel;
        double availableWidth = mapView.getWidth() - padding.left - padding.right;
        double availableHeight = mapView.getHeight() - padding.top - padding.bottom;
        if (availableWidth > 0 && availableHeight > 0) {
            double boxWidth = Math.max(Math.abs(east - west), 1e-9);
            double boxHeight = Math.max(Math.abs(south - north), 1e-9);
            zoom = Math.min(log2(availableWidth / boxWidth), log2(availableHeight / boxHeight));
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        }
        return new CameraUpdate(tilt, bearing, zoom, center);
    }

    /** The view position of the coordinates. */
    Point2D geoToView(GeoCoordinates coordinates) {
        double x = worldX(coordinates.longitude, zoomLevel) - worldX(target.longitude, zoomLevel)
                + mapView.getWidth() * targetAnchorPoint.horizontal;
        double y = worldY(coordinates.latitude, zoomLevel) - worldY(target.latitude, zoomLevel)
                + mapView.getHeight() * targetAnchorPoint.vertical;
        return new Point2D(x, y);
    }

    /** Moves the target by a distance in view pixels, as a pan does. */
    void panBy(double dx, double dy) {
        double x = worldX(target.longitude, zoomLevel) - dx;
        double y = worldY(target.latitude, zoomLevel) - dy;
        target = new GeoCoordinates(latitudeAt(y, zoomLevel), longitudeAt(x, zoomLevel));
        mapView.invalidate();
    }

    private static double worldSize(double zoom) {
        return TILE_SIZE * Math.pow(2.0, zoom);
    }

    private static double worldX(double longitude, double zoom) {
        return (longitude + 180.0) / 360.0 * worldSize(zoom);
    }

    private static double worldY(double latitude, double zoom) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(clamped));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize(zoom);
    }

    private static double longitudeAt(double x, double zoom) {
        return x / worldSize(zoom) * 360.0 - 180.0;
    }

    private static double latitudeAt(double y, double zoom) {
        double n = Math.PI - 2.0 * Math.PI * y / worldSize(zoom);
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}
