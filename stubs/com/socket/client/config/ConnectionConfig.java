package com.socket.client.config;

/**
 * Replacement for the socket-client library's ConnectionConfig: working code written from the
 * app's calls (socket/SocketClient: setBufferSize, setTimeout, setMaxRetry).
 */
public class ConnectionConfig {
    private int bufferSize = 1024;
    private int timeout = 10000;
    private int maxRetry = 1;

    /** Bytes read from the socket at a time; frames longer than this are put together. */
    public int getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    /** Connect timeout in milliseconds. */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /** How many times connecting is tried before giving up. */
    public int getMaxRetry() {
        return maxRetry;
    }

    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }
}
