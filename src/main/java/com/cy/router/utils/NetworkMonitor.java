/*
 * Connectivity helpers. The static check reports whether an active network is connected,
 * dispatchState calls the listener's onNoNetwork when nothing is connected, and a map keyed per
 * owner object holds ConnectivityManager callbacks so unregister can remove the one tied to that
 * owner. NetworkStateCallback calls dispatchState when networks appear or are lost. The shared
 * instance comes from the holder's INSTANCE.
 */
package com.cy.router.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class NetworkMonitor {

    public static class NetworkMonitorHolder {
        public static NetworkMonitor INSTANCE = new NetworkMonitor();
    }

    /**
     * Uses getActiveNetworkInfo; returns false when there is no active network or it is not
     * connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Joins hashCode and class name. For example, hashCode 42 on com.x.Main gives "42com.x.Main",
     * so two objects of one class with equal hash codes share a key.
     */
    public final String keyOf(@NonNull Object obj) {
        return obj.hashCode() + obj.getClass().getName();
    }

    public Map<String, ConnectivityManager.NetworkCallback> callbacks = new HashMap<>();

    /**
     * Only the disconnected case reaches the listener; the mobile and wifi cases do nothing.
     */
    public static void dispatchState(NetworkMonitor monitor, Context context,
                               NetworkMonitor.NetworkListener listener) {
        final ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        if (info == null || !info.isConnected()) {
            listener.onNoNetwork();
        } else {
            switch (info.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    break;
            }
        }
    }

    /**
     * Unregisters only when a callback is stored under the key, then removes the entry in either
     * case. A second call for the same object finds nothing to unregister.
     */
    public void unregister(Context context, @NonNull Object obj) {
        if (callbacks.get(keyOf(obj)) != null) {
            ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .unregisterNetworkCallback(callbacks.get(keyOf(obj)));
        }
        callbacks.remove(keyOf(obj));
    }

    public interface NetworkListener{
        void onNoNetwork();
    }
}
