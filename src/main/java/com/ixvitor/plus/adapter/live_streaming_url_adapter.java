/*
 * Supplies list rows from VideoListingActivity.live_data_list by inflating a new cell for every
 * position, with no reuse of recycled views. Each name is wrapped in <b> tags and rendered through
 * Html.fromHtml. An entry whose url is the marker "no_click" shows its name but ignores taps.
 */
package com.ixvitor.plus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvitor.plus.R;
import com.ixvitor.plus.activity.VideoListingActivity;
import com.ixvitor.plus.activity.VideoPlayActivity;

/**
 * Lists VideoListingActivity.live_data_list entries in bold. Tapping one opens VideoPlayActivity with
 * the entry's url and the key given at construction.
 */
public class live_streaming_url_adapter extends BaseAdapter {
    VideoListingActivity main;
    /**
     * This key is passed on unchanged as the "key" extra on every tap that launches playback.
     */
    String key;


    public live_streaming_url_adapter(VideoListingActivity Otv_plus, String key) {
        main = Otv_plus;
        this.key = key;
    }

    @Override
    public int getCount() {
        return main.live_data_list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The lint warning about view holders is suppressed because this method ignores convertView
     * and inflates a new row on every call.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each call makes its own final holder, so the listener below always reads the url of its
        // own row.
        final ViewHolderItem viewHolderItem = new ViewHolderItem();
        // Overwriting convertView discards any recycled row, so every call costs a full inflate
        // but cannot carry state over from another position.
        convertView = ((LayoutInflater) main.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.live_streamming_cell, null);

        viewHolderItem.name_streaming = convertView
                .findViewById(R.id.hline);

        viewHolderItem.name_streaming_str = main.live_data_list.get(position).name;
        viewHolderItem.video_url = main.live_data_list.get(position).url;

        // From API 24 the overload with a mode flag is used; older versions only have the
        // one-argument fromHtml. For example, the name "News" becomes "<b>News</b>" and is shown
        // in bold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewHolderItem.name_streaming.setText(Html.fromHtml("<b>" + viewHolderItem.name_streaming_str + "</b>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            viewHolderItem.name_streaming.setText(Html.fromHtml("<b>" + viewHolderItem.name_streaming_str + "</b>"));
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // equals is called on video_url, so each entry's url must be non-null. Entries
                // marked "no_click" do nothing when tapped.
                if (!viewHolderItem.video_url.equals("no_click")) {

                    Intent intent = new Intent(main.getApplicationContext(), VideoPlayActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra("url", viewHolderItem.video_url);
                    intent.putExtra("key", key);
                    main.startActivity(intent);

                }

            }
        });

        return convertView;
    }

    private static class ViewHolderItem {
        TextView name_streaming;
        String name_streaming_str;
        String video_url;
    }
}
