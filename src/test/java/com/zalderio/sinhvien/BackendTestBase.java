package com.zalderio.sinhvien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.FeedServer;
import com.sun.net.httpserver.HttpServer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Starts the backend replacement on a free port of 127.0.0.1, with feed.host pointed at it. */
public abstract class BackendTestBase {
    protected HttpServer backend;
    protected String host;

    @Before
    public void startBackend() throws Exception {
        backend = FeedServer.start(0);
        host = "http://127.0.0.1:" + backend.getAddress().getPort();
        System.setProperty("feed.host", host);
    }

    @After
    public void stopBackend() {
        backend.stop(0);
        System.clearProperty("feed.host");
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > deadline) {
                return;
            }
            Thread.sleep(10);
        }
    }

    /** Waits for the activity to start another one, and returns that intent. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull("no activity started", next[0]);
        return next[0];
    }

    /** The channel names that a list's rows show. */
    protected static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.channelName)).getText().toString());
        }
        return names;
    }

    /** The app from its launcher: the splash loads the feed and starts the home screen. */
    protected static MainActivity startHome() throws InterruptedException {
        LoadAppActivity splash = Robolectric.buildActivity(LoadAppActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
