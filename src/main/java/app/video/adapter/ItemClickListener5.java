/*
 * Tap handler for LoveAdapter5 rows using the same arm-then-fire pattern. The first tap swaps in
 * an inner listener and calls it immediately. The inner body writes the row into adapter.position
 * and counts taps in the static AdClickCounter.clickCount, which other lists also advance. On
 * every fourth tap it calls playOrShowAd when AdHelper.isOnline is true; all other taps call
 * launchVideo.
 */
package app.video.adapter;

import android.view.View;

import app.video.helper.AdClickCounter;
import app.video.helper.AdHelper;

public class ItemClickListener5 implements View.OnClickListener {
    public final LoveAdapter5 adapter;
    public final LoveAdapter5.LoveViewHolder5 holder;
    public final int position;


    public ItemClickListener5(LoveAdapter5 adapter, LoveAdapter5.LoveViewHolder5 holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // the first tap installs the listener that opens the video, then runs it
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.position = position;

                // every fourth tap goes through the interstitial when online
                if (AdClickCounter.clickCount == 3) {
                    if (AdHelper.isOnline(adapter.context)) {
                        adapter.playOrShowAd();
                    } else
                        adapter.launchVideo();

                    // Both the online and offline branches reset the count, so the next three taps
                    // launch directly.
                    AdClickCounter.clickCount = 0;
                } else {
                    AdClickCounter.clickCount = (AdClickCounter.clickCount + 1);
                    adapter.launchVideo();
                }
            }
        });
        holder.itemView.callOnClick();
    }
}
