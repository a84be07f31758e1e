package app.video.adapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.video.helper.AdHelper;

public class AdLoadCallback3 extends AdListener {
    public final LoveAdapter3 adapter;

    public AdLoadCallback3(LoveAdapter3 adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Requests a new ad and opens the video.
     */
    @Override
    public void onAdClosed() {
        // Reads the shared interstitial again when the callback fires rather than keeping a
        // reference from registration.
        InterstitialAd ad = AdHelper.interstitialAd;
        AdRequest request = new AdRequest.Builder().build();
        ad.loadAd(request);
        // The video opens only after the new request has been passed on.
        adapter.launchVideo();
    }
}
