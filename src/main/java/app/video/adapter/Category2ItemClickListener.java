/*
 * Handles taps on a category 2 row. The first tap replaces this listener with an inner one and
 * fires it at once. The inner body stores the row in adapter.selectedPosition and advances the
 * static AdClickCounter.clickCount, which the other lists' listeners share.
 */
package app.video.adapter;

import android.view.View;

import app.video.helper.AdClickCounter;
import app.video.helper.AdHelper;

public class Category2ItemClickListener implements View.OnClickListener {
    public final Category2Adapter adapter;

    public final Category2Adapter.LoveItemHolder holder;
    public final int position;

    public Category2ItemClickListener(Category2Adapter adapter, Category2Adapter.LoveItemHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // the first tap installs the listener that opens the video, then runs it
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectedPosition = position;
                // every fourth tap goes through the interstitial when online
                if (AdClickCounter.clickCount == 3) {
                    if (AdHelper.isOnline(adapter.context)) {
                        adapter.showAdThenVideo();
                    } else
                        adapter.startVideo();
                    // The reset runs offline too, so a fourth tap without a connection still
                    // starts a new cycle.
                    AdClickCounter.clickCount = 0;
                } else {
                    AdClickCounter.clickCount = (AdClickCounter.clickCount + 1);
                    adapter.startVideo();
                }
            }
        });
        holder.itemView.callOnClick();
    }
}
