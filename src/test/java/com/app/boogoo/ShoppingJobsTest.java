/*
 * Drives the shopping screens under Robolectric against the test backend. Each test makes a fresh
 * user, sets up server data through call(...), opens activities with the intents their callers
 * send, taps views, and then checks both what the screens show or start and what the server
 * stored. The helpers at the top read SKUs, cart lines, orders and addresses back from the server,
 * tap with a main-looper idle, find views by id or text, and take the WebViewParam out of a
 * started intent. Server replies are awaited with waitFor, and frames lets posted layout run
 * before rows are searched. A few tests change the backend's product records in place and put them
 * back in finally blocks, so later tests see the same data.
 */
package com.app.boogoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.app.boogoo.activity.AddAddressActivity;
import com.app.boogoo.activity.AddressManagerActivity;
import com.app.boogoo.activity.CollectionPersonalActivity;
import com.app.boogoo.activity.HistoryActivity;
import com.app.boogoo.activity.NewSettingActivity;
import com.app.boogoo.activity.OrderActivity;
import com.app.boogoo.activity.PlayActivity;
import com.app.boogoo.activity.ProductPayActivity;
import com.app.boogoo.activity.ProductCollectionActivity;
import com.app.boogoo.activity.SearchOrderActivity;
import com.app.boogoo.activity.SelectAnchorActivity;
import com.app.boogoo.activity.ShopCarActivity;
import com.app.boogoo.activity.TabMainActivity;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.DeliveryAddressManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.CollectionGoodFragment;
import com.app.boogoo.fragment.CollectionPersonalLiveFragment;
import com.app.boogoo.fragment.HistoryGoodStuffFragment;
import com.app.boogoo.fragment.ShopCarFragment;
import com.app.libview.refreshlayout.RefreshDirection;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart, product pages, paying, orders, favourites, history and delivery addresses. */
public class ShoppingJobsTest extends AppTestBase {

    // ---- helpers ----

    /** The id of a product's SKU, as the product page's SKU table lists it. */
    private static String skuOf(String productid, int index) throws Exception {
        // The helper reads data.priceInfo from the price endpoint and takes the skuid of the entry
        // at index. An index past the end throws from the Gson array.
        JsonObject reply = call("Product/ProductPrice", "productid", productid);
        return reply.getAsJsonObject("data").getAsJsonArray("priceInfo").get(index).getAsJsonObject()
                .get("skuid").getAsString();
    }

    private static void addToCart(BasicUserInfoDBModel user, String productid, String skuid, int num)
            throws Exception {
        // Every parameter is sent as a string, so num is converted first. The test treats only the
        // reply code "1000" as success.
        JsonObject reply = call("Product/AddShoppingCart", "userid", user.userid, "token", user.token,
                "productid", productid, "skuid", skuid, "num", String.valueOf(num), "anchorid", "");
        assertEquals("1000", reply.get("code").getAsString());
    }

    /** Taps a view and lets the main thread run what the tap posted (ButterKnife's debounce too). */
    private static void tap(View view) {
        // performClick returns false when the view has no click listener, so a tap on a view that
        // does nothing fails at once.
        assertTrue("tap on a view that does nothing", view.performClick());
        // idle() runs the tasks that are due now on the main looper, but not the delayed ones;
        // frames() covers those.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started (other started intents, e.g. implicit ones, are skipped). */
    private static Intent nextScreen(Activity activity) {
        // getNextStartedActivity removes each intent from the queue as it returns it, so the
        // skipped implicit intents are gone for later calls too. When the queue runs empty, the
        // loop ends and the method throws.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        throw new AssertionError("no screen started");
    }

    /** Lets the main thread run a few frames (layout of changed lists, posted clicks). */
    private static void frames() {
        // idleFor moves the looper clock forward by 200 ms and runs the delayed tasks that fall
        // due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Every view under root with this id, in layout order. */
    private static List<View> all(View root, int id) {
        // The search is depth-first and puts the parent before its children, so index 0 is the
        // first match in layout order. For example, with two cart rows that each have a
        // shopcar_add, get(0) is the button of the first row.
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Taps the row/tag showing this text (the text itself or the nearest parent that takes taps). */
    private static void tapText(View root, String text) {
        // The climb stops at the first ancestor that has a click listener, or at the top view when
        // the next parent is not a View. If nothing takes taps, tap() then fails on the top view.
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Asserts that the activity started no other screen (implicit intents such as permission asks aside). */
    private static void assertNoScreen(Activity activity) {
        // The loop empties the whole queue; any intent that names a component fails the assertion.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNull("started " + next, next.getComponent());
        }
    }

    /** The user's cart lines on the server, in order. */
    private static List<JsonObject> serverCart(BasicUserInfoDBModel user) throws Exception {
        // The reply groups cart lines under data[].prolist. The lines are flattened in reply
        // order, so index 0 is the first line of the first group.
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement group : call("Product/ShoppingCartList", "userid", user.userid,
                "token", user.token).getAsJsonArray("data")) {
            for (JsonElement line : group.getAsJsonObject().getAsJsonArray("prolist")) {
                lines.add(line.getAsJsonObject());
            }
        }
        return lines;
    }

    /** Opens the cart tab of the main screen with the user's cart listed (one group per anchor). */
    private static TabMainActivity openCart(int groups) throws Exception {
        // The cart tab loads its list after the tab tap, so the wait is on the number of groups.
        // frames() then lays out the child rows that later lookups by id depend on.
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        tap(main.findViewById(R.id.shoppingcart_btn));
        final ExpandableListView list = main.findViewById(R.id.listview);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == groups);
        frames();
        return main;
    }

    /**
     * The extras are searched for any WebViewParam value rather than read under a fixed key. If
     * there are several, the first one in keySet order wins.
     */
    private static WebViewParam webParam(Intent intent) {
        for (String key : intent.getExtras().keySet()) {
            Object value = intent.getExtras().get(key);
            if (value instanceof WebViewParam) {
                return (WebViewParam) value;
            }
        }
        throw new AssertionError("no WebViewParam in " + intent);
    }

    // ---- the cart ----

    @Test
    public void cartListsSelectsAllAndChecksOutTheChosenLines() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        addToCart(user, "2001", skuOf("2001", 0), 1);
        addToCart(user, "2003", skuOf("2003", 0), 2);
        TabMainActivity main = openCart(2);
        // nothing checked yet: checking out opens nothing
        tap(main.findViewById(R.id.settlement_btn));
        assertNoScreen(main);
        tap(main.findViewById(R.id.selected_all_btn));
        // After select-all, the settlement button shows the number of checked lines, here the two
        // lines that were added.
        assertEquals("结算(2)", ((TextView) main.findViewById(R.id.settlement_btn)).getText().toString());
        tap(main.findViewById(R.id.settlement_btn));
        Intent next = nextScreen(main);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        List<JsonObject> lines = serverCart(user);
        // The checkout URL joins the cart ids with commas in the order of the server's cart list.
        assertEquals(AppConfig.SETTLEMENT_URL + "?userid=" + user.userid + "&token=" + user.token + "&cartlist="
                + lines.get(0).get("cartid").getAsString() + "," + lines.get(1).get("cartid").getAsString(),
                webParam(next).getUrl());
    }

    @Test
    public void cartScreenOfTheLiveRoomChecksOutThroughItsOwnAddress() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        addToCart(user, "2001", skuOf("2001", 0), 1);
        addToCart(user, "2002", skuOf("2002", 0), 1);
        // Both lines were added with the same anchorid, so this screen shows one group holding two
        // children.
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        final ExpandableListView list = cart.findViewById(R.id.listview);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        frames();
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        tap(cart.findViewById(R.id.selected_all_btn));
        tap(cart.findViewById(R.id.settlement_btn));
        List<JsonObject> lines = serverCart(user);
        // This screen builds its URL on AppConfig.checkoutUrl, while the tab above uses
        // AppConfig.SETTLEMENT_URL.
        assertEquals(AppConfig.checkoutUrl + "?userid=" + user.userid + "&token=" + user.token + "&cartlist="
                + lines.get(0).get("cartid").getAsString() + "," + lines.get(1).get("cartid").getAsString(),
                webParam(nextScreen(cart)).getUrl());
    }

    @Test
    public void emptyCartOffersTheShopAndSelectAllStaysOff() throws Exception {
        freshUser();
        TabMainActivity main = openCart(0);
        // An empty cart shows the empty layout instead of the list.
        waitFor(() -> main.findViewById(R.id.shop_car_empty_layout).getVisibility() == View.VISIBLE);
        tap(main.findViewById(R.id.selected_all_btn));
        // With no lines, select-all does not stay selected after the tap.
        assertFalse(main.findViewById(R.id.selected_all_btn).isSelected());
        tap(main.findViewById(R.id.shop_car_empty_btn));
        // The shop button of the empty cart opens the shop home page with headshow=1 added.
        assertEquals(AppConfig.SHOP_HOME_URL + "?headshow=1", webParam(nextScreen(main)).getUrl());
    }

    @Test
    public void cartEditModeChangesQuantityAndDeletesLinesOnTheServer() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        addToCart(user, "2001", skuOf("2001", 0), 1);
        addToCart(user, "2003", skuOf("2003", 0), 2);
        TabMainActivity main = openCart(2);
        // Edit mode is what shows the quantity and delete controls in each row, and frames() lets
        // the rows rebind.
        tap(main.findViewById(R.id.edit_btn));
        frames();
        // The plus button of the first row raises the 2001 line from 1 to 2 on the server.
        tap(all(main.findViewById(R.id.listview), R.id.shopcar_add).get(0));
        waitFor(() -> serverCart(user).get(0).get("num").getAsInt() == 2);
        frames();
        // The delete button of the second row removes the 2003 line, which leaves only the 2001
        // line.
        tap(all(main.findViewById(R.id.listview), R.id.delete_btn).get(1));
        waitFor(() -> serverCart(user).size() == 1);
        assertEquals("2001", serverCart(user).get(0).get("productid").getAsString());
    }

    @Test
    public void cartTakesBackAQuantityAboveTheStock() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        addToCart(user, "2001", skuOf("2001", 0), 50);
        TabMainActivity main = openCart(1);
        tap(main.findViewById(R.id.edit_btn));
        frames();
        // The plus button asks for one more than the 50 units already in the cart, and the server
        // refuses with the stock toast.
        tap(all(main.findViewById(R.id.listview), R.id.shopcar_add).get(0));
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        frames();
        // After the refusal the quantity field still reads 50, and the server line is unchanged.
        assertEquals("50", ((EditText) all(main.findViewById(R.id.listview), R.id.shopcar_edit).get(0))
                .getText().toString());
        assertEquals(50, serverCart(user).get(0).get("num").getAsInt());
    }

    /** Opens the spec dialog of the cart's first line, in edit mode, and returns its view. */
    private static View specSheet(TabMainActivity main) throws Exception {
        // Only edit mode makes the spec area of a row tappable. The dialog is a child fragment of
        // ShopCarFragment and appears after a server reply, so the code waits for its tag.
        tap(main.findViewById(R.id.edit_btn));
        frames();
        tap(all(main.findViewById(R.id.listview), R.id.shopcar_specifications_layout).get(0));
        final Fragment cart = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopCarFragment).findFirst().get();
        waitFor(() -> cart.getChildFragmentManager().findFragmentByTag("dialogUpdateSpecifications") != null);
        frames();
        return ((DialogFragment) cart.getChildFragmentManager()
                .findFragmentByTag("dialogUpdateSpecifications")).getView();
    }

    @Test
    public void cartSpecDialogRefusesASoldOutSkuAndChangesToAnotherOne() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        addToCart(user, "2002", skuOf("2002", 0), 1);
        View sheet = specSheet(openCart(1));
        // Size M with black is the SKU this data marks as sold out, so confirming shows the
        // out-of-stock toast and changes nothing.
        tapText(sheet, "M");
        tapText(sheet, "黑色");
        tap(sheet.findViewById(R.id.confirm_btn));
        assertEquals("暂时无货！", ShadowToast.getTextOfLatestToast());
        tapText(sheet, "红色");
        tap(sheet.findViewById(R.id.confirm_btn));
        // Switching the colour to red picks an SKU that exists, and the server line's attrdesc
        // becomes "M 红色".
        waitFor(() -> "M 红色".equals(serverCart(user).get(0).get("attrdesc").getAsString()));
    }

    /** The server's own record of a product, for a case that changes it and puts it back. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> storeProduct(String id) throws Exception {
        // Reflection reaches the private product lookup of the store. The returned map is the live
        // record, so changes to it show up in server replies and must be undone.
        java.lang.reflect.Method find = backend.store.getClass().getDeclaredMethod("product", String.class);
        find.setAccessible(true);
        return (Map<String, Object>) find.invoke(backend.store, id);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cartSpecDialogRefusesAChoiceThatNoSkuHas() throws Exception {
        // product 2003 has no "M 红色" for this case
        List<Map<String, Object>> skus = (List<Map<String, Object>>) storeProduct("2003").get("priceInfo");
        // Removing index 2 takes out the SKU that the comment above names for this case. The
        // finally block puts it back at the same index so that skuOf indexes in other tests stay
        // the same.
        Map<String, Object> gone = skus.remove(2);
        try {
            BasicUserInfoDBModel user = freshUser();
            addToCart(user, "2003", skuOf("2003", 0), 1); // S 红色
            View sheet = specSheet(openCart(1));
            tapText(sheet, "M");
            tap(sheet.findViewById(R.id.confirm_btn));
            assertEquals("暂时无货！", ShadowToast.getTextOfLatestToast());
        } finally {
            skus.add(2, gone);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cartSpecDialogSwitchesAnOptionWhoseIdIsPartOfAnother() throws Exception {
        // product 2003 is given short option ids for this case: sizes 1 and 3, colours 11 and 2
        Map<String, Object> product = storeProduct("2003");
        Map<String, String> shortIds = new java.util.HashMap<>();
        shortIds.put("200310", "1");
        shortIds.put("200311", "3");
        shortIds.put("200320", "11");
        shortIds.put("200321", "2");
        // The IdentityHashMap keys on the object itself, so every changed map is restored even
        // when two of them are equal by content.
        Map<Object, Object> saved = new java.util.IdentityHashMap<>();
        for (Map<String, Object> attr : (List<Map<String, Object>>) product.get("attrInfo")) {
            for (Map<String, Object> value : (List<Map<String, Object>>) attr.get("attrValueList")) {
                saved.put(value, value.get("attrid"));
                // An attrid that is missing from shortIds becomes null.
                value.put("attrid", shortIds.get(value.get("attrid")));
            }
        }
        for (Map<String, Object> sku : (List<Map<String, Object>>) product.get("priceInfo")) {
            // Each skuid is two attribute ids joined by ":". Both halves are rewritten through
            // shortIds; for example, "200310:200320" becomes "1:11".
            String[] ids = ((String) sku.get("skuid")).split(":");
            saved.put(sku, sku.get("skuid"));
            sku.put("skuid", shortIds.get(ids[0]) + ":" + shortIds.get(ids[1]));
        }
        try {
            BasicUserInfoDBModel user = freshUser();
            addToCart(user, "2003", "1:11", 1); // S 红色
            View sheet = specSheet(openCart(1));
            tapText(sheet, "M");
            tap(sheet.findViewById(R.id.confirm_btn));
            // The size id "1" is contained in the colour id "11", so changing the size must
            // replace only the size part of the skuid for the line to become M with red.
            waitFor(() -> "M 红色".equals(serverCart(user).get(0).get("attrdesc").getAsString()));
        } finally {
            for (Map.Entry<Object, Object> entry : saved.entrySet()) {
                Map<String, Object> map = (Map<String, Object>) entry.getKey();
                // A map that holds a skuid key is an SKU record; every other saved map is an
                // attribute value.
                map.put(map.containsKey("skuid") ? "skuid" : "attrid", entry.getValue());
            }
        }
    }

    // ---- product page, paying, buying through an anchor ----

    @Test
    public void productPageThatFailsToLoadOffersAReload() throws Exception {
        freshUser();
        WebViewActivity web = openWeb(AppConfig.BASE_URL + "web/product.html?productid=2001");
        WebView view = web.findViewById(R.id.web_webview);
        // The failing request is made for the exact URL the page loaded, so the client treats it
        // as the page's own error.
        final String page = shadowOf(view).getLastLoadedUrl();
        // The proxy answers getUrl with the page, true for every boolean method (such as
        // isForMainFrame), and null for everything else.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(page)
                        : method.getReturnType() == boolean.class ? Boolean.TRUE : null);
        WebResourceError error = new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_CONNECTION_REFUSED";
            }
        };
        // the page cannot be reached
        shadowOf(view).getWebViewClient().onReceivedError(view, request, error);
        // After the error the empty layout replaces the hidden WebView.
        assertEquals(View.VISIBLE, web.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, view.getVisibility());
        tap(web.findViewById(R.id.empty_reload));
        assertEquals(View.GONE, web.findViewById(R.id.empty_layout).getVisibility());
        // The reload button hides the empty layout again and reloads the WebView exactly once.
        assertEquals(1, shadowOf(view).getReloadInvocations());
    }

    /** Opens a web page the way the app's lists do (WebViewActivity with a WebViewParam). */
    private static WebViewActivity openWeb(String url) {
        WebViewParam param = new WebViewParam();
        param.setUrl(url);
        // setNotitle(true) asks the page for no title bar, as the app's lists open it.
        param.setNotitle(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // This key matches the extra name that WebViewActivity reads its WebViewParam from, and
        // the cast chooses the Serializable overload.
        intent.putExtra("com_framework_app_UI_2_UI_KEY_OBJECT", (Serializable) param);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** What the H5 page does for an app action: it follows a boogoo.app:// link with a pushcode and data. */
    private static boolean followAppLink(WebViewActivity web, int pushcode, String data) throws Exception {
        WebView view = web.findViewById(R.id.web_webview);
        // The data is Uri-encoded because the JSON contains braces and quotes. The return value
        // tells whether the client took the link itself or left it to the page.
        boolean handled = shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "boogoo.app://page?pushcode=" + pushcode + "&data=" + Uri.encode(data));
        // The looper is idled so that whatever the handler posted, such as starting a screen or
        // showing a toast, has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    @Test
    public void productPageCarriesTheUserAndItsBuyLinkOpensTheAnchorChoice() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        String link = AppConfig.BASE_URL + "web/product.html?productid=2002&anchorid=10001";
        WebViewActivity web = openWeb(link);
        WebView view = web.findViewById(R.id.web_webview);
        // The page URL the app loads is the link with the user's id and token added.
        assertEquals(link + "&userid=" + user.userid + "&token=" + user.token, shadowOf(view).getLastLoadedUrl());
        String sku = skuOf("2002", 1);
        // Push code 100003 opens the anchor choice and passes the skuid and num from the data on
        // as extras.
        assertTrue(followAppLink(web, 100003, "{\"productid\":\"2002\",\"skuid\":\"" + sku + "\",\"type\":1,\"num\":2}"));
        Intent next = nextScreen(web);
        assertEquals(SelectAnchorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sku, next.getStringExtra("skuid"));
        assertEquals(2, next.getIntExtra("num", 0));
        // a link the app does not know is left to the page
        assertFalse(followAppLink(web, 199999, "{}"));
    }

    /** Opens the anchor choice with the extras push 100003 sends. */
    private static SelectAnchorActivity chooseAnchor(String productid, String skuid, int type,
            int num, String url) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                SelectAnchorActivity.class);
        intent.putExtra("productid", productid).putExtra("skuid", skuid).putExtra("type", type)
                .putExtra("num", num).putExtra("url", url);
        SelectAnchorActivity select = Robolectric.buildActivity(
                SelectAnchorActivity.class, intent).setup().get();
        final RecyclerView list = select.findViewById(R.id.recylerview);
        // The anchor list is ready once it holds the three anchors of this data.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        frames();
        return select;
    }

    @Test
    public void choosingAnAnchorPutsTheProductInTheCartThroughThem() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        SelectAnchorActivity select = chooseAnchor("2004", skuOf("2004", 0), 1, 3, "");
        // The quantity from the extras is shown as "x" followed by the number.
        assertEquals("x3", ((TextView) select.findViewById(R.id.product_num)).getText().toString());
        tapText(select.findViewById(R.id.recylerview), "阿杰的潮牌店");
        waitFor(() -> "添加购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(select.isFinishing());
        JsonObject line = serverCart(user).get(0);
        assertEquals(3, line.get("num").getAsInt());
        // The new cart group carries the anchorid 10002 of the row that was tapped.
        assertEquals("10002", call("Product/ShoppingCartList", "userid", user.userid, "token", user.token)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("anchorid").getAsString());
    }

    @Test
    public void anchorChoiceRefusesASoldOutSkuAndOpensThePageForBuyingNow() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        // The SKU at index 3 is refused for stock. The screen still finishes and nothing is added
        // to the cart.
        SelectAnchorActivity select = chooseAnchor("2004", skuOf("2004", 3), 1, 1, "");
        tapText(select.findViewById(R.id.recylerview), "小美主播");
        waitFor(select::isFinishing);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertTrue(serverCart(user).isEmpty());
        String page = AppConfig.BASE_URL + "web/buy.html";
        // With type 2 and a url, choosing an anchor opens that page with userid, token and the
        // anchor's id added, instead of adding to the cart.
        select = chooseAnchor("2004", skuOf("2004", 0), 2, 1, page);
        tapText(select.findViewById(R.id.recylerview), "阿杰的潮牌店");
        assertEquals(page + "?userid=" + user.userid + "&token=" + user.token + "&anchorid=10002",
                webParam(nextScreen(select)).getUrl());
        assertTrue(select.isFinishing());
    }

    /** The settlement page turns the user's cart into orders (one per anchor); answers their ids. */
    private static String settleCart(BasicUserInfoDBModel user) throws Exception {
        StringBuilder ids = new StringBuilder();
        for (JsonObject line : serverCart(user)) {
            // The separator goes in front of every id except the first, so two lines give "a,b".
            ids.append(ids.length() == 0 ? "" : ",").append(line.get("cartid").getAsString());
        }
        // The settlement page is posted like an endpoint, and its data field holds the new order
        // ids as one string.
        return call("web/settlement.html", "userid", user.userid, "token", user.token, "cartlist", ids.toString())
                .get("data").getAsString();
    }

    private static String orderState(String orderid) {
        // The lock is taken on the store object so that the read of orders does not overlap with a
        // change made under the same lock. The method returns null when no order has that id, and
        // the cancel test relies on that.
        synchronized (backend.store) {
            for (Map<String, Object> order : backend.store.orders) {
                if (order.get("orderid").equals(orderid)) {
                    return (String) order.get("orderstate");
                }
            }
        }
        return null;
    }

    @Test
    public void payingAnOrderFromTheSettlementPageEndsUnpaid() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        addToCart(user, "2001", skuOf("2001", 0), 2);
        String orderid = settleCart(user);
        // The cartlist value only lets the page open; the pay link itself carries the order id.
        WebViewActivity web = openWeb(AppConfig.SETTLEMENT_URL + "?cartlist=x");
        // Alipay: the billing stand-in answers that nothing was paid
        assertTrue(followAppLink(web, 100004, "{\"orderlist\":\"" + orderid + "\",\"amount\":\"398.00\",\"type\":1}"));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNoScreen(web);
        // WeChat (SwiftPass): the same order, not paid either
        assertTrue(followAppLink(web, 100004, "{\"orderlist\":\"" + orderid + "\",\"amount\":\"398.00\",\"type\":2}"));
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // Neither attempt changes the order state, which stays "0".
        assertEquals("0", orderState(orderid));
    }

    // ---- orders ----

    /** A user with two orders waiting for payment (bought through two anchors), newest first. */
    private static BasicUserInfoDBModel userWithTwoOrders() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        addToCart(user, "2001", skuOf("2001", 0), 1);
        addToCart(user, "2003", skuOf("2003", 0), 2);
        settleCart(user);
        return user;
    }

    /** The order list of the OrderActivity tab with this order type, once it shows count rows. */
    private static RecyclerView orderTab(OrderActivity orders,
            int type, int count) throws Exception {
        // The tab is picked by its orderType argument. The default of -9 keeps a fragment without
        // that argument from matching the "all" tab, whose type is -1.
        Fragment tab = orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("orderType", -9) == type)
                .findFirst().get();
        final RecyclerView list = tab.getView().findViewById(R.id.recylerview);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        frames();
        return list;
    }

    private static OrderActivity openOrders(int selectItem) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                OrderActivity.class).putExtra("selectItem", selectItem);
        // The selectItem extra sets which pager page the screen opens on.
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    @Test
    public void myOrdersListByStatus() throws Exception {
        BasicUserInfoDBModel user = userWithTwoOrders();
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        tap(main.findViewById(R.id.personal_btn));
        tap(main.findViewById(R.id.pending_payment_btn));
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, nextScreen(main)).setup().get();
        RecyclerView pending = orderTab(orders, 0, 2);
        // The pending-payment button opens the order screen on pager page 1.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.viewpager)).getCurrentItem());
        assertNotNull(withText(pending, "共2件商品 需付款：￥598.00"));
        tapText(pending, "去支付");
        // The pay row opens the page of the user's first order in store order.
        assertEquals(AppConfig.BASE_URL + "web/order.html?orderid=" + backend.store.orders.stream()
                .filter(order -> user.userid.equals(order.get("userid"))).findFirst().get().get("orderid"),
                webParam(nextScreen(orders)).getUrl());
        // The tab with type 1 lists no orders, because neither order has been paid.
        assertEquals(0, orderTab(orders, 1, 0).getAdapter().getItemCount());
        // the "history goods" tab lists what was bought, by anchor; a row opens its page
        RecyclerView history = orderTab(orders, 6, 2);
        tapText(history, "法式碎花连衣裙");
        assertEquals(AppConfig.BASE_URL + "web/product.html?productid=2001&userid=" + user.userid + "&token="
                + user.token + "&anchorid=10001", webParam(nextScreen(orders)).getUrl());
    }

    @Test
    public void orderActionsCancelAfterConfirmingRemindShipmentAndTrackParcels() throws Exception {
        BasicUserInfoDBModel user = userWithTwoOrders();
        addToCart(user, "2004", skuOf("2004", 0), 1);
        settleCart(user);
        // the two older orders have been paid and one shipped (the billing stand-ins never pay, so the
        // server is told directly)
        String cancelled;
        String shipped;
        synchronized (backend.store) {
            List<Map<String, Object>> mine = new ArrayList<>();
            // The user's orders are collected in store order. The first is set to shipped ("2"),
            // the second stays unpaid for the cancel step, and the third is set to "1".
            backend.store.orders.stream().filter(order -> user.userid.equals(order.get("userid"))).forEach(mine::add);
            mine.get(0).put("orderstate", "2");
            shipped = (String) mine.get(0).get("orderid");
            cancelled = (String) mine.get(1).get("orderid");
            mine.get(2).put("orderstate", "1");
        }
        OrderActivity orders = openOrders(-1);
        // The tab with type -1 lists all three of the user's orders.
        RecyclerView all = orderTab(orders, -1, 3);
        tapText(all, "查看物流");
        assertEquals(AppConfig.BASE_URL + "web/courier.html?orderid=" + shipped, webParam(nextScreen(orders)).getUrl());
        // A RecyclerView only binds rows near the screen, so the list is scrolled and laid out
        // before tapText looks for a button in the third row.
        all.scrollToPosition(2);
        frames();
        tapText(all, "提醒发货");
        assertEquals("提醒发货成功！", ShadowToast.getTextOfLatestToast());
        all.scrollToPosition(0);
        frames();
        tapText(all, "取消订单");
        // The cancel row asks for confirmation in an AlertDialog, which is taken as the most
        // recent dialog.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // the user changes their mind: nothing is cancelled
        tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        // The negative button keeps all three rows.
        assertEquals(3, all.getAdapter().getItemCount());
        tapText(all, "取消订单");
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> all.getAdapter().getItemCount() == 2);
        // A cancelled order is removed from the store, so orderState returns null for it.
        assertNull(orderState(cancelled));
    }

    @Test
    public void searchMyOrdersByAnchorOrProductAndClearTheResults() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        addToCart(user, "2001", skuOf("2001", 0), 1);
        settleCart(user);
        addToCart(user, "2002", skuOf("2002", 0), 1);
        settleCart(user);
        OrderActivity orders = openOrders(-1);
        tap(orders.findViewById(R.id.search_btn));
        Intent next = nextScreen(orders);
        assertEquals(SearchOrderActivity.class.getName(), next.getComponent().getClassName());
        SearchOrderActivity search = Robolectric.buildActivity(
                SearchOrderActivity.class, next).setup().get();
        EditText box = search.findViewById(R.id.search_edit);
        final RecyclerView results = search.findViewById(R.id.recyclerView);
        box.setText("小美主播");
        // The Enter key starts the search for the text in the box.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        // a pull from the bottom asks for the next page, which has nothing more
        search.onRefresh(RefreshDirection.BOTTOM);
        // settleRequests lets the next-page request finish before the count is checked.
        settleRequests();
        assertEquals(2, results.getAdapter().getItemCount());
        box.setText("牛仔");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        // emptying the box clears the results
        box.setText("");
        // Emptying the box clears the adapter and hides the result layout without pressing Enter.
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.search_result_layout).getVisibility());
        // the next search shows its results again
        box.setText("牛仔");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertTrue(results.isShown());
        assertEquals("取消", ((TextView) search.findViewById(R.id.cancel_btn)).getText().toString());
    }

    // ---- favourites by anchor ----

    /** The product page's collect button (the H5 page calls the server itself). */
    private static void collect(BasicUserInfoDBModel user, String productid, String title) throws Exception {
        // Type 0 with a product link is the form in which the product page stores a favourite.
        call("user/GoodsCollection", "userid", user.userid, "token", user.token, "type", "0", "title", title,
                "link", AppConfig.BASE_URL + "web/product.html?productid=" + productid, "description", title,
                "imgurl", AppConfig.BASE_URL + "img/product" + productid + ".png", "price", "99.00");
    }

    @Test
    public void favouritesGroupedByAnchorDeleteTheSelectedOnes() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        collect(user, "2001", "法式碎花连衣裙");
        collect(user, "2002", "复古高腰牛仔裤");
        collect(user, "2003", "经典白色板鞋");
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        tap(main.findViewById(R.id.personal_btn));
        tap(main.findViewById(R.id.collection_btn));
        ProductCollectionActivity favourites = Robolectric.buildActivity(
                ProductCollectionActivity.class, nextScreen(main)).setup().get();
        final ExpandableListView list = favourites.findViewById(R.id.listview);
        // The three favourites show as two groups, and group 1 holds two products.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        frames();
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(1));
        // a product opens its page
        View product = withText(list, "经典白色板鞋");
        // performItemClick needs the direct child of the list and its position, so the climb goes
        // up from the text view to the row.
        while (product.getParent() != list) {
            product = (View) product.getParent();
        }
        list.performItemClick(product, list.getPositionForView(product), 0);
        assertEquals(AppConfig.BASE_URL + "web/product.html?productid=2003&userid=" + user.userid + "&token="
                + user.token, webParam(nextScreen(favourites)).getUrl());
        // The right button switches the list to edit mode, which shows the check boxes and the
        // delete button.
        tap(favourites.findViewById(R.id.right_btn));
        frames();
        // nothing chosen yet
        tap(favourites.findViewById(R.id.delete_btn));
        assertEquals("请选择要删除的商品！", ShadowToast.getTextOfLatestToast());
        View row = withText(list, "复古高腰牛仔裤");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.checked_btn));
        tap(favourites.findViewById(R.id.delete_btn));
        // The confirmation is a DialogFragment found by the tag the screen shows it under.
        DialogFragment ask = (DialogFragment)
                favourites.getSupportFragmentManager().findFragmentByTag("");
        assertNotNull(withText(ask.getView(), "确定要删除选中的商品吗？"));
        View confirm = withText(ask.getView(), "确定");
        // The button's y position in the window plus its height must fit within the dialog's
        // decor, and the height must reach its own minimum, so the button is drawn whole.
        int[] at = new int[2];
        confirm.getLocationInWindow(at);
        // whole and inside the dialog's window
        assertTrue(confirm.getHeight() >= confirm.getMinimumHeight()
                && at[1] + confirm.getHeight() <= ask.getDialog().getWindow().getDecorView().getHeight());
        tap(confirm);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject left = call("user/GetCollectionList", "userid", user.userid, "token", user.token);
        // The delete leaves two of the three favourites on the server.
        assertEquals(2, left.getAsJsonArray("data").size());
        assertFalse(left.toString().contains("牛仔裤"));
    }

    // ---- delivery addresses ----

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The helper returns the latest toast, so if saving shows no new toast, an older toast comes
     * back.
     */
    private static String toastAfterSave(AddAddressActivity add) {
        tap(add.findViewById(R.id.right_btn));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the area picker (its table is filled from the server on first use) and confirms the first city. */
    private static void pickFirstCity(AddAddressActivity add) throws Exception {
        // The first tap may only start loading the area table. If no picker is showing once the
        // table has rows, the area is tapped again.
        tap(add.findViewById(R.id.area_layout));
        waitFor(() -> !DeliveryAddressManager.getInstance().getByParentId(0).isEmpty());
        if (!(ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing())) {
            tap(add.findViewById(R.id.area_layout));
        }
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without scrolling takes the picker's first entries.
        tap(picker.findViewById(R.id.confirm_btn));
    }

    private static List<JsonObject> serverAddresses(BasicUserInfoDBModel user) throws Exception {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement address : call("product/AddressInfo", "userid", user.userid, "token", user.token)
                .getAsJsonArray("data")) {
            list.add(address.getAsJsonObject());
        }
        return list;
    }

    @Test
    public void addADeliveryAddressFromTheSettings() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        // An existing address is added first, so the new one becomes the second entry on the
        // server.
        call("product/EditAddress", "userid", user.userid, "token", user.token, "type", "0", "name", "李小红",
                "phone", "13812345678", "areaid", "202", "address", "南山区科技园");
        NewSettingActivity settings = Robolectric.buildActivity(
                NewSettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.edit_infomation_delivery_address));
        AddressManagerActivity manager = Robolectric.buildActivity(
                AddressManagerActivity.class, nextScreen(settings)).setup().get();
        tap(manager.findViewById(R.id.add_btn));
        AddAddressActivity add = Robolectric.buildActivity(
                AddAddressActivity.class, nextScreen(manager)).setup().get();
        // the name was forgotten
        assertEquals("请输入收件人姓名", toastAfterSave(add));
        type(add, R.id.name_edit, "王小明");
        type(add, R.id.phone_edit, "13812345678");
        pickFirstCity(add);
        assertEquals("浙江省杭州市", ((TextView) add.findViewById(R.id.area_text)).getText().toString());
        type(add, R.id.detail_address_edit, "西湖区文三路1号");
        // made the default as it is added
        tap(add.findViewById(R.id.default_address));
        tap(add.findViewById(R.id.right_btn));
        waitFor(add::isFinishing);
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
        // The new default clears the default state of the older address.
        assertEquals(0, serverAddresses(user).get(0).get("state").getAsInt());
        JsonObject saved = serverAddresses(user).get(1);
        assertEquals(1, saved.get("state").getAsInt());
        assertEquals("王小明", saved.get("name").getAsString());
        // The first city in the picker has area id 101.
        assertEquals("101", saved.get("areaid").getAsString());
        assertEquals("西湖区文三路1号", saved.get("detailaddress").getAsString());
    }

    @Test
    public void addressFormRefusesAShortPhoneNoAreaAndNoDetail() throws Exception {
        freshUser();
        AddAddressActivity add = Robolectric.buildActivity(
                AddAddressActivity.class).setup().get();
        type(add, R.id.name_edit, "王小明");
        // The form's checks run in a fixed order: name, phone present, phone length, area, then
        // detail.
        assertEquals("请输入收件人手机", toastAfterSave(add));
        // Ten digits are refused; the eleven-digit number below is accepted.
        type(add, R.id.phone_edit, "1381234567");
        assertEquals("请正确输入收件人手机", toastAfterSave(add));
        type(add, R.id.phone_edit, "13812345678");
        assertEquals("请选择所在地区", toastAfterSave(add));
        pickFirstCity(add);
        assertEquals("请填写详细地址", toastAfterSave(add));
        // Since every save was refused, the form stays open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void addressListSetsTheDefaultEditsAndDeletesAfterConfirming() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        for (String name : new String[]{"王小明", "李小红"}) {
            call("product/EditAddress", "userid", user.userid, "token", user.token, "type", "0", "name", name,
                    "phone", "13812345678", "areaid", "202", "address", "南山区科技园");
        }
        AddressManagerActivity manager = Robolectric.buildActivity(
                AddressManagerActivity.class).setup().get();
        final RecyclerView list = manager.findViewById(R.id.dbind_v1);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        frames();
        // Each row offers its own delete action.
        assertNotNull(withText(list.getChildAt(1), "删除"));
        // Setting the second row as default makes it state 1 and the first row state 0.
        tap(list.getChildAt(1).findViewById(R.id.default_address));
        waitFor(() -> serverAddresses(user).get(1).get("state").getAsInt() == 1);
        assertEquals(0, serverAddresses(user).get(0).get("state").getAsInt());
        // edit the first one
        tap(list.getChildAt(0).findViewById(R.id.edit_btn));
        AddAddressActivity edit = Robolectric.buildActivity(
                AddAddressActivity.class, nextScreen(manager)).setup().get();
        type(edit, R.id.name_edit, "王大明");
        tap(edit.findViewById(R.id.right_btn));
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王大明", serverAddresses(user).get(0).get("name").getAsString());
        // delete the second one, after saying yes
        tap(list.getChildAt(1).findViewById(R.id.delete_btn));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> serverAddresses(user).size() == 1);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    // ---- watch history and viewed products ----

    @Test
    public void historyListsWatchedReplaysAndBoughtProducts() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        for (String vid : new String[]{"500", "510"}) {
            // Each watch call adds a replay to the user's history, so the grid should list two.
            call("livevideo/ClickToWatch", "userid", user.userid, "token", user.token, "vid", vid);
        }
        addToCart(user, "2001", skuOf("2001", 0), 1);
        addToCart(user, "2002", skuOf("2002", 0), 1);
        settleCart(user);
        HistoryActivity history = Robolectric.buildActivity(
                HistoryActivity.class).setup().get();
        final GridView replays = history.findViewById(R.id.collection_live_list);
        waitFor(() -> replays.getAdapter().getCount() == 2);
        frames();
        // performItemClick returns true only if the grid has an item-click listener.
        assertTrue(replays.performItemClick(replays.getChildAt(0), 0, 0));
        Intent play = nextScreen(history);
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        tap(history.findViewById(R.id.history_goodstuff_tab));
        // The goods tab moves the pager to page 1.
        assertEquals(1, ((ViewPager) history.findViewById(R.id.history_viewpager)).getCurrentItem());
        Fragment goods = history.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HistoryGoodStuffFragment).findFirst().get();
        final RecyclerView products = goods.getView().findViewById(R.id.recylerview);
        waitFor(() -> products.getAdapter().getItemCount() == 2);
        frames();
        // The sales text must be the label, a number of pieces, and the unit.
        assertTrue(((TextView) products.getChildAt(0).findViewById(R.id.salesnum)).getText().toString().matches("销量：\\d+件"));
        tapText(products, "复古高腰牛仔裤");
        // This product link carries only the product id.
        assertEquals(AppConfig.BASE_URL + "web/product.html?productid=2002", webParam(nextScreen(history)).getUrl());
    }

    // ---- followed anchors and collected goods (screen started by nothing: opened by its intent) ----

    @Test
    public void collectionTabsListFollowedAnchorsAndCollectedGoods() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        for (String anchor : new String[]{"10001", "10002"}) {
            // Type 0 follows the anchor; the follow button below is expected to undo it.
            call("user/UserFollow", "userid", user.userid, "token", user.token, "fuserid", anchor, "type", "0");
        }
        collect(user, "2001", "法式碎花连衣裙");
        collect(user, "2003", "经典白色板鞋");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                CollectionPersonalActivity.class).putExtra("title", "我的收藏");
        CollectionPersonalActivity screen = Robolectric.buildActivity(
                CollectionPersonalActivity.class, intent).setup().get();
        final List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        final RecyclerView anchors = tabs.stream()
                .filter(f -> f instanceof CollectionPersonalLiveFragment).findFirst().get()
                .getView().findViewById(R.id.recylerview);
        waitFor(() -> anchors.getAdapter().getItemCount() == 2);
        frames();
        // the follow button of the first anchor stops following them
        tap(anchors.getChildAt(0).findViewById(R.id.base_button));
        // After the tap the server's follow list shrinks to the one anchor left.
        waitFor(() -> call("user/FriendMylist", "userid", user.userid, "token", user.token)
                .getAsJsonArray("data").size() == 1);
        tap(screen.findViewById(R.id.collection_goodstuff_tab));
        final RecyclerView goods = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CollectionGoodFragment).findFirst().get()
                .getView().findViewById(R.id.recylerview);
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        frames();
        tapText(goods, "经典白色板鞋");
        // Only the start of the URL is compared, because the screen may add parameters after the
        // product id.
        assertTrue(webParam(nextScreen(screen)).getUrl().startsWith(AppConfig.BASE_URL + "web/product.html?productid=2003"));
        // opened as the history, whose live tab carries another title, that tab still turns to the first page
        CollectionPersonalActivity history = Robolectric.buildActivity(CollectionPersonalActivity.class,
                new Intent(intent).putExtra("title", "浏览历史")).setup().get();
        tap(history.findViewById(R.id.collection_goodstuff_tab));
        tap(history.findViewById(R.id.collection_live_tab));
        assertEquals(0, ((android.support.v4.view.ViewPager) history.findViewById(R.id.collection_viewpager)).getCurrentItem());
    }

    // ---- paying, also: the pay screen (started by nothing: opened with the extras the H5 pay link carries) ----

    @Test
    public void payScreenOpenedFromARoomLeavesTheRoomWhenClosed() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        // the room the live screen last joined, as it keeps it for the pay screens
        android.content.Context app = RuntimeEnvironment.getApplication();
        // These are the preference keys that the pay screen reads the room from; the port is the
        // one of the test room server.
        com.app.boogoo.util.UserInfoPrefs.getInstance().putValue(app, "rtmip", "127.0.0.1");
        com.app.boogoo.util.UserInfoPrefs.getInstance().putValue(app, "portstr", rooms.getPort());
        com.app.boogoo.util.UserInfoPrefs.getInstance().putValue(app, "roomId", 109);
        Intent intent = new Intent(app, ProductPayActivity.class).putExtra("entertype", "2")
                .putExtra("orderlist", "1").putExtra("amount", "89.00");
        org.robolectric.android.controller.ActivityController<ProductPayActivity> pay =
                Robolectric.buildActivity(ProductPayActivity.class, intent).setup();
        // The pay screen joins room 109 as the user when it opens.
        waitFor(() -> rooms.getMembers(109).contains(user.userid));
        // Closing goes through pause, stop and destroy, as leaving the screen would, and the
        // room's member list then empties.
        pay.pause().stop().destroy();
        waitFor(() -> rooms.getMembers(109).isEmpty());
    }

    @Test
    public void payScreenPaysWithTheChosenMethodAndStaysUnpaid() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        addToCart(user, "2004", skuOf("2004", 0), 1);
        String orderid = settleCart(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductPayActivity.class)
                .putExtra("orderlist", orderid).putExtra("amount", "89.00");
        ProductPayActivity pay = Robolectric.buildActivity(ProductPayActivity.class, intent).setup().get();
        // The amount from the extras is shown with the currency sign and two decimals.
        assertNotNull(withText(pay.findViewById(R.id.select_price), "￥89.00"));
        // The payment method is chosen by tapping its row text inside the pay layout.
        tapText(pay.findViewById(R.id.pay_layout), "微信支付");
        tap(pay.findViewById(R.id.pay_btn));
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // The failed payment leaves the order in state "0".
        assertEquals("0", orderState(orderid));
    }
}
