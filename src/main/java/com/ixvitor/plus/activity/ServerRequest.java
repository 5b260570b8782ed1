/*
 * Resolves catalog paths against the server_url setting and downloads them. get reads the whole
 * file on a new thread and passes the text to a Listener on the activity's UI thread. Read and
 * parse errors are only printed, so a listener whose read fails is never called.
 */
package com.ixvitor.plus.activity;

import android.app.Activity;
import android.content.Context;

import com.ixvitor.plus.R;

import org.json.JSONException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches files of the catalog server named by the server_url setting. A path is either relative
 * to server_url or a whole address.
 */
public class ServerRequest {

    public interface Listener {
        void onResponse(String body) throws JSONException, IOException;
    }

    public static URL url(Context context, String path) throws MalformedURLException {
        // URL(base, spec) resolves spec relative to base; a spec that holds a full address
        // replaces the base.
        return new URL(new URL(context.getString(R.string.server_url)), path);
    }

    /**
     * Reads the file on a background thread and hands its text to the listener on the UI thread.
     */
    public static void get(final Activity activity, final String path, final Listener listener) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // The "\\A" delimiter (start of input) makes next() return the whole stream as
                    // one token.
                    Scanner scanner = new Scanner(url(activity, path).openStream(), "UTF-8").useDelimiter("\\A");
                    // An empty file has no token, so the listener receives "".
                    final String body = scanner.hasNext() ? scanner.next() : "";
                    scanner.close();
                    // Listeners change views, which is allowed only on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                listener.onResponse(body);
                            } catch (JSONException | IOException e) {
                                // A listener's JSON or IO error is printed and dropped, leaving
                                // the screen as it was.
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
