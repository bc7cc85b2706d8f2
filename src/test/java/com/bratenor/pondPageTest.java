/*
 * Tests the pond screen: the how view shows two instruction panels one after the other and then
 * hides both, start opens gamePage, and quit finishes the pond.
 */
package com.bratenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class pondPageTest {
    /**
     * JUnit builds a new test object for each test, so every test starts on a fresh pond with both
     * panels hidden.
     */
    private final pondPage pond = Robolectric.buildActivity(pondPage.class).setup().get();

    /**
     * Checks both panels together, so a step that leaves the wrong one showing fails.
     */
    private void assertShown(boolean panel1, boolean panel2) {
        assertEquals(panel1 ? View.VISIBLE : View.INVISIBLE,
                pond.findViewById(R.id.relativeLayout1).getVisibility());
        assertEquals(panel2 ? View.VISIBLE : View.INVISIBLE,
                pond.findViewById(R.id.relativeLayout2).getVisibility());
    }

    @Test
    public void howShowsTheTwoPanelsInTurnThenHidesThem() {
        assertShown(false, false);
        // Each panel is closed by its own view, and closing the first opens the second.
        pond.findViewById(R.id.imageView2).performClick();
        assertShown(true, false);
        pond.findViewById(R.id.imageView11).performClick();
        assertShown(false, true);
        pond.findViewById(R.id.imageView22).performClick();
        assertShown(false, false);
    }

    @Test
    public void startOpensTheGameAndQuitFinishes() {
        pond.findViewById(R.id.imageView3).performClick();
        // start leaves the pond open, so quit is still tappable here.
        assertEquals(gamePage.class.getName(), Steps.started(pond));
        pond.findViewById(R.id.imageView1).performClick();
        assertTrue(pond.isFinishing());
    }
}
