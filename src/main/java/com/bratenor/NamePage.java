/*
 * Shows two intro screens in one activity by swapping layouts, then opens enterNamePage and
 * finishes itself so Back does not return to the intro. MusicService is started in onCreate and
 * onResume and stopped in onPause.
 */
package com.bratenor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;

public class NamePage extends Activity{
	ImageView contnue,ok;
	EditText name;
	String player;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Intent music = new Intent();
		music.setClass(this,MusicService.class);
		startService(music);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro);
        
        contnue = findViewById(R.id.imageView1);
       
        contnue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setContentView(R.layout.intro_sec);
				// Looked up after the swap because intro_sec reuses the id imageView1.
				ok = findViewById(R.id.imageView1);
				ok.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent in = new Intent(NamePage.this,enterNamePage.class);
						startActivity(in);
						
						// Finishing after startActivity keeps only the name screen on the back
						// stack.
						NamePage.this.finish();
					}
				});
			}
		});
	}
	/**
	 * Music stops on every pause, and onResume starts it again.
	 */
	@Override
	 protected void onPause() {
		    super.onPause();
		    Intent music = new Intent();
			music.setClass(this,MusicService.class);
			stopService(music);
		}

	@Override
	 protected void onResume() {
		    super.onResume();
		    Intent music = new Intent();
			music.setClass(this,MusicService.class);
			startService(music);
		}
		
}
