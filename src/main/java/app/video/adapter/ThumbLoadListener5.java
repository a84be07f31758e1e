/*
 * Glide reports the outcome of each LoveAdapter5 thumbnail request here, and this listener sets
 * the row's overlay to match. A loaded bitmap hides the spinner and shows relPlay. A failed load
 * shows the spinner and hides relPlay.
 */
package app.video.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Switches a LoveAdapter5 row between spinner and play overlay from the thumbnail request's
 * callbacks. The adapter argument is not kept.
 */
public class ThumbLoadListener5 implements RequestListener<Bitmap> {
    public final LoveAdapter5.LoveViewHolder5 holder;

    public ThumbLoadListener5(LoveAdapter5 adapter, LoveAdapter5.LoveViewHolder5 holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // If the thumbnail is missing on the server, the row keeps spinning and shows no play
        // overlay.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.relPlay.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        holder.relPlay.setVisibility(View.VISIBLE);
        // Returning false lets Glide still deliver the bitmap into the target.
        return false;
    }
}
