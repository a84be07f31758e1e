package app.video.adapter;

import android.graphics.Bitmap;
import android.view.View;

import b.b.a.o.a_2;
import b.b.a.o.n.r;
import b.b.a.s.e_2;
import b.b.a.s.j.h_2;

/**
 * Switches a MyCreationViewHolder row between spinner and play overlay for PortraitVideoAdapter.
 * The adapter argument is not kept.
 */
public class SavedVideoImageListener implements e_2<Bitmap> {
    public final MyCreationViewHolder holder;

    public SavedVideoImageListener(PortraitVideoAdapter adapter, MyCreationViewHolder holder) {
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
