package app.video.adapter;

import a.b.k.v;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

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
        // Reads v.s again when the callback fires rather than keeping a reference from
        // registration.
        InterstitialAd ad = v.s;
        AdRequest request = new AdRequest.Builder().build();
        ad.loadAd(request);
        // The video opens only after the new request has been passed on.
        adapter.launchVideo();
    }
}
