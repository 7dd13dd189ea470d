package com.app.boogoo.rtm.socket;

import android.app.Activity;

import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.handler.WeakMessageHandler;
import com.app.boogoo.socket.client.RtmSocketClient;
import com.rtm.client.config.ServerConfig;

/**
 * The RTM room client under the name ProductPayActivity uses; the work is done by RtmSocketClient.
 */
public class RtmClient extends RtmSocketClient {

    public RtmClient(Activity activity, ServerConfig config, int roomId,
            WeakMessageHandler<BaseActivity> handler, BasicUserInfoDBModel user) {
        super(activity, config, roomId, handler, user);
    }

    public void send(String text) {
        sendMessage(text);
    }
}
