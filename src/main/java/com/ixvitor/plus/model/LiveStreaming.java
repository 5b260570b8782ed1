/*
 * Holds one row of the live TV lists, a name, url and optional key. load builds such rows from a
 * JSON array on the catalog server and serves both HomeActivity and VideoListingActivity.
 */
package com.ixvitor.plus.model;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.ixvitor.plus.activity.ServerRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A live TV channel (its url is its stream list) or a stream (its url is the stream's address, or
 * "no_click" for a row that starts nothing).
 */
public class LiveStreaming {
    public String name;
    public String url;
    public String key;

    /**
     * Fills the list from the JSON array at path on the catalog server, then updates the adapter.
     */
    public static void load(Activity activity, String path, final List<LiveStreaming> list, final BaseAdapter adapter) {
        ServerRequest.get(activity, path, new ServerRequest.Listener() {
            @Override
            public void onResponse(String body) throws JSONException {
                JSONArray items = new JSONArray(body);
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    LiveStreaming live = new LiveStreaming();
                    live.name = item.getString("name");
                    live.url = item.getString("url");
                    // key may be absent, and optString then gives "". A missing name or url makes
                    // getString throw, which stops the load.
                    live.key = item.optString("key");
                    list.add(live);
                }
                // If parsing throws midway, the items already added stay in the list but the
                // adapter is not notified. The list is never cleared here, so a second load
                // appends.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
