/*
 * Shows the videos saved in the app's storage folder as a two-column grid, or a no-items message
 * when the folder is empty or can't be listed. onCreate calls loadFiles, which resets the static
 * path list and reads the folder, then copies each file's absolute path into that list before it
 * builds and attaches the adapter. Pressing back sets the static list to null before closing.
 */
package com.ralmelix.threestarvideo;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.adapter.MyCreationAdapter;
import app.video.util.DebugLog;

import java.io.File;
import java.util.ArrayList;

public class MyCreationActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TextView emptyText;
    public File[] files;
    /**
     * Static, so it outlives this activity instance; loadFiles gives it a fresh list and
     * onBackPressed sets it to null.
     */
    public static ArrayList<String> filePaths;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreation);
        emptyText = findViewById(R.id.txtNoItem);
        recyclerView = findViewById(R.id.RecycleMyCreation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        // Use the toolbar as the action bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable backArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(backArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadFiles();

        // listFiles returns null when the folder doesn't exist or can't be read, so a missing
        // folder and an empty one both take the no-items branch.
        if (files != null && files.length > 0) {
            recyclerView.setVisibility(View.VISIBLE);

            DebugLog.log("Files", "Size: "+ files.length);
            for (int i = 0; i < files.length; i++)
            {
                // Paths are added in the order listFiles returns them, which the platform doesn't
                // define, so the grid order isn't sorted.
                filePaths.add(files[i].getAbsolutePath());
                Log.e("Files", "FileName:" + files[i].getAbsolutePath());

            }
            final MyCreationAdapter myCreationAdapter = new MyCreationAdapter(this);
            recyclerView.setHasFixedSize(true);
            // Two columns per row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.setAdapter(myCreationAdapter);
            myCreationAdapter.notifyDataSetChanged();
        } else {
            // If directory is empty show text message.
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (filePaths != null) {
            filePaths = null;
        }
        finish();
    }

    public void loadFiles() {
        // A new list is made before each read, so reopening the screen doesn't append the earlier
        // paths a second time.
        filePaths = new ArrayList<>();
        final String path = Environment.getExternalStorageDirectory() .toString()+"/FilmizeVideo";
        File f = new File(path);
        files = f.listFiles();
    }

}
