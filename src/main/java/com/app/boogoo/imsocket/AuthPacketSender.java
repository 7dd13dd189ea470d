package com.app.boogoo.imsocket;

import com.app.boogoo.socket.HeartbeatTimer;
import com.socket.client.connection.Connection;

/**
 * Keeps the IM login alive: sends its packet (LoginResponseHandler gives it encode(100, "")) on
 * the connection first after 100 ms and then every 20 s, as the connection's heartbeat.
 */
public class AuthPacketSender extends HeartbeatTimer {

    public AuthPacketSender(Connection connection, byte[] payload) {
        super(connection, payload);
    }
}
