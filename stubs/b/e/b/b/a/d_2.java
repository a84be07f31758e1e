// Stand-in (ads are not rebuilt): the short name the adapters use for an ad request; new
// d_2.a_2().a() builds one, and its field a is the AdRequest that a load takes.
package b.e.b.b.a;

import com.google.android.gms.ads.AdRequest;

public class d_2 {

    public final AdRequest a;

    public d_2(AdRequest a) {
        this.a = a;
    }

    public static class a_2 {
        public d_2 a() {
            return new d_2(new AdRequest.Builder().build());
        }
    }
}
