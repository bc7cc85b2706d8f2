/*
 * Runs the pond start screen. MusicService plays while the screen is in front: it starts in
 * onCreate and onResume and stops in onPause. onCreate wires three buttons. Quit closes the
 * screen, start opens gamePage, and how begins a two-panel instruction overlay. In that overlay
 * each OK listener is attached only when its panel appears: how shows inst1, ok1 swaps inst1 for
 * inst2, and ok2 hides inst2.
 */
package com.bratenor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class pondPage extends Activity
{
	ImageView quit, start, how, ok1, ok2;
	RelativeLayout inst1, inst2;
	Animation a_inst1, a_inst2;
    public void onCreate(Bundle savedInstanceState)
    {
    	// The music starts on every create and resume, and onPause stops it.
    	final Intent music = new Intent();
    	music.setClass(pondPage.this, MusicService.class);
    	startService(music);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pond_rchd);
        try
        {
        	quit=findViewById (R.id.imageView1);
        	start=findViewById(R.id.imageView3);
        	how=findViewById(R.id.imageView2);
        	ok1=findViewById(R.id.imageView11);
        	ok2=findViewById(R.id.imageView22);
        	inst1=findViewById(R.id.relativeLayout1);
        	inst2=findViewById(R.id.relativeLayout2);
        	// Each panel gets its own Animation loaded from the same resource, so starting one
        	// panel's animation does not disturb the other's; reset rewinds each to its start.
        	a_inst1=AnimationUtils.loadAnimation(this, R.anim.instrn);
        	a_inst1.reset();
        	a_inst2=AnimationUtils.loadAnimation(this, R.anim.instrn);
        	a_inst2.reset();
        	
        	quit.setOnClickListener(new View.OnClickListener()
        	{
				
				public void onClick(View v) 
				{
					// finish closes only this activity, so the user returns to whatever screen
					// sits below it on the back stack.
					finish();
				}
			});
        	
        	start.setOnClickListener(new View.OnClickListener()
        	{
				public void onClick(View v) 
				{
					Intent in=new Intent(pondPage.this,gamePage.class);
					// This screen is not finished, so returning from gamePage lands back here, and
					// onResume restarts the music that onPause stopped when the game opened.
					startActivity(in);
				}

				
			});
        	
        	// Shows the two instruction panels one after the other
        	how.setOnClickListener(new View.OnClickListener()
        	{
				public void onClick(View v) 
				{
					inst1.setVisibility(View.VISIBLE);
		        	inst1.startAnimation(a_inst1);
		        	ok1.setOnClickListener(new View.OnClickListener()
		        	{
						public void onClick(View v) 
						{
							inst1.setVisibility(View.INVISIBLE);
							// Clearing the animation after hiding the panel detaches it, so the
							// invisible layout keeps no running animation while inst2 plays.
							inst1.clearAnimation();
							inst2.setVisibility(View.VISIBLE);
							inst2.startAnimation(a_inst2);
							ok2.setOnClickListener(new View.OnClickListener()
							{
								
								public void onClick(View v) 
								{
									inst2.setVisibility(View.INVISIBLE);
									inst2.clearAnimation();
								}
							});
						}
					});
				}
			});
        }
        catch(Exception e){}
    }
    
    protected void onPause()
	{
	   super.onPause();
    
	   final Intent music = new Intent();
	   music.setClass(pondPage.this, MusicService.class);
	   // Service starts are not counted, so this single stop ends the service however many times
	   // onCreate and onResume started it.
	   stopService(music);
	}
    
    protected void onResume()
	{
	   super.onResume();
    
	   final Intent music = new Intent();
	   music.setClass(pondPage.this, MusicService.class);
	   startService(music);
	}
}
