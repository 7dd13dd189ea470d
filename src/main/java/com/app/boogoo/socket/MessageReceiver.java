package com.app.boogoo.socket;

import android.os.Handler;

import com.app.boogoo.imsocket.ImMessageCodec;
import com.socket.client.connection.Connection;
import com.socket.client.connection.FrameReceiver;

import java.nio.charset.Charset;

/**
 * Decodes each frame that arrives on a room connection and posts it to the handler: what = the
 * frame type, obj = the body as trimmed UTF-8 text (JSON).
 */
public class MessageReceiver implements FrameReceiver {
    private final ImMessageCodec codec = new ImMessageCodec();
    private Handler handler;

    public MessageReceiver(Connection connection, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(byte[] frame) {
        int type = codec.parseType(frame);
        String body = new String(codec.parseBody(frame), Charset.forName("UTF-8")).trim();
        if (handler != null) {
            handler.obtainMessage(type, body).sendToTarget();
        }
    }
}
