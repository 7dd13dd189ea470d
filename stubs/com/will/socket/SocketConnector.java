/*
 * open makes a socket connection that retries once and uses the tcp config's timeout. A failed
 * connect and a close that was not asked for both go to callback.onDisconnect. A successful
 * connect goes to onConnect and then to the sender, and each frame goes to onMessage.
 */
package com.will.socket;

import com.socket.client.config.SocketListener;
import com.socket.client.connection.Connection;
import com.socket.client.connection.FrameReceiver;
import com.socket.client.connection.SocketConnection;
import com.tcp.client.codec.MessageCodec;
import com.tcp.client.config.ConnectionConfig;
import com.tcp.client.connection.ConnectionController;

/**
 * Replacement for the will-socket library's SocketConnector: working code written from the app's
 * calls (imsocket/ImLoginHelper: new SocketConnector(tcp ConnectionConfig), handed on as the
 * ConnectionController). It opens one com.socket.client SocketConnection to the configured server
 * and routes its events to a SocketCallback.
 */
public class SocketConnector implements ConnectionController {
    private final ConnectionConfig config;

    public SocketConnector(ConnectionConfig config) {
        this.config = config;
    }

    @Override
    public Connection open(MessageCodec codec, final SocketSender sender, final SocketCallback callback) {
        com.socket.client.config.ConnectionConfig socketConfig = new com.socket.client.config.ConnectionConfig();
        socketConfig.setTimeout(config.getTimeout());
        socketConfig.setMaxRetry(1);
        final SocketConnection connection = new SocketConnection(socketConfig, codec);
        ConnectCallback connectCallback = new ConnectCallback() {
            @Override
            public void onConnecting(int count) {
            }

            @Override
            public void onConnectFailed(int count) {
                callback.onDisconnect();
            }

            @Override
            public void onConnected(Connection c, int count) {
                callback.onConnect();
                if (sender != null) {
                    sender.send(c);
                }
            }
        };
        FrameReceiver receiver = new FrameReceiver() {
            @Override
            public void onReceive(byte[] frame) {
                callback.onMessage(frame);
            }
        };
        SocketListenerAdapter address = new SocketListenerAdapter(new SocketListener() {
            @Override
            public String getHost() {
                return config.getHost();
            }

            @Override
            public int getPort() {
                return config.getPort();
            }
        }) {
            @Override
            public void onClosed() {
                callback.onDisconnect();
            }
        };
        connection.connect(connectCallback, receiver, address);
        return connection;
    }

    public ConnectionConfig getConfig() {
        return config;
    }
}
