/*
 * Checks the closing page's timed run: three views appear four seconds apart, the last one
 * animated, and the page finishes four seconds after that, 16 seconds in all.
 */
package com.bratenor;

import static com.bratenor.Steps.assertShownInTurn;
import static com.bratenor.Steps.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class finalPageTest {

    @Test
    public void theDollRoomShowsGiftThanksAndDollFourSecondsApartThenFinishes() {
        // Paused frames keep the animation from moving the clock during setup(), so the 4-second
        // steps start at zero.
        ShadowChoreographer.setPaused(true);
        finalPage page = Robolectric.buildActivity(finalPage.class).setup().get();
        assertShownInTurn(page, 4, R.id.imageView2, R.id.imageView1, R.id.imageView4);
        // The last view carries an animation once it is shown.
        assertNotNull(page.findViewById(R.id.imageView4).getAnimation());
        assertFalse(page.isFinishing());
        idle(4);
        assertTrue(page.isFinishing());
    }
}
