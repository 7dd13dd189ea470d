/*
 * Part of the replacement REST server (see BackendServer): products, the cart, orders, favourites,
 * history and delivery addresses. Orders are made by the H5 settlement page (web/settlement.html), as
 * the app's web pages make them; payment goes through the billing stand-ins, which never pay.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.tokenInvalid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the shop endpoints from the shared in-memory store: products are filtered by anchor,
 * class or brand; cart lines are kept per user id and merged when the same SKU is added through
 * the same anchor; settlement turns the chosen lines into one order per anchor and removes them
 * from the cart. Each order starts in state "0", and nothing in this class moves it further.
 * payOrder only builds a request text, so paying leaves every order unpaid.
 */
class ShopApi {
    static final String[] STATE_NAMES = {"待付款", "待发货", "待收货", "已完成"};

    static void register(BackendServer server) {
        server.on("Product/RecommendProducts", r -> ok(r.page(productsOf(r, r.get("anchorid")))));
        server.on("Product/ClassBrandList", ShopApi::classBrandList);
        server.on("Product/ProductList", ShopApi::productList);
        server.on("Product/AnchorProductList", ShopApi::productList);
        server.on("Anchor/AnchorProductRecommend", r -> ok(r.page(productsOf(r, r.get("id")))));
        server.on("Anchor/AnchorBrandSales", r -> ok(r.page(productsOf(r, r.get("anchorid")))));
        server.on("Product/ProductSortList", ShopApi::brandProducts);
        server.on("product/ProductBrandList", ShopApi::brandList);
        server.on("Product/ProductRoomList", ShopApi::roomProducts);
        server.on("Product/ProductPrice", ShopApi::productPrice);
        server.on("Product/AnchorList", ShopApi::anchorList);
        server.on("Product/AnchorVideoList", r -> HomeApi.liveVideoList(r, anchors(r)));
        server.on("Product/ShoppingCartList", ShopApi::cartList);
        server.on("Product/AddShoppingCart", ShopApi::addToCart);
        server.on("Product/UpdateShoppingCart", ShopApi::updateCart);
        server.on("web/settlement.html", ShopApi::settle);
        server.on("Product/ProductOrderList", ShopApi::orderList);
        server.on("Product/ProductOrderSearch", ShopApi::orderSearch);
        server.on("Product/DeleteOrder", ShopApi::deleteOrder);
        server.on("Product/OrderPay", ShopApi::payOrder);
        server.on("Product/ProductHistory", ShopApi::productHistory);
        server.on("product/ProductHistoryGroupByAnchor", ShopApi::historyByAnchor);
        server.on("user/GoodsCollection", ShopApi::collectGoods);
        server.on("user/GoodIsConllect", ShopApi::isCollected);
        server.on("user/GetCollectionList", ShopApi::collectionList);
        server.on("user/GetCollectionGroupByAnchorList", ShopApi::collectionsByAnchor);
        server.on("user/CancelCollectionGroup", ShopApi::cancelCollections);
        server.on("product/AreaInfo", ShopApi::areaInfo);
        server.on("product/AddressInfo", ShopApi::addressList);
        server.on("product/EditAddress", ShopApi::editAddress);
    }

    /** The products of one brand (all products when no brandid is given), for the live's product pick. */
    static Object brandProducts(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> product : r.store.products()) {
            if (r.get("brandid").isEmpty() || r.get("brandid").equals(product.get("brandid"))) {
                list.add(product);
            }
        }
        return ok(r.page(list));
    }

    private static List<Map<String, Object>> productsOf(BackendServer.Request r, String anchorid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> product : r.store.products()) {
            if (anchorid.isEmpty() || anchorid.equals(product.get("anchorid"))) {
                list.add(product);
            }
        }
        return list;
    }

    private static List<Map<String, Object>> anchors(BackendServer.Request r) {
        Map<String, Object> anchor = r.store.anchor(r.get("anchorid"));
        return anchor == null ? r.store.anchors : Collections.singletonList(anchor);
    }

    /** The classes of the products on sale, each with its brands. */
    static Object classBrandList(BackendServer.Request r) {
        Map<String, Map<String, Object>> classes = new LinkedHashMap<>();
        for (Map<String, Object> product : productsOf(r, r.get("anchorid"))) {
            Map<String, Object> entry = classes.get(product.get("classid"));
            if (entry == null) {
                entry = new LinkedHashMap<>();
                entry.put("classid", product.get("classid"));
                entry.put("classname", product.get("classname"));
                entry.put("classstate", false);
                entry.put("item", new ArrayList<Map<String, Object>>());
                classes.put((String) product.get("classid"), entry);
            }
            List<Map<String, Object>> brands = (List<Map<String, Object>>) entry.get("item");
            Map<String, Object> brand = brand(product);
            if (!brands.contains(brand)) {
                brands.add(brand);
            }
        }
        return ok(new ArrayList<>(classes.values()));
    }

    private static Map<String, Object> brand(Map<String, Object> product) {
        Map<String, Object> brand = new LinkedHashMap<>();
        brand.put("brandid", product.get("brandid"));
        brand.put("brandname", product.get("brandname"));
        brand.put("brandstate", false);
        return brand;
    }

    /** The products of an anchor (or all), narrowed to a class and a brand when they are given. */
    static Object productList(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> product : productsOf(r, r.get("anchorid"))) {
            if ((r.get("classid").isEmpty() || r.get("classid").equals(product.get("classid")))
                    && (r.get("brandid").isEmpty() || r.get("brandid").equals(product.get("brandid")))) {
                list.add(product);
            }
        }
        return ok(r.page(list));
    }

    /** The brands, one entry per initial letter group (py) with its brand list. */
    static Object brandList(BackendServer.Request r) {
        List<Map<String, Object>> brands = new ArrayList<>();
        for (Map<String, Object> product : r.store.products()) {
            Map<String, Object> brand = brand(product);
            brand.remove("brandstate");
            if (!brands.contains(brand)) {
                brands.add(brand);
            }
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("py", "热门");
        group.put("brandlist", brands);
        return ok(Collections.singletonList(group));
    }

    /** The products an anchor shows in the live room, with their SKU tables. */
    static Object roomProducts(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        String anchorid = r.get("anchorId");
        for (Map<String, Object> product : r.store.products) {
            if (anchorid.isEmpty() || anchorid.equals(product.get("anchorid"))) {
                list.add(product);
            }
        }
        return ok(list);
    }

    static Object productPrice(BackendServer.Request r) {
        Map<String, Object> product = r.store.product(r.get("productid"));
        if (product == null) {
            return fail("1009", "商品不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("attrInfo", product.get("attrInfo"));
        data.put("priceInfo", product.get("priceInfo"));
        return ok(data);
    }

    /** The anchors who sell a product, for buying through one of them. */
    static Object anchorList(BackendServer.Request r) {
        Map<String, Object> product = r.store.product(r.get("productid"));
        if (product == null) {
            return fail("1009", "商品不存在");
        }
        List<Map<String, Object>> anchors = new ArrayList<>();
        for (Map<String, Object> anchor : r.store.anchors) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("AnchorId", Integer.parseInt((String) anchor.get("userid")));
            entry.put("NickName", anchor.get("nickname"));
            entry.put("HeadUrl", r.store.picture("head" + anchor.get("userid")));
            entry.put("Area", anchor.get("area"));
            entry.put("SalesNum", String.valueOf(product.get("salesnum")));
            entry.put("BroadCastState", Integer.parseInt((String) anchor.get("livestate")));
            anchors.add(entry);
        }
        Map<String, Object> body = ok(null);
        Map<String, Object> shown = new LinkedHashMap<>(r.store.products().get(r.store.products.indexOf(product)));
        shown.put("attrdesc", sku(product, r.get("skuid")) == null ? "" : sku(product, r.get("skuid")).get("attrdesc"));
        body.put("product", shown);
        body.put("anchorlist", r.page(anchors));
        return body;
    }

    static Map<String, Object> sku(Map<String, Object> product, String skuid) {
        for (Map<String, Object> sku : (List<Map<String, Object>>) product.get("priceInfo")) {
            if (sku.get("skuid").equals(skuid)) {
                return sku;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> cartOf(BackendServer.Request r, Map<String, Object> user) {
        String id = (String) user.get("userid");
        if (!r.store.carts.containsKey(id)) {
            r.store.carts.put(id, new ArrayList<Map<String, Object>>());
        }
        return r.store.carts.get(id);
    }

    /** The cart grouped by the anchor each line was bought through. */
    static Object cartList(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        return ok(groupByAnchor(r, cartOf(r, user)));
    }

    static List<Map<String, Object>> groupByAnchor(BackendServer.Request r, List<Map<String, Object>> lines) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> line : lines) {
            String anchorid = (String) line.get("anchorid");
            Map<String, Object> group = groups.get(anchorid);
            if (group == null) {
                Map<String, Object> anchor = r.store.anchor(anchorid);
                group = new LinkedHashMap<>();
                group.put("anchorid", anchorid);
                group.put("anchorheadurl", r.store.picture("head" + anchorid));
                group.put("anchorname", anchor == null ? "" : anchor.get("nickname"));
                group.put("prolist", new ArrayList<Map<String, Object>>());
                groups.put(anchorid, group);
            }
            ((List<Map<String, Object>>) group.get("prolist")).add(line);
        }
        return new ArrayList<>(groups.values());
    }

    /** One cart line for a product's SKU: the same SKU through the same anchor adds up. */
    static Object addToCart(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        Map<String, Object> product = r.store.product(r.get("productid"));
        Map<String, Object> sku = product == null ? null : sku(product, r.get("skuid"));
        if (sku == null) {
            return fail("1009", "商品不存在");
        }
        int num = Math.max(1, r.getInt("num", 1));
        if (((Number) sku.get("stock")).intValue() < num) {
            return fail("7000", "库存不足");
        }
        String anchorid = r.store.anchor(r.get("anchorid")) != null ? r.get("anchorid") : (String) product.get("anchorid");
        for (Map<String, Object> line : cartOf(r, user)) {
            if (line.get("skuid").equals(sku.get("skuid")) && line.get("anchorid").equals(anchorid)) {
                line.put("num", ((Number) line.get("num")).intValue() + num);
                return ok(null);
            }
        }
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("cartid", String.valueOf(r.store.nextId++));
        line.put("productid", product.get("productid"));
        line.put("name", product.get("name"));
        line.put("originprice", product.get("originprice"));
        line.put("coverurl", product.get("coverurl"));
        line.put("origin", product.get("origin"));
        line.put("attrdesc", sku.get("attrdesc"));
        line.put("skuid", sku.get("skuid"));
        line.put("link", product.get("link"));
        line.put("price", Float.parseFloat((String) sku.get("price")));
        line.put("salesnum", String.valueOf(product.get("salesnum")));
        line.put("num", num);
        line.put("anchorid", anchorid);
        cartOf(r, user).add(line);
        return ok(null);
    }

    /**
     * type 0 changes a line's quantity (num) or SKU (skuid); type 1 deletes the lines in cartid.
     * More than the SKU's stock is refused with "7000", the code the cart acts on.
     */
    static Object updateCart(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        List<Map<String, Object>> cart = cartOf(r, user);
        List<String> ids = java.util.Arrays.asList(r.get("cartid").split(","));
        if (r.getInt("type", 0) == 1) {
            int before = cart.size();
            cart.removeIf(line -> ids.contains(line.get("cartid")));
            return before == cart.size() ? fail("1011", "购物车里没有这件商品") : ok(null);
        }
        for (Map<String, Object> line : cart) {
            if (!ids.contains(line.get("cartid"))) {
                continue;
            }
            Map<String, Object> product = r.store.product((String) line.get("productid"));
            if (r.params.containsKey("skuid")) {
                Map<String, Object> sku = sku(product, r.get("skuid"));
                if (sku == null || ((Number) sku.get("stock")).intValue() <= 0) {
                    return fail("7000", "库存不足");
                }
                line.put("skuid", sku.get("skuid"));
                line.put("attrdesc", sku.get("attrdesc"));
                line.put("price", Float.parseFloat((String) sku.get("price")));
            }
            if (r.params.containsKey("num")) {
                int num = r.getInt("num", 0);
                if (num < 1 || num > ((Number) sku(product, (String) line.get("skuid")).get("stock")).intValue()) {
                    return fail("7000", "库存不足");
                }
                line.put("num", num);
            }
            return ok(null);
        }
        return fail("1011", "购物车里没有这件商品");
    }

    /**
     * The H5 settlement page: the chosen cart lines (cartlist) become one order per anchor, waiting
     * for payment, and leave the cart. Answers the page, which names the orders.
     */
    static Object settle(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        List<String> ids = java.util.Arrays.asList(r.get("cartlist").split(","));
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Map<String, Object> line : cartOf(r, user)) {
            if (ids.contains(line.get("cartid"))) {
                chosen.add(line);
            }
        }
        if (chosen.isEmpty()) {
            return fail("1011", "购物车里没有这件商品");
        }
        cartOf(r, user).removeAll(chosen);
        List<String> made = new ArrayList<>();
        for (Map<String, Object> group : groupByAnchor(r, chosen)) {
            Map<String, Object> order = new LinkedHashMap<>();
            String orderid = "O" + (r.store.nextId++);
            double total = 0;
            for (Map<String, Object> line : (List<Map<String, Object>>) group.get("prolist")) {
                total += ((Number) line.get("price")).doubleValue() * ((Number) line.get("num")).intValue();
            }
            order.put("orderid", orderid);
            order.put("userid", user.get("userid"));
            order.put("anchorid", group.get("anchorid"));
            order.put("anchorname", group.get("anchorname"));
            order.put("headurl", group.get("anchorheadurl"));
            order.put("orderstate", "0");
            order.put("statename", STATE_NAMES[0]);
            order.put("totalprice", String.format("%.2f", total));
            order.put("link", r.store.baseUrl + "web/order.html?orderid=" + orderid);
            order.put("courierlink", r.store.baseUrl + "web/courier.html?orderid=" + orderid);
            order.put("prolist", group.get("prolist"));
            order.put("createtime", Store.now());
            r.store.orders.add(0, order);
            made.add(orderid);
        }
        return ok(String.join(",", made));
    }

    private static List<Map<String, Object>> ordersOf(BackendServer.Request r, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : r.store.orders) {
            if (order.get("userid").equals(user.get("userid"))) {
                list.add(order);
            }
        }
        return list;
    }

    /** type -1: every order; 0..3: the orders in that state. */
    static Object orderList(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        int type = r.getInt("type", -1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : ordersOf(r, user)) {
            if (type < 0 || String.valueOf(type).equals(order.get("orderstate"))) {
                list.add(order);
            }
        }
        return ok(r.page(list));
    }

    /** Orders whose anchor or any product name holds the search text. */
    static Object orderSearch(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        String search = HomeApi.decoded(r.get("search")).trim();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : ordersOf(r, user)) {
            boolean hit = String.valueOf(order.get("anchorname")).contains(search);
            for (Map<String, Object> line : (List<Map<String, Object>>) order.get("prolist")) {
                hit |= String.valueOf(line.get("name")).contains(search);
            }
            if (!search.isEmpty() && hit) {
                list.add(order);
            }
        }
        return ok(r.page(list));
    }

    /** Cancels an order that is not paid yet, or deletes a finished one. */
    static Object deleteOrder(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        for (Map<String, Object> order : ordersOf(r, user)) {
            if (order.get("orderid").equals(r.get("orderid"))) {
                if ("1".equals(order.get("orderstate")) || "2".equals(order.get("orderstate"))) {
                    return fail("1013", "订单已付款，不能取消");
                }
                r.store.orders.remove(order);
                return ok(null);
            }
        }
        return fail("1014", "订单不存在");
    }

    /**
     * Makes the payment request for orders waiting for payment: paytype 1 gives Alipay's order
     * string, 2 the WeChat gateway's token (as a JSON text). The order stays unpaid until a payment
     * goes through, which the billing stand-ins never do.
     */
    static Object payOrder(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        double total = 0;
        List<String> ids = java.util.Arrays.asList(r.get("orderlist").split(","));
        int found = 0;
        for (Map<String, Object> order : ordersOf(r, user)) {
            if (ids.contains(order.get("orderid")) && "0".equals(order.get("orderstate"))) {
                total += Double.parseDouble((String) order.get("totalprice"));
                found++;
            }
        }
        if (found == 0) {
            return fail("1014", "订单不存在");
        }
        String trade = "T" + (r.store.nextId++);
        if (r.getInt("paytype", 1) == 2) {
            return ok("{\"token_id\":\"" + trade + "\",\"services\":\"pay.weixin.app\"}");
        }
        return ok("out_trade_no=" + trade + "&total_amount=" + String.format("%.2f", total) + "&subject=播购订单");
    }

    /** The products the user bought (one entry per order line). */
    static Object productHistory(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : ordersOf(r, user)) {
            list.addAll((List<Map<String, Object>>) order.get("prolist"));
        }
        return ok(r.page(list));
    }

    /** The products the user bought, one entry per anchor (anchorid, anchorname, headurl) with its collectlist. */
    static Object historyByAnchor(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        Map<Object, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> order : ordersOf(r, user)) {
            Map<String, Object> group = groups.get(order.get("anchorid"));
            if (group == null) {
                group = new LinkedHashMap<>();
                group.put("anchorid", order.get("anchorid"));
                group.put("anchorname", order.get("anchorname"));
                group.put("headurl", order.get("headurl"));
                group.put("collectlist", new ArrayList<Map<String, Object>>());
                groups.put(order.get("anchorid"), group);
            }
            ((List<Map<String, Object>>) group.get("collectlist")).addAll((List<Map<String, Object>>) order.get("prolist"));
        }
        return ok(r.page(new ArrayList<>(groups.values())));
    }

    private static List<Map<String, Object>> collectionsOf(BackendServer.Request r, Map<String, Object> user) {
        String id = (String) user.get("userid");
        if (!r.store.collections.containsKey(id)) {
            r.store.collections.put(id, new ArrayList<Map<String, Object>>());
        }
        return r.store.collections.get(id);
    }

    /** type "0" collects the goods at link, "1" stops collecting them. */
    static Object collectGoods(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        List<Map<String, Object>> mine = collectionsOf(r, user);
        mine.removeIf(entry -> entry.get("link").equals(r.get("link")));
        if (!"1".equals(r.get("type"))) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("collectid", String.valueOf(r.store.nextId++));
            entry.put("productid", "");
            for (Map<String, Object> product : r.store.products()) {
                if (product.get("link").equals(r.get("link"))) {
                    entry.put("productid", product.get("productid"));
                    entry.put("anchorid", product.get("anchorid"));
                    entry.put("salesnum", product.get("salesnum"));
                }
            }
            entry.put("title", HomeApi.decoded(r.get("title")));
            entry.put("link", r.get("link"));
            entry.put("description", HomeApi.decoded(r.get("description")));
            entry.put("imgurl", r.get("imgurl"));
            entry.put("price", r.get("price"));
            mine.add(0, entry);
        }
        return ok(String.valueOf(mine.size()));
    }

    static Object isCollected(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        boolean collected = false;
        for (Map<String, Object> entry : collectionsOf(r, user)) {
            collected |= entry.get("link").equals(r.get("link"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isconllect", collected ? "1" : "0");
        return ok(data);
    }

    static Object collectionList(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        return ok(r.page(collectionsOf(r, user)));
    }

    /** The collected goods grouped by the anchor who sells them. */
    static Object collectionsByAnchor(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> entry : collectionsOf(r, user)) {
            String anchorid = String.valueOf(entry.get("anchorid"));
            if (!groups.containsKey(anchorid)) {
                Map<String, Object> anchor = r.store.anchor(anchorid);
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("anchorname", anchor == null ? "播购" : anchor.get("nickname"));
                group.put("headurl", r.store.picture("head" + anchorid));
                group.put("collectlist", new ArrayList<Map<String, Object>>());
                groups.put(anchorid, group);
            }
            ((List<Map<String, Object>>) groups.get(anchorid).get("collectlist")).add(entry);
        }
        return ok(new ArrayList<>(groups.values()));
    }

    /** Removes the collected goods whose ids are in collectids (comma separated). */
    static Object cancelCollections(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        List<String> ids = java.util.Arrays.asList(r.get("collectids").split(","));
        boolean removed = collectionsOf(r, user).removeIf(entry -> ids.contains(entry.get("collectid")));
        return removed ? ok(null) : fail("1015", "删除失败");
    }

    /** The provinces (pList) and their cities (cList), as the address picker stores them. */
    static Object areaInfo(BackendServer.Request r) {
        String[][] provinces = {{"1", "浙江省"}, {"2", "广东省"}, {"3", "上海市"}};
        String[][] cities = {{"101", "杭州市", "1"}, {"102", "宁波市", "1"}, {"201", "广州市", "2"},
                {"202", "深圳市", "2"}, {"301", "上海市", "3"}};
        List<Map<String, Object>> pList = new ArrayList<>();
        for (String[] p : provinces) {
            pList.add(area(p[0], p[1], "0"));
        }
        List<Map<String, Object>> cList = new ArrayList<>();
        for (String[] c : cities) {
            cList.add(area(c[0], c[1], c[2]));
        }
        Map<String, Object> body = ok(null);
        body.put("pList", pList);
        body.put("cList", cList);
        return body;
    }

    /** One area as DeliveryAddressDBModel reads it: id, parentId, value (the name). */
    private static Map<String, Object> area(String id, String name, String parent) {
        Map<String, Object> area = new LinkedHashMap<>();
        area.put("id", Integer.parseInt(id));
        area.put("parentId", Integer.parseInt(parent));
        area.put("value", name);
        return area;
    }

    private static List<Map<String, Object>> addressesOf(BackendServer.Request r, Map<String, Object> user) {
        String id = (String) user.get("userid");
        if (!r.store.addresses.containsKey(id)) {
            r.store.addresses.put(id, new ArrayList<Map<String, Object>>());
        }
        return r.store.addresses.get(id);
    }

    static Object addressList(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        return ok(addressesOf(r, user));
    }

    /** type 0 adds, 1 edits, 2 deletes the address addressid; state 1 on an add or edit makes it the default. */
    static Object editAddress(BackendServer.Request r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return tokenInvalid();
        }
        List<Map<String, Object>> mine = addressesOf(r, user);
        int type = r.getInt("type", 0);
        Map<String, Object> address = null;
        for (Map<String, Object> entry : mine) {
            if (entry.get("addressid").equals(r.get("addressid"))) {
                address = entry;
            }
        }
        if (type == 2) {
            return address != null && mine.remove(address) ? ok(null) : fail("1016", "地址不存在");
        }
        if (type == 1 && address == null) {
            return fail("1016", "地址不存在");
        }
        if (type == 0) {
            if (r.get("name").trim().isEmpty() || r.get("phone").length() < 11 || r.get("areaid").isEmpty()) {
                return fail("1017", "地址信息不完整");
            }
            address = new LinkedHashMap<>();
            address.put("addressid", String.valueOf(r.store.nextId++));
            address.put("state", mine.isEmpty() ? 1 : 0);
            mine.add(address);
        }
        for (String field : new String[]{"name", "phone", "areaid"}) {
            if (!r.get(field).isEmpty()) {
                address.put(field, HomeApi.decoded(r.get(field)));
            }
        }
        if (!r.get("address").isEmpty()) {
            address.put("detailaddress", HomeApi.decoded(r.get("address")));
        }
        address.put("areaname", areaName(r.get("areaid").isEmpty() ? (String) address.get("areaid") : r.get("areaid")));
        if (r.getInt("state", 0) == 1) {
            for (Map<String, Object> entry : mine) {
                entry.put("state", entry == address ? 1 : 0);
            }
        }
        return ok(null);
    }

    private static String areaName(String areaid) {
        Map<String, Object> areas = (Map<String, Object>) areaInfo(null);
        String name = "";
        for (String list : new String[]{"pList", "cList"}) {
            for (Map<String, Object> area : (List<Map<String, Object>>) areas.get(list)) {
                if (String.valueOf(area.get("id")).equals(areaid)) {
                    name = (String) area.get("value");
                }
            }
        }
        return name;
    }
}
