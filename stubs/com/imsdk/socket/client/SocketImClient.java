package com.imsdk.socket.client;

import com.imsdk.socket.config.ConnectionConfig;
import com.socket.client.connection.Connection;
import com.socket.client.connection.FrameReceiver;
import com.socket.client.connection.SocketConnection;
import com.socket.client.heartbeat.Heartbeat;
import com.tcp.client.codec.MessageCodec;
import com.tcp.client.connection.ConnectionController;
import com.will.socket.ConnectCallback;
import com.will.socket.SocketCallback;
import com.will.socket.SocketListenerAdapter;
import com.will.socket.SocketSender;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the imsdk library's SocketImClient: working code written from the app's calls
 * (services/BoogooCommandHandler: new SocketImClient(config, codec), close(); ImLoginHelper:
 * connect(sender, callback, controller); LoginResponseHandler: setHeartbeat through the
 * com.socket.client Connection it is). It holds the current IM connection and passes
 * send/close/heartbeat on to it. When the server ends the connection, it opens it again with the
 * same sender, callback and controller, up to the configured retry count (refilled at each log-in).
 */
public class SocketImClient implements ImClient {
    private static final long RETRY_DELAY_MS = 1000;
    private final ConnectionConfig config;
    private final MessageCodec codec;
    private final List<byte[]> waiting = new ArrayList<byte[]>();
    private Connection connection;
    private Heartbeat heartbeat;
    private String info = "not connected";
    private SocketSender sender;
    private SocketCallback callback;
    private ConnectionController controller;
    private int retriesLeft;

    public SocketImClient(ConnectionConfig config, MessageCodec codec) {
        this.config = config;
        this.codec = codec;
    }

    @Override
    public synchronized void connect(SocketSender sender, SocketCallback callback,
            ConnectionController controller) {
        closeConnection();
        this.sender = sender;
        this.callback = callback;
        this.controller = controller;
        retriesLeft = config.getRetryCount();
        open();
    }

    private void open() {
        connection = controller.open(codec, sender, callback);
        info = String.valueOf(controller instanceof com.will.socket.SocketConnector
                ? ((com.will.socket.SocketConnector) controller).getConfig() : controller);
        attach();
    }

    @Override
    public synchronized void connect(ConnectCallback callback, FrameReceiver receiver,
            SocketListenerAdapter listener) {
        closeConnection();
        com.socket.client.config.ConnectionConfig socketConfig = new com.socket.client.config.ConnectionConfig();
        socketConfig.setTimeout(config.getConnectTimeout());
        socketConfig.setMaxRetry(config.getRetryCount());
        connection = new SocketConnection(socketConfig, codec);
        info = listener.getHost() + ":" + listener.getPort();
        connection.connect(callback, receiver, listener);
        attach();
    }

    private void attach() {
        if (heartbeat != null) {
            connection.setHeartbeat(heartbeat);
        }
        for (byte[] frame : waiting) {
            connection.send(frame);
        }
        waiting.clear();
    }

    @Override
    public synchronized void send(byte[] data) {
        if (connection != null) {
            connection.send(data);
        } else if (waiting.size() < config.getMaxPoolSize()) {
            waiting.add(data);
        }
    }

    @Override
    public synchronized void setHeartbeat(Heartbeat heartbeat) {
        if (this.heartbeat != null && this.heartbeat != heartbeat) {
            this.heartbeat.stop();
        }
        this.heartbeat = heartbeat;
        retriesLeft = config.getRetryCount();
        if (connection != null) {
            connection.setHeartbeat(heartbeat);
        }
    }

    @Override
    public void onConnectionLost() {
        synchronized (this) {
            closeConnection();
            info = info + " (lost)";
            if (controller == null || retriesLeft <= 0) {
                return;
            }
            retriesLeft--;
        }
        try {
            Thread.sleep(RETRY_DELAY_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            if (controller != null && connection == null) {
                open();
            }
        }
    }

    @Override
    public String getConnectionInfo() {
        return info;
    }

    @Override
    public synchronized void close() {
        closeConnection();
        controller = null;
        waiting.clear();
    }

    private void closeConnection() {
        if (heartbeat != null) {
            heartbeat.stop();
            heartbeat = null;
        }
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }
}
