/*
 * Handles the login reply by parsing the JSON body into a CommonParseBean<String> and switching on
 * its code. A code of "1" sets App.strictMode, builds an AuthPacketSender from a type-100 packet
 * with empty text, starts it and registers it as the connection's heartbeat; any other code clears
 * App.strictMode.
 */
package com.app.boogoo.message;

import com.app.boogoo.application.App;
import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.imsocket.ImMessageCodec;
import com.app.boogoo.imsocket.AuthPacketSender;
import com.app.boogoo.util.JsonUtils;
import com.app.libcommon.log.Logger;
import com.google.gson.reflect.TypeToken;
import com.socket.client.connection.Connection;

public class LoginResponseHandler extends BaseMessageHandler{

	private Connection connection;

	public LoginResponseHandler(Connection connection) {
		this.connection = connection;
	}

	public void onLoginResponse(int messageType, byte[] data){
		String json = new String(data).trim();
		
		TypeToken<CommonParseBean<String>> typeToken =
				new TypeToken<CommonParseBean<String>>(){};
		CommonParseBean<String> serverObject = JsonUtils.fromJson(json,
				typeToken.getType());
		
		// Putting the literal first means a null code takes the failure branch.
		if("1".equals(serverObject.code)){//登陆成功
			Logger.debug("dev login sucess "+json);
			App.strictMode =  true;
			byte[] authBytes = ImMessageCodec.encode(100, "");
			AuthPacketSender sender = new AuthPacketSender(connection, authBytes);
			sender.start();
			connection.setHeartbeat(sender);
		}else{
			App.strictMode = false;
		}
	}
}
