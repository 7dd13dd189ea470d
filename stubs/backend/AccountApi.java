/*
 * Part of the replacement REST server (see BackendServer): start-up, sign-up, log-in and account
 * endpoints. Passwords arrive as MD5 (log-in, sign-up, password change) or Base64 of the plain text
 * (password reset, account binding), as the app sends them; image and SMS codes are the ones issued.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.tokenInvalid;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

class AccountApi {
    static void register(BackendServer server) {
        server.on("user/GetAppConfig", AccountApi::appConfig);
        server.on("user/GetHomePage", AccountApi::homePage);
        server.on("user/GetNewAppPack", AccountApi::newAppPack);
        server.on("app/Package", r -> r.store.packages.containsKey(r.get("version"))
                ? r.store.packages.get(r.get("version")) : fail("1002", "版本不存在"));
        server.on("user/CreateCheckCode", AccountApi::createCheckCode);
        server.on("captcha.png", r -> Captcha.png(r.store.captchas.get(r.get("checkcode"))));
        server.on("welcome.png", r -> Captcha.png("1000"));
        server.on("user/CheckCode", AccountApi::checkCode);
        server.on("user/SendPhoneCode", AccountApi::sendPhoneCode);
        server.on("user/GetPhoneCode", AccountApi::getPhoneCode);
        server.on("user/CheckPhoneSendCode", r -> smsMatches(r) ? ok(null) : fail("1006", "短信验证码错误"));
        server.on("user/RegisterSm", AccountApi::registerBySms);
        server.on("user/LoginPwd", AccountApi::loginByPassword);
        server.on("user/LoginWx", AccountApi::loginByWx);
        server.on("user/UserSmRetrievePwd", AccountApi::retrievePassword);
        server.on("user/UserPasswordEdit", AccountApi::editPassword);
        server.on("user/UserBindingCheck", AccountApi::bindingCheck);
        server.on("user/UserBindingAccounts", AccountApi::bindAccounts);
        server.on("user/UserInformation", AccountApi::userInformation);
        server.on("user/UserInformationEdit", AccountApi::editUserInformation);
        server.on("user/UserDetailed", AccountApi::userDetailed);
        server.on("user/ShareLogIns", AccountApi::shareLogged);
        server.on("user/FeedbackAdd", AccountApi::addFeedback);
        server.on("user/AccountSync", AccountApi::accountSync);
        server.on("user/ApplicationState", r -> r.user() == null ? tokenInvalid()
                : ok(((Number) r.user().get("role")).intValue() > 0 ? 2
                : r.store.applications.containsKey((String) r.user().get("userid")) ? 1 : 0));
    }

    /** A share the user made (to a target), recorded as sent. */
    static Object shareLogged(BackendServer.Request r) {
        if (r.user() == null) {
            return tokenInvalid();
        }
        Map<String, Object> share = new LinkedHashMap<>();
        for (String key : Arrays.asList("userid", "touserid", "source", "sourceid", "type", "os")) {
            share.put(key, r.get(key));
        }
        r.store.shares.add(share);
        return ok(null);
    }

    static Object appConfig(BackendServer.Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : Arrays.asList("LiveingShare", "AnchorLiveingShare", "LiveEndShare", "AnchorLiveEndShare",
                "ProductShare", "PersonShare", "VideoShare", "AnchorShare", "ShareGiftShare")) {
            // The keys the app's share buttons read (Title, Content, ContentWxFriend, ContentWb, Url).
            Map<String, String> share = new LinkedHashMap<>();
            share.put("Title", "播购直播");
            share.put("Content", "来播购看直播，边看边买");
            share.put("ContentWxFriend", "来播购看直播，边看边买");
            share.put("ContentWb", "来播购看直播，边看边买 #播购#");
            share.put("Url", r.store.baseUrl + "web/share.html");
            data.put(key, BackendServer.GSON.toJson(share));
        }
        data.put("Loading", "{\"msg\":\"主播正在赶来的路上\"}");
        data.put("LiveSys", "欢迎来到直播间，请文明发言");
        data.put("LivePay", "{\"Title\":\"钻石不足，请先充值\"}");
        data.put("reward", "充值成功，奖励已到账");
        data.put("UserSign", "{\"Title\":\"个性签名审核中，暂时不能修改\"}");
        data.put("CashInfo", "{\"Title\":\"每次提现不少于100元\"}");
        Map<String, Object> body = r.getInt("version", 0) >= r.store.appConfigVersion
                ? ok(Collections.emptyMap()) : ok(data);
        body.put("version", r.store.appConfigVersion);
        return body;
    }

    /** The newest release above the version the app runs, with the address of its package; none when it is current. */
    static Object newAppPack(BackendServer.Request r) {
        Map<String, Object> newest = null;
        for (Map<String, Object> release : r.store.releases) {
            String version = (String) release.get("Version");
            if (compareVersions(version, r.get("version")) > 0
                    && (newest == null || compareVersions(version, (String) newest.get("Version")) > 0)) {
                newest = release;
            }
        }
        if (newest == null) {
            return ok(Collections.emptyList());
        }
        Map<String, Object> offered = new LinkedHashMap<>(newest);
        offered.put("AppUrl", r.baseUrl + "app/Package?version=" + newest.get("Version"));
        return ok(Collections.singletonList(offered));
    }

    /** Compares dotted version numbers ("1.10" > "1.9"); a part that is not a number counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(part(x, i), part(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Object homePage(BackendServer.Request r) {
        Map<String, Object> body = ok(Collections.singletonList(r.baseUrl + "welcome.png"));
        body.put("version", r.store.homePageVersion);
        return body;
    }

    static Object createCheckCode(BackendServer.Request r) {
        String checkcode = Long.toHexString(r.store.random.nextLong() & Long.MAX_VALUE);
        r.store.captchas.put(checkcode, r.store.digits(4));
        Map<String, String> data = new LinkedHashMap<>();
        data.put("url", r.baseUrl + "captcha.png?checkcode=" + checkcode);
        data.put("checkcode", checkcode);
        data.put("codetime", String.valueOf(System.currentTimeMillis() / 1000));
        return ok(data);
    }

    private static boolean captchaMatches(BackendServer.Request r) {
        String expected = r.store.captchas.get(r.get("checkcode"));
        return expected != null && expected.equalsIgnoreCase(r.get("photocode").trim());
    }

    static Object checkCode(BackendServer.Request r) {
        if (!captchaMatches(r)) {
            return fail("1005", "图形验证码错误");
        }
        r.store.passedCaptchas.put(r.get("checkcode"), true);
        return ok(null);
    }

    /** type "0": a code to sign up or bind; type "1": a code to reset the password. */
    static Object sendPhoneCode(BackendServer.Request r) {
        if (!captchaMatches(r)) {
            return fail("1005", "图形验证码错误");
        }
        boolean known = r.store.usersByPhone.containsKey(r.get("phone"));
        if ("1".equals(r.get("type")) && !known) {
            return fail("1002", "用户不存在");
        }
        if ("0".equals(r.get("type")) && known && r.get("userid").isEmpty()) {
            return fail("1004", "手机号已注册");
        }
        r.store.smsOutbox.put(r.get("phone"), r.store.digits(4));
        return ok(null);
    }

    static Object getPhoneCode(BackendServer.Request r) {
        if (r.get("phone").length() < 11) {
            return Collections.singletonMap("code", "1002");
        }
        r.store.smsOutbox.put(r.get("phone"), r.store.digits(4));
        return Collections.singletonMap("code", "1000");
    }

    private static boolean smsMatches(BackendServer.Request r) {
        String sent = r.store.smsOutbox.get(r.get("phone"));
        return sent != null && sent.equals(r.get("code").trim());
    }

    /**
     * Signs up with the SMS code, or signs in when the phone is already known; with a valid userid and
     * token it binds the phone (accounts) to that user instead.
     */
    static Object registerBySms(BackendServer.Request r) {
        String phone = r.get("phone").isEmpty() ? r.get("accounts") : r.get("phone");
        String sent = r.store.smsOutbox.get(phone);
        if (sent == null || !sent.equals(r.get("code").trim())) {
            return fail("1006", "短信验证码错误");
        }
        r.store.smsOutbox.remove(phone);
        Map<String, Object> user = r.store.usersByPhone.get(phone);
        Map<String, Object> binding = r.user();
        if (binding != null) {
            if (user != null && user != binding) {
                return fail("1004", "手机号已注册");
            }
            binding.put("phoneNum", phone);
            r.store.usersByPhone.put(phone, binding);
            return ok(Collections.singletonList(binding));
        }
        if (user == null) {
            user = r.store.newUser(phone, r.get("password"));
        }
        r.store.signIn(user);
        return ok(Collections.singletonList(user));
    }

    static Object loginByPassword(BackendServer.Request r) {
        Map<String, Object> user = r.store.usersByPhone.get(r.get("phone"));
        if (user == null) {
            return fail("1002", "用户不存在");
        }
        if (!r.get("password").equalsIgnoreCase(r.store.passwords.get((String) user.get("userid")))) {
            return fail("1001", "密码错误");
        }
        r.store.signIn(user);
        return ok(Collections.singletonList(user));
    }

    /** The WeChat code names one WeChat account; its first log-in comes back with isFirst set. */
    static Object loginByWx(BackendServer.Request r) {
        if (r.get("code").isEmpty()) {
            return fail("1002", "用户不存在");
        }
        Map<String, Object> user = r.store.usersByWx.get(r.get("code"));
        boolean first = user == null;
        if (first) {
            user = r.store.newUser(null, "");
            r.store.usersByWx.put(r.get("code"), user);
        }
        r.store.signIn(user);
        Map<String, Object> body = ok(Collections.singletonList(user));
        body.put("isFirst", first || String.valueOf(user.get("phoneNum")).isEmpty());
        return body;
    }

    private static String plain(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64.trim()), Charset.forName("UTF-8"));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static Object retrievePassword(BackendServer.Request r) {
        Map<String, Object> user = r.store.usersByPhone.get(r.get("phone"));
        if (user == null) {
            return fail("1002", "用户不存在");
        }
        String password = plain(r.get("password"));
        if (!smsMatches(r) || password == null) {
            return fail("1006", "短信验证码错误");
        }
        r.store.smsOutbox.remove(r.get("phone"));
        r.store.passwords.put((String) user.get("userid"), Store.md5(password));
        return ok(null);
    }

    /** oldpwd and newPwd are MD5s; the answer's data is the user's new token. */
    static Object editPassword(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        if (!r.get("oldpwd").equalsIgnoreCase(r.store.passwords.get((String) user.get("userid")))) {
            return fail("1007", "原密码错误");
        }
        r.store.passwords.put((String) user.get("userid"), r.get("newPwd"));
        return ok(r.store.signIn(user));
    }

    static Object bindingCheck(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        Map<String, String> data = new LinkedHashMap<>();
        // The bound phone itself (the app shows it masked), "0" when none is bound.
        data.put("isPh", String.valueOf(user.get("phoneNum")).isEmpty() ? "0" : (String) user.get("phoneNum"));
        data.put("isQq", "0");
        data.put("isWx", r.store.usersByWx.containsValue(user) ? "1" : "0");
        data.put("isFb", "0");
        return ok(data);
    }

    /** Binds a phone (accounts, with its SMS code) and a password to the signed-in user. */
    static Object bindAccounts(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        String phone = r.get("accounts");
        String sent = r.store.smsOutbox.get(phone);
        if (sent == null || !sent.equals(r.get("code").trim())) {
            return fail("1006", "短信验证码错误");
        }
        Map<String, Object> owner = r.store.usersByPhone.get(phone);
        if (owner != null && owner != user) {
            return fail("1004", "手机号已注册");
        }
        r.store.smsOutbox.remove(phone);
        user.put("phoneNum", phone);
        r.store.usersByPhone.put(phone, user);
        String password = plain(r.get("password"));
        if (password != null && !password.isEmpty()) {
            r.store.passwords.put((String) user.get("userid"), Store.md5(password));
        }
        return ok(null);
    }

    static Object userInformation(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        if (r.get("touserid").isEmpty() || r.get("touserid").equals(user.get("userid"))) {
            return ok(Collections.singletonList(user));
        }
        Map<String, Object> shown = r.store.usersById.get(r.get("touserid"));
        if (shown == null) {
            return fail("1002", "用户不存在");
        }
        Map<String, Object> copy = new LinkedHashMap<>(shown);
        copy.put("token", "");
        return ok(Collections.singletonList(copy));
    }

    /** Each form field that names a user field replaces it (the app URL-encodes free text). */
    static Object editUserInformation(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        for (String field : Arrays.asList("nickname", "sex", "sign", "headurl", "hometown", "dateOfBirth",
                "age", "emotionState", "profession", "height", "weight", "bhw", "backgroundmap")) {
            if (r.params.containsKey(field)) {
                user.put(field, decoded(r.get(field)));
            }
        }
        if (r.params.containsKey("sign")) {
            // a new signature waits for review: it can't be changed again meanwhile
            user.put("signstate", "1");
        }
        return ok(null);
    }

    private static String decoded(String value) {
        try {
            return java.net.URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    static Object userDetailed(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userinfo", user);
        data.put("replenish", r.store.replenish(user));
        return ok(data);
    }

    /** The IM service's account sync: remembers which device the user is on. */
    static Object accountSync(BackendServer.Request r) {
        if (!r.store.usersById.containsKey(r.get("userid"))) {
            return fail("1002", "用户不存在");
        }
        r.store.devices.put(r.get("userid"), r.get("device"));
        return ok(null);
    }

    static Object addFeedback(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        if (r.get("comment").trim().isEmpty()) {
            return fail("1008", "请输入反馈内容");
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("userid", user.get("userid"));
        entry.put("comment", decoded(r.get("comment")));
        entry.put("photo", r.get("photo"));
        r.store.feedback.add(entry);
        return ok(null);
    }
}
