/*
 * Exercises VideoActivity as reached from the first category list of the main screen, against
 * catalog files served over localhost from stubs/catalog. setUp resets shared state, builds
 * MainActivity and waits for its lists. Each test taps an item, starts the player from the intent
 * that was recorded, and fakes readiness by calling the VideoView's prepared listener directly.
 * Download and share finish on background threads, so the tests poll with TestApp.until, which
 * idles the main looper between checks. Saved files are expected under FilmizeVideo on external
 * storage, named by the item title plus ".mp4".
 */
package com.ralmelix.threestarvideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import app.video.data.Constants;
import app.video.helper.AdClickCounter;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The counter is static, so clicks from one test would otherwise carry into the next.
        AdClickCounter.clickCount = 0;
        // The FileProvider cache keeps the first storage folder it saw, while each Robolectric
        // test gets its own folder.
        TestApp.freshStorage();
        main = TestApp.main();
    }

    @After
    public void tearDown() {
        // This drops the Glide singleton so the next test's activities build a new one.
        Glide.tearDown();
    }

    /** Taps item `position` of the Love list and lets the player get ready. */
    VideoActivity play(int position) throws Exception {
        TestApp.item(TestApp.row(main, 1), position).performClick();
        VideoActivity player = TestApp.next(main, VideoActivity.class);
        prepared(player);
        return player;
    }

    /** The VideoView reports prepared, with a player that can start. */
    static void prepared(VideoActivity player) throws Exception {
        // This registers a 1000 ms video with a 0 ms preparation delay for the data source
        // "video", so that prepare() below can succeed at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("video"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource("video");
        mediaPlayer.prepare();
        // The listener is called by hand, because the VideoView never prepares real media here.
        shadowOf(player.videoView).getOnPreparedListener().onPrepared(mediaPlayer);
    }

    static File saved(String name) {
        // The folder and name rule match what the download and failure tests check, for example
        // "Love 1" gives FilmizeVideo/Love 1.mp4.
        return new File(Environment.getExternalStorageDirectory(), "FilmizeVideo/" + name);
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void playsTheItemAndShowsItsButtonsOncePrepared() throws Exception {
        TestApp.item(TestApp.row(main, 1), 1).performClick();
        VideoActivity player = TestApp.next(main, VideoActivity.class);
        // Positions count from zero and titles from one, so position 1 is "Love 2".
        assertEquals("Love 2", player.nameText.getText().toString());
        // Position 1 serves portrait.mp4 and asks for portrait. Position 0, at the end of this
        // test, serves landscape.mp4 and asks for landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(Constants.baseUrl + "portrait.mp4", shadowOf(player.videoView).getVideoURIString());
        View[] buttons = {player.likeButton, player.downloadButton, player.shareButton};
        // The three buttons stay hidden until the player reports prepared.
        for (View button : buttons) assertEquals(View.GONE, button.getVisibility());
        prepared(player);
        for (View button : buttons) assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play(0).getRequestedOrientation());
    }

    @Test
    public void likeOpensTheHouseAd() throws Exception {
        VideoActivity player = play(0);
        player.likeButton.performClick();
        CustomAds2Activity ad = TestApp.next(player, CustomAds2Activity.class);
        // Back should finish only the ad, leaving the player open.
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
        assertFalse(player.isFinishing());
    }

    @Test
    public void downloadSavesTheServedVideoThenOpensMyCreation() throws Exception {
        grant();
        final VideoActivity player = play(0);
        player.downloadButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(((ProgressBar) dialog.findViewById(R.id.progress_bar)).isIndeterminate());
        // peekNextStartedActivity leaves the intent in place, so TestApp.next can still read it
        // below.
        TestApp.until(() -> shadowOf(player).peekNextStartedActivity() != null);
        assertFalse(dialog.isShowing());
        assertEquals(100, player.downloadProgress.getProgress());
        // The saved bytes must equal the served landscape.mp4 exactly, so any cut or padded copy
        // fails this check.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/catalog/landscape.mp4")), Files.readAllBytes(saved("Love 1.mp4").toPath()));
        assertTrue(player.isFinishing());
        TestApp.next(player, MyCreationActivity.class);
        assertEquals(saved("Love 1.mp4").getAbsolutePath(), MyCreationActivity.filePaths.get(0));
    }

    @Test
    public void shareSendsTheSavedFileThroughTheChooser() throws Exception {
        grant();
        final VideoActivity player = play(1);
        player.shareButton.performClick();
        TestApp.until(() -> shadowOf(player).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals("Love 2", send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ralmelix.threestarvideo.provider", stream.getAuthority());
        try (InputStream in = player.getContentResolver().openInputStream(stream)) {
            // ISO-8859-1 maps each byte to one char, and the "\A" delimiter makes next() return
            // the whole stream. This means the char count equals the file's byte count.
            assertEquals(Files.size(Paths.get("stubs/catalog/portrait.mp4")), new Scanner(in, "ISO-8859-1").useDelimiter("\\A").next().length());
        }
    }

    @Test
    public void downloadOrShareWithoutPermissionOnlyAsksForIt() throws Exception {
        // Permission is never granted here, and each button gets a fresh player.
        for (int button : new int[] {R.id.imgDownload, R.id.imgShare}) {
            VideoActivity player = play(0);
            player.findViewById(button).performClick();
            // Request code 200 is the one the activity uses for the storage permission.
            assertEquals(200, shadowOf(player).getLastRequestedPermission().requestCode);
            assertNull(ShadowDialog.getLatestDialog()); // no download started
        }
        assertFalse(saved("Love 1.mp4").exists());
    }

    @Test
    public void aFailedDownloadSavesNothingAndSaysSo() throws Exception {
        grant();
        // A title of "../escape" would resolve to escape.mp4 at the storage root, so the download
        // is expected to fail and write nothing outside FilmizeVideo.
        MainActivity.loveList.get(0).title = "../escape";
        MainActivity.loveList.get(1).fileName = "missing.mp4"; // the server answers 404
        for (int position : new int[] {0, 1}) {
            VideoActivity player = play(position);
            player.downloadButton.performClick();
            final Dialog dialog = ShadowDialog.getLatestDialog();
            // Waiting for the dialog to close is the sign that the background download has ended.
            TestApp.until(() -> !dialog.isShowing());
            assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(player).getNextStartedActivity());
            assertFalse(player.isFinishing());
        }
        assertFalse(new File(Environment.getExternalStorageDirectory(), "escape.mp4").exists());
        // saved("") is the FilmizeVideo folder itself, and neither failed download may leave a
        // file in it.
        assertEquals(0, saved("").list().length);
    }
}
