package com.imsdk.socket.config;

/**
 * Replacement for the imsdk library's client ConnectionConfig: working code written from the
 * app's calls (services/BoogooCommandHandler: setMaxPoolSize, setConnectTimeout, setRetryCount).
 */
public class ConnectionConfig {
    private int maxPoolSize = 1;
    private int connectTimeout = 10000;
    private int retryCount = 1;

    /** Most frames an ImClient keeps waiting while it is not connected. */
    public int getMaxPoolSize() {
        return maxPoolSize;
    }

    public void setMaxPoolSize(int maxPoolSize) {
        this.maxPoolSize = maxPoolSize;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
