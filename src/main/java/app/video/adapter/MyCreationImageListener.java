package app.video.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import b.b.a.o.a_2;
import b.b.a.o.n.r;
import b.b.a.s.e_2;
import b.b.a.s.j.h_2;

/**
 * Switches a MyCreation row between spinner and play overlay from the thumbnail request's
 * callbacks. The adapter argument is not kept.
 */
public class MyCreationImageListener implements e_2<Drawable> {


    public final MyCreationViewHolder holder;

    public MyCreationImageListener(MyCreationAdapter adapter, MyCreationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean a(r e, Object model, h_2<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.playLayout.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, h_2<Drawable> target, a_2 dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        holder.playLayout.setVisibility(View.VISIBLE);
        return false;
    }

}
