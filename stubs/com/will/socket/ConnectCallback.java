package com.will.socket;

import com.socket.client.connection.Connection;

/**
 * Replacement for the will-socket library's ConnectCallback: written from the app's calls
 * (socket/SocketCallback extends it). count is the 1-based connect attempt.
 */
public abstract class ConnectCallback {

    public abstract void onConnecting(int count);

    public abstract void onConnectFailed(int count);

    public abstract void onConnected(Connection connection, int count);
}
