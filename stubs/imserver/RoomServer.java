// Replacement server for the app's socket channels (IM and live room); the real servers cannot be had.
package imserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement server for the app's live-room socket channel and its RTM buy-notice channel (the
 * real room servers cannot be had). It listens where live entries point ("roomserverip"; the REST
 * replacement server uses boogoo.host:boogoo.room.port) and speaks, with the app's own
 * ImMessageCodec, the room frames of activity/ChatRoomActivity and socket/client/RtmSocketClient:
 * <ul>
 * <li>3001 join {roomid, userid, nickname, headurl, anchor}: the joiner gets 3004 (the online
 *     list, a JSON array of OnlineListModel {uid, name, headphoto, role}), the others in the room
 *     get 3005 {kind:0, online, user};</li>
 * <li>3009 leave (or the connection closing): the others get 3005 {kind:1, online, user};</li>
 * <li>3002 chat, 3003 gift, 3008 live ended, 3010 RTM notice: relayed unchanged to everyone in
 *     the sender's room, the sender included;</li>
 * <li>3006 likes: relayed unchanged to the others in the sender's room (the sender counted its own
 *     taps as it made them);</li>
 * </ul>
 * Frames from a connection that has not joined go to the room named by their "roomid".
 */
public class RoomServer extends FrameServer {
    public static final int JOIN = 3001;
    public static final int CHAT = 3002;
    public static final int GIFT = 3003;
    public static final int ONLINE_LIST = 3004;
    public static final int ONLINE_NOTICE = 3005;
    public static final int LIKE = 3006;
    public static final int LIVE_END = 3008;
    public static final int LEAVE = 3009;
    public static final int RTM_NOTICE = 3010;

    /** One frame a client sent, as {@link #getReceived} lists them. */
    public static class Frame {
        public final int roomid;
        public final int type;
        public final String body;

        Frame(int roomid, int type, String body) {
            this.roomid = roomid;
            this.type = type;
            this.body = body;
        }

        @Override
        public String toString() {
            return roomid + "/" + type + " " + body;
        }
    }

    private final Map<Integer, List<Peer>> rooms = new LinkedHashMap<Integer, List<Peer>>();
    private final List<Frame> received = new ArrayList<Frame>();

    @Override
    void onFrame(Peer peer, int type, String body) {
        JsonObject json = body.isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
        int roomid = peer.joined ? peer.roomid : number(json, "roomid");
        synchronized (this) {
            received.add(new Frame(roomid, type, body));
        }
        switch (type) {
            case JOIN:
                join(peer, json);
                break;
            case LEAVE:
                leave(peer);
                break;
            case LIKE:
                broadcast(roomid, type, body, peer);
                break;
            case CHAT:
            case GIFT:
            case LIVE_END:
            case RTM_NOTICE:
                broadcast(roomid, type, body);
                break;
            default:
                break;
        }
    }

    private void join(Peer peer, JsonObject json) {
        leave(peer);
        peer.roomid = number(json, "roomid");
        peer.userid = text(json, "userid");
        peer.nickname = text(json, "nickname");
        peer.headurl = text(json, "headurl");
        peer.anchor = json.has("anchor") && !json.get("anchor").isJsonNull() && json.get("anchor").getAsBoolean();
        List<Peer> others;
        boolean present;
        synchronized (this) {
            List<Peer> members = rooms.get(peer.roomid);
            if (members == null) {
                members = new ArrayList<Peer>();
                rooms.put(peer.roomid, members);
            }
            present = hasUser(members, peer.userid);
            others = new ArrayList<Peer>(members);
            members.add(peer);
            peer.joined = true;
        }
        peer.send(ONLINE_LIST, onlineList(peer.roomid).toString());
        // A user's second connection to the room (the RTM client) is not announced again.
        if (peer.userid != null && !present) {
            String notice = onlineNotice(0, peer);
            for (Peer other : others) {
                other.send(ONLINE_NOTICE, notice);
            }
        }
    }

    private void leave(Peer peer) {
        if (!peer.joined) {
            return;
        }
        List<Peer> others;
        synchronized (this) {
            peer.joined = false;
            List<Peer> members = rooms.get(peer.roomid);
            if (members == null) {
                return;
            }
            members.remove(peer);
            if (members.isEmpty()) {
                rooms.remove(peer.roomid);
            }
            others = new ArrayList<Peer>(members);
            if (hasUser(members, peer.userid)) {
                // the user is still in the room on another connection
                return;
            }
        }
        if (peer.userid != null) {
            String notice = onlineNotice(1, peer);
            for (Peer other : others) {
                other.send(ONLINE_NOTICE, notice);
            }
        }
    }

    private static boolean hasUser(List<Peer> members, String userid) {
        if (userid == null) {
            return false;
        }
        for (Peer member : members) {
            if (userid.equals(member.userid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    void onClosed(Peer peer) {
        leave(peer);
    }

    private String onlineNotice(int kind, Peer peer) {
        JsonObject notice = new JsonObject();
        notice.addProperty("kind", kind);
        notice.addProperty("online", getOnlineCount(peer.roomid));
        notice.add("user", user(peer));
        return notice.toString();
    }

    /** The room's users (one entry per userid; connections without a userid are not listed). */
    private synchronized JsonArray onlineList(int roomid) {
        Map<String, JsonObject> users = new LinkedHashMap<String, JsonObject>();
        List<Peer> members = rooms.get(roomid);
        if (members != null) {
            for (Peer member : members) {
                if (member.userid != null && !users.containsKey(member.userid)) {
                    users.put(member.userid, user(member));
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject user : users.values()) {
            list.add(user);
        }
        return list;
    }

    private static JsonObject user(Peer peer) {
        JsonObject user = new JsonObject();
        int uid = 0;
        try {
            uid = Integer.parseInt(peer.userid);
        } catch (NumberFormatException e) {
            // OnlineListModel.uid is an int; other ids are listed as 0
        }
        user.addProperty("uid", uid);
        user.addProperty("name", peer.nickname);
        user.addProperty("headphoto", peer.headurl);
        user.addProperty("role", peer.anchor ? 1 : 0);
        return user;
    }

    /** The number of distinct users in the room who are not its anchor, and one for the anchor (the app takes it off). */
    public synchronized int getOnlineCount(int roomid) {
        List<Peer> members = rooms.get(roomid);
        List<String> viewers = new ArrayList<String>();
        if (members != null) {
            for (Peer member : members) {
                if (!member.anchor && member.userid != null && !viewers.contains(member.userid)) {
                    viewers.add(member.userid);
                }
            }
        }
        return viewers.size() + 1;
    }

    /** The userids joined to the room (anchor included), in join order. */
    public synchronized List<String> getMembers(int roomid) {
        List<String> ids = new ArrayList<String>();
        List<Peer> members = rooms.get(roomid);
        if (members != null) {
            for (Peer member : members) {
                ids.add(member.userid);
            }
        }
        return ids;
    }

    /**
     * Sends one frame to every connection joined to the room; returns how many got it. A test uses
     * it to play another user: broadcast(room, CHAT, chatLineJson), GIFT, LIKE {"count":n}, LIVE_END.
     */
    public int broadcast(int roomid, int type, String json) {
        return broadcast(roomid, type, json, null);
    }

    private int broadcast(int roomid, int type, String json, Peer except) {
        List<Peer> members;
        synchronized (this) {
            List<Peer> current = rooms.get(roomid);
            members = current == null ? new ArrayList<Peer>() : new ArrayList<Peer>(current);
        }
        int sent = 0;
        for (Peer member : members) {
            if (member != except && member.send(type, json)) {
                sent++;
            }
        }
        return sent;
    }

    /** Every frame clients have sent so far, in order of arrival. */
    public synchronized List<Frame> getReceived() {
        return new ArrayList<Frame>(received);
    }

    private static int number(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || value.isJsonNull()) {
            return 0;
        }
        try {
            return value.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
