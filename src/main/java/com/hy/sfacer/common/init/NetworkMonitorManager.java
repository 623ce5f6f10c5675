/*
 * Tracks connectivity changes through a broadcast receiver that the singleton registers once, and
 * passes them on to registered listeners. The receiver keeps two shared fields, the current
 * network type and the last connected one, and compares them on each broadcast to choose the
 * callbacks. Network connected fires when coming from no network, wifi or mobile fires when the
 * type changes, and disconnected fires when the active network goes away. isNetworkAvailable reads
 * the same fields, and queries the system directly before any broadcast has arrived.
 */
package com.hy.sfacer.common.init;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.hy.sfacer.SFaceApplication;

import java.util.ArrayList;

public class NetworkMonitorManager {


    /**
     * Runs on each connectivity broadcast; the order of checks matters because lastNetworkType is
     * the only record of what listeners were last told.
     */
    class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Before the first broadcast both fields are -2. Turning them to -1 makes a network
            // that was already connected at registration count as a fresh connection, so
            // onNetworkConnected and its type callback both fire.
            if (currentNetworkType == -2) {
                currentNetworkType = -1;
                lastNetworkType = -1;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
            if (activeInfo != null) {
                // The type is recorded even while the network is not yet connected; in that case
                // no callback fires and lastNetworkType keeps its value.
                currentNetworkType = activeInfo.getType();
                if (activeInfo.isAvailable() && activeInfo.isConnected()) {
                    if (lastNetworkType == -1) {
                        notifyNetworkConnected();
                    }
                    // Moving from wifi to mobile without a gap fires only onMobileConnected, since
                    // lastNetworkType was not -1. Other types, such as ethernet, get no type
                    // callback, only the generic one when coming from no network.
                    if (currentNetworkType != lastNetworkType) {
                        switch (currentNetworkType) {
                            case ConnectivityManager.TYPE_WIFI:
                                notifyWifiConnected();
                                break;
                            case ConnectivityManager.TYPE_MOBILE:
                                notifyMobileConnected();
                                break;
                            default:
                                break;
                        }
                    }
                    // Stored only once connected, so a network that was still connecting fires
                    // its callbacks when it connects.
                    lastNetworkType = currentNetworkType;
                }
            } else {
                currentNetworkType = -1;
                if (logEnabled) {
                    Log.i("NetworkMonitorManager", "active info : network down");
                }
                // Only the first broadcast without an active network reports the disconnect;
                // repeated ones find lastNetworkType already at -1.
                if (lastNetworkType != -1) {
                    notifyNetworkDisconnected();
                    lastNetworkType = -1;
                }

            }

        }

    }

    public interface NetworkListener {
        void onWifiConnected();

        void onMobileConnected();

        void onNetworkConnected();

        void onNetworkDisconnected();

    }

    public static boolean logEnabled = true;

    private Context context;
    // -2: no broadcast received yet, -1: no active network, otherwise the network type
    private int lastNetworkType = -2;
    private int currentNetworkType = lastNetworkType;
    private ArrayList<NetworkListener> listeners;
    private ArrayList<NetworkListener> fallbackListeners;


    /**
     * The receiver is registered on the given context during construction, so broadcasts start
     * arriving as soon as the singleton exists.
     */
    private NetworkMonitorManager(Context context) {
        this.context = context;
        listeners = new ArrayList<>();
        fallbackListeners = new ArrayList<>();
        IntentFilter intent = new IntentFilter();
        intent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.context.registerReceiver(new ConnectivityReceiver(), intent);
    }

    private static NetworkMonitorManager instance;

    /**
     * Only the context from the first call is used; later calls return the same instance and
     * ignore their argument.
     */
    public synchronized static NetworkMonitorManager getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitorManager(context);
        }
        return instance;
    }

    /**
     * A listener already present, compared by equals, is rejected with false instead of being
     * added twice.
     */
    public synchronized boolean addListener(NetworkListener listener) {
        if (listeners.contains(listener)) {
            return false;
        }

        return listeners.add(listener);
    }

    public synchronized boolean removeListener(NetworkListener listener) {
        return listeners.remove(listener);
    }

    /**
     * Each notify method calls every regular listener in order, then only the last entry of
     * fallbackListeners, if there is one.
     */
    private void notifyWifiConnected() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onWifiConnected();
        }

        if (fallbackListeners.size() > 0) {
            fallbackListeners.get(fallbackListeners.size() - 1).onWifiConnected();
        }
    }

    private void notifyMobileConnected() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onMobileConnected();
        }

        if (fallbackListeners.size() > 0) {
            fallbackListeners.get(fallbackListeners.size() - 1).onMobileConnected();
        }
    }


    private void notifyNetworkConnected() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onNetworkConnected();
        }
        if (fallbackListeners.size() > 0) {
            fallbackListeners.get(fallbackListeners.size() - 1).onNetworkConnected();
        }
    }

    private void notifyNetworkDisconnected() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onNetworkDisconnected();
        }
        if (fallbackListeners.size() > 0) {
            fallbackListeners.get(fallbackListeners.size() - 1).onNetworkDisconnected();
        }
    }

    /**
     * Before any broadcast, it asks ConnectivityManager through the application context.
     * Afterwards, -1 gives false, and any other type gives true, including a type recorded while
     * the network was still connecting.
     */
    public boolean isNetworkAvailable() {
        if (currentNetworkType == -2) {
            Context ctx = SFaceApplication.getInstance().getApplicationContext();
            ConnectivityManager connectivityManager = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();

            if (activeInfo != null && activeInfo.isAvailable() && activeInfo.isConnected()) {
                return true;
            }

            return false;
        } else if (currentNetworkType == -1) {
            return false;
        }

        return true;
    }
}
