package com.bratenor;

import static com.bratenor.Steps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class finalPageTest {

    @Test
    public void theDollRoomShowsGiftThanksAndDollFourSecondsApartThenFinishes() {
        ShadowChoreographer.setPaused(true);
        finalPage page = Robolectric.buildActivity(finalPage.class).setup().get();
        View giveyou = page.findViewById(R.id.imageView2);
        View thanks = page.findViewById(R.id.imageView1);
        View doll = page.findViewById(R.id.imageView4);
        assertEquals(View.INVISIBLE, giveyou.getVisibility());
        idle(4);
        assertEquals(View.VISIBLE, giveyou.getVisibility());
        assertEquals(View.INVISIBLE, thanks.getVisibility());
        idle(4);
        assertEquals(View.INVISIBLE, giveyou.getVisibility());
        assertEquals(View.VISIBLE, thanks.getVisibility());
        assertEquals(View.INVISIBLE, doll.getVisibility());
        idle(4);
        assertEquals(View.INVISIBLE, thanks.getVisibility());
        assertEquals(View.VISIBLE, doll.getVisibility());
        assertNotNull(doll.getAnimation());
        assertFalse(page.isFinishing());
        idle(4);
        assertTrue(page.isFinishing());
    }
}
