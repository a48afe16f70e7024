// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.mapviewlite;

import com.here.sdk.core.Point2D;
import com.here.sdk.gestures.GestureType;

import java.util.EnumSet;
import java.util.Set;

/** Which default gestures the map handles, and the tap listener. */
public final class Gestures {

    public interface TapListener {
        void onTap(Point2D touchPoint);
    }

    private final Set<GestureType> disabled = EnumSet.noneOf(GestureType.class);
    TapListener tapListener;

    public void disableDefaultAction(GestureType gestureType) {
        disabled.add(gestureType);
    }

    public void enableDefaultAction(GestureType gestureType) {
        disabled.remove(gestureType);
    }

    boolean isEnabled(GestureType gestureType) {
        return !disabled.contains(gestureType);
    }

    public void setTapListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }
}
