/*
 * Receives raw frames from the IM socket and decodes each one with ImMessageCodec into a type and
 * a body. It then dispatches by type: 2007 broadcasts a service command intent with command 259,
 * 2102 goes to SystemMessageHandler and 2001 goes to LoginResponseHandler with the shared
 * ConnectionListener. Any other type is dropped silently. Disconnects are reported to the same
 * listener.
 */
package com.app.boogoo.imsocket;

import android.content.Context;
import android.content.Intent;

import com.app.boogoo.imsocket.ImMessageCodec;
import com.app.boogoo.message.LoginResponseHandler;
import com.app.boogoo.message.SystemMessageHandler;
import com.app.boogoo.services.ServiceCmdIntents;
import com.app.boogoo.util.ActivityUtil;
import com.app.libcommon.log.Logger;
import com.app.libcommon.util.LogUtils;
import com.tcp.client.codec.MessageCodec;
import com.tcp.client.listener.ConnectionListener;
import com.will.socket.SocketCallback;

public class ImSocketCallback extends SocketCallback {
	private MessageCodec codec = new ImMessageCodec();
	private Context context;// 设置广播

	private ConnectionListener connectionListener;

	public ImSocketCallback(Context context, ConnectionListener connectionListener) {
		this.context = context;
		this.connectionListener = connectionListener;
	}

	@Override
	public void onMessage(byte[] data) {
		// 接收到的消息字节数组
		int type = codec.parseType(data);
		byte[] msgJSON = codec.parseBody(data);
		Logger.error("========132132" + type);
		// A fresh handler is built for each frame, so no handler state carries over from one
		// message to the next.
		switch (type) {
		case 2007:
			LogUtils.debug("TAG", "发送广播2");
			Intent intent = ServiceCmdIntents.createIntent(
					"com.app.boogoo.ISERVICE_CMD_WAY", 259);
			ActivityUtil.sendBroadcast(context, intent);
			break;
		case 2102:
			new SystemMessageHandler(context).onReceive(type, msgJSON);
			break;

		case 2001:
			Logger.info("===============type");
			LoginResponseHandler handler = new LoginResponseHandler(connectionListener);
			handler.onLoginResponse(type, msgJSON);
			break;
		}
	}

	@Override
	public void onDisconnect() {
		// The listener is notified before logging, so the logged connection info shows its state
		// after onConnectionLost.
		connectionListener.onConnectionLost();
		Logger.error("------断开连接----_>" + connectionListener.getConnectionInfo());
	}

	@Override
	public void onConnect() {

	}

}
