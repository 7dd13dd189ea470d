/*
 * Fetches IM server login details with a one-shot synchronous request, then opens a long-lived
 * socket to the server named in the reply. performLogin drives the flow. requestLoginServer sends
 * the caller's model as a type-2001 packet and returns the server bean, or null when the reply is
 * missing or rejected. performLogin then splits the returned address, stamps the returned sign
 * onto the same model and re-encodes it as the login packet. It passes a sender, an
 * ImSocketCallback and a SocketConnector to the listener through openConnection; the constructor's
 * context and listener are shared by the sender and the callback.
 */
package com.app.boogoo.imsocket;

import android.content.Context;

import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.LoginServerModel;
import com.app.boogoo.bean.SockRecvLoginServerBean;
import com.app.boogoo.imsocket.ImMessageCodec;
import com.app.boogoo.util.JsonUtils;
import com.app.libcommon.log.Logger;
import com.google.gson.reflect.TypeToken;
import com.tcp.client.SyncRequester;
import com.tcp.client.config.ConnectionConfig;
import com.tcp.client.connection.ConnectionController;
import com.tcp.client.listener.ConnectionListener;
import com.will.socket.SocketCallback;
import com.will.socket.SocketConnector;
import com.will.socket.SocketSender;

public class ImLoginHelper {
	private static boolean loggingIn = false;

	private ImMessageCodec codec = new ImMessageCodec();

	private ConnectionListener listener;
	private ConnectionConfig connectionParams;
	private Context context;

	public ImLoginHelper(Context context, ConnectionConfig connectionParams,
			ConnectionListener listener) {
		Logger.info("==============ImLogin=============");

		this.context = context;
		this.connectionParams = connectionParams;
		this.listener = listener;
	}

	/**
	 * Returns the server bean only when the reply exists, has type 2001, has a non-blank body and
	 * carries a code other than "0" or "-1". Every other outcome yields null, and the codes "0"
	 * and "-1" are logged as two distinct errors.
	 */
	private SockRecvLoginServerBean requestLoginServer(LoginServerModel entity) {
		Logger.info("param=" + entity.toString());

		SockRecvLoginServerBean loginServerModel = null;

		SyncRequester sender = new SyncRequester();
		byte[] requestData = ImMessageCodec.encode(2001, JsonUtils.toJson(entity));

		// The constructor's connectionParams address only this lookup request; the socket opened
		// later uses a separate config built from the reply's address.
		byte[] replyData = sender.sendAndReceive(codec, connectionParams, requestData);

		if (replyData == null) {
			loginServerModel = null;
		} else {
			int type = codec.parseType(replyData);
			byte[] msgJSON = codec.parseBody(replyData);
			String replyJSON = new String(msgJSON).trim();
			if (type == 2001 && msgJSON != null
					&& !"".equals(replyJSON)) {
				CommonParseBean<SockRecvLoginServerBean> comData = JsonUtils.fromJson(replyJSON,
						new TypeToken<CommonParseBean<SockRecvLoginServerBean>>() {
						}.getType());
				if ("0".equals(comData.code)) {
					loginServerModel = null;
					Logger.error("======sign异常=====");
				} else if ("-1".equals(comData.code)) {
					loginServerModel = null;
					Logger.error("========无可用服务器=========");
				} else {
					loginServerModel = comData.data;
				}
			} else {
				loginServerModel = null;
			}
		}
		return loginServerModel;
	}

	private void openConnection(SocketSender messageSender, SocketCallback callback,
			ConnectionController connectionController) {
		listener.connect(messageSender, callback, connectionController);
	}

	public final void performLogin(LoginServerModel userid) {
		Logger.info("===========performLogin=============");
		loggingIn = true;
		// 获取IM服务器登录信息
		SockRecvLoginServerBean loginInfo = requestLoginServer(userid);
		Logger.info("===========loginInfo="+loginInfo+"========");
		if (loginInfo == null) {
			Logger.error("==========登陆服务器失败==========");
			loggingIn = false;
			return;
		}
		Logger.info("===========performLogin3=============");
		String[] ip = loginInfo.ip == null ? null : loginInfo.ip.split(":");
		if (ip == null) {
			loggingIn = false;
			return;
		}
		Logger.info("===========performLogin4=============");
		// Changes the caller's own model so that the login packet carries the sign issued in the
		// lookup reply.
		userid.setSign(loginInfo.sign);
		byte[] loginData = ImMessageCodec.encode(2001, JsonUtils.toJson(userid));

		ConnectionConfig connParams = new ConnectionConfig();

		// 服务器地址
		connParams.setHost(ip[0]);
		// 服务器端口
		connParams.setPort(Integer.parseInt(ip[1]));

		// 超时
		connParams.setTimeout(60000);

		Logger.info("===========performLogin2=============");
		SocketConnector connectionController = new SocketConnector(
				connParams);

		openConnection(new LoginMessageSender(context, loginData),
				new ImSocketCallback(context, listener), connectionController);
		// The flag is set on entry and cleared before every normal return, including the two early
		// exits above.
		loggingIn = false;
	}

}
