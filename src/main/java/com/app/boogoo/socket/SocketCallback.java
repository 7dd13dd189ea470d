/*
 * Connection callbacks that report state to a Handler. A failed attempt posts what 2025 with the
 * attempt count as obj; a success posts an empty 2024 and then sends the stored payload once if
 * one is present.
 */
package com.app.boogoo.socket;

import android.content.Context;
import android.os.Handler;

import com.app.libcommon.log.Logger;
import com.socket.client.connection.Connection;
import com.will.socket.ConnectCallback;

public class SocketCallback extends ConnectCallback {

    private Context context;
    public byte[] payload;
    private Handler handler;

    public SocketCallback(Context context, byte[] payload, Handler handler) {
        super();
        this.context = context;
        this.payload = payload;
        this.handler = handler;
    }
    
    @Override
    public void onConnecting(int count) {
    }

    @Override
    public void onConnectFailed(int count) {
    	Logger.debug("======连接失败====="+count);
    	handler.obtainMessage(2025,count).sendToTarget();
    }


    @Override
    public void onConnected(Connection connection, int count) {
    	handler.sendEmptyMessage(2024);
        // A null payload connects without sending anything.
        if (payload != null) {
            connection.send(payload);
        }
    }

}
