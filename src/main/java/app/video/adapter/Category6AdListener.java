/*
 * When the interstitial closes, starts loading the next ad on AdHelper's shared instance and then
 * opens the category 6 adapter's selected video.
 */
package app.video.adapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.video.helper.AdHelper;

public class Category6AdListener extends AdListener {
    public final Category6Adapter adapter;

    public Category6AdListener(Category6Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClosed() {
        AdHelper.interstitialAd.loadAd(new AdRequest.Builder().build());
        adapter.startVideo();
    }
}
