/*
 * Network callback that, on both onAvailable and onLost, reads the current active network again
 * through NetworkMonitor.dispatchState. The listener therefore hears onNoNetwork whenever the
 * device is disconnected at that moment, whichever network triggered the event.
 */
package com.cy.router.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final NetworkMonitor monitor;
    public final Context context;
    public final NetworkMonitor.NetworkListener listener;

    public NetworkStateCallback(NetworkMonitor monitor, Context context,
                                NetworkMonitor.NetworkListener listener) {
        this.monitor = monitor;
        this.context = context;
        this.listener = listener;
    }

    @Override public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        NetworkMonitor.dispatchState(monitor, context, listener);
    }

    /**
     * If another network is still active after a loss, dispatchState finds a connection and calls
     * nothing.
     */
    @Override public void onLost(@NonNull Network network) {
        super.onLost(network);
        NetworkMonitor.dispatchState(monitor, context, listener);
    }
}
