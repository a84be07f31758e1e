package app.video.adapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.video.helper.AdHelper;

public class CategoryAdListener extends AdListener {

    public final LoveAdapter5 adapter;

    public CategoryAdListener(LoveAdapter5 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClosed() {
        AdHelper.interstitialAd.loadAd(new AdRequest.Builder().build());
        adapter.launchVideo();
    }
}
