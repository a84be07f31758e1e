/*
 * onCreate creates the shared interstitial and starts loading it, sets up the two-column grid and
 * the creations button, then fetches videos.json on a background task. The task turns the catalog
 * into seven lists, one per category. onPostExecute stores them in the instance array and in seven
 * static fields, then calls showLists. showLists builds one horizontal row per category and puts
 * category "1" in the grid. Tapping a category name replaces the grid adapter with that category's
 * list. lists stays null until the task has finished.
 */
package com.ralmelix.threestarvideo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.adapter.Category2Adapter;
import app.video.adapter.Category6Adapter;
import app.video.adapter.Category7Adapter;
import app.video.adapter.LoveAdapter1;
import app.video.adapter.LoveAdapter3;
import app.video.adapter.LoveAdapter4;
import app.video.adapter.LoveAdapter5;
import app.video.adapter.PortraitVideoAdapter;
import app.video.data.Constants;
import app.video.data.VideoItem;
import app.video.helper.AdHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The seven category rows, filled from the catalog server, and a grid of the category whose name
 * was tapped last.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * These are static, so every finished catalog load overwrites them for the whole process. The
     * rows' adapters are built from them.
     */
    public static ArrayList<VideoItem> loveList, birthdayList, invitationList, kidsList, festivalList, personalityList, emotionalList;
    /**
     * The same seven lists by category, "1" at index 0.
     */
    public ArrayList<VideoItem>[] lists;
    public LinearLayout categoryRows;
    public RecyclerView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The ad is created and its load is started before any row exists, so it has time to load
        // before a fourth counted tap.
        AdHelper.interstitialAd = new InterstitialAd(this);
        AdHelper.interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdHelper.interstitialAd.loadAd(new AdRequest.Builder().build());
        categoryRows = findViewById(R.id.categoryRows);
        gridView = findViewById(R.id.gridVideos);
        // The grid has two columns.
        gridView.setLayoutManager(new GridLayoutManager(this, 2));
        findViewById(R.id.btnMyCreation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MyCreationActivity.class));
            }
        });
        new CatalogTask().execute(Constants.baseUrl + "videos.json");
    }

    /**
     * Returns true only when write access to external storage has been granted.
     */
    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * One row a category, each with its own adapter, then the grid of category "1".
     */
    public void showLists() {
        // The array order matters: index i holds category i + 1. It has to line up with the names
        // array and with lists.
        RecyclerView.Adapter[] adapters = {new LoveAdapter1(this, loveList), new Category2Adapter(this, birthdayList),
                new LoveAdapter3(this, invitationList), new LoveAdapter4(this, kidsList), new LoveAdapter5(this, festivalList),
                new Category6Adapter(this, personalityList), new Category7Adapter(this, emotionalList)};
        // The categories string array needs at least seven entries, or names[i] throws.
        String[] names = getResources().getStringArray(R.array.categories);
        for (int i = 0; i < adapters.length; i++) {
            View row = getLayoutInflater().inflate(R.layout.category_row, categoryRows, false);
            TextView name = row.findViewById(R.id.txtCategory);
            name.setText(names[i]);
            // Each listener captures its own row's category string, "1" through "7".
            final String category = String.valueOf(i + 1);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showGrid(category);
                }
            });
            RecyclerView list = row.findViewById(R.id.listCategory);
            list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            list.setAdapter(adapters[i]);
            categoryRows.addView(row);
        }
        // Category "1" is shown first, before any name has been tapped.
        showGrid("1");
    }

    public void showGrid(String category) {
        // The category string is turned into an index. For example, "4" gives lists[3], the kids
        // list. This throws if lists is still null or the category is outside 1–7.
        gridView.setAdapter(new PortraitVideoAdapter(this, lists[Integer.parseInt(category) - 1], category));
    }

    public static ArrayList<VideoItem>[] newLists() {
        ArrayList<VideoItem>[] lists = new ArrayList[7];
        for (int i = 0; i < lists.length; i++) {
            // Every slot gets a list, even an empty one, so the adapters never receive null.
            lists[i] = new ArrayList<>();
        }
        return lists;
    }

    /**
     * Reads videos.json, an array of {category, title, thumbnail, fileName, orientation}. A catalog
     * that cannot be read leaves every list empty.
     */
    public class CatalogTask extends AsyncTask<String, Void, ArrayList<VideoItem>[]> {
        @Override
        public ArrayList<VideoItem>[] doInBackground(String... urls) {
            ArrayList<VideoItem>[] lists = newLists();
            // The "\\A" delimiter makes next() return the whole stream as one token.
            // try-with-resources closes the stream on every path.
            try (Scanner scanner = new Scanner(new URL(urls[0]).openStream(), "UTF-8")) {
                JSONArray items = new JSONArray(scanner.useDelimiter("\\A").next());
                for (int i = 0; i < items.length(); i++) {
                    JSONObject object = items.getJSONObject(i);
                    VideoItem item = new VideoItem();
                    item.title = object.getString("title");
                    item.thumbnail = object.getString("thumbnail");
                    item.fileName = object.getString("fileName");
                    item.orientation = object.getString("orientation");
                    // Categories "1"–"7" map to indexes 0–6. An out-of-range category, a missing
                    // key or a non-numeric value throws. The catch then drops every entry read so
                    // far.
                    lists[Integer.parseInt(object.getString("category")) - 1].add(item);
                }
                return lists;
            } catch (Exception e) {
                Log.e("catalog", e.toString());
                // A failure returns fresh empty lists rather than the partly filled ones.
                return newLists();
            }
        }

        @Override
        public void onPostExecute(ArrayList<VideoItem>[] result) {
            // This runs on the main thread. Tests wait for lists to become non-null.
            lists = result;
            loveList = result[0];
            birthdayList = result[1];
            invitationList = result[2];
            kidsList = result[3];
            festivalList = result[4];
            personalityList = result[5];
            emotionalList = result[6];
            // showLists runs only after all seven static fields are set, because the adapters are
            // built from them.
            showLists();
        }
    }
}
