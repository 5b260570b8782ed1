/*
 * Shows the live TV channels: an adapter is bound to the ListView first, then LiveStreaming.load
 * fetches channels.json off the UI thread, fills live_data_list and refreshes the adapter.
 */
package com.ixvitor.plus.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.ixvitor.plus.R;
import com.ixvitor.plus.adapter.live_streaming_adapter;
import com.ixvitor.plus.model.LiveStreaming;

import java.util.ArrayList;

/**
 * Lists the live TV channels from the catalog server.
 */
public class HomeActivity extends AppCompatActivity {
    public ArrayList<LiveStreaming> live_data_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        live_streaming_adapter adapter = new live_streaming_adapter(this);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        // The download finishes after onCreate returns, so the list is shown empty until the rows
        // arrive.
        LiveStreaming.load(this, "channels.json", live_data_list, adapter);
    }
}
