/*
 * Checks connectivity by asking ConnectivityManager for the active network, using the Context kept
 * from the constructor on each call.
 */
package com.ixvitor.plus.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device's active network is connected.
 */
public class InternetConnection {
    private Context context;

    public InternetConnection(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // No active network gives null, which counts as offline, just like a network that exists
        // but is not connected.
        return info != null && info.isConnected();
    }
}
