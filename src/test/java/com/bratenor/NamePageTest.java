/*
 * Tests the intro page and the naming page. The intro needs two taps on the same view before it
 * moves on. The naming page writes whatever was typed, empty included, to the "myFile" preferences
 * and then opens Homepage. Each page finishes itself once it has started the next one.
 */
package com.bratenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The intro pages and the naming page that follows them. */
@RunWith(RobolectricTestRunner.class)
public class NamePageTest {

    private static void assertStartedAndFinished(Class<?> screen, Activity activity) {
        assertEquals(screen.getName(), Steps.started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continueThenOkOpensTheNamingPageAndEndsTheIntro() {
        NamePage intro = Robolectric.buildActivity(NamePage.class).setup().get();
        intro.findViewById(R.id.imageView1).performClick();
        // The first tap must keep the intro open, and only the second leaves it.
        assertFalse(intro.isFinishing());
        intro.findViewById(R.id.imageView1).performClick();
        assertStartedAndFinished(enterNamePage.class, intro);
    }

    @Test
    public void okStoresTheNameAsTypedEvenWhenEmptyAndOpensTheStory() {
        SharedPreferences file = RuntimeEnvironment.getApplication()
                .getSharedPreferences("myFile", 0);
        for (String typed : new String[] { "Nora", "" }) {
            // A fresh activity for each entry keeps the second run from seeing the first one's
            // state.
            enterNamePage naming = Robolectric.buildActivity(enterNamePage.class).setup().get();
            ((EditText) naming.findViewById(R.id.editText1)).setText(typed);
            naming.findViewById(R.id.imageView1).performClick();
            // The null default tells a missing key apart from a stored empty name.
            assertEquals(typed, file.getString("name", null));
            assertStartedAndFinished(Homepage.class, naming);
        }
    }
}
