/*
 * Opens with a loading page whose animated button builds a home menu through homePage. Play stores
 * day as "one" in the "myFile" preferences and opens NamePage; exit shows a confirmation page
 * whose yes finishes the activity and whose no rebuilds the menu. MusicService is started in
 * onCreate and onResume and stopped in onPause, and a ServiceConnection with bind and unbind
 * helpers tracks mServ and mIsBound.
 */
package com.bratenor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

public class NoraActivity extends Activity {
    ImageView play, exit, yes, no, go;
    SharedPreferences sh;
    SharedPreferences.Editor ed;
    private MusicService mServ;
	private MusicService.ServiceBinder mBinder;
	Animation anim_rabbit, anim_flower, letsGo;
    
	private boolean mIsBound = false;
	 /**
	  * On connect, mServ is read through mBinder; on disconnect it is set back to null.
	  */
	 private ServiceConnection Scon = new ServiceConnection(){

	        @Override
	        public void onServiceConnected(ComponentName name, IBinder binder) {
	            mServ = mBinder.getService();
	        }

	        @Override
	        public void onServiceDisconnected(ComponentName name) {
	            mServ = null;
	        }
	    };

	    void doBindService(){
	        bindService(new Intent(this,MusicService.class), Scon, Context.BIND_AUTO_CREATE);
	        // Set as soon as the bind is requested, before the connection arrives.
	        mIsBound = true;
	    }

	    void doUnbindService()
	    {
	        // The flag makes unbindService run once per bind, since unbinding a connection that is
	        // not registered throws IllegalArgumentException.
	        if(mIsBound)
	        {
	            unbindService(Scon);
	            mIsBound = false;
	        }
	    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Intent music = new Intent();
		music.setClass(this,MusicService.class);
		startService(music);
        
        setContentView(R.layout.loading_page);
        
        go = findViewById(R.id.imageView1);
        
        letsGo = AnimationUtils.loadAnimation(this, R.anim.bird);
    	letsGo.reset();
        go.startAnimation(letsGo);
        
        go.setOnClickListener(new OnClickListener () {
			
			@Override
			public void onClick(View v) {
				homePage();
			}
		});
        
        
	}	
	
	/**
	 * Called from both the go button and the exit page's no, each time inflating home afresh and
	 * attaching new animations and listeners to the new views.
	 */
	public void homePage() {
		setContentView(R.layout.home);
        
        play = findViewById(R.id.rabbit);
        exit = findViewById(R.id.flower);
        
        anim_rabbit = AnimationUtils.loadAnimation(this, R.anim.rabbit);
    	anim_rabbit.reset();
        play.startAnimation(anim_rabbit);
        
        play.setOnClickListener(new OnClickListener () {
			
			@Override
			public void onClick(View v) {
				
			try{
		    	// Every tap on play resets "day" to "one", and commit writes it synchronously
		    	// before NamePage opens.
		    	sh = getSharedPreferences("myFile", MODE_PRIVATE);
		    	ed = sh.edit();
			ed.putString("day","one");
		    	ed.commit();
		    	
			// clear only takes effect on a later commit or apply on this editor, so the stored
			// "day" value stays.
			ed.clear();
			
			Intent in = new Intent(NoraActivity.this,NamePage.class);
			// This activity is not finished, so Back from NamePage returns to this menu.
			startActivity(in);
		    	
			}
			catch (Exception e)

			{
			Toast.makeText(getApplicationContext(),"Error"+ e.getMessage(), Toast.LENGTH_LONG).show();
			}
								
		}	
					
	});
		
		 anim_flower = AnimationUtils.loadAnimation(this, R.anim.flower);
	    	anim_flower.reset();
	        exit.startAnimation(anim_flower);

        exit.setOnClickListener(new OnClickListener () {
        	
			@Override
			public void onClick(View v) {
				
				try{
					
					// Stops the flower animation before the layout that holds it is replaced.
					exit.clearAnimation();
					
					setContentView(R.layout.exit_page);
					
					yes = findViewById(R.id.imageView1);
					no = findViewById(R.id.imageView2);
					
					yes.setOnClickListener(new OnClickListener () {
						
						@Override
						public void onClick(View v) {
							
							// Ends this activity; onPause then stops the music.
							finish();
							
							
						}
					});
					
					no.setOnClickListener(new OnClickListener () {
						
						@Override
						public void onClick(View v) {
							
							// Rebuilds the menu from scratch because setContentView replaced it
							// with the exit page.
							homePage();
							
							
						}
					});
					
			   }catch (Exception e)

				{
				Toast.makeText(getApplicationContext(),"Error"+ e.getMessage(), Toast.LENGTH_LONG).show();
				}		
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
