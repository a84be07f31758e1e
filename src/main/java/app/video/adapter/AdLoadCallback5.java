/*
 * When the shared interstitial closes, this listener starts loading the next ad and then opens the
 * video chosen in LoveAdapter5.
 */
package app.video.adapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.video.helper.AdHelper;

public class AdLoadCallback5 extends AdListener {

    public final LoveAdapter5 adapter;

    public AdLoadCallback5(LoveAdapter5 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClosed() {
        // A shown interstitial is no longer loaded, so a new request is made before the launch.
        AdHelper.interstitialAd.loadAd(new AdRequest.Builder().build());
        adapter.launchVideo();
    }
}
