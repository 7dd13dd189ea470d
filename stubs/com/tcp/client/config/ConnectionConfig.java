package com.tcp.client.config;

/**
 * Replacement for the tcp-client library's ConnectionConfig: working code written from the app's
 * calls (ImLoginHelper: setHost, setPort, setTimeout). Address and timeout of one TCP server.
 */
public class ConnectionConfig {
    private String host;
    private int port;
    private int timeout = 10000;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /** Connect and read timeout in milliseconds. */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
