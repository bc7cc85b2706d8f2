/*
 * Shows a timed sequence of images, where each 4-second run of the CountDownTimer ends in success,
 * which advances the counter i and restarts the timer. The first run starts in onCreate, so
 * giveyou, thanks and the animated doll appear in turn before the page finishes itself. The music
 * service is started on create and resume and stopped on pause.
 */
package com.bratenor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class finalPage extends Activity {
    ImageView doll;
    ImageView thanks;
    ImageView giveyou;
    Animation a_doll;
    int i = 0;
    /**
     * Runs 4 s with 1 s ticks; onTick does nothing, so only onFinish drives the steps.
     */
    CountDownTimer timer = new CountDownTimer(4000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            
        }

        @Override
        public void onFinish() {
            success();
        }


    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = new Intent();
        intent.setClass(this, MusicService.class);
        startService(intent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doll_room);
        doll = findViewById(R.id.imageView4);
        thanks = findViewById(R.id.imageView1);
        giveyou = findViewById(R.id.imageView2);
        a_doll = AnimationUtils.loadAnimation(finalPage.this, R.anim.instrn);
        a_doll.reset();
        timer.start();
        
    }


    /**
     * At 4 s i becomes 1 and giveyou shows; at 8 s, 2 swaps it for thanks; at 12 s, 3 shows and
     * animates the doll; at 16 s, 4 falls to default and ends the page.
     */
    public void success()
    {
        i++;
        switch(i)
        {
        case 1:giveyou.setVisibility(View.VISIBLE);
        timer.start();
        break;
        case 2:
            giveyou.setVisibility(View.INVISIBLE);
            thanks.setVisibility(View.VISIBLE);
            timer.start();
            break;
        case 3:
            thanks.setVisibility(View.INVISIBLE);
            doll.setVisibility(View.VISIBLE);
            doll.startAnimation(a_doll);
            timer.start();
            break;
        default:
            doll.clearAnimation();
            timer.cancel();
            finish();
            
            
        }
        
    }

    @Override
    protected void onPause() {
        super.onPause();
        Intent intent = new Intent();
        intent.setClass(this, MusicService.class);
        stopService(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = new Intent();
        intent.setClass(this, MusicService.class);
        startService(intent);
    }

    @Override
    protected void onDestroy() {
        // Leaving before the 16 s end must not let the steps run on in a finished page.
        super.onDestroy();
        timer.cancel();
    }
    
}
