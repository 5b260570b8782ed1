/*
 * Shows the streams of one channel. The "key" extra goes to live_streaming_url_adapter. The
 * "live_url" extra, a path relative to server_url such as streams/sports.json, is loaded by
 * LiveStreaming.load into live_data_list before the adapter is refreshed.
 */
package com.ixvitor.plus.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.ixvitor.plus.R;
import com.ixvitor.plus.adapter.live_streaming_url_adapter;
import com.ixvitor.plus.model.LiveStreaming;

import java.util.ArrayList;

/**
 * Lists the streams of one channel, read from the stream list at the "live_url" extra.
 */
public class VideoListingActivity extends AppCompatActivity {
    public ArrayList<LiveStreaming> live_data_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        live_streaming_url_adapter adapter = new live_streaming_url_adapter(this, getIntent().getStringExtra("key"));
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        LiveStreaming.load(this, getIntent().getStringExtra("live_url"), live_data_list, adapter);
    }
}
