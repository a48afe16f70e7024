// Stand-in for the AT Internet Tracker SDK's Screen (the SDK is not served by any registry).
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen hit being built: name, chapter, level 2 and custom variables. sendView hands it to the
 * tracker.
 */
public class Screen {

    private final Tracker tracker;
    private final String name;
    private String chapter1;
    private int level2;
    private final List<CustomVar> customVars = new ArrayList<>();

    Screen(Tracker tracker, String name) {
        this.tracker = tracker;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getChapter1() {
        return chapter1;
    }

    public void setChapter1(String chapter1) {
        this.chapter1 = chapter1;
    }

    public int getLevel2() {
        return level2;
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }

    public Screen addCustomVar(CustomVar customVar) {
        customVars.add(customVar);
        return this;
    }

    public List<CustomVar> getCustomVars() {
        return customVars;
    }

    public void sendView() {
        tracker.send(new Tracker.Hit("screen", name, chapter1, level2, customVars));
    }
}
