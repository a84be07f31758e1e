/*
 * Binds the category 7 video list. Each row loads its bitmap thumbnail through Glide from
 * Constants.baseUrl followed by the item's thumbnail path, with Category7ImageListener switching
 * the row's spinner and play overlay. Taps go to Category7ItemClickListener, which writes
 * selectedPosition and, on every fourth tap of the shared counter, routes through showAdThenVideo.
 * startVideo reads selectedPosition when it runs, so after an ad it opens the row selected at
 * close time and tags it with category "7".
 */
package app.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmelix.threestarvideo.R;
import com.ralmelix.threestarvideo.VideoActivity;

import java.util.ArrayList;

import app.video.data.Constants;
import app.video.data.VideoItem;
import app.video.helper.AdHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class Category7Adapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference; edits made by the caller need a notify call before
     * rows reflect them.
     */
    public final ArrayList<VideoItem> items;
    public Context context;
    /**
     * Written by the click listener before startVideo or showAdThenVideo runs, and sent as "pos";
     * it defaults to 0.
     */
    public int selectedPosition;

    public Category7Adapter(Context context, ArrayList<VideoItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.love_item, viewGroup, false);
        LoveItemHolder holder = new LoveItemHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LoveItemHolder viewHolder = (LoveItemHolder) holder;

        String s = items.get(position).thumbnail;
        // No separator is inserted, so a thumbnail "c.jpg" loads from Constants.baseUrl with
        // "c.jpg" appended.
        String imageUrl = Constants.baseUrl + s;

        RequestBuilder request = Glide.with(context).asBitmap();
        request.load(imageUrl);
        // drop any listeners already on the request before adding ours
        request.listener(new Category7ImageListener(this, viewHolder));
        // Glide ties this request to the ImageView and clears any previous one, so recycled rows
        // do not keep stale images.
        request.into(viewHolder.thumbnail);
        // A fresh listener on each bind puts the row back in its unarmed state; a tap arms it and
        // acts at once.
        viewHolder.itemView.setOnClickListener(new Category7ItemClickListener(this, viewHolder, position));

    }

    /**
     * If the interstitial is null or not loaded, the video starts at once. Otherwise
     * Category7AdListener starts it later.
     */
    public void showAdThenVideo() {
        try {
            if (AdHelper.interstitialAd != null && AdHelper.interstitialAd.isLoaded())
                AdHelper.interstitialAd.show();
            else
                startVideo();
            // Set after either branch, so the next ad close always reaches this adapter; a null
            // interstitialAd throws here and the catch absorbs it.
            AdHelper.interstitialAd.setAdListener(new Category7AdListener(this));
        } catch (Exception e) {}
    }

    public final void startVideo() {
        Intent i = new Intent(context, VideoActivity.class);
        // Needed because context may be a non-Activity context, where startActivity requires
        // NEW_TASK.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("pos", selectedPosition);
        // Category "7" goes as a String extra alongside the int position.
        i.putExtra("category", "7");
        context.startActivity(i);
    }

    /**
     * View references for one love_item row, found once at inflation and reused on every bind.
     */
    public static class LoveItemHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;
        public RelativeLayout playLayout;

        public LoveItemHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgThum);
            progressBar = itemView.findViewById(R.id.mProcess);
            playLayout = itemView.findViewById(R.id.RelPlay);

        }
    }
}
