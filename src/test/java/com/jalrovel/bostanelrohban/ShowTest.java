/*
 * Opens the Show chapter reader under Robolectric with a chapter number in its file extra. It
 * checks the loaded HTML, the previous and next buttons, font size, saving the place on pause, and
 * the home and search buttons. Chapters run from 1 to 60, and moving between them starts a new
 * Show while the current one finishes. Font size and last-read place go to the setting preferences
 * file, which later Show instances and Home read back.
 */
package com.jalrovel.bostanelrohban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShowTest {
    @Before
    public void homePutsTheDatabaseInPlace() {
        Robolectric.setupActivity(Home.class);
    }

    /**
     * Runs Show through setup with the given file number, the same extra Home and Index send.
     */
    private static ActivityController<Show> chapter(int file) {
        Intent intent = new Intent().putExtra("file", file);
        return Robolectric.buildActivity(Show.class, intent).setup();
    }

    private static void assertOpens(Show show, int file) {
        Intent started = shadowOf(show).getNextStartedActivity();
        assertEquals(Show.class.getName(), started.getComponent().getClassName());
        assertEquals(file, started.getIntExtra("file", 0));
        assertTrue(show.isFinishing());
    }

    @Test
    public void loadsTheChapterFromTheDatabaseAndHidesPreviousOrNextAtTheEnds() {
        Show show = chapter(3).get();
        String html = shadowOf((WebView) show.findViewById(R.id.view)).getLastLoadDataWithBaseURL().data;
        // The loaded data is exactly the chapter's two paragraphs, with nothing added around them.
        assertEquals("<p>الباب 3: من أقوال آباء البرية في الصمت.</p><p>قال شيخ: من اقتنى الصمت وجد طريقه إلى الله.</p>", html);
        assertEquals(View.VISIBLE, show.findViewById(R.id.btnprev).getVisibility());
        assertEquals(View.VISIBLE, show.findViewById(R.id.btnnext).getVisibility());
        show = chapter(1).get();
        // Chapter 1 hides previous and chapter 60 hides next, as GONE; chapters in between show
        // both.
        assertEquals(View.GONE, show.findViewById(R.id.btnprev).getVisibility());
        assertEquals(View.VISIBLE, show.findViewById(R.id.btnnext).getVisibility());
        show = chapter(60).get();
        assertEquals(View.VISIBLE, show.findViewById(R.id.btnprev).getVisibility());
        assertEquals(View.GONE, show.findViewById(R.id.btnnext).getVisibility());
    }

    @Test
    public void nextAndPreviousOpenTheNeighbourChapter() {
        Show show = chapter(5).get();
        show.findViewById(R.id.btnnext).performClick();
        assertOpens(show, 6);
        // A fresh Show is needed because the first one finished after its click.
        show = chapter(5).get();
        show.findViewById(R.id.btnprev).performClick();
        assertOpens(show, 4);
    }

    @Test
    public void zoomChangesTheFontSizeAndTheNextChapterKeepsIt() {
        Show show = chapter(2).get();
        WebView view = show.findViewById(R.id.view);
        TextView fontsize = show.findViewById(R.id.fontsize);
        // The default is 20 and each click moves it by one, so in, out, out goes 20, 21, 20, 19,
        // with the label and the WebView size following together.
        assertEquals("20", fontsize.getText().toString());
        assertEquals(20, view.getSettings().getDefaultFontSize());
        show.findViewById(R.id.zoomin).performClick();
        assertEquals("21", fontsize.getText().toString());
        assertEquals(21, view.getSettings().getDefaultFontSize());
        show.findViewById(R.id.zoomout).performClick();
        show.findViewById(R.id.zoomout).performClick();
        assertEquals("19", fontsize.getText().toString());
        // Saved as set_fontsize, so the next chapter starts at 19 instead of 20.
        assertEquals(19, show.getSharedPreferences("setting", 0).getInt("set_fontsize", 0));
        show = chapter(3).get();
        assertEquals("19", ((TextView) show.findViewById(R.id.fontsize)).getText().toString());
        assertEquals(19, ((WebView) show.findViewById(R.id.view)).getSettings().getDefaultFontSize());
    }

    @Test
    public void pausingSavesTheLastReadPlace() {
        ActivityController<Show> controller = chapter(12);
        // Scrolls the WebView to x 5, y 70; pausing must store the chapter and both offsets under
        // the keys Home reads.
        controller.get().findViewById(R.id.view).scrollTo(5, 70);
        controller.pause();
        SharedPreferences settings = controller.get().getSharedPreferences("setting", 0);
        assertEquals(12, settings.getInt("set_lastread", 0));
        assertEquals(5, settings.getInt("set_x", 0));
        assertEquals(70, settings.getInt("set_y", 0));
    }

    @Test
    public void homeFinishesAndSearchOpensSearch() {
        Show show = chapter(2).get();
        show.findViewById(R.id.search).performClick();
        assertEquals(Search.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());
        // The home button only has to finish Show; no started activity is checked.
        show.findViewById(R.id.btnhome).performClick();
        assertTrue(show.isFinishing());
    }
}
