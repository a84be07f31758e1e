package app.video.adapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class CategoryAdListener extends AdListener {

    public final LoveAdapter5 adapter;

    public CategoryAdListener(LoveAdapter5 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClosed() {
        a.b.k.v.s.loadAd(new AdRequest.Builder().build());
        adapter.launchVideo();
    }
}
