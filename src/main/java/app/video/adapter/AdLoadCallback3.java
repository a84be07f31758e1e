package app.video.adapter;

import a.b.k.v;
import b.e.b.b.a.b_2;
import b.e.b.b.a.d_2;
import b.e.b.b.a.i_2;

public class AdLoadCallback3 extends b_2 {
    public final LoveAdapter3 adapter;

    public AdLoadCallback3(LoveAdapter3 adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Requests a new ad and opens the video.
     */
    @Override
    public void a() {
        // Reads v.s again when the callback fires rather than keeping a reference from
        // registration.
        i_2 ad = v.s;
        d_2 request = new d_2.a_2().a();
        ad.a_5.a(request.a);
        // The video opens only after the new request has been passed on.
        adapter.launchVideo();
    }
}
