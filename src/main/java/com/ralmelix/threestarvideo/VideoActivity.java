/*
 * Plays one video picked from one of MainActivity's static category lists and lets the user save
 * it to the storage folder, or save it and share it. onCreate finds the list from the "category"
 * extra and the item from the "pos" extra, builds the stream URL from Constants.baseUrl and the
 * item's file name, sets the screen orientation and starts streaming. The like, download and share
 * buttons appear only once the player is prepared. Both download and share run DownloadTask, which
 * shows a dialog and saves the file through downloadVideo on a background thread. Depending on the
 * action field, it then opens a share chooser for the file or switches to MyCreationActivity.
 */
package com.ralmelix.threestarvideo;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import app.video.data.Constants;
import app.video.data.VideoItem;
import app.video.util.DebugLog;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class VideoActivity extends AppCompatActivity implements View.OnClickListener {


    public VideoView videoView;
    public ProgressBar loader;
    public Uri videoUri;
    /**
     * Parsed from the item's orientation text; 0 selects landscape and any other number selects
     * portrait.
     */
    public int orientation;
    public ImageView backButton, likeButton, downloadButton,blurImage, shareButton;
    public Dialog progressDialog;
    /**
     * Created by showProgressDialog, so it only exists once a DownloadTask has reached
     * onPreExecute.
     */
    public ProgressBar downloadProgress;
    /**
     * Set in onCreate and read by DownloadTask.doInBackground on the background thread.
     */
    public String videoUrl = "";
    public TextView nameText;
    public ArrayList<VideoItem> videos;
    public Animation zoomIn;
    /**
     * Set by the latest download or share tap and read in onPostExecute to choose between sharing
     * and opening the saved list; a tap that only asks for permission sets it too.
     */
    public String action = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        loader = findViewById(R.id.loader);
        zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        backButton = findViewById(R.id.imgBack);
        likeButton = findViewById(R.id.imgLike);
        downloadButton = findViewById(R.id.imgDownload);
        shareButton = findViewById(R.id.imgShare);
        blurImage = findViewById(R.id.imgBlur);
        nameText = findViewById(R.id.txtVName);
        blurImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Kept hidden until onPrepared, so these buttons can't be tapped before the stream is
        // ready.
        shareButton.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
        likeButton.setVisibility(View.GONE);



        // Defaults to -1 when the extra is absent.
        int position = getIntent().getIntExtra("pos", -1);
        String category = getIntent().getStringExtra("category");
        videos = new ArrayList<>();

        // Keys "1" to "7" each select one list; any other key, or a null list, leaves videos as
        // the empty list made above.
        if (category.equals("1")) {
            if (MainActivity.loveList != null) {
                // videos now refers to MainActivity's list itself, not a copy.
                videos = MainActivity.loveList;
            }
        } else if (category.equals("2")) {
            if (MainActivity.birthdayList != null) {
                videos = MainActivity.birthdayList;
            }
        }else if (category.equals("3")) {
            if (MainActivity.invitationList != null) {
                videos = MainActivity.invitationList;
            }
        }else if (category.equals("4")) {
            if (MainActivity.kidsList != null) {
                videos = MainActivity.kidsList;
            }
        }else if (category.equals("5")) {
            if (MainActivity.festivalList != null) {
                videos = MainActivity.festivalList;
            }
        }else if (category.equals("6")) {
            if (MainActivity.personalityList != null) {
                videos = MainActivity.personalityList;
            }
        }else if (category.equals("7")) {
            if (MainActivity.emotionalList != null) {
                videos = MainActivity.emotionalList;
            }
        }


        // videoUrl and fileUrl below hold the same string; videoUrl feeds DownloadTask, while
        // fileUrl feeds Glide and the player.
        videoUrl = Constants.baseUrl+videos.get(position).fileName;
        orientation = Integer.parseInt(videos.get(position).orientation);
        final String fileName = videos.get(position).fileName;
        nameText.setText(videos.get(position).title);
        final String fileUrl=Constants.baseUrl + fileName;
        // Glide loads the same URL as a bitmap into the full-size backdrop behind the player.
        Glide.with(this).asBitmap().load(fileUrl).into(blurImage);

        Log.e("path > ", fileUrl);
        // For example, an item with orientation "0" locks the screen to landscape, while "1" locks
        // it to portrait.
        if (orientation == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.e("LANDSCAPE >", "LANDSCAPE");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        videoUri = Uri.parse(fileUrl);
        videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(videoUri);
        // Runs once the stream can play: it hides the loader, starts playback and zooms the three
        // action buttons into view.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                loader.setVisibility(View.GONE);
                mediaPlayer.start();
                shareButton.startAnimation(zoomIn);
                downloadButton.startAnimation(zoomIn);
                likeButton.startAnimation(zoomIn);
                shareButton.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.VISIBLE);
                likeButton.setVisibility(View.VISIBLE);
            }
        });

        shareButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgLike:
                likeButton.startAnimation(zoomIn);
                try{
                    // Any exception from starting this screen is ignored, so in that case the tap
                    // only plays the animation.
                    startActivity(new Intent(this,CustomAds2Activity.class));
                }catch(Exception e){
                }
                break;
            case R.id.imgDownload:
                // When storage permission is missing, the tap requests it with code 200 and starts
                // no task; the animation and download run only when permission is already held.
                action = "download";
                if (!MainActivity.hasStoragePermission(getApplicationContext())) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                } else {
                    downloadButton.startAnimation(zoomIn);
                    // The empty-string argument is not used; doInBackground reads videoUrl
                    // instead.
                    new DownloadTask().execute("");
                }
                break;
            case R.id.imgShare:
                action = "share";
                // The video is saved before it is shared, so this tap too only asks for the
                // storage permission when it is missing.
                if (!MainActivity.hasStoragePermission(getApplicationContext())) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                    break;
                }
                shareButton.startAnimation(zoomIn);
                new DownloadTask().execute("");
                break;
        }
    }

    public void showProgressDialog() {
        // Each call makes a new dialog and replaces the field, so onPostExecute dismisses the one
        // for the latest task.
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.item);
        downloadProgress = progressDialog.findViewById(R.id.progress_bar);
        // Determinate, with the ProgressBar's default range of 0 to 100, so the percentages set
        // during the download fill the bar.
        downloadProgress.setIndeterminate(false);
        // The user can't close it by back or outside taps; only onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Runs on the AsyncTask background thread. It saves the video as "<title>.mp4" in the storage
     * folder and overwrites any file with that name. Returns the saved file's path, or null when
     * the download fails, and then no part-written file is kept.
     */
    public final String downloadVideo(String fileUrl) {
        File file = null;
        FileOutputStream output = null;
        HttpURLConnection connection = null;
        try {

            File folder = new File(Environment.getExternalStorageDirectory() +File.separator + "FilmizeVideo");
            Log.e("rootpath >", folder.toString());
            // The result of mkdir is ignored; if the folder can't be created, opening the output
            // stream throws and the catch returns null.
            folder.mkdir();
            // The name comes from the title shown on screen, so two items with the same title save
            // to the same file.
            String fileName = nameText.getText() + ".mp4";
            file = new File(folder, fileName);
            // The trailing separator stops a sibling folder whose name begins with the same text
            // from passing. A title like "../x" resolves outside the folder, fails this check, and
            // reaches the catch, so null is returned.
            String folderPath = folder.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(folderPath)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            URL url = new URL(fileUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            // The output is opened only after the connection succeeds, so a connection failure
            // leaves output null and creates no file.
            output = new FileOutputStream(file);
            InputStream input = connection.getInputStream();
            int contentLength = connection.getContentLength();
            byte data[] = new byte[1024];
            long total = 0;
            int count;
            // read returns -1 at end of stream, which ends the loop.
            while ((count = input.read(data)) > 0) {
                total = total + count;
                // total is a long, so total * 100 can't overflow an int on large files; for
                // example, 512000 bytes of 1024000 gives 50.
                int percent = (int) (total * 100 / contentLength);
                output.write(data, 0, count);
                downloadProgress.setProgress(percent);
            }
            output.close();
            return file.getPath();
        } catch (IOException e) {
            Log.d("Error....", e.toString());
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
                // Deletion happens only when the stream was opened, since only then can a partial
                // file exist.
                file.delete();
            }
            return null;
        } finally {
            // Runs on both the success and failure paths, so the connection is always released.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public class DownloadTask extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }

        @Override
        public String doInBackground(String... arg0) {
            // Returns the saved path, or null on failure, to onPostExecute on the main thread.
            return downloadVideo(videoUrl);
        }

        @Override
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // Expects progress[0] to be integer text from 0 to 100.
            downloadProgress.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String savedPath) {
            super.onPostExecute(savedPath);
            // The dialog is dismissed before the result is checked, so it closes on both success
            // and failure.
            progressDialog.dismiss();
            if (savedPath == null) {
                Toast.makeText(VideoActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            // For sharing, the folder is listed again and matched on "<title>.mp4" rather than
            // using savedPath; each matching file opens a chooser.
            if (action.equals("share")) {
                String filePath=Environment.getExternalStorageDirectory() .toString()+"/FilmizeVideo";
                File f = new File(filePath);
                File[] files = f.listFiles();
                if (files == null) {
                    return;
                }
                DebugLog.log("Files", "Size: "+ files.length);
                for (int i=0; i < files.length; i++)
                {
                    Log.e("Fname >"+files[i].getName(),"txt >"+nameText.getText()+".mp4");
                    if(files[i].getName().equals(nameText.getText()+".mp4")) {
                        Log.e("if part" ,"Files >"+files[i].getName());
                        final String SHARING_AUTH = "com.ralmelix.threestarvideo.provider";
                        // Turns the file into a content URI under this authority, which must match
                        // a provider declared in the manifest for the call to succeed.
                        Uri videoURI = FileProvider.getUriForFile(VideoActivity.this, SHARING_AUTH, files[i]);
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, nameText.getText());
                        sendIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                        sendIntent.setType("video/*");
                        // setFlags replaces any flags already on the intent rather than adding to
                        // them.
                        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(sendIntent, "send"));
                    }else{
                        Log.e("else", "part");
                    }
                }

            } else {
                // After a download, this opens the saved-videos screen, and finish removes the
                // player from the back stack.
                startActivity(new Intent(getApplicationContext(), MyCreationActivity.class));
                finish();
            }
        }

    }
}
