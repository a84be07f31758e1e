/*
 * Tied to a category 7 adapter; on interstitial close it reloads AdHelper's interstitial and then
 * calls startVideo for the selected row.
 */
package app.video.adapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.video.helper.AdHelper;

public class Category7AdListener extends AdListener {
    public final Category7Adapter adapter;

    public Category7AdListener(Category7Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClosed() {
        AdHelper.interstitialAd.loadAd(new AdRequest.Builder().build());
        adapter.startVideo();
    }
}
