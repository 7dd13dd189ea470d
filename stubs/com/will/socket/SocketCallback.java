package com.will.socket;

/**
 * Replacement for the will-socket library's SocketCallback: written from the app's calls
 * (imsocket/ImSocketCallback extends it). Events of one long-lived connection; onMessage gets each
 * whole frame.
 */
public abstract class SocketCallback {

    public abstract void onMessage(byte[] data);

    public abstract void onDisconnect();

    public abstract void onConnect();
}
