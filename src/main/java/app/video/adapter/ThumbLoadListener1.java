/*
 * A Glide request listener for one LoveAdapter1 row that shows the thumbnail load's outcome in
 * that row. A ready bitmap hides the progress bar and shows the play overlay. A failure shows the
 * progress bar and hides the overlay.
 */
package app.video.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ThumbLoadListener1 implements RequestListener<Bitmap> {
    public final LoveAdapter1.LoveViewHolder1 holder;

    public ThumbLoadListener1(LoveAdapter1 adapter, LoveAdapter1.LoveViewHolder1 holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        holder.relPlay.setVisibility(View.VISIBLE);
        // Returning false lets Glide still set the bitmap on the ImageView.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.relPlay.setVisibility(View.GONE);
        return false;
    }
}
