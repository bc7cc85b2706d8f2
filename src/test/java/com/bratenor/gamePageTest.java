/*
 * Tests the fishing game's one-minute round: the countdown, the timed fish, scoring by colour, the
 * puppy, quitting, and the end of the minute. Each test starts a fresh activity with choreographer
 * frames paused, so the clock moves only through Steps.idle. Both ways out start scoreDisplay with
 * coin and fish counts and a mode extra, "yes" after a quit and "no" when time runs out, and
 * finish the game.
 */
package com.bratenor;

import static com.bratenor.Steps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class gamePageTest {
    private ActivityController<gamePage> controller;
    private gamePage game;

    /** Frames must not move the clock, or setup() would run the fish animations for seconds. */
    @Before
    public void start() {
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(gamePage.class).setup();
        game = controller.get();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return game.findViewById(id).getVisibility();
    }

    private void assertScoreOpened(String coins, String fish, String mode) {
        Intent score = shadowOf(game).getNextStartedActivity();
        assertEquals(scoreDisplay.class.getName(), score.getComponent().getClassName());
        assertEquals(coins, score.getStringExtra("coins_no"));
        assertEquals(fish, score.getStringExtra("fish_no"));
        assertEquals(mode, score.getStringExtra("mode"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void theClockCountsDownAndTheFirstFishComesAtFourSeconds() {
        // The clock counts down one per second from 60, so after three seconds it reads 57.
        assertEquals("60", text(R.id.textView1));
        idle(3);
        assertEquals("57", text(R.id.textView1));
        // The first fish is still hidden at three seconds and appears only at the fourth.
        assertEquals(View.INVISIBLE, visibility(R.id.imageView3));
        idle(1);
        assertEquals(View.VISIBLE, visibility(R.id.imageView3));
    }

    @Test
    public void eachColourScoresItsPointsAndTicksItsBox() {
        // fish view, colour view, points, tick box: blue, grey, white, red, yellow
        int[][] colours = {
            { R.id.imageView3, R.id.imageView9, 5, R.id.imageView26 },
            { R.id.imageView5, R.id.imageView10, 10, R.id.imageView27 },
            { R.id.imageView4, R.id.imageView12, 15, R.id.imageView29 },
            { R.id.imageView7, R.id.imageView13, 20, R.id.imageView28 },
            { R.id.imageView6, R.id.imageView11, 25, R.id.imageView30 } };
        // imageView35 stays hidden until the first fish is caught.
        assertEquals(View.INVISIBLE, visibility(R.id.imageView35));
        int score = 0;
        int fish = 0;
        for (int[] colour : colours) {
            game.findViewById(colour[0]).performClick();
            score += colour[2];
            assertEquals("+" + score, text(R.id.textView3));
            // Each catch adds one to the fish count; the running score goes 5, 15, 30, 50, 75.
            assertEquals("" + ++fish, text(R.id.textView2));
            assertEquals(View.VISIBLE, visibility(R.id.imageView35));
            // The yellow row is left out here because its tick box is checked below, once all five
            // colours are caught.
            if (colour[3] != R.id.imageView30) {
                assertEquals(View.VISIBLE, visibility(colour[3]));
                // imageView24 and imageView25 stay hidden while colours are still missing.
                assertEquals(View.INVISIBLE, visibility(R.id.imageView24));
                assertEquals(View.INVISIBLE, visibility(R.id.imageView25));
            }
        }
        // With all five colours caught, imageView25 shows and the yellow tick stays hidden.
        assertEquals(View.VISIBLE, visibility(R.id.imageView25));
        assertEquals(View.INVISIBLE, visibility(R.id.imageView30));
        for (int[] colour : colours) {
            // Colour views score the same points as their fish, which takes the total from 75 to
            // 150.
            game.findViewById(colour[1]).performClick();
            score += colour[2];
            assertEquals("+" + score, text(R.id.textView3));
        }
        // 10 is the five fish taps plus the five colour taps, so colour views count as fish too.
        assertEquals("10", text(R.id.textView2));
    }

    @Test
    public void aTappedPuppyShowsFoundAndComesNoMore() {
        assertEquals(null, game.findViewById(R.id.imageView34).getAnimation());
        game.findViewById(R.id.imageView33).performClick();
        // Tapping imageView33 gives imageView34 an animation that was not there before.
        assertNotNull(game.findViewById(R.id.imageView34).getAnimation());
        // Ten seconds after the tap, imageView6 shows and imageView32 stays hidden.
        idle(10);
        assertEquals(View.VISIBLE, visibility(R.id.imageView6));
        assertEquals(View.INVISIBLE, visibility(R.id.imageView32));
    }

    @Test
    public void theGreyFishGoesWhenTheRoundStartsOver() {
        // The grey colour view is showing at 22 seconds, then hidden at 26 with its animation
        // cleared.
        idle(22);
        assertEquals(View.VISIBLE, visibility(R.id.imageView10));
        idle(4);
        assertEquals(View.INVISIBLE, visibility(R.id.imageView10));
        assertEquals(null, game.findViewById(R.id.imageView10).getAnimation());
    }

    @Test
    public void quitSendsTheScoreWithModeYes() {
        // One yellow catch is 25 points and one fish before imageView31 quits.
        game.findViewById(R.id.imageView6).performClick();
        game.findViewById(R.id.imageView31).performClick();
        assertScoreOpened("25", "1", "yes");
        controller.pause().stop().destroy();
        // Had the game's timers outlived destroy, the first fish would have shown at four seconds.
        idle(5);
        assertEquals(View.INVISIBLE, visibility(R.id.imageView3));
    }

    @Test
    public void theEndOfTheMinuteSendsTheScoreWithModeNo() {
        game.findViewById(R.id.imageView3).performClick();
        // At 59 seconds the round is still running; the sixtieth second ends it with the 5 points
        // scored.
        idle(59);
        assertFalse(game.isFinishing());
        idle(1);
        assertScoreOpened("5", "1", "no");
    }

    @Test
    public void aPausedGameCountsDownAgainWhenResumed() {
        controller.pause();
        // Five seconds pass while paused, yet the round still ends within 60 seconds of the
        // resume.
        idle(5);
        controller.resume();
        idle(60);
        assertScoreOpened("0", "0", "no");
    }
}
