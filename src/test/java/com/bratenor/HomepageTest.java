/*
 * Robolectric tests that walk the Homepage story by tapping views in the order a player would, and
 * move the main looper's clock so that the timed dialogue runs. JUnit builds a new test object for
 * each test, so each test starts on the first page of a fresh activity. Helpers chain taps into
 * page changes, and Steps supplies the clock and the started-activity lookup.
 */
package com.bratenor;

import static com.bratenor.Steps.assertShownInTurn;
import static com.bratenor.Steps.idle;
import static com.bratenor.Steps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomepageTest {
    private final Homepage story = Robolectric.buildActivity(Homepage.class).setup().get();

    private void tap(int id) {
        story.findViewById(id).performClick();
    }

    private int visibility(int id) {
        return story.findViewById(id).getVisibility();
    }

    /** go, village, house, next, continue: from nora_start to the bedroom. */
    private void toTheBedroom() {
        // The same ids are tapped on successive pages, so the order of these taps is the route and
        // cannot be shuffled.
        tap(R.id.imageView1);
        tap(R.id.textView1);
        tap(R.id.textView1);
        tap(R.id.imageView5);
        tap(R.id.imageView1);
    }

    /** Skip, then ok on the rod page: from the bedroom to the barn. */
    private void toTheBarn() {
        tap(R.id.imageView9);
        tap(R.id.imageView1);
    }

    private void assertInTheBarn() {
        assertEquals("Rod", ((TextView) story.findViewById(R.id.textView1)).getText().toString());
    }

    private void assertOnTheRodPage() {
        // A missing skip view shows that the bedroom has been replaced by the rod page.
        assertNull(story.findViewById(R.id.imageView9));
        tap(R.id.imageView1);
        assertInTheBarn();
    }

    @Test
    public void theStoryWalksFromTheStartToThePond() {
        toTheBedroom();
        toTheBarn();
        tap(R.id.textView1);
        tap(R.id.imageView1);
        // started pops the launch from the activity's queue, so it must be pondPage and the story
        // must close itself behind it.
        assertEquals(pondPage.class.getName(), started(story));
        assertTrue(story.isFinishing());
    }

    @Test
    public void theBedroomShowsOneBubbleEveryFiveSecondsThenOpensTheRodPage() {
        toTheBedroom();
        // Seven bubbles at five seconds each take 35 seconds, and each must hide the one before
        // it.
        assertShownInTurn(story, 5, R.id.imageView2, R.id.imageView3, R.id.imageView4,
                R.id.imageView5, R.id.imageView6, R.id.imageView7, R.id.imageView8);
        // A further five seconds after the last bubble opens the rod page, 40 seconds from the
        // bedroom in all.
        idle(5);
        assertOnTheRodPage();
    }

    @Test
    public void skipOpensTheRodPageAndStopsTheDialogue() {
        toTheBedroom();
        // Five seconds in, the first bubble is showing, so skip interrupts a dialogue already
        // under way.
        idle(5);
        tap(R.id.imageView9);
        assertOnTheRodPage();
        // 45 seconds outlasts the 40-second dialogue, so if any of its timers were still pending,
        // the rod page would replace the barn before this check.
        idle(45);
        assertInTheBarn();
    }

    @Test
    public void tappingTheFirstMouseSwapsInTheSecond() {
        toTheBedroom();
        toTheBarn();
        // In the barn the second view starts hidden and only the tap on the first reveals it.
        assertEquals(View.INVISIBLE, visibility(R.id.imageView2));
        tap(R.id.imageView1);
        assertEquals(View.INVISIBLE, visibility(R.id.imageView1));
        assertEquals(View.INVISIBLE, visibility(R.id.imageView3));
        assertEquals(View.VISIBLE, visibility(R.id.imageView2));
    }
}
