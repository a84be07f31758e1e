/*
 * Lists VideoItem entries as portrate_row rows, each with a title and a Glide-loaded thumbnail. A
 * tapped row opens VideoActivity under the category string given to the constructor. A tap stores
 * its index in position and then uses the shared AdClickCounter.clickCount to choose between
 * launching at once and playOrShowAd. The close callback of playOrShowAd reloads the interstitial
 * and launches the video. The thumbnail listener here changes no views.
 */
package app.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class PortraitVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<VideoItem> videoList;
    /**
     * Sent unchanged as the "category" extra, so the caller decides what VideoActivity receives.
     */
    public String category;
    public int position;
    public Context context;

    public PortraitVideoAdapter(Context context, ArrayList<VideoItem> videoList, String category) {
        this.context = context;
        this.videoList = videoList;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        return this.videoList.size();
    }

    @Override
    public long getItemId(int index) {
        // The row index serves as the item id, so ids follow positions: after item 2 is removed,
        // the former item 3 gets id 2.
        return index;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int index) {
        // The cast holds because onCreateViewHolder returns only MyCreationViewHolder.
        MyCreationViewHolder holder = (MyCreationViewHolder) viewHolder;
        String videoThumbName = this.videoList.get(index).thumbnail;
        String title = this.videoList.get(index).getTitle();

        // Appending "" turns a null title into the text "null" instead of passing null to setText.
        holder.title.setText(title + "");

        String videoUrl = Constants.baseUrl + videoThumbName;

        RequestBuilder<Bitmap> requestBuilder = Glide.with(this.context).asBitmap();
        requestBuilder.load(videoUrl);
        // Both callbacks return false and do nothing else, so Glide fills the ImageView as it
        // would with no listener.
        RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };
        requestBuilder.listener(listener);
        requestBuilder.into(holder.thumbnail);
        // Replaced on each bind, so a tap on a recycled row uses the index bound now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PortraitVideoAdapter adapter = PortraitVideoAdapter.this;
                adapter.position = index;
                // From 0, taps raise the count to 1, 2 and 3 and each opens the video. The fourth
                // tap sees 3, calls playOrShowAd when online or opens the video directly when
                // offline, and resets the count to 0.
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
        return new MyCreationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.portrate_row, viewGroup, false));
    }

    public final void launchVideo() {
        Intent intent = new Intent(this.context, VideoActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context
        // that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pos", this.position);
        // Sends whatever string the constructor received, null included.
        intent.putExtra("category", this.category);
        this.context.startActivity(intent);
    }

    /**
     * If the interstitial is null or not loaded, the video opens at once. With a null interstitial,
     * the registration below then throws and the catch drops it, so no second launch happens.
     * Otherwise the video opens only from the callback.
     */
    public void playOrShowAd() {
        try {
            if (AdHelper.interstitialAd != null && AdHelper.interstitialAd.isLoaded()) {
                AdHelper.interstitialAd.show();
            } else {
                launchVideo();
            }
            // The callback reads position when the ad closes, so it opens the most recently tapped
            // row.
            AdHelper.interstitialAd.setAdListener(new AdListener() {
                /**
                 * Requests a new ad and opens the video.
                 */
                @Override
                public void onAdClosed() {
                    // Fetched again rather than captured, so the new request goes to the
                    // interstitial AdHelper holds at close time.
                    InterstitialAd ad = AdHelper.interstitialAd;
                    AdRequest request = new AdRequest.Builder().build();
                    // The reload is requested before launchVideo, so it is already under way when
                    // the video opens.
                    ad.loadAd(request);
                    launchVideo();
                }
            });
        } catch (Exception e) {
        }
    }

}
