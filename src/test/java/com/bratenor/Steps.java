/*
 * Static helpers for the screen tests, sharing the main looper's paused clock and each activity's
 * queue of started activities. Tests call them in place of driving the looper or reading shadows
 * themselves.
 */
package com.bratenor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import java.time.Duration;

/** What the screen tests share: the main looper's clock and the screen that a tap started. */
final class Steps {
    private Steps() {
    }

    /** Runs the main looper in 10 ms steps, so that each timer starts the next one in time. */
    static void idle(int seconds) {
        // For example, idle(5) makes 500 calls of 10 ms each, so a timer posted during one step
        // comes due within the following steps.
        for (int ms = 0; ms < seconds * 1000; ms += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Asserts that every given seconds the next view shows and the one before it hides, each
     * starting hidden.
     */
    static void assertShownInTurn(Activity activity, int seconds, int... ids) {
        for (int step = 0; step < ids.length; step++) {
            // Each view must still be hidden before its slot, which proves it was shown by the
            // clock and not by setup.
            assertEquals(View.INVISIBLE, activity.findViewById(ids[step]).getVisibility());
            idle(seconds);
            assertEquals(View.VISIBLE, activity.findViewById(ids[step]).getVisibility());
            // The first view has no predecessor, so only later steps check that the previous one
            // was hidden.
            if (step > 0) {
                assertEquals(View.INVISIBLE, activity.findViewById(ids[step - 1]).getVisibility());
            }
        }
    }

    static String started(Activity activity) {
        // The next started activity is taken off the queue, so a second call sees the launch after
        // it.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
