package com.ralmelix.threestarvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.video.data.Constants;
import catalog.server.CatalogServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the app as it joins itself: the catalog from the stand-in server, screens from their intents. */
public class TestApp {
    static CatalogServer server;

    static void serve() throws Exception {
        if (server == null) server = new CatalogServer(new File("stubs/catalog"), 0);
        Constants.baseUrl = "http://localhost:" + server.port() + "/";
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for work on background threads. */
    static void until(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; !condition.call(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    /** FileProvider keeps the external storage folder it saw first; each test has its own. */
    static void freshStorage() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static MainActivity main() throws Exception {
        serve();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> main.lists != null);
        idle();
        return main;
    }

    /** The list of category n (1..7) on the main screen. */
    static RecyclerView row(MainActivity main, int n) {
        LinearLayout rows = main.findViewById(R.id.categoryRows);
        return rows.getChildAt(n - 1).findViewById(R.id.listCategory);
    }

    static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the activity that `from` asked for last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
