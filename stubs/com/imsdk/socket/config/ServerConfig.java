package com.imsdk.socket.config;

/**
 * Replacement for the imsdk library's ServerConfig: written from the app's calls
 * (services/BoogooCommandHandler: setHost, setPort, setTimeout, then hands it to ImLoginHelper,
 * which takes a com.tcp.client ConnectionConfig). It is that config, so both libraries share one
 * family of types.
 */
public class ServerConfig extends com.tcp.client.config.ConnectionConfig {
}
