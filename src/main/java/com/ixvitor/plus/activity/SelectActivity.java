/*
 * Shows the horoscope categories in a RecyclerView, with a button that opens HomeActivity. The
 * adapter gets arrayList up front, then categories.json is fetched in the background. Each JSON
 * object becomes a map of cat_id, cat_name and, when present, cat_img made into a full address.
 * The adapter is told the data changed only after the whole array is read.
 */
package com.ixvitor.plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvitor.plus.R;
import com.ixvitor.plus.adapter.HomeFragmentAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the horoscope categories from the catalog server, and opens Live TV.
 */
public class SelectActivity extends AppCompatActivity {
    /**
     * Shared with HomeFragmentAdapter by reference, so rows show only after maps are added here
     * and notifyDataSetChanged runs.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final HomeFragmentAdapter adapter = new HomeFragmentAdapter(this, arrayList);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.live_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SelectActivity.this, HomeActivity.class));
            }
        });

        ServerRequest.get(this, "categories.json", new ServerRequest.Listener() {
            @Override
            public void onResponse(String body) throws JSONException, IOException {
                JSONArray categories = new JSONArray(body);
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("cat_id", category.getString("cat_id"));
                    map.put("cat_name", category.getString("cat_name"));
                    // cat_img is optional, but a missing cat_id or cat_name makes getString throw.
                    // ServerRequest then prints the error, and the maps added so far stay unshown
                    // because the notify is skipped.
                    if (category.has("cat_img")) {
                        // A relative name such as images/taurus.png becomes an address under
                        // server_url; a whole address is kept as it is.
                        map.put("cat_img", ServerRequest.url(SelectActivity.this, category.getString("cat_img")).toString());
                    }
                    arrayList.add(map);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
