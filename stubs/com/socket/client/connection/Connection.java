package com.socket.client.connection;

import com.socket.client.heartbeat.Heartbeat;
import com.will.socket.ConnectCallback;
import com.will.socket.SocketListenerAdapter;

/**
 * Replacement for the socket-client library's Connection: written from the app's calls
 * (socket/SocketClient, SocketCallback, HeartbeatTimer, message/LoginResponseHandler).
 */
public interface Connection {

    /**
     * Connects in the background to the server that listener names, retrying as configured.
     * Progress goes to callback; every whole frame read goes to receiver.
     */
    void connect(ConnectCallback callback, FrameReceiver receiver, SocketListenerAdapter listener);

    /** Queues one frame for writing; frames sent before the connection is up go out once it is. */
    void send(byte[] data);

    void close();

    /** Keeps heartbeat for this connection; the previous one, if any, is stopped. */
    void setHeartbeat(Heartbeat heartbeat);
}
