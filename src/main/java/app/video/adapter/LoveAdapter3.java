/*
 * Binds VideoItem thumbnails to rows and opens VideoActivity under category "3" for the tapped
 * row. Each bind starts a Glide bitmap load reported to ThumbLoadListener3, which toggles the
 * spinner and the play overlay. Each bind also gives the row an ItemClickListener3 that, on the
 * first tap, installs the tap handler. That handler sets position, updates the shared
 * AdClickCounter.clickCount, and calls launchVideo or playOrShowAd. After a shown interstitial
 * closes, AdLoadCallback3 calls launchVideo with the current position.
 */
package app.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralmelix.threestarvideo.R;
import com.ralmelix.threestarvideo.VideoActivity;

import app.video.data.Constants;
import app.video.data.VideoItem;
import app.video.helper.AdHelper;

import java.util.ArrayList;

public class LoveAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, so getItemCount and binding see any change the caller makes
     * to it.
     */
    public final ArrayList<VideoItem> videoList;
    /**
     * Written by the tap handler before either launch path, and read by launchVideo at the moment
     * it runs.
     */
    public int position;
    public Context context;

    public LoveAdapter3(Context context, ArrayList<VideoItem> arrayList) {
        this.context = context;
        this.videoList = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.videoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int index) {

        // The cast holds because onCreateViewHolder returns only LoveViewHolder3.
        LoveViewHolder3 holder = (LoveViewHolder3) viewHolder;
        String videoThumbName = videoList.get(index).thumbnail;

        // No separator is added: a thumbnail "x.png" is appended directly to Constants.baseUrl.
        String videoUrl = Constants.baseUrl + videoThumbName;

        RequestBuilder<Bitmap> requestBuilder = Glide.with(this.context).asBitmap();
        requestBuilder.load(videoUrl);

        ThumbLoadListener3 listener = new ThumbLoadListener3(this, holder);
        requestBuilder.listener(listener);
        requestBuilder.into(holder.imgThum);

        // A fresh ItemClickListener3 replaces the old one on every bind, so its setup starts over
        // after each rebind; a tap still acts at once.
        holder.itemView.setOnClickListener(new ItemClickListener3(this, holder, index));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LoveViewHolder3(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.love_item, viewGroup, false));
    }

    public final void launchVideo() {
        Intent intent = new Intent(this.context, VideoActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pos", this.position);
        // The fixed category for this adapter, sent next to the row index in "pos".
        intent.putExtra("category", "3");
        this.context.startActivity(intent);
    }

    /**
     * When the interstitial is null or not loaded, the video opens here. A null interstitial then
     * throws at the registration, and the catch hides it.
     */
    public void playOrShowAd() {
        try {
            if (AdHelper.interstitialAd != null && AdHelper.interstitialAd.isLoaded()) {
                AdHelper.interstitialAd.show();
            } else {
                launchVideo();
            }
            // Installed whether or not the ad was shown, so a later close of this interstitial
            // runs AdLoadCallback3 for this adapter.
            AdHelper.interstitialAd.setAdListener(new AdLoadCallback3(this));
        } catch (Exception e) {
        }
    }

    public static class LoveViewHolder3 extends RecyclerView.ViewHolder {
        public ImageView imgThum;
        public ProgressBar progressBar;
        public RelativeLayout relPlay;

        public LoveViewHolder3(View view) {
            super(view);
            this.imgThum = view.findViewById(R.id.imgThum);
            this.progressBar = view.findViewById(R.id.mProcess);
            this.relPlay = view.findViewById(R.id.RelPlay);
        }
    }
}
