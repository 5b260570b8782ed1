/*
 * Plays the video at the "url" intent extra in a full-screen VideoView, starting playback as soon
 * as the screen is created and showing a short toast that loading may be slow.
 */
package com.ixvitor.plus.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import com.ixvitor.plus.R;

public class VideoPlayActivity extends AppCompatActivity{
    VideoView simpleVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        final View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        simpleVideoView = findViewById(R.id.video);
        // The "url" extra is a precondition, because it goes straight into Uri.parse and then into
        // the VideoView.
        String url = getIntent().getStringExtra("url");
        Uri video = Uri.parse(url);
        simpleVideoView.setVideoURI(video);
        // start() is called before the stream is prepared; VideoView records the request and
        // begins playing once preparation completes.
        simpleVideoView.start();

        Toast.makeText(this,"Please wait it take time to load ... ",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
