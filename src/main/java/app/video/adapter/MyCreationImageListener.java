/*
 * Drives a saved-file row's spinner and play overlay from its Glide Drawable request. A loaded
 * thumbnail hides the spinner and shows play, and a failed one shows the spinner and hides play.
 * Returning false from both callbacks leaves Glide to set the drawable or apply error handling on
 * the target.
 */
package app.video.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class MyCreationImageListener implements RequestListener<Drawable> {


    public final MyCreationViewHolder holder;

    public MyCreationImageListener(MyCreationAdapter adapter, MyCreationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.playLayout.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        holder.playLayout.setVisibility(View.VISIBLE);
        return false;
    }

}
