package com.app.boogoo.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

/**
 * The background service that carries out the commands the app sends with the action
 * com.app.boogoo.ISERVICE_CMD_WAY (extras cmd, sign and the payload): log in to or out of the IM
 * server, sync the account, handle a kick-out. A command arrives either as the intent the service
 * is started with or as a broadcast, and both go to the same BoogooCommandHandler. The service also
 * tells the handler when the network is lost or comes back (a change after it started; the state
 * already current when it registers is not a change).
 */
public class IService extends Service {
    private ServiceCommandListener commandListener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                if (!isInitialStickyBroadcast()) {
                    onConnectivityChanged();
                }
            } else {
                commandListener.onCommand(intent.getAction(), intent);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        commandListener = new BoogooCommandHandler(this);
        IntentFilter filter = new IntentFilter("com.app.boogoo.ISERVICE_CMD_WAY");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            commandListener.onCommand(intent.getAction(), intent);
        }
        return START_STICKY;
    }

    private void onConnectivityChanged() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            commandListener.onNetworkInactive();
        } else {
            commandListener.onNetworkChanged(info.getType());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
