/*
 * Acts on the first tap of a PortraitVideoAdapter row by storing the row in adapter.position. It
 * uses the static AdClickCounter.clickCount shared with other lists, so the fourth tap of each
 * cycle calls playOrShowAd when online. Every other tap, and an offline fourth tap, calls
 * launchVideo.
 */
package app.video.adapter;

import android.view.View;

import app.video.helper.AdClickCounter;
import app.video.helper.AdHelper;

public class PortraitVideoClickListener implements View.OnClickListener {
    public final PortraitVideoAdapter adapter;
    public final int position;

    public PortraitVideoClickListener(PortraitVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        adapter.position = position;

        // every fourth tap goes through the interstitial when online
        if (AdClickCounter.clickCount == 3) {
            if (AdHelper.isOnline(adapter.context)) {
                adapter.playOrShowAd();
            } else
                adapter.launchVideo();

            AdClickCounter.clickCount = 0;
        } else {
            AdClickCounter.clickCount = (AdClickCounter.clickCount + 1);
            adapter.launchVideo();
        }
    }
}
