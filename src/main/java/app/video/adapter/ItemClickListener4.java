package app.video.adapter;

import android.view.View;

import app.video.helper.AdClickCounter;
import app.video.helper.AdHelper;

/**
 * The first click installs the listener that opens the video or shows an ad, and runs it.
 */

public class ItemClickListener4 implements View.OnClickListener {
    /**
     * Keeps the adapter, holder and row index for the listener installed on first click.
     */
    public final LoveAdapter4 adapter;
    public final LoveAdapter4.LoveViewHolder4 holder;
    public final int position;

    public ItemClickListener4(LoveAdapter4 adapter, LoveAdapter4.LoveViewHolder4 holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The first click swaps in this listener and runs it at once, so it counts and opens the
        // video like every later click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoveAdapter4 clickedAdapter = ItemClickListener4.this.adapter;
                // Set before any launch path, since launchVideo reads the adapter's position
                // field.
                clickedAdapter.position = ItemClickListener4.this.position;
                // The static counter is shared across adapters. Counts 0, 1 and 2 launch and
                // increment. At 3 this branch runs and resets it, so every fourth click comes
                // here.
                if (AdClickCounter.clickCount == 3) {
                    if (AdHelper.isOnline(clickedAdapter.context)) {
                        clickedAdapter.playOrShowAd();
                    } else {
                        clickedAdapter.launchVideo();
                    }
                    AdClickCounter.clickCount = 0;
                    return;
                }
                AdClickCounter.clickCount = AdClickCounter.clickCount + 1;
                clickedAdapter.launchVideo();
            }
        });
        holder.itemView.callOnClick();
    }
}
