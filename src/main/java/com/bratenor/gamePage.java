package com.bratenor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

// activity class of game page
public class gamePage extends Activity {

	ImageView fb1, fw1, fr1, fg1, fy1, // fish images
			blue, red, grey, yellow, white, // to click on fish image of each
											// corresponding color

			p5, p10, p15, p20, p25, // points for individual fish clicked
			pp5, pp10, pp15, pp20, pp25, // points for the colored fish clicked

			box_blue, box_red, box_grey, box_yellow, box_white, // tick-boxes
			box_all, box_no, // all fish caught / no fish caught tick-boxes

			puppy_lt, puppy_rt, // puppy images
			
			quit, // used for user quit
			found, // puppy found image
			flow, flows, // for fish flowing in background
			money_box; // when the user will have collected atleast 5 points
	TextView coins, // total earned points display
			time, // countdown time display
			f_no; // total fish number display
	Animation anim_first, // flow 1
			anim_sec, // flow 2
			anim_b1, // blue fish
			anim_w1, // white fish
			anim_g1, // grey fish
			anim_y1, // yellow fish
			anim_r1, // red fish
			anim_blue, // blue fish
			anim_red, // red fish
			anim_grey, // grey fish
			anim_white, // white fish
			anim_yellow, // yellow fish
			a_puppyL, a_found, // for puppy left and found image
			a_p5, a_p10, a_p15, a_p20, a_p25, // so on for all the animations
			a_pp5, a_pp10, a_pp15, a_pp20, a_pp25, a_coins;

	CountDownTimer timer; // for fish switching

	/**
	 * Step index for popFish: 0 before the first step and at each restart, 1 to 10 during a round.
	 */
	int i = 0; // for incrementing for using switch case
	int score = 0; // to store score earned
	int flagB = 0; // if user clicks blue fish set to 5
	int flagR = 0; // if user clicks red fish set to 20
	int flagW = 0; // if the user clicks white fish set to 15
	int flagG = 0; // if the user clicks grey fish set to 10
	int flagY = 0; // to check if the user clicks yellow fish set to 25
	int puppy_click = 0; // if the user clicks on any of the puppies

	/**
	 * Counts every click on a fish view, so the same color caught again in a later round adds
	 * again.
	 */
	int fish_no = 0; // total number of fish caught

	String coins_nmbr = "";// score in string to send to score display
	String fish_nmbr = "";// fish number in string to send to score display
	String exit_mode = "no"; // initially user has not exited

	// timer which fires the next fish animation when it runs out
	public void fishTimer(int time) {
		// Each call replaces timer, so the field always holds the newest fish timer. A new one is
		// only made in onCreate or from the previous one's onFinish, so that newest one is the
		// only one pending, and cancelling it stops the chain. The 1000 ms interval has no effect
		// because onTick is empty; only the total time matters.
		timer = new CountDownTimer(time, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {

				popFish(); // when the timer gets over firing the next
							// animaion for fish

			}
		};
		timer.start();

	}

	// timer for the 60 seconds
	CountDownTimer main_timer = new CountDownTimer(60000, 1000) {

		// Ticks arrive through a Handler on the main thread, so the first one runs after onCreate
		// has returned and time has been assigned, even though start() comes before findViewById.
		// Integer division drops the fraction: 59400 ms left shows as 59.
		public void onTick(long millisUntilFinished) {
			
			time.setText("" + millisUntilFinished / 1000); // time gets
															// decremented
			// here

		}

		// Only reached when neither quit nor onPause cancelled main_timer, so exit_mode is still
		// "no" here. The fish timer is cancelled so popFish stops touching views after finish().
		public void onFinish() {
			timer.cancel(); // canceling the fish timer
			coins_nmbr = String.valueOf(score); // integr to string of
												// score
			fish_nmbr = String.valueOf(fish_no);// fish number to string
			Intent in = new Intent(gamePage.this, scoreDisplay.class);
			// The quit branch sends the same three String extras under the same keys; change both
			// places together.
			in.putExtra("coins_no", coins_nmbr); // data sent to score
													// display
			in.putExtra("fish_no", fish_nmbr);
			in.putExtra("mode", exit_mode); // exit mode
			startActivity(in); // starting score display
			finish(); // finishing the current activtiy

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The background music started here is stopped in onPause.
		Intent music = new Intent(); // music for background
		music.setClass(this, MusicService.class);
		startService(music);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pond); // setting game screen
		main_timer.start(); // starting maiin timer

		// all the necessary image views
		flow = findViewById(R.id.imageView1);
		flows = findViewById(R.id.imageView2);
		quit = findViewById(R.id.imageView31);

		time = findViewById(R.id.textView1);
		f_no = findViewById(R.id.textView2);
		coins = findViewById(R.id.textView3);

		fb1 = findViewById(R.id.imageView3);
		fw1 = findViewById(R.id.imageView4);
		fg1 = findViewById(R.id.imageView5);
		fy1 = findViewById(R.id.imageView6);
		fr1 = findViewById(R.id.imageView7);

		blue = findViewById(R.id.imageView9);
		red = findViewById(R.id.imageView13);
		grey = findViewById(R.id.imageView10);
		yellow = findViewById(R.id.imageView11);
		white = findViewById(R.id.imageView12);

		p5 = findViewById(R.id.imageView18);
		p10 = findViewById(R.id.imageView14);
		p15 = findViewById(R.id.imageView15);
		p20 = findViewById(R.id.imageView16);
		p25 = findViewById(R.id.imageView17);

		pp5 = findViewById(R.id.imageView23);
		pp10 = findViewById(R.id.imageView19);
		pp15 = findViewById(R.id.imageView20);
		pp20 = findViewById(R.id.imageView21);
		pp25 = findViewById(R.id.imageView22);

		box_blue = findViewById(R.id.imageView26);
		box_red = findViewById(R.id.imageView28);
		box_grey = findViewById(R.id.imageView27);
		box_yellow = findViewById(R.id.imageView30);
		box_white = findViewById(R.id.imageView29);
		box_all = findViewById(R.id.imageView25);
		box_no = findViewById(R.id.imageView24);

		puppy_lt = findViewById(R.id.imageView32);
		puppy_rt = findViewById(R.id.imageView33);

		found = findViewById(R.id.imageView34);

		money_box = findViewById(R.id.imageView35);

		// all the necessary animations
		anim_first = AnimationUtils.loadAnimation(this, R.anim.first);
		anim_first.reset();
		anim_sec = AnimationUtils.loadAnimation(this, R.anim.first);
		anim_sec.reset();

		anim_b1 = AnimationUtils.loadAnimation(this, R.anim.fish);
		anim_b1.reset();

		anim_w1 = AnimationUtils.loadAnimation(this, R.anim.fish);
		anim_w1.reset();

		anim_g1 = AnimationUtils.loadAnimation(this, R.anim.fish);
		anim_g1.reset();

		anim_y1 = AnimationUtils.loadAnimation(this, R.anim.fish);
		anim_y1.reset();

		anim_r1 = AnimationUtils.loadAnimation(this, R.anim.fish);
		anim_r1.reset();

		anim_blue = AnimationUtils.loadAnimation(this, R.anim.white_fish);
		anim_blue.reset();

		anim_red = AnimationUtils.loadAnimation(this, R.anim.red_fish);
		anim_red.reset();

		anim_grey = AnimationUtils.loadAnimation(this, R.anim.grey_fish);
		anim_grey.reset();

		anim_white = AnimationUtils.loadAnimation(this, R.anim.white_fish);
		anim_white.reset();

		anim_yellow = AnimationUtils.loadAnimation(this, R.anim.white_fish);
		anim_yellow.reset();

		a_puppyL = AnimationUtils.loadAnimation(this, R.anim.puppy_lt);
		a_puppyL.reset();

		a_found = AnimationUtils.loadAnimation(this, R.anim.found_puppy);
		a_found.reset();

		// all the points and total score coin animation
		a_p5 = AnimationUtils.loadAnimation(this, R.anim.points);
		a_p5.reset();
		a_p10 = AnimationUtils.loadAnimation(this, R.anim.points);
		a_p10.reset();
		a_p15 = AnimationUtils.loadAnimation(this, R.anim.points);
		a_p15.reset();
		a_p20 = AnimationUtils.loadAnimation(this, R.anim.points);
		a_p20.reset();
		a_p25 = AnimationUtils.loadAnimation(this, R.anim.points);
		a_p25.reset();

		a_pp5 = AnimationUtils.loadAnimation(this, R.anim.points);
		a_pp5.reset();
		a_pp10 = AnimationUtils.loadAnimation(this, R.anim.points);
		a_pp10.reset();
		a_pp15 = AnimationUtils.loadAnimation(this, R.anim.points);
		a_pp15.reset();
		a_pp20 = AnimationUtils.loadAnimation(this, R.anim.points);
		a_pp20.reset();
		a_pp25 = AnimationUtils.loadAnimation(this, R.anim.points);
		a_pp25.reset();

		a_coins = AnimationUtils.loadAnimation(this, R.anim.coins);
		a_coins.reset();

		// starting first animations
		flow.startAnimation(anim_first);
		// flows runs the same Animation object as flow, so the two move in step.
		flows.startAnimation(anim_first);
		// The first fish shows after 4000 ms; from then on popFish schedules itself.
		fishTimer(4000);

		// generic on click listener for all the different images
		View.OnClickListener click = new View.OnClickListener() {
			// One listener serves all 13 views and branches on view id. The code after the branch
			// runs on every click, quit and puppy clicks included: the all-fish check, the money
			// box check, the fish count and the hiding of point images.
			@Override
			public void onClick(View v) {

				// on click to blue fish flag set, show score animation
				// for individual fish and total score, blue tick box and 5
				// point added to score
				if (v.getId() == R.id.imageView3) {
					// Each flag holds its color's point value once caught and is never reset. The
					// fish views and the color views set the same flag; for example, imageView3
					// and imageView9 both set flagB to 5.
					flagB = 5;
					p5.setVisibility(View.VISIBLE);
					p5.startAnimation(a_p5);
					// Hiding the fish and clearing its animation together keep it from being
					// clicked again until popFish shows it next. A view that still carries an
					// animation keeps taking touches even while invisible.
					fb1.setVisibility(View.INVISIBLE);
					fb1.clearAnimation();
					score = score + 5;
					fish_no++;
					// Shows the running total, not this catch: a score of 30 displays "+30".
					coins.setText("+" + score);
					coins.startAnimation(a_coins);

					// Only the box of the last caught color stays visible. The all-fish check
					// below can replace it in the same click.
					box_no.setVisibility(View.INVISIBLE);
					box_blue.setVisibility(View.VISIBLE);
					box_white.setVisibility(View.INVISIBLE);
					box_yellow.setVisibility(View.INVISIBLE);
					box_red.setVisibility(View.INVISIBLE);
					box_grey.setVisibility(View.INVISIBLE);

				}

				// on click to white fish flag set, show score animation
				// for individual fish and total score, white tick box and
				// 15 point added to score
				else if (v.getId() == R.id.imageView4) {
					flagW = 15;
					p15.setVisibility(View.VISIBLE);
					p15.startAnimation(a_p15);
					fw1.setVisibility(View.INVISIBLE);
					fw1.clearAnimation();
					score = score + 15;
					fish_no++;
					coins.setText("+" + score);
					coins.startAnimation(a_coins);

					box_no.setVisibility(View.INVISIBLE);
					box_blue.setVisibility(View.INVISIBLE);
					box_white.setVisibility(View.VISIBLE);
					box_yellow.setVisibility(View.INVISIBLE);
					box_red.setVisibility(View.INVISIBLE);
					box_grey.setVisibility(View.INVISIBLE);

				}

				// on click to grey fish flag set, show score animation
				// for individual fish and total score, grey tick box and
				// 10 point added to score
				else if (v.getId() == R.id.imageView5) {
					flagG = 10;
					p10.setVisibility(View.VISIBLE);
					p10.startAnimation(a_p10);
					fg1.setVisibility(View.INVISIBLE);
					fg1.clearAnimation();
					score = score + 10;
					fish_no++;
					coins.setText("+" + score);
					coins.startAnimation(a_coins);

					box_no.setVisibility(View.INVISIBLE);
					box_blue.setVisibility(View.INVISIBLE);
					box_white.setVisibility(View.INVISIBLE);
					box_yellow.setVisibility(View.INVISIBLE);
					box_red.setVisibility(View.INVISIBLE);
					box_grey.setVisibility(View.VISIBLE);

				}

				// on click to yellow fish flag set, show score animation
				// for individual fish and total score, yellow tick box and
				// 25 point added to score
				else if (v.getId() == R.id.imageView6) {
					flagY = 25;
					p25.setVisibility(View.VISIBLE);
					p25.startAnimation(a_p25);
					fy1.setVisibility(View.INVISIBLE);
					fy1.clearAnimation();
					score = score + 25;
					fish_no++;
					coins.setText("+" + score);
					coins.startAnimation(a_coins);

					box_no.setVisibility(View.INVISIBLE);
					box_blue.setVisibility(View.INVISIBLE);
					box_white.setVisibility(View.INVISIBLE);
					box_grey.setVisibility(View.INVISIBLE);
					box_red.setVisibility(View.INVISIBLE);
					box_yellow.setVisibility(View.VISIBLE);

				}

				// on click to red fish flag set, show score animation
				// for individual fish and total score, red tick box and
				// 20 point added to score
				else if (v.getId() == R.id.imageView7) {
					flagR = 20;
					p20.setVisibility(View.VISIBLE);
					p20.startAnimation(a_p20);
					fr1.setVisibility(View.INVISIBLE);
					fr1.clearAnimation();
					score = score + 20;
					fish_no++;
					coins.setText("+" + score);
					coins.startAnimation(a_coins);

					box_no.setVisibility(View.INVISIBLE);
					box_blue.setVisibility(View.INVISIBLE);
					box_white.setVisibility(View.INVISIBLE);
					box_grey.setVisibility(View.INVISIBLE);
					box_yellow.setVisibility(View.INVISIBLE);
					box_red.setVisibility(View.VISIBLE);
				}

				// on click to blue fish UI flag set, show score
				// animation for individual fish and total score, blue tick
				// box and
				// 5 point added to score
				else if (v.getId() == R.id.imageView9) {
					flagB = 5;
					pp5.setVisibility(View.VISIBLE);
					pp5.startAnimation(a_pp5);
					blue.clearAnimation();
					blue.setVisibility(View.INVISIBLE);
					score = score + 5;
					fish_no++;
					coins.setText("+" + score);
					coins.startAnimation(a_coins);

					box_no.setVisibility(View.INVISIBLE);
					box_blue.setVisibility(View.VISIBLE);
					box_white.setVisibility(View.INVISIBLE);
					box_grey.setVisibility(View.INVISIBLE);
					box_yellow.setVisibility(View.INVISIBLE);
					box_red.setVisibility(View.INVISIBLE);

				}

				// on click to grey fish UI flag set, show score
				// animation for individual fish and total score, grey tick
				// box and
				// 10 points added to score
				else if (v.getId() == R.id.imageView10) {
					flagG = 10;
					pp10.setVisibility(View.VISIBLE);
					pp10.startAnimation(a_pp10);
					grey.clearAnimation();
					grey.setVisibility(View.INVISIBLE);
					score = score + 10;
					fish_no++;
					coins.setText("+" + score);
					coins.startAnimation(a_coins);

					box_no.setVisibility(View.INVISIBLE);
					box_blue.setVisibility(View.INVISIBLE);
					box_white.setVisibility(View.INVISIBLE);
					box_grey.setVisibility(View.VISIBLE);
					box_yellow.setVisibility(View.INVISIBLE);
					box_red.setVisibility(View.INVISIBLE);
				}

				// on click to yellow fish UI flag set, show score
				// animation for individual fish and total score, yellow tick
				// box and
				// 25 points added to score
				else if (v.getId() == R.id.imageView11) {
					flagY = 25;
					pp25.setVisibility(View.VISIBLE);
					pp25.startAnimation(a_pp25);
					yellow.clearAnimation();
					yellow.setVisibility(View.INVISIBLE);
					score = score + 25;
					fish_no++;
					coins.setText("+" + score);
					coins.startAnimation(a_coins);

					box_no.setVisibility(View.INVISIBLE);
					box_blue.setVisibility(View.INVISIBLE);
					box_white.setVisibility(View.INVISIBLE);
					box_grey.setVisibility(View.INVISIBLE);
					box_yellow.setVisibility(View.VISIBLE);
					box_red.setVisibility(View.INVISIBLE);

				}

				// on click to white fish UI flag set, show score
				// animation for individual fish and total score, white tick
				// box and
				// 15 point added to score
				else if (v.getId() == R.id.imageView12) {
					flagW = 15;
					pp15.setVisibility(View.VISIBLE);
					pp15.startAnimation(a_pp15);
					white.clearAnimation();
					white.setVisibility(View.INVISIBLE);

					score = score + 15;
					fish_no++;
					coins.setText("+" + score);
					coins.startAnimation(a_coins);

					box_no.setVisibility(View.INVISIBLE);
					box_blue.setVisibility(View.INVISIBLE);
					box_white.setVisibility(View.VISIBLE);
					box_grey.setVisibility(View.INVISIBLE);
					box_yellow.setVisibility(View.INVISIBLE);
					box_red.setVisibility(View.INVISIBLE);
				}

				// on click to red fish UI flag set, show score
				// animation for individual fish and total score, red tick
				// box and
				// 20 points added to score
				else if (v.getId() == R.id.imageView13) {
					flagR = 20;
					pp20.setVisibility(View.VISIBLE);
					pp20.startAnimation(a_pp20);
					red.clearAnimation();
					red.setVisibility(View.INVISIBLE);

					score = score + 20;
					fish_no++;
					coins.setText("+" + score);
					coins.startAnimation(a_coins);

					box_no.setVisibility(View.INVISIBLE);
					box_blue.setVisibility(View.INVISIBLE);
					box_white.setVisibility(View.INVISIBLE);
					box_grey.setVisibility(View.INVISIBLE);
					box_yellow.setVisibility(View.INVISIBLE);
					box_red.setVisibility(View.VISIBLE);
				}

				// on quit button click user quits immediately, total score,
				// total fish caught is send to score display, and
				// current activity is finished
				else if (v.getId() == R.id.imageView31) {
					// Cancelling first keeps the timeout's onFinish from opening a second score
					// display. exit_mode "yes" marks a quit as opposed to a timeout.
					main_timer.cancel();
					exit_mode = "yes";
					coins_nmbr = String.valueOf(score);
					fish_nmbr = String.valueOf(fish_no);

					Intent in = new Intent(gamePage.this, scoreDisplay.class);
					in.putExtra("coins_no", coins_nmbr);
					in.putExtra("fish_no", fish_nmbr);
					in.putExtra("mode", exit_mode);
					startActivity(in);
					finish();

				}

				// on click of puppy from the left puppy found animation is shown
				else if (v.getId() == R.id.imageView32) {
					// puppy_click is never reset. After one puppy click, popFish skips both
					// puppies in every later round.
					puppy_click = 1; 
					found.setVisibility(View.VISIBLE);
					found.startAnimation(a_found);

				} 
				
				// on click of puppy from the right puppy found animation is shown
				else if (v.getId() == R.id.imageView33) {
					puppy_click = 1; // puppy clicked so no puppy shown after

					found.setVisibility(View.VISIBLE);
					found.startAnimation(a_found);

				}

				// if the user collects one of each type of fish whole tick box
				// is displayed
				if (flagB == 5 && flagG == 10 && flagW == 15 && flagR == 20
						&& flagY == 25) {
					box_no.setVisibility(View.INVISIBLE);
					box_blue.setVisibility(View.INVISIBLE);
					box_white.setVisibility(View.INVISIBLE);
					box_grey.setVisibility(View.INVISIBLE);
					box_red.setVisibility(View.INVISIBLE);
					box_yellow.setVisibility(View.INVISIBLE);
					box_all.setVisibility(View.VISIBLE);
				}

				// when score is minimum 5 points money box is displayed
				if (score >= 5) {
					money_box.setVisibility(View.VISIBLE);
				}

				f_no.setText("" + fish_no);

				// making the points for individual fish invisible
				p5.setVisibility(View.INVISIBLE);
				p10.setVisibility(View.INVISIBLE);
				p15.setVisibility(View.INVISIBLE);
				p20.setVisibility(View.INVISIBLE);
				p25.setVisibility(View.INVISIBLE);

				pp5.setVisibility(View.INVISIBLE);
				pp10.setVisibility(View.INVISIBLE);
				pp15.setVisibility(View.INVISIBLE);
				pp20.setVisibility(View.INVISIBLE);
				pp25.setVisibility(View.INVISIBLE);

				// Same as the point images: the found animation still plays, then found stays
				// hidden.
				found.setVisibility(View.INVISIBLE);

			}

		};

		fb1.setOnClickListener(click);
		fg1.setOnClickListener(click);
		fw1.setOnClickListener(click);
		fr1.setOnClickListener(click);
		fy1.setOnClickListener(click);
		blue.setOnClickListener(click);
		red.setOnClickListener(click);
		yellow.setOnClickListener(click);
		grey.setOnClickListener(click);
		white.setOnClickListener(click);
		quit.setOnClickListener(click);
		puppy_lt.setOnClickListener(click);
		puppy_rt.setOnClickListener(click);

	}

	/**
	 * Advances the fish sequence one step per call. i runs 1 to 10 through the cases. The call
	 * that would make it 11 falls to default, which clears fr1, white, yellow, red and grey and
	 * starts case 1 in the same call. Every case schedules the next step through fishTimer. One round
	 * takes 2000+2500+1000+2000+3000+3000+3500+1000+2000+1000 = 21000 ms, after the first 4000 ms
	 * wait set in onCreate.
	 */
	public void popFish() {
		// handles the switching of images for generally creating the kind of
		// flow animations for the fish ( basically cancelling one animation and
		// starting other one)
		i++;
		switch (i) {
		case 1:
			fb1.setVisibility(View.VISIBLE);
			fb1.startAnimation(anim_b1);
			fishTimer(2000);
			break;

		case 2:

			anim_b1.cancel();
			fb1.clearAnimation();
			fb1.setVisibility(View.INVISIBLE);
			fw1.setVisibility(View.VISIBLE);
			fw1.startAnimation(anim_w1);
			yellow.setVisibility(View.VISIBLE);
			yellow.startAnimation(anim_yellow);
			fishTimer(2500);
			break;

		case 3:
			anim_w1.cancel();
			fw1.clearAnimation();
			fw1.setVisibility(View.INVISIBLE);
			fg1.setVisibility(View.VISIBLE);
			fg1.startAnimation(anim_g1);
			yellow.clearAnimation();
			yellow.setVisibility(View.INVISIBLE);
			// fr1 starts together with fg1. Case 4 clears both, and case 5 restarts fr1 with the
			// same anim_r1.
			fr1.setVisibility(View.VISIBLE);
			fr1.startAnimation(anim_r1);
			fishTimer(1000);
			break;

		case 4:
			anim_g1.cancel();
			fg1.clearAnimation();
			fr1.clearAnimation();
			fr1.setVisibility(View.INVISIBLE);
			fg1.setVisibility(View.INVISIBLE);
			fy1.setVisibility(View.VISIBLE);
			fy1.startAnimation(anim_y1);

			if (puppy_click == 0) { // puppy is shown only if it has not
									// been clicked yet
				puppy_lt.setVisibility(View.VISIBLE); // puppy to the left
				puppy_lt.startAnimation(a_puppyL);
			}
			fishTimer(2000);
			break;

		case 5:
			puppy_lt.clearAnimation(); // clears reamaining animations which
										// were running and sets visibility to
										// invisible
			puppy_lt.setVisibility(View.INVISIBLE);
			fy1.clearAnimation();
			fy1.setVisibility(View.INVISIBLE);
			fr1.setVisibility(View.VISIBLE);
			fr1.startAnimation(anim_r1);
			fishTimer(3000);
			break;

		case 6:
			blue.setVisibility(View.VISIBLE);
			blue.startAnimation(anim_blue);
			fr1.clearAnimation();
			fr1.setVisibility(View.INVISIBLE);
			fishTimer(3000);
			break;

		case 7:
			red.setVisibility(View.VISIBLE);
			red.startAnimation(anim_red);
			// The order here doesn't matter. The new timer's onFinish runs later on the same
			// thread, after blue is cleared.
			fishTimer(3500);
			blue.clearAnimation();
			blue.setVisibility(View.INVISIBLE);
			
			break;

		case 8:
			grey.setVisibility(View.VISIBLE);
			grey.startAnimation(anim_grey);
			if (puppy_click == 0) {
				// puppy_rt gets no animation here. It stays visible only for this 1000 ms step,
				// until case 9 hides it.
				puppy_rt.setVisibility(View.VISIBLE);
			}
			fishTimer(1000);
			break;

		case 9:
			// Hides puppy_rt whether or not case 8 showed it; hiding it when it is already
			// invisible changes nothing.
			puppy_rt.setVisibility(View.INVISIBLE);
			white.setVisibility(View.VISIBLE);
			white.startAnimation(anim_white);
			fishTimer(2000);
			break;

		case 10:
			yellow.setVisibility(View.VISIBLE);
			yellow.startAnimation(anim_yellow);
			fishTimer(1000);
			break;

		default:
			// i must be reset before the recursive call below. That call then sees 1 and takes
			// case 1; without the reset it would land in default again on every call.
			i = 0;
			fr1.clearAnimation();
			fr1.setVisibility(View.INVISIBLE);
			white.clearAnimation();
			white.setVisibility(View.INVISIBLE);
			yellow.clearAnimation();
			yellow.setVisibility(View.INVISIBLE);
			red.clearAnimation();
			red.setVisibility(View.INVISIBLE);
			grey.clearAnimation();
			grey.setVisibility(View.INVISIBLE);
			popFish();
			// from default the sequence starts over from the first fish
			// animation
			break;

		}

	}

	@Override
	  protected void onPause() {
	    super.onPause();
	    // Leaving the screen stops the 60 s countdown and the background music started in
	    // onCreate.
	    main_timer.cancel();
	    Intent music =new Intent();
	    music.setClass(this, MusicService.class);
	    stopService(music);

	    
	  }

	@Override
	  protected void onResume() {
	    super.onResume();
	    // Coming back starts the countdown and the music again. On the first resume onCreate has
	    // just started the countdown, so it is cancelled first to keep it from running twice.
	    main_timer.cancel();
	    main_timer.start();
	    Intent music = new Intent();
	    music.setClass(this, MusicService.class);
	    startService(music);
	  }

	@Override
	  protected void onDestroy() {
	    super.onDestroy();
	    // Quit, Back and the timeout all end here; the fish timer would keep popFish running.
	    timer.cancel();
	  }
	 
}
