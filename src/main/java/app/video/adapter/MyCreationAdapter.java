/*
 * Lists the files in the static MyCreationActivity.filePaths. Each row shows the file name and a
 * Glide thumbnail from a file Uri, plus delete, share and play listeners that keep the row's
 * bind-time position. The path fields are scratch state written by the listeners before they act.
 * deleteItem reads deletePath, so deletePath must already name that row's file when deleteItem is
 * called. Every row reads the shared static list, so any change to filePaths must be followed by a
 * notify on this adapter.
 */
package app.video.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmelix.threestarvideo.MyCreationActivity;
import com.ralmelix.threestarvideo.R;

import java.io.File;

import app.video.util.DebugLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class MyCreationAdapter extends RecyclerView.Adapter {

    public Context context;
    public String deletePath,sharePath, playPath;

    public MyCreationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return MyCreationActivity.filePaths.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a row's id changes when an earlier row is removed.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mycreation_item, viewGroup, false);
        MyCreationViewHolder holder = new MyCreationViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyCreationViewHolder vh = (MyCreationViewHolder) holder;

        String myFilePath = MyCreationActivity.filePaths.get(position);

        Log.d("filepath >", myFilePath);

        File f = new File(myFilePath);

        // Only the last path segment is shown; /x/y/clip.mp4 appears as clip.mp4.
        String name = f.getName();

        vh.title.setText("" + name);

        vh.deleteButton.setOnClickListener(new DeleteConfirmListener(this, position));
        vh.shareButton.setOnClickListener(new ShareClickListener(this, position));

        Uri uri = Uri.fromFile(new File(myFilePath));

        RequestBuilder request = Glide.with(context).load(uri);
        // A copy at one tenth of the target size is shown first while the full-size frame loads.
        request.thumbnail(0.1f);
        // drop any listeners already on the request before adding ours
        request.listener(new MyCreationImageListener(this, vh));
        request.into(vh.thumbnail);
        // The listeners hold the position from bind time and stay in step with filePaths only
        // because removals trigger a rebind.
        vh.itemView.setOnClickListener(new PlayClickListener(this, position));

    }

    public void deleteItem(int position) {
        // The file is taken from deletePath while position picks the list entry, so both must
        // refer to the same file.
        File file = new File(deletePath);
        file.delete();
        DebugLog.log("delete :", "" + position);
        Log.e("path :", deletePath);
        MyCreationActivity.filePaths.remove(position);
        int l = MyCreationActivity.filePaths.size();
        // notifyDataSetChanged after the range calls makes every visible row rebind, which
        // refreshes the positions captured in their listeners.
        notifyItemRangeChanged(position, l);
        notifyItemRangeRemoved(position, 1);
        notifyDataSetChanged();
        Log.e("size :", "" + MyCreationActivity.filePaths.size());
    }
}
