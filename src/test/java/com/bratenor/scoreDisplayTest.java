/*
 * Tests the score screen's branches, chosen by the stored day, the fish count and the mode extra.
 * A timed-out game shows a page before the score. Ten fish on day one advance the stored day to
 * two through a timed sequence, twenty on day two open finalPage, and fewer fish in either case
 * lose. The counts 9/10 and 19/20 sit on each side of the two thresholds.
 */
package com.bratenor;

import static com.bratenor.Steps.assertShownInTurn;
import static com.bratenor.Steps.idle;
import static com.bratenor.Steps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class scoreDisplayTest {
    private final SharedPreferences file =
            RuntimeEnvironment.getApplication().getSharedPreferences("myFile", 0);
    private scoreDisplay score;

    /** Opens the score of a game of that many fish, on that stored day, ended in that mode. */
    private void show(String day, String fish, String mode) {
        // commit() writes at once, so onCreate reads this name and day.
        file.edit().putString("name", "Nora").putString("day", day).commit();
        Intent game = new Intent().putExtra("coins_no", "40").putExtra("fish_no", fish)
                .putExtra("mode", mode);
        // The coin count is always 40, so only the fish count, the day and the mode vary.
        score = Robolectric.buildActivity(scoreDisplay.class, game).setup().get();
    }

    private String text(int id) {
        return ((TextView) score.findViewById(id)).getText().toString();
    }

    private void tapToFinish() {
        assertFalse(score.isFinishing());
        score.findViewById(R.id.imageView1).performClick();
        assertTrue(score.isFinishing());
    }

    @Test
    public void aGameThatRanOutShowsSorryBeforeTheScore() {
        show("one", "12", "no");
        // With mode "no" the score is not on the first page; a tap moves on to it.
        assertNull(score.findViewById(R.id.textView1));
        score.findViewById(R.id.imageView1).performClick();
        assertEquals("Hi, Nora", text(R.id.textView1));
        // The extras are shown as text: "12" becomes "12 Fishes" and "40" becomes "40 Coins".
        assertEquals("12 Fishes", text(R.id.textView2));
        assertEquals("40 Coins", text(R.id.textView3));
    }

    @Test
    public void tenFishOnDayOneOpenDayTwoThroughTheCakeRoom() {
        ShadowChoreographer.setPaused(true);
        show("one", "10", "yes");
        assertEquals("Hi, Nora", text(R.id.textView1));
        score.findViewById(R.id.imageView1).performClick();
        // Ten fish on day one store day "two" on the tap that leaves the score.
        assertEquals("two", file.getString("day", null));
        // Three views four seconds apart, then four more seconds move to a page without
        // imageView2.
        assertShownInTurn(score, 4, R.id.imageView1, R.id.imageView2, R.id.imageView3);
        idle(4);
        assertNull(score.findViewById(R.id.imageView2));
        score.findViewById(R.id.imageView1).performClick();
        tapToFinish();
    }

    @Test
    public void fewerThanTenFishOnDayOneAreLost() {
        show("one", "9", "yes");
        score.findViewById(R.id.imageView1).performClick();
        // Nine fish leave the day at "one" and show a page without the greeting.
        assertEquals("one", file.getString("day", null));
        assertNull(score.findViewById(R.id.textView1));
        tapToFinish();
    }

    @Test
    public void twentyFishOnDayTwoOpenTheFinalPage() {
        show("two", "20", "yes");
        score.findViewById(R.id.imageView1).performClick();
        // Twenty fish on day two leave the score for finalPage and finish it.
        assertEquals(finalPage.class.getName(), started(score));
        assertTrue(score.isFinishing());
    }

    @Test
    public void fewerThanTwentyFishOnDayTwoAreLost() {
        show("two", "19", "yes");
        score.findViewById(R.id.imageView1).performClick();
        assertNull(score.findViewById(R.id.textView1));
        tapToFinish();
    }
}
