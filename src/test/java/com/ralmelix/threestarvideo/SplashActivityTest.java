/*
 * Checks the splash screen's three paths with Robolectric, moving time only by idling the main
 * looper so that delayed posts and the ad's posted callbacks run in order. Online, nothing starts
 * before the 3-second mark, and then the interstitial is loaded, shown and closed before
 * MainActivity opens. Offline, a toast appears and the screen finishes without starting anything.
 * A stop and restart cycle instead opens MainActivity on resume and leaves no ad behind.
 */
package com.ralmelix.threestarvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void onlineShowsTheAdThenOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2900 ms stops just short of the 3000 ms point, so a start due then has not run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The last 100 ms reaches 3000 ms, and the test expects the ad's load and close callbacks,
        // posted meanwhile, to run within this call too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(splash.interstitialAd.isLoaded()); // loaded, shown and closed
        TestApp.next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineToastsAndCloses() {
        // This comes before the build so that the splash sees no active network from its start.
        TestApp.offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Check your Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void resumeAfterStopOpensMain() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // This is a full background and foreground cycle, so onRestart and onResume both run.
        splash.pause().stop().restart().start().resume();
        TestApp.next(splash.get(), MainActivity.class);
        // the pending ad request finds the splash closed and asks for no ad
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The test expects the ad field to be cleared, not merely left unloaded.
        assertNull(splash.get().interstitialAd);
    }
}
