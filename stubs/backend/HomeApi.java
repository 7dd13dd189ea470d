/*
 * Part of the replacement REST server (see BackendServer): the home page, search, trailers, anchor
 * pages and follows. Lists honour pageindex/pagesize; search filters by the keyword.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.tokenInvalid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * register maps each path to a handler that reads Request parameters and the shared Store
 * (anchors, videos, follows, notices, searches, collections) and wraps LinkedHashMap entries in
 * ok, fail or tokenInvalid. listEntry builds the common anchor entry, and videoEntry starts from
 * the owning anchor's entry and overlays the video's fields. noticeEdit, follow, followedLives and
 * friendList answer tokenInvalid when Request.user() gives null. setOf creates a user's follow or
 * notice set on first use. search moves the key to the front of the searcher's history (keyed by
 * userid or deviceId) without duplicating it. Lists go through Request.page, while lists of lives
 * currently on are returned only for pageindex 1.
 */
class HomeApi {
    static void register(BackendServer server) {
        server.on("Anchor/AnchorPicture", HomeApi::banners);
        server.on("Anchor/AnchorArea", HomeApi::anchorArea);
        server.on("Anchor/AnchorSearchHistory", HomeApi::searchHistory);
        server.on("Product/SearchAnchorOrProduct", HomeApi::search);
        server.on("user/UserIsBroadcast", HomeApi::isBroadcast);
        server.on("LiveVideo/HomePageBroadCastList", HomeApi::trailers);
        server.on("User/UserNoticeEdit", HomeApi::noticeEdit);
        server.on("livevideo/LiveVideoHotM", r -> liveVideoList(r, r.store.anchors));
        server.on("LiveVideo/LiveVideoFollowM", HomeApi::followedLives);
        server.on("Anchor/AnchorMessage", HomeApi::anchorMessage);
        server.on("Anchor/AnchorVideosList", HomeApi::anchorVideos);
        server.on("Anchor/AnchorVideoRoomMess", HomeApi::anchorRoom);
        server.on("user/UserIsFollow", HomeApi::isFollow);
        server.on("user/UserFollow", HomeApi::follow);
        server.on("user/FriendMylist", HomeApi::friendList);
    }

    static Object banners(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> anchor = new LinkedHashMap<>();
        anchor.put("pushcode", 0);
        anchor.put("imgurl", r.store.picture("banner1"));
        anchor.put("link", r.store.anchors.get(0).get("userid"));
        list.add(anchor);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pushcode", 1);
        page.put("imgurl", r.store.picture("banner2"));
        page.put("link", r.store.baseUrl + "web/activity.html");
        list.add(page);
        return ok(list);
    }

    /** An anchor as the home lists show it (MainListBean / LiveBean fields). */
    static Map<String, Object> listEntry(Store store, Map<String, Object> anchor, boolean live) {
        Map<String, Object> entry = new LinkedHashMap<>();
        for (String key : new String[]{"userid", "idx", "nickname", "headurl", "sex", "sign", "hometown", "area",
                "height", "weight", "bhw", "isv", "roomid", "roomidx", "introduce", "onlinenum", "livestate",
                "popularity"}) {
            entry.put(key, anchor.get(key));
        }
        entry.put("fansnum", store.fansOf((String) anchor.get("userid")).size());
        entry.put("headurl", store.picture("head" + anchor.get("userid")));
        entry.put("barcoverurl", store.picture("cover" + anchor.get("userid")));
        entry.put("pictureurl", store.picture("cover" + anchor.get("userid")));
        List<String> photos = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            photos.add(store.picture("photo" + anchor.get("userid") + "_" + i));
        }
        entry.put("imglist", photos);
        entry.put("shopurl", store.baseUrl + "web/shop.html?anchorid=" + anchor.get("userid"));
        entry.put("roomserverip", store.roomServer);
        entry.put("rtmpserverip", store.rtmp(anchor));
        entry.put("type", live ? 1 : 2);
        entry.put("os", "2");
        entry.put("taglist", "");
        return entry;
    }

    static Map<String, Object> videoEntry(Store store, Map<String, Object> video) {
        Map<String, Object> entry = listEntry(store, store.anchor((String) video.get("userid")), false);
        entry.putAll(video);
        entry.put("time", String.valueOf(video.get("addtime")).substring(11, 16));
        entry.put("playaddress", store.baseUrl + "video/" + video.get("videoid") + ".mp4");
        entry.put("barcoverurl", store.picture("video" + video.get("videoid")));
        entry.put("hasVideo", true);
        return entry;
    }

    private static boolean matches(BackendServer.Request r, Map<String, Object> anchor, String key) {
        String search = r.get(key).trim();
        return search.isEmpty() || String.valueOf(anchor.get("nickname")).contains(search)
                || String.valueOf(anchor.get("introduce")).contains(search);
    }

    /** type 0: the anchors; type 1: the lives now on (dataDT) and the replays (dataJCHG). */
    static Object anchorArea(BackendServer.Request r) {
        if (r.getInt("type", 0) == 0) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> anchor : r.store.anchors) {
                if (matches(r, anchor, "search")) {
                    list.add(listEntry(r.store, anchor, "1".equals(anchor.get("livestate"))));
                }
            }
            return ok(r.page(list));
        }
        List<Map<String, Object>> lives = new ArrayList<>();
        for (Map<String, Object> anchor : r.store.anchors) {
            if ("1".equals(anchor.get("livestate")) && matches(r, anchor, "search")) {
                lives.add(listEntry(r.store, anchor, true));
            }
        }
        List<Map<String, Object>> videos = new ArrayList<>();
        for (Map<String, Object> video : r.store.videos) {
            videos.add(videoEntry(r.store, video));
        }
        Map<String, Object> body = ok(null);
        body.put("dataDT", r.getInt("pageindex", 1) == 1 ? lives : Collections.emptyList());
        body.put("dataJCHG", r.page(videos));
        return body;
    }

    private static String searcher(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        return user != null ? (String) user.get("userid") : r.get("deviceId");
    }

    static Object searchHistory(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<String> done = r.store.searches.get(searcher(r));
        if (done != null) {
            for (int i = 0; i < done.size(); i++) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("Id", String.valueOf(i + 1));
                entry.put("Search", done.get(i));
                entry.put("ClickCount", String.valueOf(Collections.frequency(done, done.get(i))));
                entry.put("Type", "0");
                list.add(entry);
            }
        }
        return ok(list);
    }

    /**
     * Anchors whose name or live title holds the key, and products whose name holds it; with type 1
     * (2), only the products whose classid (brandid) is placeid.
     */
    static Object search(BackendServer.Request r) {
        String key = decoded(r.get("key")).trim();
        String place = "1".equals(r.get("type")) ? "classid" : "2".equals(r.get("type")) ? "brandid" : null;
        if (!key.isEmpty()) {
            List<String> done = r.store.searches.get(searcher(r));
            if (done == null) {
                done = new ArrayList<>();
                r.store.searches.put(searcher(r), done);
            }
            done.remove(key);
            done.add(0, key);
        }
        List<Map<String, Object>> anchors = new ArrayList<>();
        for (Map<String, Object> anchor : r.store.anchors) {
            if (key.isEmpty() || String.valueOf(anchor.get("nickname")).contains(key)) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("anchorid", Integer.parseInt((String) anchor.get("userid")));
                entry.put("HeadUrl", r.store.picture("head" + anchor.get("userid")));
                entry.put("NickName", anchor.get("nickname"));
                entry.put("Area", anchor.get("area"));
                entry.put("BroadCastState", Integer.parseInt((String) anchor.get("livestate")));
                entry.put("ProductName", anchor.get("introduce"));
                anchors.add(entry);
            }
        }
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map<String, Object> product : r.store.products()) {
            if ((key.isEmpty() || String.valueOf(product.get("name")).contains(key))
                    && (place == null || r.get("placeid").equals(product.get(place)))) {
                products.add(product);
            }
        }
        Map<String, Object> body = ok(null);
        body.put("anchorlist", r.page(anchors));
        body.put("prolist", r.page(products));
        return body;
    }

    static String decoded(String value) {
        try {
            return java.net.URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /** The anchor's live if it is on, else its latest replay (the entry's type tells which). */
    static Object isBroadcast(BackendServer.Request r) {
        Map<String, Object> anchor = r.store.anchor(r.get("touserid"));
        if (anchor == null) {
            return fail("1002", "用户不存在");
        }
        if ("1".equals(anchor.get("livestate"))) {
            return ok(Collections.singletonList(listEntry(r.store, anchor, true)));
        }
        for (Map<String, Object> video : r.store.videos) {
            if (video.get("userid").equals(anchor.get("userid"))) {
                return ok(Collections.singletonList(videoEntry(r.store, video)));
            }
        }
        return ok(Collections.emptyList());
    }

    private static Set<String> setOf(Map<String, Set<String>> map, String userid) {
        Set<String> set = map.get(userid);
        if (set == null) {
            set = new HashSet<>();
            map.put(userid, set);
        }
        return set;
    }

    /** type 1: every coming live; type 2: only those the user asked to be reminded of. */
    static Object trailers(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        Set<String> noticed = user == null ? Collections.<String>emptySet()
                : setOf(r.store.notices, (String) user.get("userid"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> anchor : r.store.anchors) {
            String id = (String) anchor.get("userid");
            if (r.getInt("type", 1) == 2 && !noticed.contains(id)) {
                continue;
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("anchorid", id);
            entry.put("anchorname", anchor.get("nickname"));
            entry.put("headurl", r.store.picture("head" + id));
            entry.put("introduce", anchor.get("introduce"));
            entry.put("isnotice", noticed.contains(id) ? "1" : "0");
            entry.put("nextdate", anchor.get("nextdate"));
            list.add(entry);
        }
        return ok(r.page(list));
    }

    /** type "0" asks for a reminder, "1" cancels it (the app's switch reports 1 when it goes off, as UserFollow). */
    static Object noticeEdit(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        if (r.store.anchor(r.get("anchorid")) == null) {
            return fail("1002", "用户不存在");
        }
        Set<String> noticed = setOf(r.store.notices, (String) user.get("userid"));
        if ("1".equals(r.get("type"))) {
            noticed.remove(r.get("anchorid"));
        } else {
            noticed.add(r.get("anchorid"));
        }
        return ok(null);
    }

    /** {livedata: the lives now on, videodata: the replays} of the given anchors. */
    static Object liveVideoList(BackendServer.Request r, List<Map<String, Object>> anchors) {
        List<Map<String, Object>> lives = new ArrayList<>();
        List<Map<String, Object>> videos = new ArrayList<>();
        for (Map<String, Object> anchor : anchors) {
            if ("1".equals(anchor.get("livestate"))) {
                lives.add(listEntry(r.store, anchor, true));
            }
            for (Map<String, Object> video : r.store.videos) {
                if (video.get("userid").equals(anchor.get("userid"))) {
                    videos.add(videoEntry(r.store, video));
                }
            }
        }
        Map<String, Object> body = ok(null);
        body.put("livedata", r.getInt("pageindex", 1) == 1 ? lives : Collections.emptyList());
        body.put("videodata", r.page(videos));
        return body;
    }

    /** The followed anchors' lives and replays; without type, one entry per followed anchor. */
    static Object followedLives(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        List<Map<String, Object>> followed = new ArrayList<>();
        for (String id : setOf(r.store.follows, (String) user.get("userid"))) {
            if (r.store.anchor(id) != null) {
                followed.add(r.store.anchor(id));
            }
        }
        if (r.params.containsKey("type")) {
            return liveVideoList(r, followed);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> anchor : followed) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("headurl", r.store.picture("head" + anchor.get("userid")));
            entry.put("nickname", anchor.get("nickname"));
            Map<String, Object> lives = (Map<String, Object>) liveVideoList(r, Collections.singletonList(anchor));
            entry.put("livedata", lives.get("livedata"));
            entry.put("videodata", lives.get("videodata"));
            entry.put("tagList", Collections.emptyList());
            list.add(entry);
        }
        return ok(r.page(list));
    }

    static Object anchorMessage(BackendServer.Request r) {
        Map<String, Object> anchor = r.store.anchor(r.get("anchorid"));
        if (anchor == null) {
            return fail("1002", "用户不存在");
        }
        Map<String, Object> user = r.user();
        Map<String, Object> data = listEntry(r.store, anchor, "1".equals(anchor.get("livestate")));
        data.put("anchorid", anchor.get("userid"));
        data.put("backgroundmap", r.store.picture("back" + anchor.get("userid")));
        boolean follows = user != null && setOf(r.store.follows, (String) user.get("userid")).contains(anchor.get("userid"));
        data.put("isfriend", follows ? "1" : "0");
        data.put("follow", String.valueOf(setOf(r.store.follows, (String) anchor.get("userid")).size()));
        data.put("fansNum", String.valueOf(r.store.fansOf((String) anchor.get("userid")).size()));
        int given = 0;
        for (Map<String, Object> line : MoneyApi.listOf(r.store.accountLines, anchor)) {
            given += "1".equals(line.get("used")) ? Integer.parseInt((String) line.get("num")) : 0; // gifts and tips
        }
        data.put("sendreward", String.valueOf(given));
        return ok(data);
    }

    /** The anchor's replays grouped by year; the app marks the first of each year itself. */
    static Object anchorVideos(BackendServer.Request r) {
        Map<String, List<Map<String, Object>>> byYear = new LinkedHashMap<>();
        for (Map<String, Object> video : r.store.videos) {
            if (video.get("userid").equals(r.get("anchorid"))) {
                String year = (String) video.get("year");
                if (!byYear.containsKey(year)) {
                    byYear.put(year, new ArrayList<Map<String, Object>>());
                }
                Map<String, Object> entry = videoEntry(r.store, video);
                entry.remove("year");
                byYear.get(year).add(entry);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> year : byYear.entrySet()) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("year", year.getKey());
            entry.put("videolist", year.getValue());
            list.add(entry);
        }
        return ok(r.page(list));
    }

    /**
     * The anchor's room with its replays; isLive (beside code) says whether the anchor is on now
     * (1) or not (0: the app then opens the room with the replays).
     */
    static Object anchorRoom(BackendServer.Request r) {
        Map<String, Object> anchor = r.store.anchor(r.get("anchorid"));
        if (anchor == null) {
            return fail("1002", "用户不存在");
        }
        boolean live = "1".equals(anchor.get("livestate"));
        Map<String, Object> data = listEntry(r.store, anchor, live);
        List<Map<String, Object>> videos = new ArrayList<>();
        for (Map<String, Object> video : r.store.videos) {
            if (video.get("userid").equals(anchor.get("userid"))) {
                videos.add(videoEntry(r.store, video));
            }
        }
        data.put("videolist", videos);
        Map<String, Object> body = ok(data);
        body.put("isLive", live ? 1 : 0);
        return body;
    }

    static Object isFollow(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        Map<String, Object> data = new LinkedHashMap<>();
        boolean follows = user != null && setOf(r.store.follows, (String) user.get("userid")).contains(r.get("touserid"));
        boolean noticed = user != null && setOf(r.store.notices, (String) user.get("userid")).contains(r.get("touserid"));
        data.put("isfollow", follows ? "1" : "0");
        data.put("isnotice", noticed ? "1" : "0");
        data.put("fansnum", String.valueOf(r.store.fansOf(r.get("touserid")).size()));
        // whether the user collected goods that touserid sells
        boolean collected = false;
        List<Map<String, Object>> goods = user == null ? null : r.store.collections.get(user.get("userid"));
        for (Map<String, Object> entry : goods == null ? Collections.<Map<String, Object>>emptyList() : goods) {
            collected |= r.get("touserid").equals(entry.get("anchorid"));
        }
        data.put("isconllect", collected ? "1" : "0");
        return ok(data);
    }

    /** type "0" follows fuserid, "1" stops following. */
    static Object follow(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        if (r.store.anchor(r.get("fuserid")) == null && !r.store.usersById.containsKey(r.get("fuserid"))) {
            return fail("1002", "用户不存在");
        }
        Set<String> followed = setOf(r.store.follows, (String) user.get("userid"));
        if ("1".equals(r.get("type"))) {
            followed.remove(r.get("fuserid"));
        } else {
            followed.add(r.get("fuserid"));
        }
        user.put("followNum", String.valueOf(followed.size()));
        return ok(String.valueOf(r.store.fansOf(r.get("fuserid")).size()));
    }

    /** The users the signed-in user follows. */
    static Object friendList(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : setOf(r.store.follows, (String) user.get("userid"))) {
            Map<String, Object> other = r.store.usersById.get(id);
            if (other == null) {
                continue;
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("userid", id);
            entry.put("nickname", other.get("nickname"));
            entry.put("sex", other.get("sex"));
            entry.put("headurl", r.store.picture("head" + id));
            entry.put("isfollow", 1);
            entry.put("sign", other.get("sign"));
            entry.put("isv", other.get("isv"));
            entry.put("taglist", Collections.emptyList());
            list.add(entry);
        }
        return ok(r.page(list));
    }
}
