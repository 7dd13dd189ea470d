package com.app.boogoo.imsocket;

import android.content.Context;

import com.app.libcommon.log.Logger;
import com.socket.client.connection.Connection;
import com.will.socket.SocketSender;

/**
 * Sends the IM login frame (built by ImLoginHelper.performLogin) as soon as the IM connection is up.
 */
public class LoginMessageSender implements SocketSender {
    private Context context;
    private byte[] loginData;

    public LoginMessageSender(Context context, byte[] loginData) {
        this.context = context;
        this.loginData = loginData;
    }

    @Override
    public void send(Connection connection) {
        Logger.info("===========send IM login=============");
        connection.send(loginData);
    }
}
