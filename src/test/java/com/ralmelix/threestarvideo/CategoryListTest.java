/*
 * Tests the tap paths on a fully loaded main screen. tap clicks one item in a category row or in
 * the grid and returns the next started activity. It returns null when the tap showed the
 * interstitial instead. setUp resets AdClickCounter because it is static and would otherwise carry
 * over between tests. The tests cover direct opens, the fourth counted tap going through the ad,
 * the offline case, and thumbnails switching the overlay.
 */
package com.ralmelix.threestarvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.video.helper.AdClickCounter;
import app.video.helper.AdHelper;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        AdClickCounter.clickCount = 0;
        main = TestApp.main();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** Taps row n's item once (n 0 is the grid). */
    Intent tap(int n, int position) {
        // Row n is the nth category row, and n 0 stands for the grid.
        RecyclerView list = n == 0 ? (RecyclerView) main.findViewById(R.id.gridVideos) : TestApp.row(main, n);
        TestApp.item(list, position).performClick();
        // getNextStartedActivity consumes the intent, so each call sees only activities started
        // since the last one.
        return shadowOf(main).getNextStartedActivity();
    }

    void assertOpens(Intent intent, String category, int position) {
        assertEquals(category, intent.getStringExtra("category"));
        // The default of -1 makes a missing "pos" extra fail the check.
        assertEquals(position, intent.getIntExtra("pos", -1));
    }

    @Test
    public void aTapOpensThePlayerOnThatItem() {
        for (int n : new int[] {1, 2, 3, 4, 5, 7}) { // 6 goes through the ad, below
            AdClickCounter.clickCount = 0;
            assertOpens(tap(n, 1), "" + n, 1);
        }
        Intent intent = tap(0, 1);
        assertOpens(intent, "1", 1);
        // The grid's intent is used to build the player, which must show item 1 of category 1.
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        assertEquals("Love 2", player.nameText.getText().toString());
    }

    @Test
    public void theFourthCountedTapShowsTheAdAndOpensWhenItCloses() {
        // one counter for all lists
        tap(1, 0);
        tap(5, 0);
        tap(0, 0);
        // Three taps on three different lists all counted toward the single shared counter.
        assertEquals(3, AdClickCounter.clickCount);
        // The fourth tap shows the ad instead of opening, and the counter goes back to 0.
        assertNull(tap(3, 1));
        assertEquals(0, AdClickCounter.clickCount);
        assertFalse(AdHelper.interstitialAd.isLoaded()); // shown
        TestApp.idle(); // closed: a new ad is asked for, then the player opens
        assertTrue(AdHelper.interstitialAd.isLoaded());
        assertOpens(shadowOf(main).getNextStartedActivity(), "3", 1);
        for (int n : new int[] {0, 1, 2, 4, 5, 7}) {
            // Each list is started at 3, so its next tap is the ad tap.
            AdClickCounter.clickCount = 3;
            assertNull(tap(n, 1));
            TestApp.idle();
            assertOpens(shadowOf(main).getNextStartedActivity(), n == 0 ? "1" : "" + n, 1);
        }
        // category 6 counts nothing: every tap goes through the ad
        AdClickCounter.clickCount = 2;
        // The counter is 2 before this tap and 2 after it, so category 6 neither increments nor
        // resets it.
        assertNull(tap(6, 0));
        TestApp.idle();
        assertOpens(shadowOf(main).getNextStartedActivity(), "6", 0);
        // A second tap on category 6 also waits for the ad instead of opening at once.
        TestApp.item(TestApp.row(main, 6), 0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        TestApp.idle();
        assertOpens(shadowOf(main).getNextStartedActivity(), "6", 0);
        assertEquals(2, AdClickCounter.clickCount);
    }

    @Test
    public void offlineTheFourthTapOpensAtOnce() {
        TestApp.offline();
        AdClickCounter.clickCount = 3;
        // When offline, the fourth tap opens at once and still resets the counter to 0.
        assertOpens(tap(1, 0), "1", 0);
        assertEquals(0, AdClickCounter.clickCount);
        assertOpens(tap(6, 0), "6", 0);
        assertTrue(AdHelper.interstitialAd.isLoaded()); // never shown
    }

    @Test
    public void aServedThumbnailSwapsTheSpinnerForThePlayOverlay() throws Exception {
        // This waits until item 1 in every row has loaded its thumbnail: spinner gone and overlay
        // shown.
        TestApp.until(() -> {
            for (int n = 1; n <= 7; n++) {
                View item = TestApp.item(TestApp.row(main, n), 1);
                if (item.findViewById(R.id.mProcess).getVisibility() != View.GONE
                        || item.findViewById(R.id.RelPlay).getVisibility() != View.VISIBLE) return false;
            }
            return true;
        });
        // a thumbnail the server does not have brings the spinner back and hides the overlay
        MainActivity.loveList.get(1).thumbnail = "missing.png";
        final RecyclerView love = TestApp.row(main, 1);
        // Rebinding item 1 starts a new thumbnail request for the missing file.
        love.getAdapter().notifyItemChanged(1);
        // The holder can be briefly absent while it rebinds, so this waits for it to exist before
        // checking.
        TestApp.until(() -> love.findViewHolderForAdapterPosition(1) != null
                && TestApp.item(love, 1).findViewById(R.id.mProcess).getVisibility() == View.VISIBLE
                && TestApp.item(love, 1).findViewById(R.id.RelPlay).getVisibility() == View.GONE);
    }
}
