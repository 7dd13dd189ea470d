package com.socket.client.heartbeat;

/**
 * Replacement for the socket-client library's Heartbeat: written from the app's calls
 * (socket/HeartbeatTimer implements it; Connection.setHeartbeat takes it). A connection stops its
 * heartbeat when it is closed or given another one.
 */
public interface Heartbeat {

    void start();

    void stop();
}
