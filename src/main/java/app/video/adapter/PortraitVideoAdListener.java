/*
 * When the shared interstitial closes, this listener starts loading the next ad and then opens the
 * grid's chosen video through PortraitVideoAdapter.
 */
package app.video.adapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.video.helper.AdHelper;

public class PortraitVideoAdListener extends AdListener {
    public final PortraitVideoAdapter adapter;

    public PortraitVideoAdListener(PortraitVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClosed() {
        // Reloading here is what makes the ad ready again for the next counted tap.
        AdHelper.interstitialAd.loadAd(new AdRequest.Builder().build());
        adapter.launchVideo();
    }
}
