/*
 * Once the interstitial is dismissed, asks AdHelper's shared interstitial to load the next ad,
 * then opens whatever video the adapter currently has selected.
 */
package app.video.adapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.video.helper.AdHelper;

public class Category2AdListener extends AdListener {
    public final Category2Adapter adapter;

    public Category2AdListener(Category2Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClosed() {
        AdHelper.interstitialAd.loadAd(new AdRequest.Builder().build());
        adapter.startVideo();
    }
}
