package com.rtm.client.config;

import com.socket.client.config.SocketListener;

/**
 * Replacement for the rtm-client library's ServerConfig: written from the app's calls
 * (activity/ProductPayActivity: setHost, setPort, then new RtmClient(..., config, ...)). The
 * address of a live room's RTM server; as a SocketListener it is what socket/SocketClient connects
 * to.
 */
public class ServerConfig implements SocketListener {
    private String host;
    private int port;

    @Override
    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
