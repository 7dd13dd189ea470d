package com.will.socket;

import com.socket.client.config.SocketListener;

/**
 * Replacement for the will-socket library's SocketListenerAdapter: written from the app's calls
 * (socket/SocketClient wraps its SocketListener in one for Connection.connect). It gives the
 * connection the server address; onClosed runs when an open connection ends without close().
 */
public class SocketListenerAdapter {
    private final SocketListener listener;

    public SocketListenerAdapter(SocketListener listener) {
        this.listener = listener;
    }

    public String getHost() {
        return listener.getHost();
    }

    public int getPort() {
        return listener.getPort();
    }

    public void onClosed() {
    }
}
