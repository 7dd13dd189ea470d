/*
 * Part of the replacement REST server (see BackendServer): diamonds and income accounts, recharge,
 * withdrawals, the bank card, photos, iron fans, and the anchor application (real-name check, profile,
 * labels, live-platform cases). Recharges are paid through the billing stand-ins, which never pay,
 * so a recharge order never adds diamonds by itself.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.tokenInvalid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MoneyApi {
    static final String[][] BANKS = {{"1", "中国工商银行"}, {"2", "中国建设银行"}, {"3", "招商银行"}};

    static void register(BackendServer server) {
        server.on("User/UserAccountMessage", MoneyApi::accountMessage);
        server.on("User/UserIncomeMessage", MoneyApi::incomeMessage);
        server.on("Recharge/RechargeConfigList", MoneyApi::rechargeOptions);
        server.on("Recharge/RechargeOrder", MoneyApi::rechargeOrder);
        server.on("Recharge/RechargeGetUserDiams", r -> r.user() == null ? tokenInvalid() : ok(r.user().get("diamonds")));
        server.on("user/WithdrawCash", MoneyApi::withdraw);
        server.on("user/CashLog", MoneyApi::cashLog);
        server.on("user/UserEveryDiamondsDetail", MoneyApi::everyDiamondsDetail);
        server.on("Product/BankList", MoneyApi::banks);
        server.on("Product/UserBankInfo", MoneyApi::userBank);
        server.on("Product/BindBank", MoneyApi::bindBank);
        server.on("user/UserPhotoInfoList", MoneyApi::photos);
        server.on("user/UserPhotoEdit", MoneyApi::editPhotos);
        server.on("Trader/GetTraderSecondMess", MoneyApi::ironFans);
        server.on("user/CheckIDCertificate", MoneyApi::checkId);
        server.on("user/ApplicationAnchorInfoPost", MoneyApi::apply);
        server.on("user/AnchorTagList", MoneyApi::tags);
        server.on("user/LivePlatformList", MoneyApi::platforms);
        server.on("user/AnchorLiveCasesList", MoneyApi::cases);
        server.on("user/UpdateCaseInfo", MoneyApi::updateCase);
    }

    static List<Map<String, Object>> listOf(Map<String, List<Map<String, Object>>> map, Map<String, Object> user) {
        String id = (String) user.get("userid");
        if (!map.containsKey(id)) {
            map.put(id, new ArrayList<Map<String, Object>>());
        }
        return map.get(id);
    }

    /** The days each period type covers: 0 a week, 1 a month, 2 three months, 3 six months, 4 a year. */
    static final int[] PERIOD_DAYS = {7, 30, 90, 180, 365};

    /** Whether a line's time ("yyyy-MM-dd..." ) falls in the period type asks for (-1: any time). */
    static boolean inPeriod(Object createtime, int type) {
        if (type < 0 || type >= PERIOD_DAYS.length) {
            return true;
        }
        java.time.LocalDate day = java.time.LocalDate.parse(String.valueOf(createtime).substring(0, 10));
        return !day.isBefore(java.time.LocalDate.now().minusDays(PERIOD_DAYS[type]));
    }

    /** The diamond account lines of the period type names (see inPeriod), newest first. */
    static Object accountMessage(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> line : listOf(r.store.accountLines, user)) {
            if (inPeriod(line.get("createtime"), r.getInt("type", -1))) {
                lines.add(line);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("diamonds", user.get("diamonds"));
        data.put("pinkdiamonds", user.get("pinkdiamonds"));
        data.put("accountlist", r.page(lines));
        return ok(data);
    }

    /** The distribution income of the user's paid orders, in the period type names (see inPeriod). */
    static Object incomeMessage(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        List<Map<String, Object>> lines = new ArrayList<>();
        double total = 0;
        for (Map<String, Object> order : r.store.orders) {
            if (user.get("userid").equals(order.get("anchorid")) && !"0".equals(order.get("orderstate"))
                    && inPeriod(order.get("createtime"), r.getInt("type", -1))) {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("createtime", order.get("createtime"));
                line.put("orderid", order.get("orderid"));
                line.put("source", "分销订单");
                line.put("totalprice", order.get("totalprice"));
                total += Double.parseDouble((String) order.get("totalprice"));
                lines.add(line);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pagecount", String.valueOf(lines.size()));
        data.put("pageprice", String.format("%.2f", total));
        data.put("incomelist", r.page(lines));
        return ok(data);
    }

    static Object rechargeOptions(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        int[][] options = {{60, 6}, {300, 30}, {980, 98}, {2980, 298}};
        for (int[] option : options) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("diamonds", String.valueOf(option[0]));
            entry.put("amount", String.valueOf(option[1]));
            entry.put("sku", "D" + option[0]);
            entry.put("unit", "元");
            entry.put("isCheck", 0);
            list.add(entry);
        }
        return ok(list);
    }

    /** A recharge order for an option (amount and sku must match one): its payment request text. */
    static Object rechargeOrder(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        for (Map<String, Object> option : (List<Map<String, Object>>) ((Map<String, Object>) rechargeOptions(r)).get("data")) {
            if (option.get("sku").equals(r.get("sku")) && option.get("amount").equals(r.get("amount"))) {
                String trade = "R" + (r.store.nextId++);
                if (r.getInt("paytype", 1) == 2) {
                    return ok("{\"token_id\":\"" + trade + "\",\"services\":\"pay.weixin.app\"}");
                }
                return ok("out_trade_no=" + trade + "&total_amount=" + r.get("amount") + "&subject=钻石充值");
            }
        }
        return fail("1023", "充值选项不存在");
    }

    /** type "1" withdraws pink diamonds, "2" distribution income; code 2001 when the balance is short. */
    static Object withdraw(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        int amount = r.getInt("amount", 0);
        if (amount <= 0) {
            return fail("1024", "请输入金额");
        }
        if (!r.store.banks.containsKey((String) user.get("userid"))) {
            return fail("1025", "请先绑定银行卡");
        }
        String field = "2".equals(r.get("type")) ? "income" : "pinkdiamonds";
        int balance = Integer.parseInt(String.valueOf(user.containsKey(field) ? user.get(field) : "0"));
        if (balance < amount) {
            return fail("2001", "余额不足");
        }
        user.put(field, String.valueOf(balance - amount));
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("Title", "提现");
        log.put("State", "处理中");
        log.put("Amount", String.valueOf(amount));
        log.put("Balance", user.get(field));
        log.put("CreateTime", Store.now());
        listOf(r.store.cashLogs, user).add(0, log);
        return ok(null);
    }

    static Object cashLog(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        return user == null ? tokenInvalid() : ok(r.page(listOf(r.store.cashLogs, user)));
    }

    /** What the user spent in one live (enterid) or in all of them. */
    static Object everyDiamondsDetail(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        List<Map<String, Object>> lines = new ArrayList<>();
        int total = 0;
        for (Map<String, Object> line : listOf(r.store.accountLines, user)) {
            if ("1".equals(line.get("used")) && (r.get("enterid").isEmpty() || r.get("enterid").equals(line.get("enterid")))) {
                String day = String.valueOf(line.get("createtime")).substring(0, 10);
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("HeadUrl", r.store.picture("head" + user.get("userid")));
                entry.put("Content", line.get("source"));
                entry.put("Diamonds", line.get("num"));
                entry.put("PinkDiamonds", "0");
                entry.put("Price", line.get("num"));
                entry.put("Date", day);
                // the day the line belongs to, as its group header's id
                entry.put("TimeId", Long.parseLong(day.replace("-", "")));
                lines.add(entry);
                total += Integer.parseInt(String.valueOf(line.get("num")));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalDiamonds", String.valueOf(total));
        data.put("totalPinkDiamonds", "0");
        data.put("totalPrice", String.valueOf(total));
        data.put("logList", r.page(lines));
        return ok(data);
    }

    static Object banks(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] bank : BANKS) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("bankid", bank[0]);
            entry.put("bankname", bank[1]);
            entry.put("bankurl", r.store.picture("bank" + bank[0]));
            list.add(entry);
        }
        return ok(list);
    }

    static Object userBank(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        Map<String, Object> bank = r.store.banks.get((String) user.get("userid"));
        return ok(bank == null ? Collections.emptyList() : Collections.singletonList(bank));
    }

    static Object bindBank(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        String bankname = null;
        for (String[] bank : BANKS) {
            bankname = bank[0].equals(r.get("bankid")) ? bank[1] : bankname;
        }
        String card = r.get("cardnum").replace(" ", "");
        if (bankname == null || HomeApi.decoded(r.get("name")).trim().isEmpty() || !card.matches("\\d{12,19}")) {
            return fail("1026", "银行卡信息有误");
        }
        Map<String, Object> bank = new LinkedHashMap<>();
        bank.put("userid", user.get("userid"));
        bank.put("name", HomeApi.decoded(r.get("name")));
        bank.put("cardnum", card);
        bank.put("bankid", r.get("bankid"));
        bank.put("bankname", bankname);
        r.store.banks.put((String) user.get("userid"), bank);
        user.put("isbindbank", 1);
        return ok(null);
    }

    static Object photos(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        return user == null ? tokenInvalid() : ok(listOf(r.store.photos, user));
    }

    /** action 0 adds the photo at imgurl; action 1 deletes the photos imgids (comma separated). */
    static Object editPhotos(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        List<Map<String, Object>> mine = listOf(r.store.photos, user);
        if (r.getInt("action", 0) == 1) {
            List<String> ids = Arrays.asList(r.get("imgids").split(","));
            return mine.removeIf(photo -> ids.contains(photo.get("imgid"))) ? ok(null) : fail("1027", "删除失败");
        }
        if (r.get("imgurl").isEmpty()) {
            return fail("1028", "保存失败");
        }
        for (String url : r.get("imgurl").split(",")) {
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("imgid", String.valueOf(r.store.nextId++));
            photo.put("imgurl", url);
            mine.add(photo);
        }
        return ok(null);
    }

    /** The users who follow the signed-in user, most recent first. */
    static Object ironFans(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, java.util.Set<String>> follows : r.store.follows.entrySet()) {
            Map<String, Object> fan = r.store.usersById.get(follows.getKey());
            if (fan != null && follows.getValue().contains(user.get("userid"))) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("Idx", fan.get("idx"));
                entry.put("SecondUserId", fan.get("userid"));
                entry.put("NickName", fan.get("nickname"));
                entry.put("HeadURL", r.store.picture("head" + fan.get("userid")));
                entry.put("Sex", fan.get("sex"));
                entry.put("sign", fan.get("sign"));
                list.add(entry);
            }
        }
        return ok(r.page(list));
    }

    /** A Chinese ID number: 17 digits and a check character (digit or X) that matches them. */
    static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static Object checkId(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        if (r.get("imageurl").isEmpty() || HomeApi.decoded(r.get("realname")).trim().isEmpty() || !validId(r.get("idnum"))) {
            return fail("1029", "身份证验证失败");
        }
        user.put("realname", HomeApi.decoded(r.get("realname")));
        user.put("isrealname", 1);
        return ok(null);
    }

    /** The anchor profile: stored for review (ApplicationState then answers 1, under review). */
    static Object apply(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        if (!Integer.valueOf(1).equals(user.get("isrealname"))) {
            return fail("1030", "请先完成实名认证");
        }
        Map<String, Object> application = new LinkedHashMap<>(r.params);
        application.remove("token");
        r.store.applications.put((String) user.get("userid"), application);
        return ok(null);
    }

    static Object tags(BackendServer.Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("styleList", Arrays.asList("甜美", "知性", "活泼", "时尚"));
        data.put("skillList", Arrays.asList("穿搭", "美妆", "唱歌", "跳舞"));
        return ok(data);
    }

    static Object platforms(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        // the last entry lets the user name a platform the list does not have
        String[] names = {"淘宝直播", "快手", "抖音", "其它直播"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("CaseId", String.valueOf(i + 1));
            entry.put("Name", names[i]);
            entry.put("AddressUrl", "");
            entry.put("ImageUrl", r.store.picture("platform" + (i + 1)));
            list.add(entry);
        }
        return ok(list);
    }

    static Object cases(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        return user == null ? tokenInvalid() : ok(listOf(r.store.cases, user));
    }

    /** type 1 adds a case, 2 edits caseid, 3 deletes caseid. */
    static Object updateCase(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        List<Map<String, Object>> mine = listOf(r.store.cases, user);
        Map<String, Object> found = null;
        for (Map<String, Object> entry : mine) {
            found = entry.get("CaseId").equals(r.get("caseid")) ? entry : found;
        }
        int type = r.getInt("type", 1);
        if (type == 3) {
            return found != null && mine.remove(found) ? ok(null) : fail("1031", "案例不存在");
        }
        if (HomeApi.decoded(r.get("platformname")).trim().isEmpty() || r.get("addressurl").isEmpty()) {
            return fail("1032", "请填写平台和地址");
        }
        if (type == 1) {
            found = new LinkedHashMap<>();
            found.put("CaseId", String.valueOf(r.store.nextId++));
            mine.add(found);
        } else if (found == null) {
            return fail("1031", "案例不存在");
        }
        found.put("Name", HomeApi.decoded(r.get("platformname")));
        found.put("AddressUrl", HomeApi.decoded(r.get("addressurl")));
        found.put("ImageUrl", r.get("platformurl"));
        return ok(null);
    }
}
