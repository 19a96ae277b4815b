/*
 * Opens the Index results activity under Robolectric with a term in its text extra, then checks
 * the rows, the hit count in the title and the chapter a row opens. Index shows a progressDialog
 * while it works, so every test goes through search, which waits for that dialog to clear.
 */
package com.jalrovel.bostanelrohban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    /**
     * Runs Home first in each test, so what it sets up on first start exists when Index and Show
     * read chapters.
     */
    @Before
    public void homePutsTheDatabaseInPlace() {
        Robolectric.setupActivity(Home.class);
    }

    private static Index search(String text) throws InterruptedException {
        Index index = Robolectric.buildActivity(Index.class, new Intent().putExtra("text", text)).setup().get();
        // Polls up to 100 times, 50 ms apart, about five seconds, idling the main looper so posted
        // results are delivered; if the dialog never clears, the activity is returned anyway and
        // the assertions fail.
        for (int i = 0; i < 100 && index.progressDialog != null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return index;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEveryOccurrenceAndOpensTheChapterHighlighted() throws Exception {
        Index index = search("الصمت");
        ListView list = index.findViewById(R.id.index);
        assertEquals(20, list.getCount());
        // The title ends with the hit count, 20 here, matching the row count.
        assertTrue(((TextView) index.findViewById(R.id.indextitle)).getText().toString().endsWith(" هو :20"));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("3", text(row, R.id.textid));
        assertEquals("الباب 3", text(row, R.id.Itemname));
        assertEquals("من اقتنى الصمت وجد طريقه إلى الله.", text(row, R.id.extra).trim());
        assertEquals("57", text(list.getAdapter().getView(19, null, list), R.id.textid));
        shadowOf(list).performItemClick(1);
        Intent started = shadowOf(index).getNextStartedActivity();
        assertEquals(Show.class.getName(), started.getComponent().getClassName());
        // Row 1 is in chapter 3, so its click opens Show with file 3, where each hit is wrapped in
        // a yellow span.
        assertEquals(3, started.getIntExtra("file", 0));
        Show show = Robolectric.buildActivity(Show.class, started).setup().get();
        String html = shadowOf((WebView) show.findViewById(R.id.view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<span style='background-color: #FFFF00'>الصمت</span>"));
    }

    @Test
    public void aTermFoundNowhereGivesNoRowsAndAQuoteNoFailure() throws Exception {
        Index index = search("الغضب");
        assertEquals(0, ((ListView) index.findViewById(R.id.index)).getCount());
        assertTrue(((TextView) index.findViewById(R.id.indextitle)).getText().toString().endsWith(" هو :0"));
        // An apostrophe in the term must not break the search; it still finds one row, in chapter
        // 1.
        ListView list = search("Abba's").findViewById(R.id.index);
        assertEquals(1, list.getCount());
        assertEquals("1", text(list.getAdapter().getView(0, null, list), R.id.textid));
    }
}
