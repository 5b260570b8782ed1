/*
 * Shows one horoscope category from three Intent extras. "title" is rendered as HTML and "images"
 * is loaded into the image view by Glide. The details text is fetched from details/<cat_id>.txt on
 * the catalog server and set when it arrives.
 */
package com.ixvitor.plus.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvitor.plus.R;

/**
 * Shows a horoscope category: its title, its image and the details text that the catalog server
 * holds for its cat_id.
 */
public class HoroscopeDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoscope_details);

        ((TextView) findViewById(R.id.tv_title)).setText(Html.fromHtml(getIntent().getStringExtra("title")));
        Glide.with(this).load(getIntent().getStringExtra("images")).into((ImageView) findViewById(R.id.iv_image));

        final TextView details = findViewById(R.id.tv_details);
        // The path is relative to server_url, so a cat_id of "2" requests details/2.txt.
        ServerRequest.get(this, "details/" + getIntent().getStringExtra("cat_id") + ".txt", new ServerRequest.Listener() {
            @Override
            public void onResponse(String body) {
                // ServerRequest calls this on the UI thread, so the view may be changed here; the
                // body is read as HTML.
                details.setText(Html.fromHtml(body));
            }
        });
    }
}
