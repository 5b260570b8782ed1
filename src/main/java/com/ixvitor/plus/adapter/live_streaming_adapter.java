/*
 * Supplies rows for a list view from HomeActivity.live_data_list and reuses recycled rows through
 * a holder stored in the view's tag. Tapping a row opens VideoListingActivity with the entry's url
 * under "live_url". The list is read from the activity on every call rather than copied, so the
 * count and the rows follow its current contents.
 */
package com.ixvitor.plus.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvitor.plus.R;
import com.ixvitor.plus.activity.HomeActivity;
import com.ixvitor.plus.activity.VideoListingActivity;
import com.google.android.gms.ads.InterstitialAd;

public class live_streaming_adapter extends BaseAdapter {
    HomeActivity main;
    InterstitialAd mInterstitialAd;

    public live_streaming_adapter(HomeActivity Otv_plus) {
        this.main = Otv_plus;
    }
    @Override
    public int getCount() {
        return main.live_data_list.size();
    }
    @Override
    public Object getItem(int position) {
        // getItem and getItemId return null and 0 for every position; rows are built only in
        // getView, which looks entries up by position.
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder is made on every call, but it is kept only when a row is inflated; for a
        // recycled row it is replaced by the holder stored in the tag.
        ViewHolderItem viewHolderItem = new ViewHolderItem();
        if (convertView == null) {
            convertView = ((LayoutInflater) main.getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.live_streamming_cell, null);

            viewHolderItem.name_streaming = convertView
                    .findViewById(R.id.hline);
            convertView.setTag(viewHolderItem);

        } else {
            viewHolderItem = (ViewHolderItem) convertView.getTag();
        }
        viewHolderItem.name_streaming_str = main.live_data_list.get(position).name;
        viewHolderItem.video_url = main.live_data_list.get(position).url;
        viewHolderItem.key = main.live_data_list.get(position).key;


        viewHolderItem.name_streaming.setText(Html.fromHtml(viewHolderItem.name_streaming_str));

        // The anonymous listener needs a final reference. It reads video_url when clicked, and
        // that field holds the value from the latest bind of this view, which is the row currently
        // shown.
        final ViewHolderItem finalHolder = viewHolderItem;
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(main.getApplicationContext(), VideoListingActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.putExtra("live_url", finalHolder.video_url);
                // The "key" extra is the same fixed string for every row; the holder's key field
                // set above is not used here.
                intent.putExtra("key", "saroj tv online");
                main.startActivity(intent);
            }
        });

        return convertView;
    }

    private static class ViewHolderItem {
        TextView name_streaming;
        String name_streaming_str;
        String video_url;
        String key;
    }

    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
