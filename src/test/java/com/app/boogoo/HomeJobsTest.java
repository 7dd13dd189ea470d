/*
 * Drives the app's screens under Robolectric against the replacement servers that AppTestBase
 * starts, and checks what the screens show and which screen each tap opens. A test builds an
 * activity and uses waitFor to let the main looper deliver the server's answers until a list or
 * view is filled. It then clicks rows or buttons and reads the next started Intent, usually its
 * bean under the shared KEY. Effects on the server side (reminders, follows, collections, shares)
 * are checked by calling the server directly with call() or by reading backend.store. A @Before
 * hook signs the app out first, so tests that need a user sign in partway with signIn or
 * freshUser, after checking the login gate.
 */
package com.app.boogoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.activity.AnchorPersonalActivity;
import com.app.boogoo.activity.ChatRoomActivity;
import com.app.boogoo.activity.LoginActivity;
import com.app.boogoo.activity.PlayActivity;
import com.app.boogoo.activity.SearchActivity;
import com.app.boogoo.activity.TabMainActivity;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.libcommon.crypto.digest.Md5Encoder;
import com.app.libview.refreshlayout.SwipyRefreshLayout;
import com.google.gson.JsonObject;
import com.google.zxing.activity.CaptureActivity;
import com.zhouwei.mzbanner.MZBannerView;
import com.app.boogoo.AppConfig;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The home page, search, the mall tab, trailers and the anchor pages. */
public class HomeJobsTest extends AppTestBase {
    /**
     * Extra name under which the app's screens pass their bean to the next screen. Every started
     * Intent here is read back with it, whether the bean was put in as Serializable or Parcelable.
     */
    private static final String KEY = "com_framework_app_UI_2_UI_KEY_OBJECT";

    // ---- helpers ----

    /** Each test starts signed out: the app keeps the signed-in user in a static cache. */
    @org.junit.Before
    public void signedOut() {
        // Both steps are needed. The manager also keeps the last user in the static
        // cachedUserInfo, which would still count as signed in after the database is emptied.
        com.app.boogoo.db.BasicUserInfoManager.getInstance().deleteAll();
        com.app.boogoo.db.BasicUserInfoManager.cachedUserInfo = null;
    }

    /** The anchors the user asked to be reminded of, as the server lists them. */
    private static java.util.List<String> reminders(com.app.boogoo.db.model.BasicUserInfoDBModel user) throws Exception {
        // Collects the anchor ids from the server's type "2" home-page broadcast list for this
        // user. Callers compare the result with a singleton list or check that it is empty, so its
        // order and any duplicates matter to equals.
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement trailer : call("LiveVideo/HomePageBroadCastList", "userid", user.userid,
                "token", user.token, "type", "2").getAsJsonArray("data")) {
            ids.add(trailer.getAsJsonObject().get("anchorid").getAsString());
        }
        return ids;
    }

    /** The error a page's main frame gets when it cannot be loaded. */
    private static void failToLoad(android.webkit.WebView web) {
        // A hand-built request that reports the page's current address as a main-frame GET, so the
        // app's client treats the failure as the page itself failing and not one of its resources.
        android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(web.getUrl()); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        // Calls the WebViewClient the app installed, which the shadow hands back, with a connect
        // error. Nothing is actually loaded or refused.
        shadowOf(web).getWebViewClient().onReceivedError(web, request, new android.webkit.WebResourceError() {
            public int getErrorCode() { return android.webkit.WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        });
    }

    private static TabMainActivity home() {
        // setup() runs create, start, resume and visible, so the home screen's first requests are
        // already on their way when this returns.
        return Robolectric.buildActivity(TabMainActivity.class).setup().get();
    }

    /** The next screen the app started (from any of its screens), or null. */
    private static Intent nextStarted() {
        // Robolectric records every activity start in the application's shadow. Each call takes
        // the oldest one still there, so a test must take the started screens in the order they
        // were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent started(Class<? extends Activity> screen) {
        // Fails with "no screen started" when nothing was recorded. Otherwise only the component's
        // class name is compared, not the extras or flags.
        Intent next = nextStarted();
        assertNotNull("no screen started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The list of the home page's tab (0 anchors, 1 lives), once the server filled it. */
    private static RecyclerView homeList(TabMainActivity main, int tab) throws Exception {
        // The tab index picks a pager child by position, so both pages (anchors, lives) must be
        // attached first.
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        waitFor(() -> pager.getChildCount() == 2);
        final RecyclerView list = (RecyclerView) pager.getChildAt(tab).findViewById(R.id.dbind_v1);
        // The first row must also have a holder, because row(list, 0) reads
        // findViewHolderForAdapterPosition straight after.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2
                && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only sees holders that are bound and laid out.
        // Scrolling to the position and idling the main looper gets the row laid out, so a far row
        // does not come back null.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags a finger down over the view by the given number of pixels. */
    private static void pullDown(View view, int distance) {
        // All events share one down time t and their event times grow with y, so the layout sees
        // one continuous drag. For a distance of 400: DOWN at y 10, MOVEs at 30, 50, … 390
        // (eighteen of them), then UP at 400.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= distance; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + distance, MotionEvent.ACTION_UP, x, distance, 0));
    }

    // ---- home banner ----

    @Test
    public void bannerOpensTheAnchorOrTheWebPage() throws Exception {
        TabMainActivity main = home();
        // The banner's adapter is ready when it counts exactly two entries: the first opens an
        // anchor, the second a web page.
        final MZBannerView banner = (MZBannerView) main.findViewById(R.id.mzbanner);
        final ViewPager pages = banner.getViewPager();
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        PagerAdapter adapter = pages.getAdapter();

        ((View) adapter.instantiateItem(pages, 0)).findViewById(R.id.imageview).performClick();
        MainListBean anchor = (MainListBean) started(AnchorPersonalActivity.class).getSerializableExtra(KEY);
        assertEquals("10001", anchor.getUserid());

        ((View) adapter.instantiateItem(pages, 1)).findViewById(R.id.imageview).performClick();
        WebViewParam page = (WebViewParam) started(WebViewActivity.class).getSerializableExtra(KEY);
        // endsWith leaves out the host and port of the replacement server, which change from run
        // to run.
        assertTrue(page.getUrl().endsWith("web/activity.html"));
        assertTrue(page.isNotitle());
    }

    // ---- anchors list ----

    @Test
    public void anchorsListRefreshesLoadsMoreAndOpensAProfile() throws Exception {
        TabMainActivity main = home();
        RecyclerView list = homeList(main, 0);
        assertEquals(3 + 1, list.getAdapter().getItemCount()); // the 3 anchors and the load-more footer

        // pull to refresh: the spinner shows until the first page is back
        SwipyRefreshLayout refresh = (SwipyRefreshLayout) ((ViewGroup) main.findViewById(R.id.appbar_layout)
                .getParent()).getParent();
        pullDown(refresh, 400);
        // Child 0 of the layout is the spinner view. It is visible right after the drag and gone
        // once the refreshed page is back.
        final View spinner = refresh.getChildAt(0);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitFor(() -> spinner.getVisibility() == View.GONE);

        // the end of the list asks for page 2, which is empty: the footer goes
        final RecyclerView shown = list;
        android.support.v7.widget.GridLayoutManager rows = (android.support.v7.widget.GridLayoutManager) list.getLayoutManager();
        // Scrolls 100 px at a time and waits for each scroll to settle, until the last adapter
        // item (the footer) is visible or the list cannot scroll further down. Reaching the end is
        // what sends the page-2 request.
        while (rows.findLastVisibleItemPosition() < list.getAdapter().getItemCount() - 1
                && list.canScrollVertically(1)) { // scrolled until the footer shows
            list.smoothScrollBy(0, 100);
            waitFor(() -> shown.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
        // Page 2 is empty, so the footer is removed and only the three anchors stay.
        waitFor(() -> shown.getAdapter().getItemCount() == 3);

        // Row 1 is the second seeded anchor, 10002.
        row(list, 1).performClick();
        MainListBean anchor = (MainListBean) started(AnchorPersonalActivity.class).getSerializableExtra(KEY);
        assertEquals("10002", anchor.getUserid());
    }

    // ---- lives and replays ----

    @Test
    public void liveTapNeedsALoginThenOpensTheRoomAndAReplayThePlayer() throws Exception {
        TabMainActivity main = home();
        RecyclerView list = homeList(main, 1);
        // the lives now on come first (10001, 10002 in the seed), then the replays, then the footer
        @SuppressWarnings("unchecked")
        java.util.List<MainListBean> shown = ((com.app.boogoo.adapter.base.BaseRecyclerAdapter<MainListBean>)
                list.getAdapter()).getData();
        int lives = 0;
        // Counts the leading items of type 1 (lives). The first item of another type is where the
        // replays start, so lives is also the index of the first replay.
        while (shown.get(lives).getType() == 1) {
            lives++;
        }
        // The seed gives at least two lives and at least six replays.
        assertTrue(lives >= 2 && shown.size() - lives >= 6);
        assertEquals("10001", shown.get(0).getUserid());

        // Still signed out from the @Before hook, so tapping a live opens the login screen instead
        // of the room.
        row(list, 0).performClick();
        started(LoginActivity.class);

        // signIn writes the user into the app's database, which the app reads on the next tap, so
        // the list does not have to be rebuilt.
        signIn("8613900000001");
        row(list, 0).performClick();
        RoomBean room = (RoomBean) started(ChatRoomActivity.class).getSerializableExtra(KEY);
        assertEquals("WATCH", room.getRoomType());
        assertEquals(100, room.getRoomid());
        // The room's port must be the RoomServer's own, which AppTestBase gave the app through a
        // system property.
        assertEquals(rooms.getPort(), room.getPort());
        assertEquals("10001", room.getUserInfoDBModel().userid);

        // Index lives is the first replay, which opens the player instead of a room.
        row(list, lives).performClick();
        VideoBean video = (VideoBean) started(PlayActivity.class).getSerializableExtra("videoModel");
        assertEquals(shown.get(lives).getVideoid(), video.videoid);
        assertTrue(video.playaddress.endsWith("video/" + video.videoid + ".mp4"));
    }

    @Test
    public void theLivesPageStaysTheLivesPageWhenTheScreenIsMadeAgain() throws Exception {
        // The controller is kept, and not only the activity, so that recreate() can be called on
        // it.
        org.robolectric.android.controller.ActivityController<TabMainActivity> screen =
                Robolectric.buildActivity(TabMainActivity.class).setup();
        homeList(screen.get(), 1);
        // as after a turn of the phone: the system makes the screen and its pages again
        screen.recreate();
        RecyclerView lives = homeList(screen.get(), 1);
        // Only a live's row has img_layout. Finding it on row 0 shows that the second tab still
        // holds the lives after the screen is rebuilt.
        assertNotNull(lives.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_layout)); // a live's row
    }

    // ---- scan, and the way to search ----

    @Test
    public void scanAndSearchButtonsOpenTheirScreens() throws Exception {
        TabMainActivity main = home();
        // started() takes the recorded starts in order, so each click's screen must be checked
        // before the next click.
        main.findViewById(R.id.scan_qrcode).performClick();
        started(CaptureActivity.class);
        main.findViewById(R.id.search_layout).performClick();
        started(SearchActivity.class);
    }

    // ---- search ----

    private static SearchActivity search() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /** Types the key into the search field and presses the keyboard's enter key. */
    private static void searchFor(SearchActivity screen, String key) throws Exception {
        // settleRequests waits until OkHttp's dispatcher has stayed idle for five checks in a row
        // (within 5 s), so an older answer cannot fill the list after the new key is set.
        settleRequests(); // the last search's answers (the key's down and up each send one) are in first
        android.widget.EditText field = (android.widget.EditText) screen.findViewById(R.id.search_edit);
        field.setText(key);
        // The app searches on the enter key. Both the down and the up event are sent, as a
        // keyboard does.
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
    }

    private static RecyclerView results(SearchActivity screen, int count) throws Exception {
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // Needs exactly count rows, the list shown, and row 0 laid out. A previous search's rows
        // with a different count do not satisfy it.
        waitFor(() -> list.getAdapter().getItemCount() == count && list.isShown()
                && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    @Test
    public void searchFindsAnchorsAndProductsAndKeepsTheHistory() throws Exception {
        SearchActivity screen = search();
        searchFor(screen, "美");
        RecyclerView list = results(screen, 2); // 小美主播, 莉莉美妆
        // Row 1 of the two results is the anchor 10003.
        row(list, 1).performClick();
        MainListBean anchor = (MainListBean) started(AnchorPersonalActivity.class).getSerializableExtra(KEY);
        assertEquals("10003", anchor.getUserid());

        searchFor(screen, "裤");
        list = results(screen, 1);
        // the row spans the list and its struck price reads on one line
        assertEquals(list.getWidth() - list.getPaddingLeft() - list.getPaddingRight(), row(list, 0).getWidth());
        assertEquals(1, ((android.widget.TextView) row(list, 0).findViewById(R.id.product_original_price)).getLineCount());
        row(list, 0).performClick();
        // The search screen passes the product as a Parcelable, unlike the banner's Serializable
        // extra, so getParcelableExtra is used here.
        WebViewParam product = (WebViewParam) started(WebViewActivity.class).getParcelableExtra(KEY);
        assertTrue(product.getUrl().endsWith("web/product.html?productid=2002"));

        ((android.widget.EditText) screen.findViewById(R.id.search_edit)).setText("");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_history_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.search_result_layout).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());

        // the next visit shows both searches as tags, newest first; a tag searches again
        SearchActivity again = search();
        final ViewGroup tags = (ViewGroup) again.findViewById(R.id.search_history_flowlayout);
        waitFor(() -> tags.getChildCount() >= 2);
        assertEquals("裤", ((android.widget.TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("美", ((android.widget.TextView) tags.getChildAt(1)).getText().toString());
        // Clicking the older tag runs that search again, which must give its two results.
        tags.getChildAt(1).performClick();
        results(again, 2);
    }

    @Test
    public void searchInABrandLeavesTheOtherBrandsOut() throws Exception {
        // The type "2" and placeid "21" extras keep the search inside one brand. The screen reads
        // them when it is created, so they go into the intent given to buildActivity.
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchActivity.class).putExtra("type", "2").putExtra("placeid", "21")).setup().get();
        searchFor(screen, "板鞋");
        results(screen, 1);
        // The brand filter must leave this other brand's product out, so the screen shows its
        // empty view.
        searchFor(screen, "口红"); // brand 31's
        final View empty = screen.findViewById(R.id.empty_layout);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void blankSearchSendsNothingAndNoMatchShowsTheEmptyView() throws Exception {
        SearchActivity screen = search();
        // A key of only spaces must not send a search.
        searchFor(screen, "   ");
        // Only idled for a fixed half second, because nothing is expected to arrive. The checks
        // below show that the screen did not change.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_history_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.search_result_layout).getVisibility());

        // A key with no match shows the empty view and hides the list.
        searchFor(screen, "没有这个");
        final View empty = screen.findViewById(R.id.empty_layout);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerView).getVisibility());
    }

    // ---- mall tab ----

    private static com.app.boogoo.widget.BooGoBrowser mall(TabMainActivity main) {
        // Clicking the tab button and idling lets the mall's page attach, after which its browser
        // can be found by id.
        main.findViewById(R.id.shoppingmall_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (com.app.boogoo.widget.BooGoBrowser) main.findViewById(R.id.web_webview);
    }

    @Test
    public void mallTabLoadsTheShopForTheUserAndHandsAppLinksOn() throws Exception {
        com.app.boogoo.db.model.BasicUserInfoDBModel user = signIn("8613900000001");
        TabMainActivity main = home();
        com.app.boogoo.widget.BooGoBrowser web = mall(main);
        assertTrue(main.findViewById(R.id.shoppingmall_btn).isSelected());
        // When a user is signed in, the mall address is the base url with the user's id and token
        // appended as query parameters.
        assertEquals(AppConfig.baseUrl + "?userid=" + user.userid + "&token=" + user.token,
                shadowOf(web).getLastLoadedUrl());

        // a boogoo.app:// link in the page opens the app's own screen (here: search in class 1)
        String link = "boogoo.app://push?pushcode=100005&data=" + android.net.Uri.encode("{\"type\":\"1\",\"classid\":\"1\"}");
        // true means the app handled the link itself, so the web view does not load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Intent search = started(SearchActivity.class);
        assertEquals("1", search.getStringExtra("type"));
        assertEquals("1", search.getStringExtra("placeid"));
        // other links load in the page
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:" + backend.port() + "/web/x.html"));
    }

    @Test
    public void mallPageThatFailsShowsTheRetryLayout() throws Exception {
        TabMainActivity main = home();
        com.app.boogoo.widget.BooGoBrowser web = mall(main);
        assertEquals(AppConfig.baseUrl, shadowOf(web).getLastLoadedUrl()); // signed out: no user in the address
        // The error shows the retry layout and hides the web view.
        failToLoad(web);
        View retry = main.findViewById(R.id.empty_layout);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // A later onPageFinished for the same failed load must not bring the page back over the
        // retry layout.
        shadowOf(web).getWebViewClient().onPageFinished(web, AppConfig.baseUrl); // still failed
        assertEquals(View.VISIBLE, retry.getVisibility());

        // Reload hides the retry layout, and the next finished page makes the web view visible
        // again.
        main.findViewById(R.id.empty_reload).performClick();
        assertEquals(View.GONE, retry.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, AppConfig.baseUrl);
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    // ---- trailers and reminders ----

    private static RecyclerView trailers(Activity screen, int count) throws Exception {
        // The id is spelled as the layout spells it. Both trailer screens below share this list
        // id.
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.recylerview);
        waitFor(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    @Test
    public void trailersSwitchAReminderOnAndOff() throws Exception {
        // A fresh user has no reminders, so the server's list starts empty whatever other tests
        // did.
        com.app.boogoo.db.model.BasicUserInfoDBModel user = freshUser();
        Activity screen = Robolectric.buildActivity(com.app.boogoo.activity.MoreTrailerActivity.class).setup().get();
        RecyclerView list = trailers(screen, 3);
        // The expected text is tomorrow's date in ISO form (from the local clock) followed by the
        // fixed hour of the first anchor's next live.
        assertEquals(java.time.LocalDate.now().plusDays(1) + " 20:00", // the first anchor's next live
                ((android.widget.TextView) row(list, 0).findViewById(R.id.show_remind_item_date)).getText().toString());
        android.widget.Button remind = (android.widget.Button) row(list, 0).findViewById(R.id.show_remind_btn);
        assertEquals("提醒", remind.getText().toString());

        // The label changes at once, before the server answers. waitFor then polls the server
        // until only 10001 is reminded.
        remind.performClick();
        assertEquals("取消提醒", remind.getText().toString());
        waitFor(() -> reminders(user).equals(java.util.Collections.singletonList("10001")));

        remind.performClick();
        assertEquals("提醒", remind.getText().toString());
        // A second click removes the reminder on the server as well.
        waitFor(() -> reminders(user).isEmpty());
    }

    @Test
    public void remindersListShowsOnlyTheRemindedAnchors() throws Exception {
        com.app.boogoo.db.model.BasicUserInfoDBModel user = freshUser();
        Activity none = Robolectric.buildActivity(com.app.boogoo.activity.ShowRemindActivity.class).setup().get();
        final View empty = none.findViewById(R.id.empty_layout);
        // With no reminders, the reminders screen shows its empty layout.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        for (String anchor : new String[]{"10002", "10003"}) {
            // The reminders are added straight at the server with type "0". The screen built after
            // this loads them.
            call("User/UserNoticeEdit", "userid", user.userid, "token", user.token, "anchorid", anchor, "type", "0");
        }
        Activity screen = Robolectric.buildActivity(com.app.boogoo.activity.ShowRemindActivity.class).setup().get();
        RecyclerView list = trailers(screen, 2);
        assertEquals(View.GONE, screen.findViewById(R.id.empty_layout).getVisibility());
        // Row 0 is 10002, the first one added. Cancelling it must leave only 10003 on the server.
        android.widget.Button cancel = (android.widget.Button) row(list, 0).findViewById(R.id.show_remind_btn);
        assertEquals("取消提醒", cancel.getText().toString());
        cancel.performClick();
        waitFor(() -> reminders(user).equals(java.util.Collections.singletonList("10003")));
    }

    // ---- anchor pages ----

    /** The anchor's profile, opened with the intent the home list sends. */
    private static AnchorPersonalActivity profile(String anchorid) throws Exception {
        MainListBean bean = new MainListBean();
        bean.setUserid(anchorid);
        // The bean is put in as Serializable, the way the home list sends it, and the screen reads
        // only its userid here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorPersonalActivity.class)
                .putExtra(KEY, (java.io.Serializable) bean);
        return Robolectric.buildActivity(AnchorPersonalActivity.class, intent).setup().get();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass is not found and throws NoSuchFieldException.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The screen's data binding (the app keeps it in a package field). */
    @SuppressWarnings("unchecked")
    private static <T> T binding(Object screen) throws Exception {
        // Same lookup as field(): the screen's own class must declare a field named binding. The
        // caller's target type decides the cast.
        java.lang.reflect.Field field = screen.getClass().getDeclaredField("binding");
        field.setAccessible(true);
        return (T) field.get(screen);
    }

    private static com.app.boogoo.databinding.ActivityAnchorPersonalBinding shown(AnchorPersonalActivity screen,
            String nickname) throws Exception {
        final com.app.boogoo.databinding.ActivityAnchorPersonalBinding b = binding(screen);
        // The header shows the nickname once the profile answer has come back and been bound.
        waitFor(() -> nickname.equals(b.header.nicknameText.getText().toString()));
        return b;
    }

    /** The users that follow the anchor, as the server counts them. */
    private static int fans(String anchorid) throws Exception {
        // Asked without userid or token. Only the anchor's fansnum string is read and parsed.
        return Integer.parseInt(call("user/UserIsFollow", "touserid", anchorid).getAsJsonObject("data")
                .get("fansnum").getAsString());
    }

    @Test
    public void theFollowCheckSaysWhetherTheUserCollectedTheAnchorsGoods() throws Exception {
        com.app.boogoo.db.model.BasicUserInfoDBModel user = freshUser();
        // The user collects product 2003 with type "0". Then isconllect, spelled as the server
        // sends it, must be "1" for 10002 and "0" for 10001.
        call("user/GoodsCollection", "userid", user.userid, "token", user.token, "type", "0", "title", "经典白色板鞋",
                "link", "http://127.0.0.1:" + backend.port() + "/web/product.html?productid=2003");
        for (String anchor : new String[] {"10002", "10001"}) {
            assertEquals(anchor.equals("10002") ? "1" : "0", call("user/UserIsFollow", "userid", user.userid, "token",
                    user.token, "touserid", anchor).getAsJsonObject("data").get("isconllect").getAsString());
        }
    }

    @Test
    public void anchorProfileShowsPhotosTheLatestReplayAndProducts() throws Exception {
        AnchorPersonalActivity screen = profile("10001");
        com.app.boogoo.databinding.ActivityAnchorPersonalBinding b = shown(screen, "小美主播");

        // photos: a row of three, "more" shows the fourth; a photo opens the viewer at it
        assertEquals(3, b.photoLayout.getChildCount());
        b.moreButton.performClick();
        assertEquals(4, b.photoLayout.getChildCount());
        // Child 3 is the fourth photo, so the viewer gets position 3 and all four photos.
        b.photoLayout.getChildAt(3).performClick();
        Intent viewer = started(com.app.boogoo.activity.BigImageViewActivity.class);
        assertEquals(3, viewer.getIntExtra("position", -1));
        assertEquals(4, viewer.getParcelableArrayListExtra("photos").size());

        // the latest replay, and the way to all of them
        waitFor(() -> b.wonderfulContainer.getChildCount() == 1);
        // The replays entry opens the replays screen with the anchor as a Parcelable under
        // "anchorBean".
        b.wonderfulLayout.performClick();
        Intent replays = started(com.app.boogoo.activity.PersonalWonderfulActivity.class);
        assertEquals("10001", ((MainListBean) replays.getParcelableExtra("anchorBean")).getUserid());

        // recommended products, then the brand sales tab
        waitFor(() -> b.productList.getAdapter().getItemCount() == 2); // 连衣裙, 牛仔裤; no more pages
        // Row 1 is the second product. Its page address ends with the product id followed by the
        // anchor id.
        row(b.productList, 1).performClick();
        WebViewParam product = (WebViewParam) started(WebViewActivity.class).getParcelableExtra(KEY);
        assertTrue(product.getUrl().endsWith("productid=2002&anchorid=10001"));
        // Switching to the brand tab selects it, deselects the products tab and loads two brand
        // items into the same list.
        b.brandTab.performClick();
        assertTrue(b.brandTab.isSelected());
        assertFalse(b.productTab.isSelected());
        waitFor(() -> b.productList.getAdapter().getItemCount() == 2);
        b.anchorPageButton.performClick();
        WebViewParam shop = (WebViewParam) started(WebViewActivity.class).getParcelableExtra(KEY);
        // The anchor page button opens the shop with the anchor id and headshow=1.
        assertEquals(AppConfig.baseUrl + "?anchorid=10001&headshow=1", shop.getUrl());
    }

    @Test
    public void followNeedsALoginThenFollowsTheAnchorOnce() throws Exception {
        AnchorPersonalActivity screen = profile("10003");
        com.app.boogoo.databinding.ActivityAnchorPersonalBinding b = shown(screen, "莉莉美妆");
        assertEquals(View.VISIBLE, b.header.followButton.getVisibility());
        // Signed out, so the follow button only opens the login screen.
        b.header.followButton.performClick();
        started(LoginActivity.class);

        // Counted before signing in, so the later check shows that exactly one follow was added on
        // the server.
        int before = fans("10003");
        final java.util.concurrent.atomic.AtomicInteger told = new java.util.concurrent.atomic.AtomicInteger();
        // Counts the "follow.action" broadcasts sent after the follow. The assertion needs exactly
        // one.
        screen.registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                told.incrementAndGet();
            }
        }, new android.content.IntentFilter("follow.action"));
        freshUser(); // signed in at the login screen, back on the profile
        b.header.followButton.performClick();
        // The button hides once the server has accepted the follow.
        waitFor(() -> b.header.followButton.getVisibility() == View.GONE);
        assertEquals(before + 1, fans("10003"));
        // the other screens are told once; the page's own check of the follow does not tell them again
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, told.get());
    }

    @Test
    public void watchButtonOpensTheLiveOrTheRoomWithTheReplays() throws Exception {
        AnchorPersonalActivity live = profile("10001");
        com.app.boogoo.databinding.ActivityAnchorPersonalBinding b = shown(live, "小美主播");
        b.header.liveButton.performClick();
        started(LoginActivity.class);

        freshUser();
        b.header.liveButton.performClick();
        // The room starts only after a server answer, so peekNextStartedActivity, which does not
        // take the Intent, is polled before started() takes it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent room = started(ChatRoomActivity.class);
        // isLive 1, the seeded room 100 and no replay list for an anchor who is live.
        assertEquals(1, room.getIntExtra("isLive", -1));
        assertEquals(100, ((RoomBean) room.getSerializableExtra(KEY)).getRoomid());
        assertNull(room.getSerializableExtra("backVideos"));

        // an anchor who is not on: the room opens with the anchor's replays
        backend.store.userByPhone("8613800000003").put("livestate", "0"); // (the live tests may have left 10003 on)
        AnchorPersonalActivity off = profile("10003");
        b = shown(off, "莉莉美妆");
        b.header.liveButton.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        room = started(ChatRoomActivity.class);
        // isLive 0, the anchor's own room 102, and a replay list in which every entry is the
        // anchor's and has a video.
        assertEquals(0, room.getIntExtra("isLive", -1));
        assertEquals(102, ((RoomBean) room.getSerializableExtra(KEY)).getRoomid());
        java.util.List<?> replays = (java.util.List<?>) room.getSerializableExtra("backVideos");
        assertTrue(replays.size() >= 2); // 520 and 521 in the seed
        for (Object replay : replays) {
            assertEquals("10003", ((MainListBean) replay).getUserid());
            assertTrue(((MainListBean) replay).isHasVideo());
        }
    }

    @Test
    public void replaysPageListsTheAnchorsReplaysAndPlaysOneAfterLogin() throws Exception {
        // the anchor follows two users and tips 15 diamonds: the header counts them from the store
        JsonObject self = call("user/LoginPwd", "phone", "8613800000002", "password", Md5Encoder.encode("123456"))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        String id = self.get("userid").getAsString(), token = self.get("token").getAsString();
        // The balance is changed while holding the store's lock. A balance of 15 lets the reward
        // call below spend exactly 15 on replay 511.
        synchronized (backend.store) {
            backend.store.userByPhone("8613800000002").put("diamonds", "15");
        }
        call("LiveVideo/PayReward", "userid", id, "token", token, "amount", "15", "vid", "511");
        // Following 10001 and 10003 makes the header's follow count read "2".
        for (String followed : new String[]{"10001", "10003"}) {
            call("user/UserFollow", "userid", id, "token", token, "fuserid", followed, "type", "0");
        }
        MainListBean anchor = new MainListBean();
        anchor.setUserid("10002");
        // This screen takes its anchor as a Parcelable under "anchorBean", not under KEY.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.app.boogoo.activity.PersonalWonderfulActivity.class)
                .putExtra("anchorBean", (android.os.Parcelable) anchor);
        Activity screen = Robolectric.buildActivity(com.app.boogoo.activity.PersonalWonderfulActivity.class, intent)
                .setup().get();
        com.app.boogoo.databinding.ActivityPersonalWonderfulBinding b = binding(screen);
        waitFor(() -> "阿杰的潮牌店".equals(b.viewAnchorHeader.nicknameText.getText().toString()));
        RecyclerView list = b.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        // both replays are of one year: it heads the first only
        com.app.boogoo.databinding.ItemWonderfulBinding first = android.databinding.DataBindingUtil.getBinding(row(list, 0));
        com.app.boogoo.databinding.ItemWonderfulBinding second = android.databinding.DataBindingUtil.getBinding(row(list, 1));
        assertEquals("2026", first.yearText.getText().toString());
        // The year label shows on the first row only; on the second row, of the same year, it is
        // gone.
        assertEquals(View.GONE, second.yearText.getVisibility());
        assertEquals("20:00", first.timeText.getText().toString()); // the time of the replay's live
        assertEquals("2", b.viewAnchorHeader.followText.getText().toString());
        assertEquals("15", b.viewAnchorHeader.rewardText.getText().toString());

        // Signed out, so playing a replay first opens the login screen.
        row(list, 1).performClick();
        started(LoginActivity.class);
        freshUser();
        row(list, 1).performClick();
        VideoBean video = (VideoBean) started(PlayActivity.class).getSerializableExtra("videoModel");
        assertEquals("511", video.videoid);
    }

    @Test
    public void shareSheetCopiesTheLinkOpensTheQrCodeAndReportsAWeChatShare() throws Exception {
        AnchorPersonalActivity screen = profile("10001");
        com.app.boogoo.databinding.ActivityAnchorPersonalBinding b = shown(screen, "小美主播");
        // The share button also needs a login.
        b.titleBar.shareButton.performClick();
        started(LoginActivity.class);

        freshUser();
        // After sign-in the app loads its config. The sheet is opened only once the "AnchorShare"
        // value is stored.
        waitFor(() -> com.app.boogoo.db.AppConfigManager.getInstance().getValue("AnchorShare") != null);
        b.titleBar.shareButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.app.boogoo.fragment.DialogNewShareFragment sheet = null;
        // Finds the sheet among the support fragments by its type. If there were more than one,
        // the last one would be kept.
        for (android.support.v4.app.Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (shown instanceof com.app.boogoo.fragment.DialogNewShareFragment) {
                sheet = (com.app.boogoo.fragment.DialogNewShareFragment) shown;
            }
        }
        assertNotNull(sheet);
        RecyclerView targets = ((com.app.boogoo.databinding.FragmentShareBinding) binding(sheet)).shareList;
        // All five share targets must be bound, since rows 1, 3 and 4 are clicked below.
        waitFor(() -> targets.getAdapter().getItemCount() == 5 && targets.findViewHolderForAdapterPosition(4) != null);

        row(targets, 3).performClick(); // 复制链接
        // The copy shows a toast and puts the anchor's share page address on the clipboard.
        assertEquals("复制成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) screen
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:" + backend.port() + "/web/share.html?anchorid=10001",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row(targets, 4).performClick(); // 二维码
        // The QR code target opens the web screen at AppConfig.QRCODE_URL.
        WebViewParam qr = (WebViewParam) started(WebViewActivity.class).getSerializableExtra(KEY);
        assertEquals(AppConfig.QRCODE_URL, qr.getUrl());

        // with WeChat on the phone and the anchor's picture loaded, a WeChat share is reported to the server
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new android.content.pm.ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(screen.getPackageManager()).installPackage(wechat);
        final com.app.boogoo.fragment.DialogNewShareFragment open = sheet;
        // The share waits for the anchor's picture to be loaded into the sheet's shareBitmap
        // field, which is read by reflection.
        waitFor(() -> field(open, "shareBitmap") != null);
        // The shares already in the store are counted first, so the new one is found at index
        // before whatever earlier tests stored.
        int before = backend.store.shares.size();
        row(targets, 1).performClick(); // 微信
        waitFor(() -> backend.store.shares.size() == before + 1);
        // The report names the anchor as touserid with type "1".
        assertEquals("10001", backend.store.shares.get(before).get("touserid"));
        assertEquals("1", backend.store.shares.get(before).get("type"));
    }
}
