package app.video.adapter;

import android.view.View;

import app.video.helper.AdHelper;

/**
 * The first tap arms the row and acts at once. Unlike the other category lists, every tap takes the
 * AdHelper.isOnline check, and AdClickCounter is not used.
 */
public class Category6ItemClickListener implements View.OnClickListener {
    public final Category6Adapter adapter;

    public final Category6Adapter.LoveItemHolder holder;
    public final int position;

    public Category6ItemClickListener(Category6Adapter adapter, Category6Adapter.LoveItemHolder holder, int position) {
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
                // Set first because both branches send selectedPosition as the "pos" extra.
                adapter.selectedPosition = position;
                if (AdHelper.isOnline(adapter.context)) {
                    adapter.showAdThenVideo();
                } else
                    adapter.startVideo();

            }
        });
        holder.itemView.callOnClick();
    }
}
