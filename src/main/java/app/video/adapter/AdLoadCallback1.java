package app.video.adapter;

import a.b.k.v;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdLoadCallback1 extends AdListener {
    public final LoveAdapter1 adapter;

    public AdLoadCallback1(LoveAdapter1 adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Requests a new ad and opens the video.
     */
    @Override
    public void onAdClosed() {
        // Reads v.s again when the callback fires, not at registration.
        InterstitialAd ad = v.s;
        AdRequest request = new AdRequest.Builder().build();
        ad.loadAd(request);
        // The video opens only after the new request has been passed on.
        adapter.launchVideo();
    }

}
