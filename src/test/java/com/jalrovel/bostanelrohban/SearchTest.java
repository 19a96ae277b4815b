/*
 * Checks the Search activity under Robolectric. A term typed in serachtext must reach Index
 * through the text extra, whether sent by the button or by the keyboard search action. An empty or
 * short term is refused with a toast and a field error and starts nothing.
 */
package com.jalrovel.bostanelrohban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Expected text of both the toast and the field error on refusal.
     */
    private static final String MESSAGE = "لايمكن ترك حقل البحث فارغ أو أقل من 3 حروف";

    private static void assertOpensIndex(Search search, String text) {
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(Index.class.getName(), started.getComponent().getClassName());
        assertEquals(text, started.getStringExtra("text"));
    }

    @Test
    public void buttonAndKeyboardSearchOpenTheResults() {
        Search search = Robolectric.setupActivity(Search.class);
        EditText field = search.findViewById(R.id.serachtext);
        field.setText("الصمت");
        search.findViewById(R.id.btnsearch).performClick();
        assertOpensIndex(search, "الصمت");
        field.setText("المحبة");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertOpensIndex(search, "المحبة");
    }

    @Test
    public void fewerThanThreeLettersWithoutSpacesIsRefused() {
        Search search = Robolectric.setupActivity(Search.class);
        EditText field = search.findViewById(R.id.serachtext);
        // The second input has five characters but only two letters, and is refused like the empty
        // one, so spaces are not counted.
        for (String text : new String[] {"", " a b "}) {
            field.setText(text);
            // Clears the error from the previous round, so the next assertion proves it was set
            // again.
            field.setError(null);
            search.findViewById(R.id.btnsearch).performClick();
            assertEquals(MESSAGE, ShadowToast.getTextOfLatestToast());
            assertEquals(MESSAGE, field.getError().toString());
            assertNull(shadowOf(search).getNextStartedActivity());
        }
    }

    @Test
    public void homeOpensHomeAndFinishes() {
        Search search = Robolectric.setupActivity(Search.class);
        search.findViewById(R.id.btnhome).performClick();
        assertEquals(Home.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertTrue(search.isFinishing());
    }
}
