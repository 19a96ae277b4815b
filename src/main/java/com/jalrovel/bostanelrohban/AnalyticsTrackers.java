/*
 * Holds one process-wide set of analytics trackers, built once by initialize and then fetched
 * through getInstance. getTracker creates each target's tracker on its first request and caches it
 * in a map, so later calls return the same object. All three entry points are synchronized, so a
 * tracker is created once per target even with concurrent callers.
 */
package com.jalrovel.bostanelrohban;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTrackers {
    public enum Target {
        APP,
    }

    private static AnalyticsTrackers instance;

    /**
     * A second call throws, so initialize must run exactly once, before any getInstance call.
     */
    public static synchronized void initialize(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        instance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return instance;
    }

    private final Map<Target, Tracker> trackers = new HashMap<Target, Tracker>();
    private final Context context;

    private AnalyticsTrackers(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized Tracker getTracker(Target target) {
        if (!trackers.containsKey(target)) {
            Tracker tracker;
            switch (target) {
                case APP:
                    tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.app_tracker);
                    break;

                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
            trackers.put(target, tracker);
        }

        return trackers.get(target);
    }
}
