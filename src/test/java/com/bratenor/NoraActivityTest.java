/*
 * Tests the start screen. The package's launch intent resolves to NoraActivity, whose go view
 * opens a menu with rabbit (play) and flower (exit). Exit asks before finishing, and play resets
 * the stored day and opens NamePage. The menu helper builds a fresh activity and taps go, and
 * every test after the first depends on it.
 */
package com.bratenor;

import static com.bratenor.Steps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoraActivityTest {

    private NoraActivity menu() {
        NoraActivity activity = Robolectric.buildActivity(NoraActivity.class).setup().get();
        activity.findViewById(R.id.imageView1).performClick();
        return activity;
    }

    @Test
    public void theLauncherOpensNoraActivityOnItsGoButton() {
        // getLaunchIntentForPackage resolves the activity the manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.bratenor");
        assertEquals(NoraActivity.class.getName(), launch.getComponent().getClassName());
        NoraActivity activity = Robolectric.buildActivity(NoraActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.imageView1) instanceof ImageView);
    }

    @Test
    public void goOpensTheMenuWithPlayAndExit() {
        NoraActivity activity = menu();
        assertNotNull(activity.findViewById(R.id.rabbit));
        assertNotNull(activity.findViewById(R.id.flower));
    }

    @Test
    public void exitAsksNoReturnsToAWorkingMenuAndYesFinishes() {
        NoraActivity activity = menu();
        activity.findViewById(R.id.flower).performClick();
        // rabbit is gone, so the exit question has replaced the menu.
        assertNull(activity.findViewById(R.id.rabbit));

        // Tapping imageView2 answers no, and play must still work on the restored menu.
        activity.findViewById(R.id.imageView2).performClick();
        activity.findViewById(R.id.rabbit).performClick();
        assertEquals(NamePage.class.getName(), started(activity));
        activity.findViewById(R.id.flower).performClick();
        // A second exit only asks again; the activity finishes only when imageView1 answers yes.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.imageView1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playStartsDayOneOverAStoredDayTwoAndOpensNamePage() {
        SharedPreferences file = RuntimeEnvironment.getApplication()
                .getSharedPreferences("myFile", 0);
        // commit() writes at once, so "two" is stored before the menu reads the file.
        file.edit().putString("day", "two").commit();
        NoraActivity activity = menu();
        activity.findViewById(R.id.rabbit).performClick();
        // Play writes "one" over the stored "two", so a new game always starts on day one.
        assertEquals("one", file.getString("day", null));
        assertEquals(NamePage.class.getName(), started(activity));
    }
}
