/*
 * Checks the music from both ends: the service's own player lifecycle, and that every screen
 * starts the service when created or resumed and stops it when paused. Robolectric's shadow media
 * player is given information about the clip before the service is created. Shadow activities
 * record started and stopped service intents in queues that the test reads one at a time.
 */
package com.bratenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    @Test
    public void startedItLoopsHaiAndDestroyedItReleasesThePlayer() {
        // The android.resource URI built from the package name and the raw id is the data source
        // the shadow is expected to hold once create(this, R.raw.hai) has run.
        DataSource hai = DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.hai);
        // Registers the clip as 1000 ms long with no preparation delay, so the shadow can prepare
        // it at once.
        ShadowMediaPlayer.addMediaInfo(hai, new ShadowMediaPlayer.MediaInfo(1000, 0));
        // create() runs onCreate and startCommand(0, 1) runs onStartCommand with flags 0 and start
        // id 1, in the order a real start uses.
        ServiceController<MusicService> service =
                Robolectric.buildService(MusicService.class).create().startCommand(0, 1);
        MediaPlayer player = service.get().mPlayer;
        assertEquals(hai, shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        service.destroy();
        // END is the shadow's state after release(), so reaching it shows that destroy both
        // stopped and released the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void everyScreenStartsTheMusicWhenCreatedOrResumedAndStopsItWhenPaused() {
        Class<?>[] screens = { NoraActivity.class, NamePage.class, enterNamePage.class,
                Homepage.class, pondPage.class, gamePage.class, scoreDisplay.class,
                finalPage.class };
        // One intent carries the extras scoreDisplay needs, and the same intent goes to every
        // screen so that the loop can treat them all alike.
        Intent score = new Intent().putExtra("coins_no", "0").putExtra("fish_no", "0")
                .putExtra("mode", "yes");
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    (Class<? extends Activity>) screen, score).setup();
            Activity activity = controller.get();
            assertEquals(MusicService.class.getName(),
                    shadowOf(activity).getNextStartedService().getComponent().getClassName());
            controller.pause();
            assertEquals(MusicService.class.getName(),
                    shadowOf(activity).getNextStoppedService().getComponent().getClassName());
            // Clearing drops any start left over from setup(), so the check after resume() can
            // only pass if resume itself starts the service.
            shadowOf(activity).clearStartedServices();
            controller.resume();
            // The screen's class name is the assertion message, so a failure names the screen that
            // broke.
            assertEquals(screen.getName(), MusicService.class.getName(),
                    shadowOf(activity).getNextStartedService().getComponent().getClassName());
        }
    }
}
