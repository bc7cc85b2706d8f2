package com.bratenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import java.time.Duration;

/** What the screen tests share: the main looper's clock and the screen that a tap started. */
final class Steps {
    private Steps() {
    }

    /** Runs the main looper in 10 ms steps, so that each timer starts the next one in time. */
    static void idle(int seconds) {
        for (int ms = 0; ms < seconds * 1000; ms += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
