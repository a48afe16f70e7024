// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.core;

/** A point on the screen in pixels. */
public final class Point2D {
    public double x;
    public double y;

    public Point2D(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
