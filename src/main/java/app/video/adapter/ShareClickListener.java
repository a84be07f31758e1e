/*
 * Shares a saved file through the system chooser. The path for the bind-time position is stored in
 * adapter.sharePath and wrapped as a FileProvider content Uri. It is sent with ACTION_SEND as
 * EXTRA_STREAM, with the file's name as EXTRA_TEXT.
 */
package app.video.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ralmelix.threestarvideo.MyCreationActivity;

import java.io.File;

public class ShareClickListener implements View.OnClickListener {

    public final MyCreationAdapter adapter;
    public final int position;


    public ShareClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {


        adapter.sharePath = MyCreationActivity.filePaths.get(position);
        File f = new File(adapter.sharePath);
        String shareTxt = f.getName();

        // Throws IllegalArgumentException if the file falls outside the provider's configured
        // paths.
        Uri uri = FileProvider.getUriForFile(adapter.context,"com.ralmelix.threestarvideo.provider",new File(adapter.sharePath));

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, shareTxt);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("video/*");
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // createChooser shows the app picker on every share instead of reusing a remembered
        // default.
        adapter.context.startActivity(Intent.createChooser(share, "send"));
    }
}
