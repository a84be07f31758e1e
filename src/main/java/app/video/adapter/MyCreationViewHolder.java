package app.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmelix.threestarvideo.R;

/**
 * Row views for mycreation_item, also driven by PortraitVideoImageListener. Each view is looked up
 * once here, and an absent id leaves its field null.
 */
public class MyCreationViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail,shareButton,deleteButton;
    public TextView title;
    public ProgressBar progressBar;
    public RelativeLayout playLayout;

    public MyCreationViewHolder(View v) {
        super(v);
        title = v.findViewById(R.id.txt);

        thumbnail = v.findViewById(R.id.imgThum);
        shareButton = v.findViewById(R.id.imgShare);
        deleteButton = v.findViewById(R.id.imgDelete);
        progressBar = v.findViewById(R.id.mProcess);
        playLayout = v.findViewById(R.id.RelPlay);

    }
}
