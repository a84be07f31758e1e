// Stand-in (ads are not rebuilt): the short name the adapters use for the InterstitialAd stand-in;
// a() is isLoaded, a(b_2) sets the listener, a_5.a(request) loads and a_5.c() shows.
package b.e.b.b.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class i_2 extends InterstitialAd {

    public final i_2 a_5 = this;

    public i_2(Context context) {
        super(context);
    }

    public boolean a() {
        return isLoaded();
    }

    public void a(b_2 listener) {
        setAdListener(listener);
    }

    public void a(AdRequest request) {
        loadAd(request);
    }

    public void c() {
        show();
    }
}
