// Stand-in for the AT Internet Tracker SDK's Tracker (the SDK is not served by any registry).
package com.atinternet.tracker;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds screen and touch hits. Without the SDK's collection server, sent hits are written to the
 * log and kept in memory (sentHits), most recent last. While opted out nothing is sent.
 */
public class Tracker {

    private static final String TAG = "ATInternet";

    public static final class Hit {
        public final String type;
        public final String name;
        public final String chapter1;
        public final int level2;
        public final List<CustomVar> customVars;

        Hit(String type, String name, String chapter1, int level2, List<CustomVar> customVars) {
            this.type = type;
            this.name = name;
            this.chapter1 = chapter1;
            this.level2 = level2;
            this.customVars = Collections.unmodifiableList(new ArrayList<>(customVars));
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(type).append(' ').append(name);
            if (chapter1 != null) sb.append(" s2chap1=").append(chapter1);
            sb.append(" s2=").append(level2);
            for (CustomVar v : customVars) sb.append(' ').append(v.getParameterName()).append('=').append(v.getValue());
            return sb.toString();
        }
    }

    private final Context context;
    private boolean optOut;
    private final List<Hit> sentHits = new ArrayList<>();

    public Tracker(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setOptOut(boolean optOut) {
        this.optOut = optOut;
    }

    public boolean isOptOut() {
        return optOut;
    }

    public Screen createScreen(String name) {
        return new Screen(this, name);
    }

    public Gesture createGesture(String name) {
        return new Gesture(this, name);
    }

    public synchronized List<Hit> getSentHits() {
        return new ArrayList<>(sentHits);
    }

    synchronized void send(Hit hit) {
        if (optOut) return;
        sentHits.add(hit);
        Log.i(TAG, hit.toString());
    }
}
