// Replacement server for the app's socket channels (IM and live room); the real servers cannot be had.
package imserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Replacement server for the app's IM socket channel (the real IM servers cannot be had). It
 * speaks what the app's imsocket/ImLoginHelper, ImSocketCallback and message/* handlers expect,
 * framed with the app's own ImMessageCodec, and serves both steps on one port
 * (AppConfig.IM_HOST:IM_PORT, system property boogoo.im.port):
 * <ul>
 * <li>login-server lookup: type 2001 with JSON {userid, token} (LoginServerModel, no sign) is
 *     answered with type 2001 {"code":"1","msg":..,"time":..,"data":{"ip":"host:port","sign":..}};
 *     code "0" (sign error) when the token check fails;</li>
 * <li>IM login: type 2001 with JSON {userid, token, sign} is answered with type 2001
 *     {"code":"1",..} when sign is the one handed out for that user, else {"code":"0",..};
 *     the connection then belongs to that user;</li>
 * <li>heartbeat: type 100 (empty body) is counted, not answered;</li>
 * <li>server pushes on demand: {@link #pushSystemMessage} (type 2102) and {@link #kick}
 *     (type 2007) to a logged-in user.</li>
 * </ul>
 */
public class ImServer extends FrameServer {
    public static final int TYPE_LOGIN = 2001;
    public static final int TYPE_KICK = 2007;
    public static final int TYPE_SYSTEM_MESSAGE = 2102;
    public static final int TYPE_HEARTBEAT = 100;

    private final TokenCheck tokenCheck;
    private final Map<String, String> signs = new HashMap<String, String>();
    private final Map<String, List<Peer>> sessions = new HashMap<String, List<Peer>>();
    private final Map<String, Integer> heartbeats = new HashMap<String, Integer>();

    public ImServer(TokenCheck tokenCheck) {
        this.tokenCheck = tokenCheck;
    }

    @Override
    void onFrame(Peer peer, int type, String body) {
        if (type == TYPE_LOGIN) {
            JsonObject request = new JsonParser().parse(body).getAsJsonObject();
            String userid = text(request, "userid");
            String token = text(request, "token");
            String sign = text(request, "sign");
            if (sign == null || sign.isEmpty()) {
                peer.send(TYPE_LOGIN, lookupReply(userid, token));
            } else {
                peer.send(TYPE_LOGIN, login(peer, userid, sign));
            }
        } else if (type == TYPE_HEARTBEAT) {
            String userid = peer.userid;
            if (userid != null) {
                synchronized (this) {
                    Integer count = heartbeats.get(userid);
                    heartbeats.put(userid, count == null ? 1 : count + 1);
                }
            }
        }
        // other types are not part of the IM channel and are dropped
    }

    private String lookupReply(String userid, String token) {
        JsonObject reply = new JsonObject();
        reply.addProperty("time", System.currentTimeMillis() / 1000);
        if (userid == null || !tokenCheck.isValid(userid, token)) {
            reply.addProperty("code", "0");
            reply.addProperty("msg", "sign error");
        } else {
            String sign = UUID.randomUUID().toString().replace("-", "");
            synchronized (this) {
                signs.put(userid, sign);
            }
            JsonObject data = new JsonObject();
            data.addProperty("ip", getAddress());
            data.addProperty("sign", sign);
            reply.addProperty("code", "1");
            reply.addProperty("msg", "ok");
            reply.add("data", data);
        }
        return reply.toString();
    }

    private String login(Peer peer, String userid, String sign) {
        JsonObject reply = new JsonObject();
        reply.addProperty("time", System.currentTimeMillis() / 1000);
        boolean ok;
        synchronized (this) {
            ok = userid != null && sign.equals(signs.get(userid));
            if (ok) {
                peer.userid = userid;
                List<Peer> peers = sessions.get(userid);
                if (peers == null) {
                    peers = new ArrayList<Peer>();
                    sessions.put(userid, peers);
                }
                peers.add(peer);
                notifyAll();
            }
        }
        reply.addProperty("code", ok ? "1" : "0");
        reply.addProperty("msg", ok ? "ok" : "sign error");
        return reply.toString();
    }

    @Override
    void onClosed(Peer peer) {
        String userid = peer.userid;
        if (userid != null) {
            synchronized (this) {
                List<Peer> peers = sessions.get(userid);
                if (peers != null) {
                    peers.remove(peer);
                    if (peers.isEmpty()) {
                        sessions.remove(userid);
                    }
                }
                notifyAll();
            }
        }
    }

    /** True while userid has a logged-in IM connection. */
    public synchronized boolean isLoggedIn(String userid) {
        return sessions.containsKey(userid);
    }

    /** Waits up to timeoutMs for userid to log in; returns isLoggedIn(userid). */
    public synchronized boolean awaitLogin(String userid, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        long left;
        while (!sessions.containsKey(userid) && (left = end - System.currentTimeMillis()) > 0) {
            wait(left);
        }
        return sessions.containsKey(userid);
    }

    /** How many type-100 heartbeats userid's logged-in connections have sent. */
    public synchronized int getHeartbeatCount(String userid) {
        Integer count = heartbeats.get(userid);
        return count == null ? 0 : count;
    }

    /**
     * Sends a type-2102 system message with the given body to every logged-in connection of
     * userid. Returns how many connections it was written to (0 when the user is not logged in).
     */
    public int pushSystemMessage(String userid, String json) {
        return sendTo(userid, TYPE_SYSTEM_MESSAGE, json);
    }

    /**
     * Sends a type-2102 system message as SystemMessageHandler reads it: code 2 (stored) or 3
     * (broadcast), type_code 50-55 and the inner data JSON (e.g. {"msg":..,"title":..}), stamped
     * with the current time.
     */
    public int pushSystemMessage(String userid, int code, int typeCode, String dataJson) {
        return pushSystemMessage(userid, systemMessage(code, typeCode, dataJson, System.currentTimeMillis() / 1000));
    }

    /**
     * The body of a 2102 frame: {"code":"2|3","msg":"{\"type_code\":\"5x\",\"data\":\"<dataJson>\"}",
     * "time":timeSeconds,"data":{"barid":0,"force":0,"url":""}}.
     */
    public static String systemMessage(int code, int typeCode, String dataJson, long timeSeconds) {
        JsonObject inner = new JsonObject();
        inner.addProperty("type_code", String.valueOf(typeCode));
        inner.addProperty("data", dataJson);
        JsonObject broadcast = new JsonObject();
        broadcast.addProperty("barid", 0);
        broadcast.addProperty("force", 0);
        broadcast.addProperty("url", "");
        JsonObject outer = new JsonObject();
        outer.addProperty("code", String.valueOf(code));
        outer.addProperty("msg", inner.toString());
        outer.addProperty("time", timeSeconds);
        outer.add("data", broadcast);
        return outer.toString();
    }

    /**
     * Sends the type-2007 "logged in elsewhere" frame to every logged-in connection of userid
     * (the app then logs out, service command 259). Returns how many connections got it.
     */
    public int kick(String userid) {
        return sendTo(userid, TYPE_KICK, "");
    }

    private int sendTo(String userid, int type, String json) {
        List<Peer> peers;
        synchronized (this) {
            List<Peer> current = sessions.get(userid);
            peers = current == null ? new ArrayList<Peer>() : new ArrayList<Peer>(current);
        }
        int sent = 0;
        for (Peer peer : peers) {
            if (peer.send(type, json)) {
                sent++;
            }
        }
        return sent;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
