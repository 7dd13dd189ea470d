package com.app.boogoo.socket.client;

import android.app.Activity;

import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.handler.WeakMessageHandler;
import com.app.boogoo.imsocket.ImMessageCodec;
import com.app.boogoo.socket.SocketClient;
import com.rtm.client.config.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client of a live room's RTM channel: on creation it connects to the room's RTM server and joins
 * the room as the user; sendMessage then sends one text notice (the encoded buy notice) to the
 * room. Frames (ImMessageCodec): 3001 join {"roomid","userid","nickname","headurl"} (the room join
 * of ChatRoomActivity), 3010 notice {"roomid","userid","msg"}. Connection events (2024/2025) and
 * frames from the server go to the handler.
 */
public class RtmSocketClient {
    public static final int TYPE_JOIN = 3001;
    public static final int TYPE_MESSAGE = 3010;

    private Activity activity;
    private int roomId;
    private BasicUserInfoDBModel user;
    private SocketClient client;

    public RtmSocketClient(Activity activity, ServerConfig config, int roomId,
            WeakMessageHandler<BaseActivity> handler, BasicUserInfoDBModel user) {
        this.activity = activity;
        this.roomId = roomId;
        this.user = user;
        client = new SocketClient(handler);
        JSONObject join = new JSONObject();
        try {
            join.put("roomid", roomId);
            join.put("userid", user == null ? null : user.userid);
            join.put("nickname", user == null ? null : user.nickname);
            join.put("headurl", user == null ? null : user.headurl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.connect(config, ImMessageCodec.encode(TYPE_JOIN, join.toString()));
    }

    public void sendMessage(String text) {
        JSONObject message = new JSONObject();
        try {
            message.put("roomid", roomId);
            message.put("userid", user == null ? null : user.userid);
            message.put("msg", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.send(ImMessageCodec.encode(TYPE_MESSAGE, message.toString()));
    }

    public void close() {
        client.disconnect();
    }
}
