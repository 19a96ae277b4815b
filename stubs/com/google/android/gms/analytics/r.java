// Stand-in for com.google.android.gms.analytics.r of play-services-analytics (see GoogleAnalytics):
// the text form of a map of hit parameters, ordered by key.
package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

public final class r
{
    public static String a(final Map<String, String> map) {
        return new TreeMap<String, String>(map).toString();
    }
}
