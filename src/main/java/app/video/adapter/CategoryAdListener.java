package app.video.adapter;

import b.e.b.b.a.b_2;
import b.e.b.b.a.d_2;

public class CategoryAdListener extends b_2 {

    public final LoveAdapter5 adapter;

    public CategoryAdListener(LoveAdapter5 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a() {
        a.b.k.v.s.a_5.a(new d_2.a_2().a().a);
        adapter.launchVideo();
    }
}
