/*
 * Part of the replacement REST server (see BackendServer): gifts, likes, tips and reports in live
 * rooms, replays watched, and the anchor's broadcast set-up. Gifts and tips are paid in diamonds from
 * the user's balance (ret 1012 / code 1012 when it is short).
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.tokenInvalid;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LiveApi {
    static final String[][] GIFTS = {{"1", "玫瑰", "1"}, {"2", "爱心", "10"}, {"3", "跑车", "100"}};

    static void register(BackendServer server) {
        server.on("LiveVideo/PropList", LiveApi::gifts);
        server.on("LiveVideo/VideoSendGift", LiveApi::sendGift);
        server.on("LiveVideo/PayReward", LiveApi::payReward);
        server.on("user/BarReport", LiveApi::report);
        server.on("livevideo/ClickToWatch", LiveApi::clickToWatch);
        server.on("livevideo/UserLikesAnchor", LiveApi::like);
        server.on("LiveVideo/roominfo", LiveApi::roomInfo);
        server.on("LiveVideo/LiveQiVideoBroadcast", LiveApi::broadcast);
        server.on("LiveVideo/BroadcastInfoEdit", LiveApi::broadcastInfoEdit);
        server.on("LiveVideo/LiveQiSaveVideo", LiveApi::saveVideo);
        server.on("LiveVideo/VideoWatchHistory", LiveApi::watchHistory);
        server.on("LiveVideo/VideoWatchFootprints", LiveApi::footprints);
    }

    static Object gifts(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < GIFTS.length; i++) {
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("id", Integer.parseInt(GIFTS[i][0]));
            gift.put("name", GIFTS[i][1]);
            gift.put("price", GIFTS[i][2]);
            gift.put("Description", GIFTS[i][1]);
            gift.put("imageurl", r.store.picture("gift" + GIFTS[i][0]));
            gift.put("sort", i);
            gift.put("type", 0);
            gift.put("gifttype", 0);
            gift.put("state", 1);
            list.add(gift);
        }
        return ok(list);
    }

    private static int diamonds(Map<String, Object> user) {
        try {
            return Integer.parseInt(String.valueOf(user.get("diamonds")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Pays num gifts from the user's diamonds to the anchor: ret 0 done, 1012 not enough. */
    static Object sendGift(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        String[] gift = null;
        for (String[] g : GIFTS) {
            gift = g[0].equals(r.get("giftid")) ? g : gift;
        }
        Map<String, Object> anchor = r.store.anchor(r.get("anchorid"));
        int num = r.getInt("num", 0);
        if (gift == null || anchor == null || num <= 0) {
            return fail("1009", "礼物不存在");
        }
        int cost = Integer.parseInt(gift[2]) * num;
        Map<String, Object> data = new LinkedHashMap<>();
        if (diamonds(user) < cost) {
            data.put("ret", 1012);
        } else {
            user.put("diamonds", String.valueOf(diamonds(user) - cost));
            spent(r, user, cost, "送礼物 " + gift[1] + " x" + num, r.get("videoid"));
            anchor.put("pinkdiamonds", String.valueOf(Integer.parseInt(String.valueOf(anchor.get("pinkdiamonds"))) + cost));
            data.put("ret", 0);
            Map<String, Object> sent = new LinkedHashMap<>();
            sent.put("Id", Integer.parseInt(gift[0]));
            sent.put("Type", "0");
            sent.put("Name", gift[1]);
            sent.put("Price", gift[2]);
            sent.put("Num", num);
            data.put("gift", sent);
        }
        data.put("leftcoin", user.get("diamonds"));
        data.put("targetcoin", anchor.get("pinkdiamonds"));
        return ok(data);
    }

    /** Writes a spending line into the user's diamond account. */
    private static void spent(BackendServer.Request r, Map<String, Object> user, int amount, String source, String enterid) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("createtime", Store.now());
        line.put("num", String.valueOf(amount));
        line.put("source", source);
        line.put("used", "1");
        line.put("enterid", enterid);
        MoneyApi.listOf(r.store.accountLines, user).add(0, line);
    }

    /** A tip of amount diamonds (at least 10) to the anchor of the live vid. */
    static Object payReward(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        int amount = r.getInt("amount", 0);
        if (amount < 10) {
            return fail("1018", "最少赠送10钻石");
        }
        if (diamonds(user) < amount) {
            return fail("1012", "钻石余额不足");
        }
        user.put("diamonds", String.valueOf(diamonds(user) - amount));
        spent(r, user, amount, "打赏主播", r.get("vid"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Balance", user.get("diamonds"));
        data.put("PinkBalance", user.get("pinkdiamonds"));
        return ok(data);
    }

    static Object report(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        if (r.get("content").trim().isEmpty() || !r.store.usersById.containsKey(r.get("sourceid"))) {
            return fail("1019", "举报失败");
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("userid", user.get("userid"));
        entry.put("sourceid", r.get("sourceid"));
        entry.put("content", HomeApi.decoded(r.get("content")));
        r.store.reports.add(entry);
        return ok(null);
    }

    private static Map<String, Object> video(BackendServer.Request r, String videoid) {
        for (Map<String, Object> video : r.store.videos) {
            if (video.get("videoid").equals(videoid)) {
                return video;
            }
        }
        return null;
    }

    /** Counts a play of the replay vid and puts it in the user's watch history. */
    static Object clickToWatch(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        Map<String, Object> video = video(r, r.get("vid"));
        if (video == null) {
            return fail("1020", "视频不存在");
        }
        video.put("playnum", String.valueOf(Integer.parseInt((String) video.get("playnum")) + 1));
        List<String> watched = r.store.watched.get((String) user.get("userid"));
        if (watched == null) {
            watched = new ArrayList<>();
            r.store.watched.put((String) user.get("userid"), watched);
        }
        watched.remove(r.get("vid"));
        watched.add(0, r.get("vid"));
        return ok(null);
    }

    static Object like(BackendServer.Request r) {
        if (r.user() == null) {
            return tokenInvalid();
        }
        Map<String, Object> anchor = r.store.anchor(r.get("anchorid"));
        if (anchor == null) {
            return fail("1002", "用户不存在");
        }
        anchor.put("likes", (anchor.containsKey("likes") ? ((Number) anchor.get("likes")).intValue() : 0) + 1);
        return ok(null);
    }

    private static Map<String, Object> anchorOf(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        return user == null ? null : r.store.anchor((String) user.get("userid"));
    }

    /** The anchor's last live title, brand and product, to start the next one from. */
    static Object roomInfo(BackendServer.Request r) {
        Map<String, Object> anchor = anchorOf(r);
        if (anchor == null) {
            return r.user() == null ? tokenInvalid() : fail("1021", "还不是主播");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("barcover", r.store.picture("cover" + anchor.get("userid")));
        info.put("roomid", anchor.get("roomid"));
        info.put("introduce", anchor.get("introduce"));
        Map<String, Object> product = r.store.product(String.valueOf(anchor.get("productid")));
        info.put("productid", product == null ? "" : product.get("productid"));
        info.put("productname", product == null ? "" : product.get("name"));
        info.put("brandid", product == null ? "" : product.get("brandid"));
        info.put("brandname", product == null ? "" : product.get("brandname"));
        info.put("nextdate", anchor.containsKey("nextdate") ? anchor.get("nextdate") : "");
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(info);
        return ok(list);
    }

    private static void setUp(BackendServer.Request r, Map<String, Object> anchor) {
        anchor.put("introduce", HomeApi.decoded(r.get("introduce")));
        anchor.put("area", HomeApi.decoded(r.get("area")));
        anchor.put("productid", r.get("productId"));
    }

    /** Starts the anchor's live: the room it broadcasts into (push address and room socket). */
    static Object broadcast(BackendServer.Request r) {
        Map<String, Object> anchor = anchorOf(r);
        if (anchor == null) {
            return r.user() == null ? tokenInvalid() : fail("1021", "还不是主播");
        }
        if (HomeApi.decoded(r.get("introduce")).trim().isEmpty() || r.store.product(r.get("productId")) == null) {
            return fail("1022", "请完善直播信息");
        }
        setUp(r, anchor);
        anchor.put("livestate", "1");
        anchor.put("livestart", System.currentTimeMillis());
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("roomid", Integer.parseInt((String) anchor.get("roomid")));
        room.put("liveid", String.valueOf(r.store.nextId++));
        room.put("name", anchor.get("introduce"));
        room.put("idx", anchor.get("idx"));
        room.put("roomserverip", r.store.roomServer);
        room.put("ip", r.store.roomServer.split(":")[0]);
        room.put("port", Integer.parseInt(r.store.roomServer.split(":")[1]));
        room.put("rtmpaddress", r.store.rtmp(anchor));
        room.put("rtmpwatchaddress", r.store.rtmp(anchor));
        room.put("roomType", "PUSH");
        room.put("converUrl", r.store.picture("cover" + anchor.get("userid")));
        room.put("shopUrl", r.store.baseUrl + "web/shop.html?anchorid=" + anchor.get("userid"));
        return ok(room);
    }

    static Object broadcastInfoEdit(BackendServer.Request r) {
        Map<String, Object> anchor = anchorOf(r);
        if (anchor == null) {
            return r.user() == null ? tokenInvalid() : fail("1021", "还不是主播");
        }
        setUp(r, anchor);
        anchor.put("nextdate", r.get("nextdate"));
        return ok(null);
    }

    /** Ends the anchor's live; with issave 1 the live is kept as a replay. Answers a plain text. */
    static Object saveVideo(BackendServer.Request r) {
        Map<String, Object> anchor = anchorOf(r);
        if (anchor == null) {
            return "fail";
        }
        anchor.put("livestate", "0");
        if (r.getInt("issave", 0) == 1) {
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("videoid", r.get("liveid"));
            video.put("userid", anchor.get("userid"));
            video.put("introduce", anchor.get("introduce"));
            video.put("playnum", String.valueOf(r.getInt("playnum", 0)));
            java.time.LocalDateTime now = java.time.LocalDateTime.now();
            long seconds = anchor.containsKey("livestart") ? (System.currentTimeMillis() - (Long) anchor.get("livestart")) / 1000 : 0;
            video.put("durations", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            video.put("addtime", now.format(Store.TIME));
            video.put("date", now.format(java.time.format.DateTimeFormatter.ofPattern("MM-dd")));
            video.put("year", String.valueOf(now.getYear()));
            video.put("brandname", "播购优选");
            r.store.videos.add(0, video);
        }
        return "success";
    }

    /** The replays the user watched, latest first, as {livedata, videodata}. */
    static Object watchHistory(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        Map<String, Object> body = ok(null);
        body.put("livedata", new ArrayList<>());
        body.put("videodata", r.page(watchedVideos(r, user)));
        return body;
    }

    private static List<Map<String, Object>> watchedVideos(BackendServer.Request r, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<String> watched = r.store.watched.get((String) user.get("userid"));
        for (String id : watched == null ? new ArrayList<String>() : watched) {
            Map<String, Object> video = video(r, id);
            if (video != null) {
                list.add(HomeApi.videoEntry(r.store, video));
            }
        }
        return list;
    }

    static Object footprints(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        return ok(r.page(watchedVideos(r, user)));
    }
}
