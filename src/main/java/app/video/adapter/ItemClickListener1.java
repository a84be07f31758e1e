/*
 * Handles a tap on one LoveAdapter1 row and shares its tap count with the other adapters through
 * the static AdClickCounter.clickCount.
 */
package app.video.adapter;

import android.view.View;

import app.video.helper.AdClickCounter;
import app.video.helper.AdHelper;

/**
 * Opens the video, or shows an ad on every fourth click.
 */

public class ItemClickListener1 implements View.OnClickListener {
    public final LoveAdapter1 adapter;
    public final int position;

    public ItemClickListener1(LoveAdapter1 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.position = position;
        // Starting from 0, taps one to three raise the count to 3 and open the video. The fourth
        // tap finds 3, takes the ad path when online, and resets the count to 0.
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
}
