/*
 * The replacement server's in-memory state (part of the replacement REST server, see BackendServer):
 * users, the image and SMS codes it issued, and the rest of its data, starting from a small seed.
 */
package backend;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    final SecureRandom random = new SecureRandom();
    final Map<String, Map<String, Object>> usersById = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> usersByPhone = new HashMap<>();
    final Map<String, Map<String, Object>> usersByWx = new HashMap<>();
    /** The MD5 of each user's password, by userid. */
    final Map<String, String> passwords = new HashMap<>();
    /** Image codes issued: checkcode -> the digits the picture shows. */
    final Map<String, String> captchas = new HashMap<>();
    /** Image codes the user has typed right: checkcode -> true. */
    final Map<String, Boolean> passedCaptchas = new HashMap<>();
    /** The last SMS code sent to each phone: what the user reads on the phone. */
    public final Map<String, String> smsOutbox = new HashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Files sent to the upload service, by key. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** The device each user last synced from, by userid. */
    public final Map<String, String> devices = new HashMap<>();
    /** The anchors each user follows, by userid. */
    final Map<String, java.util.Set<String>> follows = new HashMap<>();
    /** Cart lines, favourite goods and addresses, by userid; orders, newest first. */
    final Map<String, List<Map<String, Object>>> carts = new HashMap<>();
    final Map<String, List<Map<String, Object>>> collections = new HashMap<>();
    final Map<String, List<Map<String, Object>>> addresses = new HashMap<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    /** The shares the app reported (ShareLogIns), oldest first: userid, touserid, source, sourceid, type. */
    public final List<Map<String, Object>> shares = new ArrayList<>();
    /** The replays each user watched, latest first, by userid. */
    final Map<String, List<String>> watched = new HashMap<>();
    /** Diamond account lines, cash logs, photos and cases, by userid; bank cards and applications too. */
    final Map<String, List<Map<String, Object>>> accountLines = new HashMap<>();
    final Map<String, List<Map<String, Object>>> cashLogs = new HashMap<>();
    final Map<String, List<Map<String, Object>>> photos = new HashMap<>();
    final Map<String, List<Map<String, Object>>> cases = new HashMap<>();
    final Map<String, Map<String, Object>> banks = new HashMap<>();
    public final Map<String, Map<String, Object>> applications = new HashMap<>();
    int nextId = 30001;
    int appConfigVersion = 1;
    int homePageVersion = 1;
    /** The app's releases, oldest first, as the update check lists them (Name, Version, Size, UpdateLog, ForceUpdate). */
    public final List<Map<String, Object>> releases = new ArrayList<>();
    /** The package file of each release, by version. */
    public final Map<String, byte[]> packages = new HashMap<>();
    private int nextUserId = 10001;

    /** This server's address, ending with "/": the seed's pictures and links point here. */
    final String baseUrl;
    /** The live-room socket server's "host:port" that live entries name. */
    String roomServer = System.getProperty("boogoo.host", "127.0.0.1") + ":"
            + System.getProperty("boogoo.room.port", "8082");
    /** The anchors, in list order; each is also a user. */
    final List<Map<String, Object>> anchors = new ArrayList<>();
    /** The anchors' recorded videos (replays), newest first. */
    final List<Map<String, Object>> videos = new ArrayList<>();
    /** What each user (or device, when signed out) searched for, newest first. */
    final Map<String, List<String>> searches = new HashMap<>();
    /** The anchors each user wants a reminder for, by userid. */
    final Map<String, java.util.Set<String>> notices = new HashMap<>();

    /** The products on sale, each with its SKUs (size x colour), by an anchor and a brand. */
    final List<Map<String, Object>> products = new ArrayList<>();

    public Store(String baseUrl) {
        this.baseUrl = baseUrl;
        String[][] seed = {
                {"8613800000001", "小美主播", "1", "杭州", "今晚八点上新连衣裙"},
                {"8613800000002", "阿杰的潮牌店", "1", "广州", "潮牌球鞋专场"},
                {"8613800000003", "莉莉美妆", "0", "上海", "口红试色合集"}};
        for (int i = 0; i < seed.length; i++) {
            Map<String, Object> anchor = newUser(seed[i][0], md5("123456"));
            anchor.put("nickname", seed[i][1]);
            anchor.put("role", 1);
            anchor.put("isticket", "1");
            anchor.put("isrealname", 1); // certified: the application asks for the real name first
            anchor.put("isv", "1");
            anchor.put("sex", i == 1 ? "1" : "2");
            anchor.put("hometown", seed[i][3]);
            anchor.put("area", seed[i][3]);
            anchor.put("sign", "欢迎来到" + seed[i][1] + "的直播间");
            anchor.put("introduce", seed[i][4]);
            anchor.put("livestate", seed[i][2]);
            anchor.put("roomid", String.valueOf(100 + i));
            anchor.put("roomidx", String.valueOf(100 + i));
            anchor.put("height", "16" + i);
            anchor.put("weight", "4" + (5 + i));
            anchor.put("bhw", "84-62-88");
            anchor.put("popularity", String.valueOf(1000 * (3 - i)));
            anchor.put("onlinenum", String.valueOf(30 * (3 - i)));
            anchor.put("nextdate", java.time.LocalDate.now().plusDays(i + 1) + " 20:00");
            anchors.add(anchor);
            for (int v = 0; v < 2; v++) {
                Map<String, Object> video = new LinkedHashMap<>();
                video.put("videoid", String.valueOf(500 + i * 10 + v));
                video.put("userid", anchor.get("userid"));
                video.put("introduce", seed[i][1] + "的回放 " + (v + 1));
                video.put("playnum", String.valueOf(100 * (v + 1)));
                video.put("durations", "00:3" + v + ":00");
                video.put("addtime", "2026-12-0" + (v + 1) + " 20:00:00");
                video.put("date", "12-0" + (v + 1));
                video.put("year", "2026");
                video.put("brandname", "播购优选");
                videos.add(video);
            }
        }
        seedProducts();
        Map<String, Object> viewer = newUser("8613900000001", md5("123456"));
        viewer.put("nickname", "爱逛街的小王");
        viewer.put("diamonds", "100");
    }

    void seedProducts() {
        String[][] seed = {
                {"法式碎花连衣裙", "199.00", "10001", "1", "女装", "11", "花语"},
                {"复古高腰牛仔裤", "159.00", "10001", "1", "女装", "12", "蓝调"},
                {"经典白色板鞋", "299.00", "10002", "2", "鞋靴", "21", "步履"},
                {"丝绒哑光口红", "89.00", "10003", "3", "美妆", "31", "朱颜"}};
        for (int i = 0; i < seed.length; i++) {
            Map<String, Object> product = new LinkedHashMap<>();
            String id = String.valueOf(2001 + i);
            product.put("productid", id);
            product.put("name", seed[i][0]);
            product.put("price", seed[i][1]);
            product.put("originprice", String.format("%.2f", Double.parseDouble(seed[i][1]) * 1.5));
            product.put("discount", "6.7");
            product.put("commissoin", String.format("%.2f", Double.parseDouble(seed[i][1]) * 0.1));
            product.put("salesnum", 20 + i * 7);
            product.put("stock", 100);
            product.put("origin", "中国");
            product.put("anchorid", seed[i][2]);
            product.put("classid", seed[i][3]);
            product.put("classname", seed[i][4]);
            product.put("brandid", seed[i][5]);
            product.put("brandname", seed[i][6]);
            product.put("coverurl", picture("product" + id));
            product.put("link", baseUrl + "web/product.html?productid=" + id);
            List<Map<String, Object>> sizes = new ArrayList<>();
            List<Map<String, Object>> colours = new ArrayList<>();
            List<Map<String, Object>> skus = new ArrayList<>();
            String[] sizeNames = {"S", "M"}, colourNames = {"红色", "黑色"};
            for (int a = 0; a < 2; a++) {
                sizes.add(attrValue(id + "1" + a, sizeNames[a], id + "1"));
                colours.add(attrValue(id + "2" + a, colourNames[a], id + "2"));
            }
            for (int a = 0; a < 2; a++) {
                for (int b = 0; b < 2; b++) {
                    Map<String, Object> sku = new LinkedHashMap<>();
                    // As the app builds it: the chosen value ids joined with ":" (size ids sort first).
                    sku.put("skuid", id + "1" + a + ":" + id + "2" + b);
                    sku.put("attrdesc", sizeNames[a] + " " + colourNames[b]);
                    sku.put("attrids", id + "1" + a + "," + id + "2" + b);
                    sku.put("imgurl", picture("product" + id));
                    sku.put("price", product.get("price"));
                    // The last SKU of each product is sold out, so a spec change can meet "no stock".
                    sku.put("stock", a == 1 && b == 1 ? 0 : 50);
                    skus.add(sku);
                }
            }
            List<Map<String, Object>> attrs = new ArrayList<>();
            attrs.add(attr(id + "1", "尺码", sizes));
            attrs.add(attr(id + "2", "颜色", colours));
            product.put("attrInfo", attrs);
            product.put("priceInfo", skus);
            products.add(product);
        }
    }

    private static Map<String, Object> attrValue(String id, String name, String upper) {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("attrid", id);
        value.put("attrname", name);
        value.put("attrupperid", upper);
        return value;
    }

    private static Map<String, Object> attr(String id, String name, List<Map<String, Object>> values) {
        Map<String, Object> attr = attrValue(id, name, "0");
        attr.put("attrValueList", values);
        return attr;
    }

    /** The products as lists show them (without the SKU tables). */
    List<Map<String, Object>> products() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> product : products) {
            Map<String, Object> entry = new LinkedHashMap<>(product);
            entry.remove("attrInfo");
            entry.remove("priceInfo");
            list.add(entry);
        }
        return list;
    }

    Map<String, Object> product(String productid) {
        for (Map<String, Object> product : products) {
            if (product.get("productid").equals(productid)) {
                return product;
            }
        }
        return null;
    }

    /** The picture at this server for a name (a plain square in a colour of its own). */
    String picture(String name) {
        return baseUrl + "img/" + name + ".png";
    }

    /** Where an anchor's live stream plays from (the player stand-in takes any address). */
    String rtmp(Map<String, Object> anchor) {
        return "rtmp://" + roomServer.split(":")[0] + "/live/" + anchor.get("roomid");
    }

    Map<String, Object> anchor(String userid) {
        for (Map<String, Object> anchor : anchors) {
            if (anchor.get("userid").equals(userid)) {
                return anchor;
            }
        }
        return null;
    }

    /** Whether token is the signed-in token of userid (the socket servers ask this). */
    public synchronized boolean tokenValid(String userid, String token) {
        Map<String, Object> user = usersById.get(userid);
        return user != null && token != null && !token.isEmpty() && token.equals(user.get("token"));
    }

    /** The user signed up under a phone number (as the app sends it, "86" first), or null. */
    public synchronized Map<String, Object> userByPhone(String phone) {
        return usersByPhone.get(phone);
    }

    /** The replays the user watched, latest first (for tests). */
    public synchronized List<String> watchedBy(String userid) {
        List<String> list = watched.get(userid);
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    /** Takes a replay out of the lists (for tests that end a live and must leave the seed as it was). */
    public synchronized boolean removeVideo(String videoid) {
        for (Map<String, Object> video : videos) {
            if (video.get("videoid").equals(videoid)) {
                return videos.remove(video);
            }
        }
        return false;
    }

    /** The user's cart lines (for tests), or an empty list. */
    public synchronized List<Map<String, Object>> cartLines(String userid) {
        List<Map<String, Object>> lines = carts.get(userid);
        return lines == null ? new ArrayList<Map<String, Object>>() : new ArrayList<>(lines);
    }

    /** The picture's digits for an issued image code, as a person reads them off the screen. */
    public String captchaText(String checkcode) {
        return captchas.get(checkcode);
    }

    Map<String, Object> newUser(String phone, String passwordMd5) {
        String userid = String.valueOf(nextUserId++);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userid", userid);
        user.put("idx", userid);
        user.put("token", "");
        user.put("nickname", "用户" + userid);
        user.put("sex", "0");
        user.put("headurl", "");
        user.put("sign", "");
        user.put("diamonds", "0");
        user.put("pinkdiamonds", "0");
        user.put("fansNum", "0");
        user.put("followNum", "0");
        user.put("videoNum", "0");
        user.put("phoneNum", phone == null ? "" : phone);
        user.put("role", 0);
        user.put("isrealname", 0);
        user.put("isbindbank", 0);
        user.put("hometown", "");
        // The rest of the profile the app keeps (GetUserInfoPresenter writes each one back).
        user.put("isv", "0");
        user.put("isticket", "0");
        user.put("ispwdroom", "0");
        user.put("email", "");
        user.put("realname", "");
        user.put("backgroundmap", "");
        user.put("signstate", "0");
        usersById.put(userid, user);
        if (phone != null && !phone.isEmpty()) {
            usersByPhone.put(phone, user);
        }
        passwords.put(userid, passwordMd5);
        return user;
    }

    /** The counters of the personal centre, from the user's own data. */
    Map<String, String> replenish(Map<String, Object> user) {
        Map<String, String> counts = new LinkedHashMap<>();
        String id = (String) user.get("userid");
        int[] states = new int[4];
        double paid = 0, ordered = 0;
        for (Map<String, Object> order : orders) {
            if (order.get("userid").equals(id)) {
                states[Integer.parseInt((String) order.get("orderstate"))]++;
            }
            if (id.equals(order.get("anchorid"))) {
                double total = Double.parseDouble((String) order.get("totalprice"));
                ordered += total;
                paid += "0".equals(order.get("orderstate")) ? 0 : total;
            }
        }
        java.util.Set<String> iron = fansOf(id);
        java.util.Set<String> copper = new java.util.HashSet<>();
        for (String fan : iron) {
            copper.addAll(fansOf(fan));
        }
        copper.remove(id);
        copper.removeAll(iron);
        counts.put("address", "");
        counts.put("follow", String.valueOf(follows.containsKey(id) ? follows.get(id).size() : 0));
        counts.put("collect", String.valueOf(collections.containsKey(id) ? collections.get(id).size() : 0));
        counts.put("footprints", String.valueOf(watched.containsKey(id) ? watched.get(id).size() : 0));
        counts.put("bereceive", String.valueOf(states[0]));
        counts.put("bedelivered", String.valueOf(states[1]));
        counts.put("bereceived", String.valueOf(states[2]));
        counts.put("complete", String.valueOf(states[3]));
        counts.put("totalincome", String.format("%.2f", paid));
        counts.put("totalprice", String.format("%.2f", ordered));
        counts.put("iron", String.valueOf(iron.size()));
        counts.put("copper", String.valueOf(copper.size()));
        return counts;
    }

    /** How the app's times are written. */
    static final java.time.format.DateTimeFormatter TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The time now, written as the app's times are. */
    static String now() {
        return java.time.LocalDateTime.now().format(TIME);
    }

    /** The users who follow userid (its iron fans; the fans of those are its copper fans). */
    java.util.Set<String> fansOf(String userid) {
        java.util.Set<String> fans = new java.util.HashSet<>();
        for (Map.Entry<String, java.util.Set<String>> follow : follows.entrySet()) {
            if (usersById.containsKey(follow.getKey()) && follow.getValue().contains(userid)) {
                fans.add(follow.getKey());
            }
        }
        return fans;
    }

    /** Gives the user a fresh token and returns it. */
    String signIn(Map<String, Object> user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        user.put("token", token);
        return token;
    }

    String digits(int count) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            out.append(random.nextInt(10));
        }
        return out.toString();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(BackendServer.UTF8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Publishes a release of the app: the update check offers it to older versions, its package is served. */
    public synchronized void publishRelease(String version, String updateLog, int forceUpdate, byte[] apk) {
        Map<String, Object> release = new LinkedHashMap<>();
        release.put("Name", "播购");
        release.put("Version", version);
        release.put("Size", String.format(java.util.Locale.ROOT, "%.2f", apk.length / 1048576.0));
        release.put("UpdateLog", updateLog);
        release.put("ForceUpdate", forceUpdate);
        releases.add(release);
        packages.put(version, apk);
    }

    /** Withdraws a release: no longer offered, its package no longer served. */
    public synchronized void withdrawRelease(String version) {
        releases.removeIf(release -> version.equals(release.get("Version")));
        packages.remove(version);
    }
}
