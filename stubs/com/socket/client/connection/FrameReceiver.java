package com.socket.client.connection;

/**
 * Part of the replacement for the socket-client library: the receiver a Connection hands every
 * whole incoming frame to (on its reading thread). The app's socket.MessageReceiver implements it.
 */
public interface FrameReceiver {

    void onReceive(byte[] frame);
}
