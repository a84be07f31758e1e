package app.video.adapter;

import android.graphics.Bitmap;
import android.view.View;

import b.b.a.o.a_2;
import b.b.a.o.n.r;
import b.b.a.s.e_2;
import b.b.a.s.j.h_2;

/**
 * Switches a Category2 row between spinner and play overlay from the thumbnail request's
 * callbacks. The adapter argument is not kept.
 */
public class Category2ImageListener implements e_2<Bitmap> {
    public final Category2Adapter.LoveItemHolder holder;

    public Category2ImageListener(Category2Adapter adapter, Category2Adapter.LoveItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean a(r e, Object model, h_2<Bitmap> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.playLayout.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(Bitmap resource, Object model, h_2<Bitmap> target, a_2 dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        holder.playLayout.setVisibility(View.VISIBLE);
        return false;
    }
}
