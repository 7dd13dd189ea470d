package com.tcp.client.listener;

import com.socket.client.connection.Connection;
import com.tcp.client.connection.ConnectionController;
import com.will.socket.SocketCallback;
import com.will.socket.SocketSender;

/**
 * Replacement for the tcp-client library's ConnectionListener: written from the app's calls
 * (ImLoginHelper.openConnection, ImSocketCallback.onDisconnect, LoginResponseHandler, which uses
 * the listener as the live Connection to hang its heartbeat on). The owner of a long-lived
 * connection: it is told to connect and is told when the connection is lost.
 */
public interface ConnectionListener extends Connection {

    void connect(SocketSender sender, SocketCallback callback, ConnectionController controller);

    void onConnectionLost();

    String getConnectionInfo();
}
