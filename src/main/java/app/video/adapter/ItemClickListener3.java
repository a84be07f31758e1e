package app.video.adapter;

import android.view.View;

import app.video.helper.AdClickCounter;
import app.video.helper.AdHelper;

/**
 * The first click installs the listener that opens the video or shows an ad, and runs it.
 */

public class ItemClickListener3 implements View.OnClickListener {
    /**
     * Holds the adapter, holder and row index so the listener installed on first click can use
     * them later.
     */
    public final LoveAdapter3 adapter;
    public final LoveAdapter3.LoveViewHolder3 holder;
    public final int position;

    public ItemClickListener3(LoveAdapter3 adapter, LoveAdapter3.LoveViewHolder3 holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // This first click swaps in the listener below and runs it at once; it handles every
        // later click on the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoveAdapter3 clickedAdapter = ItemClickListener3.this.adapter;
                // Must come before either launch path, because launchVideo reads the adapter's
                // position field.
                clickedAdapter.position = ItemClickListener3.this.position;
                // Shared static counter: clicks at 0, 1 and 2 launch and increment. At 3 this
                // branch runs and resets it, so every fourth click comes here.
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
