/*
 * Shows the result of a game round. The coin count, fish count and exit mode come from Intent
 * extras, while the player name and current day come from the shared preferences file. A mode of
 * "yes" goes straight to the score screen; any other mode shows a sorry screen whose OK then leads
 * to it. The score screen's OK compares the fish count with the day's target. A pass on day one
 * stores day "two" and runs a timed cake-room sequence through timer and success() that ends on
 * the second-day screens. A pass on day two opens finalPage, and a failure shows a lost screen.
 * Every path ends in finish.
 */
package com.bratenor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class scoreDisplay extends Activity
{
	String coins, fishes, exit_mode, player_name, level;
	ImageView ok, doll, prepare, thanks, success, conti, conti_ok, lost_ok, seclost_ok;
	ImageView score_ok;
	TextView name, fish_count, coins_count;
	Animation a_success, a_doll;
	Integer fish;
	/**
	 * Counts success() calls and is never reset, so the cake-room sequence plays only once per
	 * activity instance.
	 */
	int i=0;
	SharedPreferences sh;
	SharedPreferences.Editor ed;
	// Advances the cake room sequence every four seconds
	CountDownTimer timer=new CountDownTimer(4000, 1000)
	{
		 public void onTick(long millisUntilFinished)
		 {
		 }

		 // success() restarts the timer for steps 1 to 3, so each four-second finish triggers the
		 // next step without any other driver.
		 public void onFinish()
		 {
			 success();
		 }
	};
	
    public void onCreate(Bundle savedInstanceState)
    {
    	final Intent music = new Intent();
    	music.setClass(scoreDisplay.this, MusicService.class);
    	startService(music);
        super.onCreate(savedInstanceState);
        Intent in=getIntent();
        Bundle b=in.getExtras();
        // All three extras are read as strings; the fish count is parsed only later, in viewScore.
        coins=b.getString("coins_no");
        fishes=b.getString("fish_no");
        exit_mode=b.getString("mode");
        sh=getSharedPreferences("myFile", MODE_PRIVATE);
        // The defaults "friend" and "one" apply when nothing is stored, so a first-time player
        // starts on day one.
        player_name=sh.getString("name", "friend");
        level=sh.getString("day", "one");
        
        a_success=AnimationUtils.loadAnimation(this, R.anim.instrn);
		a_success.reset();
        
        if(exit_mode.equals("yes"))
        	viewScore();
        else
        {
        	setContentView(R.layout.sorry);
        	ok=findViewById(R.id.imageView1);
        	ok.setOnClickListener(new View.OnClickListener()
        	{
				public void onClick(View v) 
				{
					viewScore();
				}
		  });
        }
    }
    
    public void success()
    {
    	// Trace: the timer started at the score OK first finishes at 4 s, giving i=1 and showing
    	// prepare. At 8 s, i=2 swaps in thanks, and at 12 s, i=3 shows the animated success image.
    	// At 16 s, i=4 falls to default and moves to the second-day screens.
    	++i;
    	switch(i)
    	{
    		case 1: 
    				// prepare, thanks and success are looked up just before the first timer start,
    				// so they are set by the time this runs.
    				prepare.setVisibility(View.VISIBLE);
    				timer.start();
    				break;
    		case 2:
    				prepare.setVisibility(View.INVISIBLE);
					thanks.setVisibility(View.VISIBLE);
					timer.start();
					break;
    		case 3:
    				thanks.setVisibility(View.INVISIBLE);
    				success.setVisibility(View.VISIBLE);
    				success.startAnimation(a_success);
    				timer.start();
    				break;
    		default:
    				success.clearAnimation();
    				timer.cancel();
    				secondLevel();
    				break;
    	}
    }
    
    public void secondLevel()
    {
    	// Both second-day layouts use imageView1 for their button, so each lookup must follow its
    	// own setContentView.
    	setContentView(R.layout.sec_day);
    	conti=findViewById(R.id.imageView1);
    	conti.setOnClickListener(new View.OnClickListener()
    	{
			public void onClick(View v) 
			{
				setContentView(R.layout.sec_ok);
				conti_ok=findViewById(R.id.imageView1);
				conti_ok.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v) 
					{
						playAgain();
					}
				});
			}
		});
    }
    
    public void playAgain()
    {
    	finish();
    }
    
    public void viewScore()
    {
    	setContentView(R.layout.score);
    	name=findViewById(R.id.textView1);
    	fish_count=findViewById(R.id.textView2);
    	coins_count=findViewById(R.id.textView3);
    	score_ok=findViewById(R.id.imageView1);
    	name.setText("Hi, "+ player_name);
    	fish_count.setText(fishes +" Fishes");
    	coins_count.setText(coins+" Coins");
    	// Parsing happens outside the click handler's try block, so a fish count that is not a
    	// plain integer throws while the score screen is being built.
    	fish=Integer.parseInt(fishes);
    	
    	score_ok.setOnClickListener(new View.OnClickListener()
    	{
			public void onClick(View v)
			{
				try
				{
					if(level.equals("one"))
					{
						// Day one needs at least 10 fish: 10 passes and 9 shows the lost screen.
						if(fish>=10)
						{
							ed=sh.edit();
							ed.putString("day", "two");
							// commit writes synchronously, so the next round reads day "two" from
							// the file.
							ed.commit();
							ed.clear();
							setContentView(R.layout.cake_room);
				    		prepare=findViewById(R.id.imageView1);
				    		thanks=findViewById(R.id.imageView2);
				    		success=findViewById(R.id.imageView3);
				    		timer.start();
						}

						else
						{
							setContentView(R.layout.lost);
							lost_ok=findViewById(R.id.imageView1);
							lost_ok.setOnClickListener(new View.OnClickListener()
							{
								public void onClick(View v) 
								{
									playAgain();
								}
							});
						}
					}
					else if(level.equals("two"))
					{
						// Day two needs at least 20 fish. A stored day other than "one" or "two"
						// matches neither branch, and the OK button then does nothing.
						if(fish>=20)
						{
							Intent in=new Intent(scoreDisplay.this,finalPage.class);
							startActivity(in);
							// Finishing after starting finalPage keeps Back from returning to this
							// score screen.
							finish();
						}
						else
						{
							setContentView(R.layout.sec_lost);
							seclost_ok=findViewById(R.id.imageView1);
							seclost_ok.setOnClickListener(new View.OnClickListener()
							{
								
								public void onClick(View v)
								{
									playAgain();
								}
							});
						}
					}
				}
				catch(Exception e){}
			}
		});
    }
    
    protected void onPause()
	{
	   super.onPause();
    
	   final Intent music = new Intent();
	   music.setClass(scoreDisplay.this, MusicService.class);
	   stopService(music);
	}
    
    protected void onResume()
	{
	   super.onResume();
    
	   final Intent music = new Intent();
	   music.setClass(scoreDisplay.this, MusicService.class);
	   startService(music);
	}
    
    // Leaving the cake room early must not let its timer run on in a finished screen.
    protected void onDestroy()
	{
	   super.onDestroy();
	   timer.cancel();
	}
}
