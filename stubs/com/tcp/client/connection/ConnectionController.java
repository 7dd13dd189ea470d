package com.tcp.client.connection;

import com.socket.client.connection.Connection;
import com.tcp.client.codec.MessageCodec;
import com.will.socket.SocketCallback;
import com.will.socket.SocketSender;

/**
 * Replacement for the tcp-client library's ConnectionController: working code written from the
 * app's calls (ImLoginHelper hands a com.will.socket.SocketConnector to the ConnectionListener).
 * It opens one long-lived connection for a listener.
 */
public interface ConnectionController {

    /**
     * Opens the connection in the background. Once connected, callback.onConnect() runs and then
     * sender.send(connection); every whole frame goes to callback.onMessage, and the end of the
     * connection to callback.onDisconnect().
     */
    Connection open(MessageCodec codec, SocketSender sender, SocketCallback callback);
}
