/*
 * Callbacks a service forwards to its handler: command intents, loss of network and a change of
 * network type.
 */
package com.app.boogoo.services;

import android.content.Intent;

public interface ServiceCommandListener {
    void onCommand(String action, Intent intent);
    void onNetworkInactive();
    void onNetworkChanged(int networkType);
}
