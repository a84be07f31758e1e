/*
 * Shows VideoItem thumbnails loaded with Glide and opens VideoActivity under category "5" on a
 * tap. Here the thumbnail listener, the tap handler and the ad-close callback are anonymous
 * classes inside the adapter. A tap records its index in position and advances or resets the
 * shared AdClickCounter.clickCount. It then either launches the video at once or goes through
 * playOrShowAd, whose close callback launches the video after the interstitial is dismissed.
 * launchVideo reads position at call time, so both paths use the last tapped index.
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralmelix.threestarvideo.R;
import com.ralmelix.threestarvideo.VideoActivity;

import app.video.data.Constants;
import app.video.data.VideoItem;
import app.video.helper.AdClickCounter;
import app.video.helper.AdHelper;

import java.util.ArrayList;

public class LoveAdapter5 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<VideoItem> videoList;
    /**
     * Written by the tap handler and read by launchVideo, which may run later from the ad-close
     * callback.
     */
    public int position;
    public Context context;

    public LoveAdapter5(Context context, ArrayList<VideoItem> arrayList) {
        this.videoList = arrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.videoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int index) {
        // final so that the anonymous Glide listener and click listener below can capture it.
        final LoveViewHolder5 holder = (LoveViewHolder5) viewHolder;
        String videoThumbName = this.videoList.get(index).thumbnail;
        // Joined with no separator: a thumbnail "a.jpg" is appended directly to Constants.baseUrl.
        String videoUrl = Constants.baseUrl + videoThumbName;

        RequestBuilder<Bitmap> requestBuilder = Glide.with(this.context).asBitmap();
        requestBuilder.load(videoUrl);

        requestBuilder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // A failed thumbnail keeps the spinner visible and hides the play overlay, so that
                // row does not look playable.
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.relPlay.setVisibility(View.GONE);
                // Returning false lets Glide still apply the failure to the ImageView target.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // On success the play overlay takes the spinner's place.
                holder.progressBar.setVisibility(View.GONE);
                holder.relPlay.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(holder.imgThum);

        // Bound to this bind's index. A recycled row gets a fresh handler the next time it is
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoveAdapter5 adapter = LoveAdapter5.this;
                adapter.position = index;
                // Starting at 0, the first three taps raise the count to 1, 2 and 3 and open the
                // video directly. The fourth tap finds 3, calls playOrShowAd when online or opens
                // the video when offline, and sets the count back to 0.
                if (AdClickCounter.clickCount == 3) {
                    if (AdHelper.isOnline(adapter.context)) {
                        adapter.playOrShowAd();
                    } else {
                        adapter.launchVideo();
                    }
                    AdClickCounter.clickCount = 0;
                    return;
                }
                AdClickCounter.clickCount = AdClickCounter.clickCount + 1;
                adapter.launchVideo();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LoveViewHolder5(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.love_item, viewGroup, false));
    }

    public final void launchVideo() {
        Intent intent = new Intent(this.context, VideoActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context
        // that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pos", this.position);
        // Fixed category for this adapter.
        intent.putExtra("category", "5");
        this.context.startActivity(intent);
    }

    /**
     * The video opens at once only when the interstitial is null or not loaded. With a null
     * interstitial, the registration below throws and the catch swallows it after that launch.
     */
    public void playOrShowAd() {
        try {
            if (AdHelper.interstitialAd != null && AdHelper.interstitialAd.isLoaded()) {
                AdHelper.interstitialAd.show();
            } else {
                launchVideo();
            }
            // Each call replaces the listener on the shared interstitial, so the adapter that
            // called last receives the close event.
            AdHelper.interstitialAd.setAdListener(new AdListener() {
                /**
                 * Requests a new ad and opens the video.
                 */
                @Override
                public void onAdClosed() {
                    // Read again here, so the reload goes to whatever interstitial AdHelper holds
                    // when the ad closes.
                    InterstitialAd ad = AdHelper.interstitialAd;
                    AdRequest request = new AdRequest.Builder().build();
                    // The next ad starts loading before the video opens.
                    ad.loadAd(request);
                    launchVideo();
                }
            });
        } catch (Exception e) {
        }
    }

    public static class LoveViewHolder5 extends RecyclerView.ViewHolder {
        public ImageView imgThum;
        public ProgressBar progressBar;
        public RelativeLayout relPlay;

        public LoveViewHolder5(View view) {
            super(view);
            this.imgThum = view.findViewById(R.id.imgThum);
            this.progressBar = view.findViewById(R.id.mProcess);
            this.relPlay = view.findViewById(R.id.RelPlay);
        }
    }

}
