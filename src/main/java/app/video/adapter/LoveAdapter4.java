/*
 * Shows VideoItem thumbnails in love_item rows and launches VideoActivity under category "4" for
 * the tapped row. On each bind, a Glide bitmap load reports to ThumbLoadListener4, which swaps the
 * spinner for the play overlay or the reverse. The bind also attaches an ItemClickListener4, which
 * on the first tap installs and runs the handler that sets position and updates
 * AdClickCounter.clickCount. That handler then either launches the video or calls playOrShowAd,
 * whose AdLoadCallback4 launches the video once the interstitial is closed.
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

public class LoveAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * The caller's own list, not a copy. The item count and each bind read it as it is at that
     * moment.
     */
    public final ArrayList<VideoItem> videoList;
    /**
     * Last tapped index. A launch from the ad-close callback reads it then, so a tap made after
     * the ad was shown would change which video opens.
     */
    public int position;
    public Context context;

    public LoveAdapter4(Context context, ArrayList<VideoItem> arrayList)
    {
        this.context = context;
        this.videoList = arrayList;
    }

    @Override
    public int getItemCount()
    {
        return this.videoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int index)
    {
        // Holds because onCreateViewHolder creates only LoveViewHolder4.
        LoveViewHolder4 holder = (LoveViewHolder4)viewHolder;
        String videoThumbName = videoList.get(index).thumbnail;

        // The thumbnail name is appended as it stands: "t.jpg" becomes Constants.baseUrl then
        // "t.jpg", with nothing inserted between them.
        String videoUrl = Constants.baseUrl + videoThumbName;

        RequestBuilder<Bitmap> requestBuilder = Glide.with(this.context).asBitmap();
        requestBuilder.load(videoUrl);

        ThumbLoadListener4 listener = new ThumbLoadListener4(this, holder);
        requestBuilder.listener(listener);
        requestBuilder.into(holder.imgThum);

        // Rebinding installs a new ItemClickListener4, so the first click after a bind sets up the
        // real listener again and runs it.
        holder.itemView.setOnClickListener(new ItemClickListener4(this, holder, index));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return new LoveViewHolder4(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.love_item, viewGroup, false));
    }

    public final void launchVideo() {
        Intent intent = new Intent(this.context, VideoActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context
        // that may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pos", this.position);
        // Literal category "4" is what tells this adapter's launches apart from the others in the
        // extras.
        intent.putExtra("category", "4");
        this.context.startActivity(intent);
    }

    /**
     * The video opens here only if the interstitial is null or not loaded. A null interstitial
     * makes the registration throw afterward, and the catch discards it.
     */
    public void playOrShowAd() {
        try {
            if (AdHelper.interstitialAd != null && AdHelper.interstitialAd.isLoaded()) {
                AdHelper.interstitialAd.show();
            } else {
                launchVideo();
            }
            // Registered after the branch in every case, so this adapter's AdLoadCallback4
            // replaces any earlier listener on the shared interstitial.
            AdHelper.interstitialAd.setAdListener(new AdLoadCallback4(this));
        } catch (Exception e) {
        }
    }

    public static class LoveViewHolder4 extends RecyclerView.ViewHolder
    {
        public ImageView imgThum;
        public ProgressBar progressBar;
        public RelativeLayout relPlay;

        public LoveViewHolder4(View view)
        {
            super(view);
            this.imgThum = view.findViewById(R.id.imgThum);
            this.progressBar = view.findViewById(R.id.mProcess);
            this.relPlay = view.findViewById(R.id.RelPlay);
        }
    }
}
