/*
 * Fills a RecyclerView with VideoItem thumbnails and opens VideoActivity under category "1" for a
 * tapped row. Each bind starts a Glide bitmap load, and ThumbLoadListener1 shows its outcome in
 * the row's spinner and play overlay. Each bind also installs an ItemClickListener1 for the row's
 * index. That listener writes position and then calls either launchVideo or playOrShowAd.
 * playOrShowAd may leave the launch to AdLoadCallback1 until a shown interstitial closes.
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

public class LoveAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<VideoItem> videoList;
    /**
     * Index of the last tapped row. launchVideo reads it when it runs, so a delayed launch opens
     * whichever row was tapped last.
     */
    public int position;
    public Context context;

    public LoveAdapter1(Context context, ArrayList<VideoItem> arrayList) {
        this.videoList = arrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.videoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int index) {
        // The cast holds because onCreateViewHolder only returns LoveViewHolder1.
        LoveViewHolder1 holder = (LoveViewHolder1) viewHolder;
        String videoThumbName = this.videoList.get(index).thumbnail;

        // Plain joining with no separator added: a thumbnail "clip.jpg" gives Constants.baseUrl
        // followed directly by "clip.jpg".
        String videoUrl = Constants.baseUrl + videoThumbName;

        RequestBuilder<Bitmap> requestBuilder = Glide.with(this.context).asBitmap();
        requestBuilder.load(videoUrl);

        ThumbLoadListener1 listener = new ThumbLoadListener1(this, holder);
        requestBuilder.listener(listener);
        requestBuilder.into(holder.imgThum);

        // Replaced on every bind, so a tap on a recycled row carries the index of the item bound
        // now.
        holder.itemView.setOnClickListener(new ItemClickListener1(this, index));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LoveViewHolder1(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.love_item, viewGroup, false));
    }

    public final void launchVideo() {
        Intent intent = new Intent(this.context, VideoActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context
        // that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pos", this.position);
        // Each adapter sends its own category. Here it is the fixed "1", while the "pos" extra
        // carries the row index.
        intent.putExtra("category", "1");
        this.context.startActivity(intent);
    }

    /**
     * The video opens here only when the interstitial is null or not loaded. A null interstitial
     * then throws at the registration, and the catch silences it.
     */
    public void playOrShowAd() {
        try {
            if (AdHelper.interstitialAd != null && AdHelper.interstitialAd.isLoaded()) {
                AdHelper.interstitialAd.show();
            } else {
                launchVideo();
            }
            // When the ad was shown, this callback is what opens the video after the ad closes. It
            // also starts loading the next ad.
            AdHelper.interstitialAd.setAdListener(new AdLoadCallback1(this));
        } catch (Exception e) {
        }
    }

    public static class LoveViewHolder1 extends RecyclerView.ViewHolder {
        public ImageView imgThum;
        public ProgressBar progressBar;
        public RelativeLayout relPlay;

        public LoveViewHolder1(View view) {
            super(view);
            this.imgThum = view.findViewById(R.id.imgThum);
            this.progressBar = view.findViewById(R.id.mProcess);
            this.relPlay = view.findViewById(R.id.RelPlay);
        }
    }
}
