// Stand-in for GoogleAnalytics of play-services-analytics, which is served only as 8.4.0 and clashes
// with play-services-basement 17: newTracker reads the tracker's settings from its XML resource.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics
{
    private final Context context;

    private GoogleAnalytics(final Context context) {
        this.context = context;
    }

    /**
     * Builds a new instance on every call, unlike the library, which gives one shared instance.
     */
    public static GoogleAnalytics getInstance(final Context context) {
        return new GoogleAnalytics(context.getApplicationContext());
    }

    // Each element with a name attribute, such as <string name="ga_trackingId">, is one setting.
    public Tracker newTracker(final int configResId) {
        final Map<String, String> settings = new HashMap<String, String>();
        try (XmlResourceParser parser = this.context.getResources().getXml(configResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                final String name = event == XmlPullParser.START_TAG ? parser.getAttributeValue(null, "name") : null;
                if (name != null) {
                    settings.put(name, parser.nextText());
                }
            }
        }
        catch (Exception ex) {
            throw new IllegalArgumentException("Unreadable tracker configuration " + configResId, ex);
        }
        return new Tracker(settings);
    }
}
