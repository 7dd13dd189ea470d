package com.will.socket;

import com.socket.client.connection.Connection;

/**
 * Replacement for the will-socket library's SocketSender: written from the app's calls
 * (imsocket/LoginMessageSender is handed to ConnectionListener.connect as one). It sends the first
 * frames once a connection is up.
 */
public interface SocketSender {

    void send(Connection connection);
}
