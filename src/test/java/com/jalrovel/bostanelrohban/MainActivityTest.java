/*
 * Starts the splash activity and checks that it shows the app title, then, after at least two
 * seconds of real time, starts Home and finishes itself.
 */
package com.jalrovel.bostanelrohban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void splashOpensHomeAfterTwoSeconds() throws Exception {
        long start = System.currentTimeMillis();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("بستان الرهبان", ((TextView) content.getChildAt(0)).getText().toString());
        Intent started = null;
        // Real sleeps, up to 200 of 50 ms, about ten seconds, because the check below measures
        // wall-clock time since start.
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(50);
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertEquals(Home.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
