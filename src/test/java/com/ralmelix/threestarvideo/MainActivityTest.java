/*
 * Checks the main screen built from the catalog that TestApp serves: the loaded ad, list contents,
 * each row's adapter class, the initial grid, switching categories, and the creations button. A
 * second test points baseUrl at an address with no server and expects every list and row to be
 * empty.
 */
package com.ralmelix.threestarvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.video.adapter.PortraitVideoAdapter;
import app.video.data.Constants;
import app.video.helper.AdHelper;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void fillsTheSevenListsFromTheCatalog() throws Exception {
        MainActivity main = TestApp.main();
        // onCreate has already started loading the interstitial, and by now it is loaded.
        assertTrue(AdHelper.interstitialAd.isLoaded());
        assertEquals("Love 1", MainActivity.loveList.get(0).title);
        assertEquals("Emotional 2", MainActivity.emotionalList.get(1).title);
        // These are the expected adapter class names, one per row in category order.
        String[] adapters = {"LoveAdapter1", "Category2Adapter", "LoveAdapter3", "LoveAdapter4", "LoveAdapter5", "Category6Adapter", "Category7Adapter"};
        for (int n = 1; n <= 7; n++) {
            RecyclerView list = TestApp.row(main, n);
            assertEquals(adapters[n - 1], list.getAdapter().getClass().getSimpleName());
            // Each row has laid out two items.
            assertEquals(2, list.getChildCount());
        }
        RecyclerView grid = main.findViewById(R.id.gridVideos);
        assertEquals("1", ((PortraitVideoAdapter) grid.getAdapter()).category);
        LinearLayout rows = main.findViewById(R.id.categoryRows);
        // Child index 3 is the fourth row, which is category "4".
        TextView kids = rows.getChildAt(3).findViewById(R.id.txtCategory);
        assertEquals("Kids", kids.getText().toString());
        kids.performClick();
        TestApp.idle();
        // Tapping the name hands the very same kidsList instance to a new grid adapter.
        assertEquals(MainActivity.kidsList, ((PortraitVideoAdapter) grid.getAdapter()).videoList);
        assertEquals("Kids 1", ((TextView) TestApp.item(grid, 0).findViewById(R.id.txt)).getText().toString());
        main.findViewById(R.id.btnMyCreation).performClick();
        TestApp.next(main, MyCreationActivity.class);
    }

    @Test
    public void unreachableCatalogLeavesTheListsEmpty() throws Exception {
        // Nothing is served at this address, so the catalog task takes its catch path.
        Constants.baseUrl = "http://localhost:1/";
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.until(() -> main.lists != null);
        TestApp.idle();
        for (int n = 1; n <= 7; n++) {
            assertEquals(0, main.lists[n - 1].size());
            // The rows are still built, each over an empty list.
            assertEquals(0, TestApp.row(main, n).getAdapter().getItemCount());
        }
    }
}
