/*
 * Keeps one looping MediaPlayer per service instance: onCreate builds it, every start command
 * plays it, and onDestroy stops and releases it, so the player lives as long as the service does.
 * The binder hands a bound client this same service object.
 */
package com.bratenor;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/**
 * Background music for every screen. While started it plays R.raw.hai in a loop; when destroyed
 * its player is stopped and released.
 */
public class MusicService extends Service {
	private final IBinder mBinder = new ServiceBinder();
	/**
	 * Package-private so MusicServiceTest can read the player straight off the service.
	 */
	MediaPlayer mPlayer;

	public class ServiceBinder extends Binder {
		MusicService getService() {
			return MusicService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mPlayer = MediaPlayer.create(this, R.raw.hai);
		mPlayer.setLooping(true);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		mPlayer.start();
		// START_STICKY asks the system to recreate the service after it is killed, and the new
		// instance's onCreate builds a fresh player.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mPlayer.stop();
		mPlayer.release();
	}
}
