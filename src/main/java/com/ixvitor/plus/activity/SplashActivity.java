/*
 * Shows a full-screen splash layout, then waits three seconds on a background thread and checks
 * connectivity through InternetConnection. With a connection it opens SelectActivity as a fresh
 * task and finishes itself; without one it opens InternetActivity.
 */
package com.ixvitor.plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixvitor.plus.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        final View decorView = getWindow().getDecorView();

        // Lets the layout draw under the status bar while keeping content insets stable.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Thread timer = new Thread(){

            @Override
            public void run() {

                try {
                    // This runs on the worker thread, so the three-second wait does not block the
                    // UI thread; the startActivity calls below also run on this thread.
                    sleep(3000);
                } catch(InterruptedException e){
                    e.printStackTrace();
                }finally {
                    // This check sits in finally, so the routing still happens if the sleep is
                    // interrupted early.
                    if (new InternetConnection(SplashActivity.this).isConnectingToInternet()) {

                        Intent intent = new Intent(SplashActivity.this, SelectActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the existing task, so Back
                        // from SelectActivity cannot return to the splash.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();

                    } else {

                        // In the offline branch the splash is not finished, so it stays under
                        // InternetActivity on the back stack.
                        startActivity(new Intent(SplashActivity.this, InternetActivity.class));
                    }
                }
            }
        };
        timer.start();
    }
}
