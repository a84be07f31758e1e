// Stand-in (ads are not rebuilt): the short name the adapters use for the ad listener; a() is
// called when the ad closes.
package b.e.b.b.a;

import com.google.android.gms.ads.AdListener;

public abstract class b_2 extends AdListener {

    public void a() {
    }

    @Override
    public void onAdClosed() {
        a();
    }
}
