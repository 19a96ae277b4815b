/*
 * Drives the Home activity under Robolectric and checks each entry point by the intent or dialog
 * it produces: the chapter list, last read, about, share, search, and the tracker and banner. List
 * positions count from zero while the file extra counts from one. The last-read test links Home
 * and Show through the setting preferences file, writing the keys a paused Show writes, then
 * opening Show from the intent Home starts.
 */
package com.jalrovel.bostanelrohban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void indexListsTheChaptersAndARowOpensItsChapter() {
        Home home = Robolectric.setupActivity(Home.class);
        ListView list = home.findViewById(R.id.index);
        String[] titles = home.getResources().getStringArray(R.array.index);
        // The list holds all 60 titles of R.array.index in order; clicking position 4 must open
        // Show with file 5, one more than the position.
        assertEquals(60, list.getCount());
        assertEquals(titles[0], list.getItemAtPosition(0));
        assertEquals(titles[59], list.getItemAtPosition(59));
        shadowOf(list).performItemClick(4);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Show.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("file", 0));
    }

    @Test
    public void lastReadOpensTheSavedPlaceAndTheListScrollsToIt() {
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        // Same file name and keys that Show writes when paused; commit writes them synchronously,
        // before Home resumes.
        home.getSharedPreferences("setting", 0).edit()
                .putInt("set_lastread", 45).putInt("set_x", 3).putInt("set_y", 40).commit();
        // The values were written after setup, so only a pause and resume gives Home the chance to
        // pick them up.
        controller.pause().resume();
        // Two seconds of main looper time lets delayed work such as the list scroll run; chapter
        // 45 sits in row 44, so that row must be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ListView list = home.findViewById(R.id.index);
        assertTrue(list.getLastVisiblePosition() >= 44);
        home.findViewById(R.id.lastread).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Show.class.getName(), started.getComponent().getClassName());
        assertEquals(45, started.getIntExtra("file", 0));
        assertEquals(3, started.getIntExtra("x", 0));
        assertEquals(40, started.getIntExtra("y", 0));
        // Besides the place, the intent carries last set to 1, and a Show opened from it must
        // scroll its view to y 40.
        assertEquals(1, started.getIntExtra("last", 0));
        Show show = Robolectric.buildActivity(Show.class, started).setup().get();
        assertEquals(40, show.findViewById(R.id.view).getScrollY());
    }

    @Test
    public void aboutDialogOpensAndCloses() {
        Home home = Robolectric.setupActivity(Home.class);
        home.findViewById(R.id.info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareStartsAChooserWithTheStoreLink() {
        Home home = Robolectric.setupActivity(Home.class);
        home.findViewById(R.id.shareapp).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The send intent is wrapped in a chooser; its subject must contain the app name and its
        // text must be the store link for this package.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains("بستان الرهبان"));
        assertEquals("https://play.google.com/store/apps/details?id=com.jalrovel.bostanelrohban",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void searchButtonOpensSearch() {
        Home home = Robolectric.setupActivity(Home.class);
        home.findViewById(R.id.searchbtn).performClick();
        assertEquals(Search.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void analyticsGivesTheAppTrackerAndTheBannerIsThere() {
        Home home = Robolectric.setupActivity(Home.class);
        // ga_trackingId comes from the tracker XML that GoogleAnalytics.newTracker parses, and
        // asking twice must return the same object, so the tracker is made once.
        Tracker tracker = AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.Target.APP);
        assertEquals("YOUR_GA_TRACKING_ID", tracker.get("ga_trackingId"));
        assertSame(tracker, AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.Target.APP));
        assertTrue(home.findViewById(R.id.layoutads) instanceof AdView);
    }
}
