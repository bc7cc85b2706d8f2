/*
 * Asks the player for a name, saves it under the "name" key of the private "myFile" preferences,
 * then opens Homepage and closes itself. The music service is started in onCreate and onResume and
 * stopped in onPause, so it follows this page in and out of the foreground.
 */
package com.bratenor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class enterNamePage extends Activity {
    ImageView ok;
    EditText name;
    /**
     * Replaced on each click by whatever the field holds, even when it is blank, so this default
     * is never what gets saved.
     */
    String player = "Friend";
    SharedPreferences.Editor ed;
    SharedPreferences sh;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = new Intent();
        intent.setClass(this, MusicService.class);
        startService(intent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.naming);
        sh = getSharedPreferences("myFile", MODE_PRIVATE);
        ok = findViewById(R.id.imageView1);
        name = findViewById(R.id.editText1);
        
        
        ok.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                player = name.getText().toString();
                ed = sh.edit();
                ed.putString("name", player);
                // commit writes synchronously, so the name is stored before Homepage is started.
                ed.commit();
                ed.clear();
                
                Intent in = new Intent(enterNamePage.this, Homepage.class);
                startActivity(in);
                // Finishing removes this page from the back stack, so Back from Homepage does not
                // return to name entry.
                finish();
            }
        });
        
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
        // Coming back to the foreground starts the music again.
        super.onResume();
        Intent intent = new Intent();
        intent.setClass(this, MusicService.class);
        startService(intent);
    }
}
