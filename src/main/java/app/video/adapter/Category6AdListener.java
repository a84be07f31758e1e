package app.video.adapter;

import b.e.b.b.a.b_2;
import b.e.b.b.a.d_2;

public class Category6AdListener extends b_2 {
    public final Category6Adapter adapter;

    public Category6AdListener(Category6Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a() {
        a.b.k.v.s.a_5.a(new d_2.a_2().a().a);
        adapter.startVideo();
    }
}
