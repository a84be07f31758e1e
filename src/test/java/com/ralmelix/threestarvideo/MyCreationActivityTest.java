/*
 * Tests the saved-videos screen using files written into a folder under external storage, after
 * TestApp.freshStorage has run for each test. open writes files whose content is their own name,
 * so read can prove which file a content uri points at. The tests cover listing and closing, a
 * missing or empty folder, playing, sharing through a chooser, and deleting with a confirmation
 * dialog.
 */
package com.ralmelix.threestarvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    /**
     * This is the folder the screen lists. open creates it only when asked.
     */
    final File folder = new File(Environment.getExternalStorageDirectory(), "FilmizeVideo");

    @Before
    public void setUp() throws Exception {
        TestApp.freshStorage();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** Saves files holding their own names, then opens the screen. */
    MyCreationActivity open(String... names) throws Exception {
        folder.mkdirs();
        // Each file holds its own name. For example, "a.mp4" contains the text "a.mp4".
        for (String name : names) Files.write(new File(folder, name).toPath(), name.getBytes("UTF-8"));
        return Robolectric.buildActivity(MyCreationActivity.class).setup().get();
    }

    static View row(MyCreationActivity screen, int position) {
        // Pending work is drained first so the row is bound before it is looked up.
        TestApp.idle();
        return TestApp.item(screen.recyclerView, position);
    }

    /** The name in the file that a content uri of the screen's provider reads. */
    static String read(MyCreationActivity screen, Uri uri) throws Exception {
        // The uri must come from the app's own file provider.
        assertEquals("com.ralmelix.threestarvideo.provider", uri.getAuthority());
        try (InputStream in = screen.getContentResolver().openInputStream(uri)) {
            // next() returns the first token, and these file names contain no spaces.
            return new Scanner(in, "UTF-8").next();
        }
    }

    @Test
    public void listsTheSavedFilesAndCloses() throws Exception {
        MyCreationActivity screen = open("a.mp4", "b.mp4");
        assertEquals(View.GONE, screen.emptyText.getVisibility());
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            TextView title = row(screen, i).findViewById(R.id.txt);
            // The expected order is taken from filePaths rather than assumed.
            assertEquals(new File(MyCreationActivity.filePaths.get(i)).getName(), title.getText().toString());
        }
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertEquals("Three Star Video", toolbar.getTitle().toString());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation button is its ImageButton child, and clicking it must close
            // the screen.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(screen.isFinishing());
        screen = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Back also closes the screen, and it clears the static filePaths to null.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertNull(MyCreationActivity.filePaths);
    }

    @Test
    public void aMissingOrEmptyFolderShowsTheText() throws Exception {
        for (int i = 0; i < 2; i++) {
            // The first pass opens the screen before any folder exists. The second opens it over
            // an empty folder.
            MyCreationActivity screen = i == 0 ? Robolectric.buildActivity(MyCreationActivity.class).setup().get() : open();
            assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
            assertEquals(View.GONE, screen.recyclerView.getVisibility());
        }
    }

    @Test
    public void aRowPlaysItsFile() throws Exception {
        MyCreationActivity screen = open("a.mp4");
        row(screen, 0).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        // The viewer app can open the content uri only with the read grant.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("a.mp4", read(screen, view.getData()));
    }

    @Test
    public void shareSendsTheFileThroughTheChooser() throws Exception {
        MyCreationActivity screen = open("a.mp4");
        row(screen, 0).findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals("a.mp4", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("a.mp4", read(screen, (Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    /** Taps a row's delete and answers the dialog. */
    static void delete(MyCreationActivity screen, int position, int answer) {
        row(screen, position).findViewById(R.id.imgDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to delete Video?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // answer is BUTTON_NEGATIVE to cancel or BUTTON_POSITIVE to confirm.
        dialog.getButton(answer).performClick();
        TestApp.idle();
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndItsRow() throws Exception {
        MyCreationActivity screen = open("a.mp4", "b.mp4", "c.mp4");
        File first = new File(MyCreationActivity.filePaths.get(0));
        // Cancelling keeps both the file and all three rows.
        delete(screen, 0, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(first.exists());
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
        delete(screen, 0, DialogInterface.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        // the row that moved up acts on its own file
        File moved = new File(MyCreationActivity.filePaths.get(0));
        row(screen, 0).performClick();
        // After the removal, row 0 plays the file now first in filePaths, not the deleted one.
        assertEquals(moved.getName(), read(screen, shadowOf(screen).getNextStartedActivity().getData()));
        delete(screen, 0, DialogInterface.BUTTON_POSITIVE);
        assertFalse(moved.exists());
        // Only one of the three files is left in the folder.
        assertEquals(1, folder.list().length);
    }
}
