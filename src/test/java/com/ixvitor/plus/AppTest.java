/*
 * Drives the app's screens under Robolectric against a local HTTP server that serves stubs/www at
 * the server_url address. Each test builds an activity, then waits for the real background
 * downloads by polling and idling the main looper. It then checks the rows, the Intents started
 * and their extras. The first test starts the server, and all tests of the class share it.
 */
package com.ixvitor.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixvitor.plus.activity.*;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.net.URL;
import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Runs the app's jobs under Robolectric against the stand-in catalog server, stubs/www. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static Process server;

    /** Serves stubs/www with Python's http.server at the server_url setting. */
    @Before
    public void startServer() throws Exception {
        if (server != null) return;
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        // http.server prints a line when it begins serving, and with -u that output is unbuffered,
        // so a non-empty log means the server is ready.
        File log = new File("target/server.log");
        log.delete();
        server = new ProcessBuilder("python3", "-u", "-m", "http.server", "" + url.getPort(), "--bind", url.getHost(),
                "--directory", "stubs/www").redirectErrorStream(true).redirectOutput(log).start();
        waitFor(() -> log.length() > 0);
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
        // Reset so a later test class in the same JVM starts its own server.
        server = null;
    }

    /** Runs the UI thread's tasks until the condition holds, for at most 10 s. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // 100 tries of 100 ms give the 10 s limit. Idling the main looper runs the runOnUiThread
        // callbacks that ServerRequest posts; without it the listeners would never run.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after the last try.
        assertTrue(condition.call());
    }

    private static String nextStarted(Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // peek leaves the Intent queued, so nextStarted can be called twice and a later
        // getNextStartedActivity still sees it.
        return shadowOf(activity).peekNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void start() throws Exception {
        SplashActivity splash = setupActivity(SplashActivity.class);
        System.out.println("SplashActivity opened " + nextStarted(splash));
        assertEquals(SelectActivity.class.getName(), nextStarted(splash));
        // The splash must start SelectActivity with FLAG_ACTIVITY_CLEAR_TASK and finish itself.
        assertTrue((shadowOf(splash).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineStart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(new InternetConnection(context).isConnectingToInternet());
        // A null active network is the other offline case; with it the splash opens
        // InternetActivity and does not finish.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = setupActivity(SplashActivity.class);
        assertEquals(InternetActivity.class.getName(), nextStarted(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void horoscopeListAndDetails() throws Exception {
        SelectActivity select = setupActivity(SelectActivity.class);
        RecyclerView list = select.findViewById(R.id.recycler_view);
        // Three categories are expected, the first row shows its cat_name, and the latest toast
        // must be "No Image".
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Aries", ((TextView) list.getChildAt(0).findViewById(R.id.tv_cat_title)).getText().toString());
        assertEquals("No Image", getTextOfLatestToast());

        list.getChildAt(1).performClick();
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals("Taurus", intent.getStringExtra("title"));
        // The image extra is a full address because SelectActivity resolved cat_img against
        // server_url.
        assertEquals("http://127.0.0.1:8080/images/taurus.png", intent.getStringExtra("images"));
        assertEquals("2", intent.getStringExtra("cat_id"));
        TextView details = (TextView) buildActivity(HoroscopeDetailsActivity.class, intent).setup().get().findViewById(R.id.tv_details);
        waitFor(() -> details.length() > 0);
        assertEquals("Patience pays: a slow week brings steady gains.", details.getText().toString().trim());
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.list);
    }

    @Test
    public void liveTvAndPlayback() throws Exception {
        SelectActivity select = setupActivity(SelectActivity.class);
        select.findViewById(R.id.live_tv).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(select));
        HomeActivity home = buildActivity(HomeActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        waitFor(() -> list(home).getChildCount() == 2);
        assertEquals("Sports", ((TextView) list(home).getChildAt(1).findViewById(R.id.hline)).getText().toString());
        list(home).getChildAt(1).performClick();
        Intent listing = shadowOf(home).getNextStartedActivity();
        assertEquals("streams/sports.json", listing.getStringExtra("live_url"));

        // live_url is swapped for streams/news.json so the listing reads that file, which should
        // give three rows.
        VideoListingActivity streams = buildActivity(VideoListingActivity.class, listing.putExtra("live_url", "streams/news.json")).setup().get();
        waitFor(() -> list(streams).getChildCount() == 3);
        list(streams).getChildAt(0).performClick();
        // Row 0 must start nothing, while row 2 must open VideoPlayActivity.
        assertNull(shadowOf(streams).getNextStartedActivity());
        list(streams).getChildAt(2).performClick();
        assertEquals(VideoPlayActivity.class.getName(), nextStarted(streams));
        VideoPlayActivity player = buildActivity(VideoPlayActivity.class, shadowOf(streams).getNextStartedActivity()).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video));
        // The player must hold the full stream address, be started and have shown its waiting
        // toast.
        assertEquals("http://127.0.0.1:8080/streams/local.m3u8", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("Please wait it take time to load ... ", getTextOfLatestToast());
    }
}
