// Stand-in for Tracker of play-services-analytics (see GoogleAnalytics): the settings it was made with.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker
{
    private final Map<String, String> settings;

    Tracker(final Map<String, String> settings) {
        this.settings = settings;
    }

    public String get(final String name) {
        return this.settings.get(name);
    }
}
