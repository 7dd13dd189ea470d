package com.socket.client.config;

/**
 * Replacement for the socket-client library's SocketListener: written from the app's calls
 * (socket/SocketClient.connect(SocketListener, byte[]) takes the server only through it). It names
 * the server to connect to; com.rtm.client.config.ServerConfig implements it.
 */
public interface SocketListener {

    String getHost();

    int getPort();
}
