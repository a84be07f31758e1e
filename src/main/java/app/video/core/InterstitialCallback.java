package app.video.core;

import com.google.android.gms.ads.AdListener;
import com.ralmelix.threestarvideo.SplashActivity;

/**
 * The splash ad's listener: shows the ad once it has loaded, and opens the main screen when it
 * closes.
 */
public class InterstitialCallback extends AdListener {
    public final SplashActivity activity;

    public InterstitialCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.interstitialAd.show();
    }

    @Override
    public void onAdClosed() {
        activity.openMain();
    }
}
