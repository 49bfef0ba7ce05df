// Stand-in for the network monitor of the Hyphenate SDK's bundled RTC library (superrtc): while
// monitoring, it listens for connectivity broadcasts and tells its observers the new connection
// type whenever it changes.
package com.superrtc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkMonitor {
    public interface NetworkObserver {
        void onConnectionTypeChanged(NetworkMonitorAutoDetect.ConnectionType connectionType);
    }

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    private final List<NetworkObserver> observers = new CopyOnWriteArrayList<>();
    private Context context;
    private BroadcastReceiver receiver;
    private NetworkMonitorAutoDetect.ConnectionType lastType;

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public void addObserver(NetworkObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(NetworkObserver observer) {
        observers.remove(observer);
    }

    public synchronized void startMonitoring(Context context) {
        if (receiver != null) {
            return;
        }
        this.context = context.getApplicationContext();
        final ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        lastType = NetworkMonitorAutoDetect.currentType(cm);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                NetworkMonitorAutoDetect.ConnectionType type = NetworkMonitorAutoDetect.currentType(cm);
                if (type == lastType) {
                    return;
                }
                lastType = type;
                for (NetworkObserver observer : observers) {
                    observer.onConnectionTypeChanged(type);
                }
            }
        };
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
    }

    public synchronized void stopMonitoring() {
        if (receiver == null) {
            return;
        }
        context.unregisterReceiver(receiver);
        receiver = null;
    }
}
