/*
 * Runs a linear story inside one activity by swapping whole layouts with setContentView and
 * attaching, on each new layout, a click listener that loads the next one: nora_start, main,
 * at_village, home_rchd, fst_day, bedroom, rod, old_barn, welldone, and finally the pondPage
 * activity. Animations are loaded once in onCreate and reused as their scenes appear. In the
 * bedroom scene, timer and the counter i work together: each countdown end calls dayfst_talk,
 * which restarts the timer until the dialogue ends in findingRod. MusicService is started in
 * onCreate and onResume and stopped in onPause.
 */
package com.bratenor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class Homepage extends Activity {
	
	/**
	 * Several layouts reuse the same ids, such as imageView1, so these fields are reassigned after
	 * each setContentView and only point at a live view once their own scene is showing.
	 */
	ImageView go_ok;
	TextView village, city, house, rod;
	ImageView next, skip, continu, fun, ready, cool, missing, what, fine, hey, oh, ok;
	ImageView grma, gud, drop, gra_fst, mouse1, mouse2, help;
	ImageView arrow1, arrow2, go_button;
	/**
	 * Loaded once in onCreate; a_help is a separate instance of the same resource as a_mouse1.
	 */
	Animation a_mouse1, a_mouse2, a_help;
	Animation anim_go, anim_arrow1, anim_arrow2, anim_drop, anim_grandma, anim_grafst, anim_hey, anim_oh, anim_next;
	
	
	/**
	 * Counts finished countdowns in the bedroom scene; values 1 to 7 each show one bubble and the
	 * eighth ends the scene.
	 */
	int i = 0;
	
	// Advances the bedroom dialogue every five seconds
	CountDownTimer timer = new CountDownTimer(5000, 1000) {

		@Override
		public void onFinish() {
			// Calls dayfst_talk once per five-second countdown; onTick does nothing, so the
			// dialogue advances only when dayfst_talk restarts the timer.
			dayfst_talk();
		}

		@Override
		public void onTick(long ms) {

		}
	};
	

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// startService on a running service only sends another start request, so this call and the
		// one in onResume keep a single MusicService playing.
		Intent music = new Intent();
		music.setClass(this,MusicService.class);
		startService(music);
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nora_start);
        
        go_button = findViewById(R.id.imageView1);
        
        // reset rewinds each animation so it plays from its start when a view first runs it.
        anim_go = AnimationUtils.loadAnimation(this, R.anim.go);
    	anim_go.reset();
        go_button.startAnimation(anim_go);

        anim_arrow1 = AnimationUtils.loadAnimation(this, R.anim.arrow);
    	anim_arrow1.reset();
    	
    	anim_arrow2 = AnimationUtils.loadAnimation(this, R.anim.arrow);
    	anim_arrow2.reset();
    	
    	anim_hey = AnimationUtils.loadAnimation(this, R.anim.hey_box);
    	anim_hey.reset();
    	
    	anim_grandma = AnimationUtils.loadAnimation(this, R.anim.grandma);
    	anim_grandma.reset();
    	
    	anim_drop = AnimationUtils.loadAnimation(this, R.anim.drop);
    	anim_drop.reset();
    	
    	anim_oh = AnimationUtils.loadAnimation(this, R.anim.oh);
    	anim_oh.reset();

    	anim_next = AnimationUtils.loadAnimation(this, R.anim.go);
    	anim_next.reset();
    	
    	anim_grafst = AnimationUtils.loadAnimation(this, R.anim.grandma_bed);
    	anim_grafst.reset();
    	
    	a_mouse1 = AnimationUtils.loadAnimation(this, R.anim.mousefrst);
        a_mouse1.reset();
        
        a_mouse2 = AnimationUtils.loadAnimation(this, R.anim.mouse_sec);
        a_mouse2.reset();
        
        a_help = AnimationUtils.loadAnimation(this, R.anim.mousefrst);
        a_help.reset();
    	
    	
    	
    	go_button.setOnClickListener(new OnClickListener () {
			
			@Override
			public void onClick(View v) {
				
				// Replaces the whole view hierarchy, so the go_button and its listener are no
				// longer on screen.
				setContentView(R.layout.main);
				
				village = findViewById(R.id.textView1);
				city = findViewById(R.id.textView2);
				
				// Looked up after the swap because imageView1 now names the arrow in the main
				// layout.
				arrow1 = findViewById(R.id.imageView1);
				arrow1.startAnimation(anim_arrow1);
				

				village.setOnClickListener(new OnClickListener () {
					
					@Override
					public void onClick(View v) {
						
						setContentView(R.layout.at_village);
						
						arrow2 = findViewById(R.id.imageView1);
						
						house = findViewById(R.id.textView1);
						
						arrow2.startAnimation(anim_arrow2);
						
						house.setOnClickListener(new OnClickListener () {
							
							@Override
							public void onClick(View v) {
								
								setContentView(R.layout.home_rchd);
								
								grma = findViewById(R.id.imageView1);
								hey = findViewById(R.id.imageView2);
								drop = findViewById(R.id.imageView3);
								oh = findViewById(R.id.imageView4);
								next = findViewById(R.id.imageView5);
								
								hey.setVisibility(View.VISIBLE);
								
								drop.startAnimation(anim_drop);
								hey.startAnimation(anim_hey);
								grma.startAnimation(anim_grandma);
								oh.startAnimation(anim_oh);
								// next reuses anim_go, which was started on go_button, now no
								// longer shown.
								next.startAnimation(anim_go);
								
								next.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										setContentView(R.layout.fst_day);
										
										continu = findViewById(R.id.imageView1);
										
										continu.setOnClickListener(new OnClickListener() {
											
											@Override
											public void onClick(View v) {
												setContentView(R.layout.bedroom);
												
												gra_fst = findViewById(R.id.imageView1);
												gud = findViewById(R.id.imageView2);
												fun = findViewById(R.id.imageView3);
												ready = findViewById(R.id.imageView4);
												cool = findViewById(R.id.imageView5);
												missing = findViewById(R.id.imageView6);
												what = findViewById(R.id.imageView7);
												fine = findViewById(R.id.imageView8);
												skip = findViewById(R.id.imageView9);
												
												gra_fst.startAnimation(anim_grafst);
												
												// The first bubble appears after five seconds, when
												// onFinish raises i from 0 to 1.
												timer.start();
												
												skip.setOnClickListener(new OnClickListener() {
													
													@Override
													public void onClick(View v) {
														// Cancelling first matters: a pending countdown
														// would otherwise keep calling dayfst_talk on the
														// detached bedroom views and, at its default case,
														// run findingRod a second time.
														timer.cancel();
														findingRod();
													}
												});
											}
										});						
									}
								});
								
							}
						});
					
					}
				});

			}
		});
	}

    // Shows the next speech bubble of the bedroom scene, then moves on to the rod scene
    public void dayfst_talk(){		
		// For example, the first countdown gives i = 1 and shows gud, the seventh gives i = 7 and
		// shows fine, and the eighth falls to default, about 40 seconds after the bedroom opened.
		i++;
		switch(i) {
			case 1:
				gud.setVisibility(View.VISIBLE);
				timer.start();
				
				break;
			case 2:
				gud.setVisibility(View.INVISIBLE);
				fun.setVisibility(View.VISIBLE);
				timer.start();
				
				break;
			case 3:
				fun.setVisibility(View.INVISIBLE);
				ready.setVisibility(View.VISIBLE);
				timer.start();
				
				break;
			case 4:
				ready.setVisibility(View.INVISIBLE);
				cool.setVisibility(View.VISIBLE);
				timer.start();
				
				break;
			case 5: 
				cool.setVisibility(View.INVISIBLE);
				missing.setVisibility(View.VISIBLE);
				timer.start();
				
				break;
			case 6:
				missing.setVisibility(View.INVISIBLE);
				what.setVisibility(View.VISIBLE);
				timer.start();
				
				break;
			case 7:
				what.setVisibility(View.INVISIBLE);
				fine.setVisibility(View.VISIBLE);
				timer.start();
				
				break;
			default:
				fine.setVisibility(View.INVISIBLE);
				timer.cancel();
				findingRod();
				break;
		}
	 }
    
    /**
     * Shows the rod scene; its ok button leads to the barn, where the text rod leads to welldone
     * and then to pondPage.
     */
    public void findingRod() {
    	setContentView(R.layout.rod);
		ok = findViewById(R.id.imageView1);
		ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setContentView(R.layout.old_barn);

				mouse1 = findViewById(R.id.imageView1);
				mouse2 = findViewById(R.id.imageView2);
				help = findViewById(R.id.imageView3);
				rod = findViewById(R.id.textView1);
				
				// mouse1 and help appear and animate together; tapping mouse1 swaps both for
				// mouse2.
				mouse1.setVisibility(View.VISIBLE);
				mouse1.startAnimation(a_mouse1);
				
				help.setVisibility(View.VISIBLE);
				help.startAnimation(a_help);
				
				
				
				// Works whether or not mouse1 was tapped, so the mouse swap is optional.
				rod.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						setContentView(R.layout.welldone);
						go_ok = findViewById(R.id.imageView1);
						
						go_ok.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Intent in = new Intent(Homepage.this,pondPage.class);
								startActivity(in);
								
								// Finishing removes this activity from the back stack, and
								// onDestroy then cancels the timer.
								Homepage.this.finish();
								
								
							}
						});
					}
				});
				
				mouse1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						mouse1.setVisibility(View.INVISIBLE);
						// clearAnimation detaches the running animation as the view is hidden.
						mouse1.clearAnimation();
						
						help.setVisibility(View.INVISIBLE);
						help.clearAnimation();
						
						mouse2.setVisibility(View.VISIBLE);
						mouse2.startAnimation(a_mouse2);
						 
					}
				});


				
				
			}
		});
    }
    /**
     * Music stops whenever this screen leaves the foreground, and onResume starts it again.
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
	    // Also runs right after onCreate, so launch sends two start requests to the service.
	    super.onResume();
	    Intent music = new Intent();
		music.setClass(this,MusicService.class);
		startService(music);
    }

    // Back or a rotation ends this instance; the bedroom timer must not run on in it.
    @Override
    protected void onDestroy() {
	    super.onDestroy();
		timer.cancel();
    }
}
