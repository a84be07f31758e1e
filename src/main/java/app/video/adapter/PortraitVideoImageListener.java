/*
 * Glide reports the outcome of each row thumbnail request here, and this listener sets the row's
 * overlay to match. A loaded bitmap hides the spinner and shows the play layout. A failed load
 * does the reverse. Only the holder is kept.
 */
package app.video.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Switches a MyCreationViewHolder row between spinner and play overlay for PortraitVideoAdapter.
 * The adapter argument is not kept.
 */
public class PortraitVideoImageListener implements RequestListener<Bitmap> {
    public final MyCreationViewHolder holder;

    public PortraitVideoImageListener(PortraitVideoAdapter adapter, MyCreationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // If the thumbnail fails, the spinner stays on and the play layout stays hidden.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.playLayout.setVisibility(View.GONE);
        // Returning false lets Glide carry on with its own handling, such as error drawables or
        // setting the bitmap into the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        holder.playLayout.setVisibility(View.VISIBLE);
        return false;
    }
}
