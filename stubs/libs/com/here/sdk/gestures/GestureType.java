// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.gestures;

public enum GestureType {
    TAP,
    DOUBLE_TAP,
    TWO_FINGER_TAP,
    LONG_PRESS,
    PAN,
    TWO_FINGER_PAN,
    PINCH_ROTATE
}
