// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.core;

/** A relative point in a rectangle: 0..1 from left and from top. */
public final class Anchor2D {
    public double horizontal;
    public double vertical;

    public Anchor2D() {
        this(0.5, 0.5);
    }

    public Anchor2D(double horizontal, double vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
