package app.video.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ralmelix.threestarvideo.MyCreationActivity;

import java.io.File;

public class PlayClickListener implements View.OnClickListener {

    public final MyCreationAdapter adapter;
    public final int position;


    public PlayClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        adapter.playPath = MyCreationActivity.filePaths.get(position);
        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        Uri uri = FileProvider.getUriForFile(adapter.context,"com.ralmelix.threestarvideo.provider",new File(adapter.playPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        // The read grant lets the receiving player open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        adapter.context.startActivity(intent);
    }
}
