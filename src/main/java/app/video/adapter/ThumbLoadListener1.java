package app.video.adapter;

import android.graphics.Bitmap;
import android.view.View;

import b.b.a.o.a_2;
import b.b.a.o.n.r;
import b.b.a.s.e_2;
import b.b.a.s.j.h_2;

/**
 * Toggles one row's spinner and play overlay by load outcome. The adapter argument is not kept.
 */
public class ThumbLoadListener1 implements e_2<Bitmap> {
    public final LoveAdapter1.LoveViewHolder1 holder;

    public ThumbLoadListener1(LoveAdapter1 adapter, LoveAdapter1.LoveViewHolder1 holder) {
        this.holder = holder;
    }

    @Override
    public boolean a(Bitmap bitmap, Object model, h_2<Bitmap> target, a_2 dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        holder.relPlay.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean a(r e, Object model, h_2<Bitmap> target, boolean isFirstResource) {
        // A failed load leaves the spinner visible and the play overlay hidden.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.relPlay.setVisibility(View.GONE);
        return false;
    }
}
