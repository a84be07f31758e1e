/*
 * Asks the user to confirm before one item of the MyCreationAdapter list is removed. A tap shows
 * an AlertDialog on the adapter's context. YES reads the file path at the stored index from
 * MyCreationActivity.filePaths into the adapter's deletePath and then calls deleteItem with that
 * same index. NO only cancels the dialog.
 */
package app.video.adapter;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralmelix.threestarvideo.MyCreationActivity;

import app.video.util.DebugLog;

/**
 * Delete Confirmation
 */
public class DeleteConfirmListener implements View.OnClickListener {

    public final MyCreationAdapter adapter;
    /**
     * Fixed when the listener is built, so YES acts on this index even if the list has changed
     * since.
     */
    public final int position;

    public DeleteConfirmListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DebugLog.log("pos >>", "" + this.position);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        builder.setMessage("Are you sure to delete Video?");
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // The path is stored first, so deletePath is already set while deleteItem runs.
                adapter.deletePath = MyCreationActivity.filePaths.get(position);
                adapter.deleteItem(position);
            }
        };
        builder.setPositiveButton("YES", positiveListener);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.cancel();
            }
        };
        builder.setNegativeButton("NO", cancelListener);
        builder.create().show();
    }

}
