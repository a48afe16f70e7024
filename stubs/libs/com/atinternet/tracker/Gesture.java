// Stand-in for the AT Internet Tracker SDK's Gesture (the SDK is not served by any registry).
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * A touch (event) hit being built. sendTouch hands it to the tracker.
 */
public class Gesture {

    private final Tracker tracker;
    private final String name;
    private final List<CustomVar> customVars = new ArrayList<>();

    Gesture(Tracker tracker, String name) {
        this.tracker = tracker;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Gesture addCustomVar(CustomVar customVar) {
        customVars.add(customVar);
        return this;
    }

    public void sendTouch() {
        tracker.send(new Tracker.Hit("touch", name, null, 0, customVars));
    }
}
