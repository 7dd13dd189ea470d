package com.imsdk.socket.client;

import com.tcp.client.listener.ConnectionListener;

/**
 * Replacement for the imsdk library's ImClient: written from the app's calls
 * (services/BoogooCommandHandler: close(); handed to ImLoginHelper as its ConnectionListener).
 * The app's one IM connection.
 */
public interface ImClient extends ConnectionListener {

    @Override
    void close();
}
