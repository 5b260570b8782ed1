/*
 * Binds a list of category maps to item_list rows, showing cat_name as HTML text and loading
 * cat_img with Glide. Tapping a row opens HoroscopeDetailsActivity with that row's name, image and
 * id. The adapter keeps the list reference it was given rather than a copy, so the caller's later
 * changes show up only after it notifies the adapter.
 */
package com.ixvitor.plus.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvitor.plus.R;
import com.ixvitor.plus.activity.HoroscopeDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragmentAdapter extends RecyclerView.Adapter<HomeFragmentAdapter.MyView> {
    private Context mcon;
    /**
     * Each map is read by the keys "cat_name", "cat_img" and "cat_id"; a key that is absent reads
     * as null.
     */
    private ArrayList<HashMap<String, String>> arrayList;


    public HomeFragmentAdapter(Context mainActivity, ArrayList<HashMap<String, String>> arraylist) {
        // This context is used for Glide requests, the "No Image" toast and starting the details
        // activity.
        mcon = mainActivity;
        arrayList = arraylist;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(MyView holder, final int position) {
        String cat_name = arrayList.get(position).get("cat_name");
        String cat_img = arrayList.get(position).get("cat_img");

        holder.tv_cat_title.setText(Html.fromHtml(cat_name));

        // A row without an image URL clears its earlier image, and the toast fires on every bind
        // of that row, including rebinds while scrolling.
        if (cat_img != null) {
            Glide.with(mcon)
                    .load(cat_img)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(holder.iv_cat_img);
        } else {
            // Clearing also cancels any load still pending on this reused ImageView, so an earlier
            // row's image cannot arrive after this bind.
            Glide.clear(holder.iv_cat_img);
            Toast.makeText(mcon, "No Image", Toast.LENGTH_SHORT).show();
        }
        //On item click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mcon, HoroscopeDetailsActivity.class);

                // The details screen receives the extras "title", "images" and "cat_id"; a missing
                // map key is passed on as null.
                intent.putExtra("title", arrayList.get(position).get("cat_name"));
                intent.putExtra("images", arrayList.get(position).get("cat_img"));
                intent.putExtra("cat_id", arrayList.get(position).get("cat_id"));


                mcon.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyView extends RecyclerView.ViewHolder {
        public TextView tv_cat_title;
        public ImageView iv_cat_img;

        /**
         * The two child views are found once per inflated row and reused on every later bind.
         */
        public MyView(View view) {
            super(view);
            iv_cat_img = view.findViewById(R.id.iv_cat_img);
            tv_cat_title = view.findViewById(R.id.tv_cat_title);
        }
    }
}
