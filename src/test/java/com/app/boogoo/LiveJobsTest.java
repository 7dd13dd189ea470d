/*
 * Drives the live room, the go-live steps, replays and full-screen photos end to end under
 * Robolectric, against the backend store and room socket server of the base class. Each test
 * checks what the screens show and also what reached the servers: user records, reports, cart
 * lines and received frames. Screens are built through open, which records each controller so that
 * leaveRoom can exit the room socket and pause, stop and destroy them afterwards. Because
 * Robolectric only records started activities, helpers such as enterRoom, preview and goLive take
 * each started intent and open it by hand.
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
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.boogoo.activity.AnchorPersonalActivity;
import com.app.boogoo.activity.ChatRoomActivity;
import com.app.boogoo.activity.ShopCarActivity;
import com.app.boogoo.activity.TabMainActivity;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.DialogSendRedpacketFragment;
import com.app.boogoo.fragment.base.BaseLiveFragment;
import com.app.libcommon.crypto.digest.Md5Encoder;

import imserver.RoomServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The live room (audience and anchor) and replays. */
public class LiveJobsTest extends AppTestBase {
    /**
     * The extra name that the screens put their RoomBean, MainListBean and WebViewParam objects
     * under; every getSerializableExtra or getParcelableExtra of those objects here reads this
     * key.
     */
    private static final String KEY = "com_framework_app_UI_2_UI_KEY_OBJECT";
    /**
     * Seeding from the clock's last six digits makes one run's phone numbers unlikely to repeat an
     * earlier run's, and incrementAndGet gives each newViewer call within a run a distinct number.
     */
    private static final AtomicInteger nextPhone = new AtomicInteger((int) (System.currentTimeMillis() % 1000000));

    @org.junit.Before
    public void forgetTheLastUser() {
        // the app's database and its user cache outlive a test; each test signs its own user in
        com.app.boogoo.db.BasicUserInfoManager.getInstance().deleteAll();
        // The static cache is nulled separately; with only the rows gone, a read could still hand
        // back the previous test's user.
        com.app.boogoo.db.BasicUserInfoManager.cachedUserInfo = null;
        // the screens of an earlier test are never destroyed here, as they would be on a device
        App.chatLines.clear();
    }

    /** The screens this test opened; closed after it, as leaving them would on a device. */
    private static final List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    /**
     * The controller is recorded before setup, so a screen whose setup throws is still torn down
     * by leaveRoom.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /**
     * Runs after each test: the room is exited first, while its screen is still alive, and only
     * then are the screens taken down.
     */
    @After
    public void leaveRoom() {
        // the room sockets live on in the servers: a screen left open would keep its place in the room
        if (ChatRoomActivity.instance != null) {
            // The static instance points at the last room screen created; exitRoom closes its
            // socket, so the RoomServer no longer counts this user as a member in the next test.
            ChatRoomActivity.instance.exitRoom();
        }
        for (org.robolectric.android.controller.ActivityController<?> controller : opened) {
            try {
                // The order mirrors a device leaving a screen; a RuntimeException from one
                // controller is swallowed so that the remaining screens are still taken down.
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that already finished
            }
        }
        // opened is static, so without clearing it the next test would try to destroy these
        // controllers a second time.
        opened.clear();
        // anchor 10003 goes live in some tests: the seed (10003 off) is put back for the other tests
        backend.store.userByPhone("8613800000003").put("livestate", "0");
    }

    // ---- helpers ----

    private static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // screen; the drain loops elsewhere rely on this to discard intents that earlier screens
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent started(Class<? extends Activity> screen) {
        Intent next = nextStarted();
        // started() insists the very next started screen is this one; a screen started in between
        // makes the class-name check fail rather than being skipped.
        assertNotNull("no screen started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void idle() {
        // idle() runs only what is due on the paused looper at the current virtual time; delayed
        // posts need idleFor, as the likes test does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, and the frame after it (ButterKnife's buttons take one click a frame). */
    private static void tap(View button) {
        // The idle after the click lets the click's posted work run and lets the button accept the
        // next click.
        button.performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) throws Exception {
        // Searches from the runtime class upward and stops at the first match, so a subclass field
        // hides a same-named one further up; the unchecked cast means a wrong T surfaces only
        // where the caller uses the value.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // No field of that name anywhere in the chain.
        throw new NoSuchFieldException(name);
    }

    /** Signs up a new viewer at the server (SMS code, password "123456") with these diamonds and signs it in. */
    private static BasicUserInfoDBModel newViewer(int diamonds) throws Exception {
        // For example, a counter of 123457 gives "86" + "13500123457" = "8613500123457"; the
        // modulo keeps the counter to the eight digits that %08d pads.
        String phone = "86" + String.format("135%08d", nextPhone.incrementAndGet() % 100000000);
        call("user/GetPhoneCode", "phone", phone);
        // The code that GetPhoneCode left in the store's SMS outbox for this phone is read back
        // and sent, with the password as the MD5 of "123456".
        call("user/RegisterSm", "phone", phone, "code", backend.store.smsOutbox.get(phone),
                "password", Md5Encoder.encode("123456"));
        // Diamonds are stored as a string, which is why balances are later compared with "20",
        // "38" or "4".
        synchronized (backend.store) {
            backend.store.userByPhone(phone).put("diamonds", String.valueOf(diamonds));
        }
        // signIn returns the local user model; its phoneNum is what serverUser later uses to find
        // the server record.
        return signIn(phone);
    }

    private static Map<String, Object> serverUser(BasicUserInfoDBModel user) {
        // Gives the live server-side map, so later reads see the server's changes to the balance
        // and follows.
        return backend.store.userByPhone(user.phoneNum);
    }

    /** The intent the home page's first live entry sends (the room of anchor 10001). */
    private static Intent liveRoomIntent() throws Exception {
        TabMainActivity main = open(TabMainActivity.class, null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // The home pager must have built both pages; the list of live and replay entries lies on
        // the page at index 1.
        waitFor(() -> pager.getChildCount() == 2);
        final RecyclerView list = (RecyclerView) pager.getChildAt(1).findViewById(R.id.dbind_v1);
        // More than two entries and a bound holder at position 0 mean the server list has arrived
        // and the first entry can take a click.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2
                && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Only the intent is returned; enterRoom and the failure test open it themselves, and the
        // failure test changes the port in it first.
        return started(ChatRoomActivity.class);
    }

    /** The signed-in user enters the first live room from the home page; returns the room screen once joined. */
    private static ChatRoomActivity enterRoom(final BasicUserInfoDBModel user) throws Exception {
        Intent intent = liveRoomIntent();
        // The RoomBean travels in the KEY extra; its roomid is the room whose membership is
        // watched.
        final RoomBean room = (RoomBean) intent.getSerializableExtra(KEY);
        ChatRoomActivity screen = open(ChatRoomActivity.class, intent);
        // Membership at the RoomServer shows that the JOIN reached the socket, so callers start
        // with the viewer already in the room.
        waitFor(() -> rooms.getMembers(room.getRoomid()).contains(user.userid));
        return screen;
    }

    private static BaseLiveFragment overlay(ChatRoomActivity screen) {
        // The fragment in the room's container carries the viewer's buttons; the card, gift and
        // product dialogs hang off its child fragment manager.
        return (BaseLiveFragment) screen.getSupportFragmentManager().findFragmentById(R.id.chat_room_container);
    }

    /** The dialog the fragment showed under this tag, once it is on screen. */
    private static DialogFragment dialog(final Fragment host, final String tag) throws Exception {
        // Both parts are needed: a dialog fragment can be registered under its tag before
        // onCreateView has run. Dialogs shown with an empty tag are looked up by "".
        waitFor(() -> host.getChildFragmentManager().findFragmentByTag(tag) != null
                && host.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** The frames of this type that clients sent after the first `from` frames. */
    private static RoomServer.Frame frameAfter(int from, int type) throws Exception {
        // Polls for up to ten seconds. Only frames at index from and later are scanned, so frames
        // sent before the caller's mark are ignored; for example, with a mark of 5 the scan starts
        // at the sixth frame, and the first frame of the type is returned.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            List<RoomServer.Frame> frames = rooms.getReceived();
            for (int i = from; i < frames.size(); i++) {
                if (frames.get(i).type == type) {
                    return frames.get(i);
                }
            }
            // Idling between polls lets main-thread work, such as a send queued by a tap, run and
            // put its frame on the socket.
            idle();
            Thread.sleep(20);
        }
        throw new AssertionError("no frame " + type);
    }

    // ---- enter and watch ----

    @Test
    public void enteringALiveRoomPlaysItJoinsTheRoomAndListsTheViewers() throws Exception {
        BasicUserInfoDBModel me = newViewer(0);
        // The mark is taken before entering, so the JOIN searched for is this viewer's own.
        int mark = rooms.getReceived().size();
        ChatRoomActivity screen = enterRoom(me);
        // The JOIN that this client sent is checked to carry no copy of the viewer's session
        // token.
        assertFalse(frameAfter(mark, RoomServer.JOIN).body.contains(me.token)); // the others in the room are sent no token
        assertEquals(View.VISIBLE, screen.findViewById(R.id.chat_room_video).getVisibility());
        assertEquals("小美主播", ((TextView) screen.findViewById(R.id.nickname)).getText().toString());
        final GridView viewers = (GridView) screen.findViewById(R.id.audience_head_img);
        waitFor(() -> viewers.getAdapter() != null && viewers.getAdapter().getCount() >= 1);
        // The count once the initial viewer list has loaded, the base for the join and leave
        // steps.
        int before = viewers.getAdapter().getCount();

        // another viewer comes in
        rooms.broadcast(100, RoomServer.ONLINE_NOTICE,
                "{\"kind\":0,\"online\":3,\"user\":{\"uid\":777001,\"name\":\"路人甲\",\"role\":0}}");
        // kind 0 in ONLINE_NOTICE adds a head. The label is asserted as 2人观看 although the notice
        // says online 3, so the label does not echo that field.
        waitFor(() -> viewers.getAdapter().getCount() == before + 1);
        assertTrue(viewers.getAdapter().getCount() > 1);
        assertEquals("2人观看", ((TextView) screen.findViewById(R.id.audience_people_count)).getText().toString());
        // and leaves again
        rooms.broadcast(100, RoomServer.ONLINE_NOTICE,
                "{\"kind\":1,\"online\":2,\"user\":{\"uid\":777001,\"name\":\"路人甲\",\"role\":0}}");
        // kind 1 with the same uid removes the head again, and the label drops to 1人观看.
        waitFor(() -> viewers.getAdapter().getCount() == before);
        assertEquals("1人观看", ((TextView) screen.findViewById(R.id.audience_people_count)).getText().toString());
    }

    @Test
    public void theViewerLabelCountsEveryViewerInTheRoom() throws Exception {
        ChatRoomActivity screen = enterRoom(newViewer(0));
        // A second, raw client joins over the socket with an ImMessageCodec-encoded JOIN;
        // try-with-resources keeps that connection open until the label has updated, then closes
        // it.
        try (java.net.Socket other = new java.net.Socket("127.0.0.1", rooms.getPort())) {
            other.getOutputStream().write(com.app.boogoo.imsocket.ImMessageCodec.encode(RoomServer.JOIN,
                    "{\"roomid\":100,\"userid\":\"777003\",\"nickname\":\"路人丙\",\"anchor\":false}"));
            final TextView label = (TextView) screen.findViewById(R.id.audience_people_count);
            waitFor(() -> "2人观看".equals(label.getText().toString()));
        }
    }

    // ---- chat ----

    @Test
    public void aChatLineGoesThroughTheRoomAndBackToTheList() throws Exception {
        BasicUserInfoDBModel me = newViewer(0);
        ChatRoomActivity screen = enterRoom(me);
        // The chat button brings up the input row that holds the text field and the send button.
        tap(screen.findViewById(R.id.chat_btn));
        EditText field = (EditText) screen.findViewById(R.id.txt_msg);
        View send = screen.findViewById(R.id.btn_send);

        // An empty field sends nothing and toasts please_input.
        send.performClick();
        assertEquals(screen.getString(R.string.please_input), ShadowToast.getTextOfLatestToast());

        int mark = rooms.getReceived().size();
        field.setText("这件多少钱");
        send.performClick();
        // The line has to reach the RoomServer as a CHAT frame, rather than only being added to
        // the list locally.
        assertTrue(frameAfter(mark, RoomServer.CHAT).body.contains("这件多少钱"));
        final ListView chat = (ListView) screen.findViewById(R.id.live_chat_list);
        // The list has to end in a non-empty line that came back through the room.
        waitFor(() -> chat.getAdapter() != null && chat.getAdapter().getCount() >= 1
                && String.valueOf(chat.getAdapter().getItem(chat.getAdapter().getCount() - 1)).length() > 0);
        // A sent line also clears the input field.
        assertEquals("", field.getText().toString());
        // a shared notice shows its words, not its marker
        field.setText("[@0_0@shared]");
        send.performClick();
        // A line that is only the shared marker is rendered as text ending in 分享了直播, not as the
        // marker itself.
        waitFor(() -> ((TextView) chat.getAdapter().getView(chat.getAdapter().getCount() - 1, null, chat)
                .findViewById(R.id.item_chatline_content)).getText().toString().endsWith("分享了直播"));
    }

    // ---- like ----

    @Test
    public void likesAreCountedAtTheServerAndSentToTheRoomInOneBatch() throws Exception {
        BasicUserInfoDBModel me = newViewer(0);
        ChatRoomActivity screen = enterRoom(me);
        final Map<String, Object> anchor = backend.store.userByPhone("8613800000001");
        // A seeded anchor may not have the likes key yet; it counts as 0.
        final int likes = anchor.containsKey("likes") ? ((Number) anchor.get("likes")).intValue() : 0;
        int mark = rooms.getReceived().size();
        // The counter the screen shows before the taps, the base for the final check.
        int shown = screen.getLikenum();
        View heart = screen.findViewById(R.id.praise_btn);
        tap(heart);
        Thread.sleep(250); // taps closer than 200 ms count once
        idle();
        tap(heart);
        // The server counts each tap as it happens, so two taps give likes + 2 before any batch is
        // sent.
        waitFor(() -> ((Number) anchor.get("likes")).intValue() == likes + 2);

        // Advancing the looper clock by 11 seconds runs the delayed batch send; its one LIKE frame
        // carries both taps as count 2 for room 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("{\"count\":2,\"roomid\":100}", frameAfter(mark, RoomServer.LIKE).body);
        // the batch goes to the others in the room, not back to the sender, who counted each tap already
        Thread.sleep(1000);
        idle();
        // After a second of real time, the shown count is exactly the two local taps; an echoed
        // batch would have added 2 more.
        assertEquals(shown + 2, screen.getLikenum());
    }

    // ---- gift ----

    @Test
    public void aGiftNeedsAChoiceAndACountThenIsPaidAndShownToTheRoom() throws Exception {
        // 50 diamonds pay for the 3 x 10 of the gift and leave 20.
        BasicUserInfoDBModel me = newViewer(50);
        ChatRoomActivity screen = enterRoom(me);
        tap(screen.findViewById(R.id.gift_btn));
        DialogFragment gifts = dialog(overlay(screen), "dialogGiftFragment");
        View panel = gifts.getView();
        final ViewPager pages = (ViewPager) panel.findViewById(R.id.viewpager);
        // The first gift page has to show its three gifts before one can be chosen.
        waitFor(() -> pages.getChildCount() > 0 && ((GridView) pages.getChildAt(0)).getChildCount() == 3);
        // the send row lies inside the panel's window
        View send = panel.findViewById(R.id.gratuity_btn);
        int[] at = new int[2];
        send.getLocationInWindow(at);
        // The send button's bottom edge, in window coordinates, must not pass the dialog window's
        // height.
        assertTrue(at[1] + send.getHeight() <= gifts.getDialog().getWindow().getDecorView().getHeight());

        tap(send);
        // Sending with no gift chosen only toasts.
        assertEquals("请选择要赠送的礼物！", ShadowToast.getTextOfLatestToast());
        GridView grid = (GridView) pages.getChildAt(0);
        grid.performItemClick(grid.getChildAt(1), 1, 1); // 爱心, 10 diamonds

        // the count picker's free entry: 0 is refused, 3 is sent
        tap(panel.findViewById(R.id.gift_num));
        // The count picker is a child dialog of the gift panel shown under an empty tag; other_num
        // opens the free-entry field.
        tap(dialog(gifts, "").getView().findViewById(R.id.other_num));
        idle();
        ((EditText) panel.findViewById(R.id.edit)).setText("0");
        tap(panel.findViewById(R.id.confirm_btn));
        tap(panel.findViewById(R.id.gratuity_btn));
        assertEquals("请正确输入礼物数量！", ShadowToast.getTextOfLatestToast());
        // Resetting ensures the next same-text toast is a fresh one rather than the 0 refusal
        // still being latest.
        ShadowToast.reset();
        ((EditText) panel.findViewById(R.id.edit)).setText("99999999999");
        tap(panel.findViewById(R.id.confirm_btn));
        tap(panel.findViewById(R.id.gratuity_btn));
        assertEquals("请正确输入礼物数量！", ShadowToast.getTextOfLatestToast());

        int mark = rooms.getReceived().size();
        tap(panel.findViewById(R.id.gift_num));
        idle();
        ((EditText) panel.findViewById(R.id.edit)).setText("3");
        tap(panel.findViewById(R.id.confirm_btn));
        tap(panel.findViewById(R.id.gratuity_btn));
        RoomServer.Frame gift = frameAfter(mark, RoomServer.GIFT);
        // The frame names the chosen gift and the count typed in.
        assertTrue(gift.body, gift.body.contains("\"giftid\":2") && gift.body.contains("\"number\":3"));
        // 50 - 3 x 10 = 20 at the server.
        assertEquals("20", serverUser(me).get("diamonds"));
        final ListView chat = (ListView) screen.findViewById(R.id.live_chat_list);
        waitFor(() -> chat.getAdapter() != null && chat.getAdapter().getCount() >= 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ly_gift_view_s).getVisibility());
        // A newly registered viewer is shown as 用户 followed by its userid.
        assertEquals("用户" + me.userid, ((TextView) screen.findViewById(R.id.txt_from_user_s)).getText().toString());
        // opened again, the panel shows the balance the gift's answer left
        gifts.dismiss();
        tap(screen.findViewById(R.id.gift_btn));
        View again = dialog(overlay(screen), "dialogGiftFragment").getView();
        // The reopened panel shows the balance that the server's reply to the gift left.
        assertEquals("20", ((TextView) again.findViewById(R.id.balance)).getText().toString());
    }

    // ---- tip in diamonds ----

    @Test
    public void aTipBelowTenIsRefusedAndATipIsPaidFromTheDiamonds() throws Exception {
        BasicUserInfoDBModel me = newViewer(50);
        ChatRoomActivity screen = enterRoom(me);
        // the tip dialog has no caller in the app: it is shown over the room as its lost host would,
        // aimed at the room's anchor
        DialogSendRedpacketFragment tipDialog = new DialogSendRedpacketFragment();
        // The tip goes to anchor 10001, the anchor of the room entered.
        tipDialog.setTargetUserId("10001");
        tipDialog.show(screen.getSupportFragmentManager(), "tip");
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("tip") != null
                && screen.getSupportFragmentManager().findFragmentByTag("tip").getView() != null);
        View tip = screen.getSupportFragmentManager().findFragmentByTag("tip").getView();
        // The dialog shows the 50 diamonds newViewer set.
        assertEquals("50", ((TextView) tip.findViewById(R.id.self_diamond_count)).getText().toString());
        EditText amount = (EditText) tip.findViewById(R.id.redpacket_num);

        // An empty amount gets the minimum notice.
        tap(tip.findViewById(R.id.confirm));
        assertEquals("最少赠送10钻石！", ShadowToast.getTextOfLatestToast());
        amount.setText("9");
        tap(tip.findViewById(R.id.confirm));
        assertEquals("最少赠送10钻石！", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Twenty nines are beyond Long.MAX_VALUE (about 9.2 x 10^18), yet still get the minimum
        // notice; the reset before it makes this a fresh toast.
        amount.setText("99999999999999999999");
        tap(tip.findViewById(R.id.confirm));
        assertEquals("最少赠送10钻石！", ShadowToast.getTextOfLatestToast());

        amount.setText("51"); // more than the 50 there are: the config's pay notice
        tap(tip.findViewById(R.id.confirm));
        assertEquals("钻石不足，请先充值", ShadowToast.getTextOfLatestToast());
        // The refused amount leaves the server balance untouched.
        assertEquals("50", serverUser(me).get("diamonds"));

        amount.setText("12");
        tap(tip.findViewById(R.id.confirm));
        // 50 - 12 = 38 at the server, after which the dialog closes itself.
        waitFor(() -> "38".equals(serverUser(me).get("diamonds")));
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("tip") == null);
        assertEquals("打赏成功！", ShadowToast.getTextOfLatestToast());
    }

    // ---- anchor card, report ----

    @Test
    public void theAnchorCardShowsTheServerCountsOpensTheHomePageAndReports() throws Exception {
        BasicUserInfoDBModel me = newViewer(0);
        ChatRoomActivity screen = enterRoom(me);
        BaseLiveFragment live = overlay(screen);
        // Tapping the anchor's head opens the card as a child dialog of the overlay.
        tap(screen.findViewById(R.id.img_head));
        DialogFragment card = dialog(live, "dialogPersonalInfoFragment");
        final TextView popularity = (TextView) card.getView().findViewById(R.id.popularity_count);
        // The popularity figure comes from the server; startsWith leaves room for any formatting
        // after 3000.
        waitFor(() -> popularity.getText().toString().startsWith("3000"));
        assertEquals("小美主播", ((TextView) card.getView().findViewById(R.id.anchor_name)).getText().toString());

        tap(card.getView().findViewById(R.id.anchor_info_btn));
        // The home-page intent carries a MainListBean for anchor 10001 under KEY.
        MainListBean anchor = (MainListBean) started(AnchorPersonalActivity.class).getSerializableExtra(KEY);
        assertEquals("10001", anchor.getUserid());

        tap(card.getView().findViewById(R.id.report_btn));
        DialogFragment report = dialog(card, "");
        TextView reason = (TextView) report.getView().findViewById(R.id.text1);
        // The size before filing; the report added by the tap lands at that index.
        int reports = backend.store.reports.size();
        tap(reason);
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> filed = backend.store.reports.get(reports);
        assertEquals(me.userid, filed.get("userid"));
        assertEquals("10001", filed.get("sourceid"));
        // The reason's own text is what the server stores as the report content.
        assertEquals(reason.getText().toString(), filed.get("content"));
    }

    // ---- products in the room ----

    @Test
    public void roomProductsPickASkuKeepTheQuantityAboveZeroAndGoToCartOrCheckout() throws Exception {
        BasicUserInfoDBModel me = newViewer(0);
        ChatRoomActivity screen = enterRoom(me);
        tap(screen.findViewById(R.id.goodstuff_btn));
        final Fragment panel = dialog(overlay(screen), "");
        // Two product pages are expected; the one for product 2001 is picked by its product field,
        // as page order is not relied on.
        waitFor(() -> pagesOf(panel).size() == 2); // anchor 10001 sells 2001 and 2002
        Fragment page = null;
        for (Fragment f : pagesOf(panel)) {
            // If no page matches, page stays null and the test fails on getView below.
            page = "2001".equals(((com.app.boogoo.bean.ProductRoomBean) field(f, "product")).getProductid()) ? f : page;
        }
        View view = page.getView();
        // An opaque background means the page hides the room behind it.
        assertEquals(android.graphics.PixelFormat.OPAQUE, view.getBackground().getOpacity()); // it covers the room behind it
        // at open the quantity row and both buttons are in view, each row on one line
        int[] top = new int[2], buy = new int[2];
        view.getLocationInWindow(top);
        view.findViewById(R.id.buy_product_btn).getLocationInWindow(buy);
        // The buy button's bottom has to lie within the page's own bottom edge in the window.
        assertTrue(buy[1] + view.findViewById(R.id.buy_product_btn).getHeight() <= top[1] + view.getHeight());
        assertEquals(view.findViewById(R.id.minus_btn).getTop(), view.findViewById(R.id.add_btn).getTop());
        assertEquals(view.findViewById(R.id.add_shop_car_btn).getTop(), view.findViewById(R.id.buy_product_btn).getTop());
        TextView num = (TextView) view.findViewById(R.id.num_edit);
        assertEquals("1", num.getText().toString());
        tap(view.findViewById(R.id.minus_btn));
        // Minus at 1 stays at 1; the quantity is read from the fragment's field.
        assertEquals(1, (int) field(page, "quantity"));
        tap(view.findViewById(R.id.add_btn));
        tap(view.findViewById(R.id.add_btn));
        tap(view.findViewById(R.id.minus_btn));
        // 1 + 1 + 1 - 1 = 2.
        assertEquals("2", num.getText().toString());

        // size M, colour black: that SKU is sold out
        android.view.ViewGroup params = (android.view.ViewGroup) view.findViewById(R.id.param_layout);
        // The first parameter group holds the sizes and the second the colours; each is a flow
        // layout of choices.
        android.view.ViewGroup sizes = (android.view.ViewGroup) params.getChildAt(0).findViewById(R.id.flowlayout);
        android.view.ViewGroup colours = (android.view.ViewGroup) params.getChildAt(1).findViewById(R.id.flowlayout);
        tap(sizes.getChildAt(1));
        // one size at a time, and the chosen one is marked
        assertFalse(sizes.getChildAt(0).isSelected());
        // The chosen size's text colour is checked against one exact ARGB value.
        assertEquals(0xFFDC1740, ((TextView) sizes.getChildAt(1).findViewById(R.id.textView)).getCurrentTextColor());
        tap(colours.getChildAt(1));
        tap(view.findViewById(R.id.add_shop_car_btn));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("库存"));
        // A sold-out SKU toasts about stock (库存) and puts nothing in the cart.
        assertTrue(backend.store.cartLines(me.userid).isEmpty());

        // Choosing the other colour gives an SKU in stock for the rest of the test.
        tap(colours.getChildAt(0));
        // buy now: the checkout page with the chosen SKU and quantity
        tap(view.findViewById(R.id.buy_product_btn));
        WebViewParam checkout = (WebViewParam) started(WebViewActivity.class).getParcelableExtra(KEY);
        // The checkout URL carries the anchor, product, the SKU pair 200111:200120, num 2 and
        // entertype 2.
        assertTrue(checkout.getUrl(), checkout.getUrl().endsWith("&anchorid=10001&productid=2001&skuid=200111:200120&num=2&entertype=2&enterid=10001"));
        // the product itself: its web page
        tap(view.findViewById(R.id.product_layout));
        WebViewParam detail = (WebViewParam) started(WebViewActivity.class).getParcelableExtra(KEY);
        assertTrue(detail.getUrl(), detail.getUrl().endsWith("web/product.html?productid=2001&anchorid=10001"));
        // add to cart: the page leaves the panel once the line is in the cart
        tap(view.findViewById(R.id.add_shop_car_btn));
        // A successful add toasts 添加购物车成功！ and leaves one cart line with that SKU, the quantity 2
        // and the anchor.
        waitFor(() -> "添加购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> line = backend.store.cartLines(me.userid).get(0);
        assertEquals("200111:200120", line.get("skuid"));
        assertEquals(2, ((Number) line.get("num")).intValue());
        assertEquals("10001", line.get("anchorid"));


        // with the panel open the goods button leads to the cart
        tap(screen.findViewById(R.id.goodstuff_btn));
        // While the product panel is open, the goods button starts the cart screen instead.
        started(ShopCarActivity.class);
    }

    /**
     * Only product pages whose views exist count; the panel's child manager may also hold other
     * fragments.
     */
    private static List<Fragment> pagesOf(Fragment panel) {
        List<Fragment> pages = new java.util.ArrayList<>();
        for (Fragment f : panel.getChildFragmentManager().getFragments()) {
            if (f instanceof com.app.boogoo.fragment.LiveProductPagerFragment && f.getView() != null) {
                pages.add(f);
            }
        }
        return pages;
    }

    // ---- purchase ticker ----

    @Test
    public void aPurchaseInTheRoomShowsInTheTickerAndOpensTheProduct() throws Exception {
        BasicUserInfoDBModel me = newViewer(0);
        ChatRoomActivity screen = enterRoom(me);
        // what the pay screens broadcast after a purchase made from the room (entertype 2)
        Intent bought = new Intent("buy.action");
        bought.putExtra("code", 1000);
        bought.putExtra("nickname", me.nickname);
        bought.putExtra("productname", "法式碎花连衣裙");
        bought.putExtra("num", "1");
        bought.putExtra("url", "http://127.0.0.1/web/product.html?productid=2001");
        screen.sendBroadcast(bought);
        idle();
        ListView ticker = (ListView) screen.findViewById(R.id.buyinfo_list);
        // One purchase gives one ticker line, straight after the broadcast and an idle.
        assertEquals(1, ticker.getAdapter().getCount());
        ticker.performItemClick(ticker.getAdapter().getView(0, null, ticker), 0, 0);
        WebViewParam page = (WebViewParam) started(WebViewActivity.class).getSerializableExtra(KEY);
        // Opening the product from the ticker adds entertype=3, not the 2 used for checkout.
        assertTrue(page.getUrl(), page.getUrl().contains("productid=2001") && page.getUrl().endsWith("&anchorid=10001&entertype=3&enterid=10001"));
    }

    @Test
    public void anotherViewersPurchaseRelayedByTheRoomShowsInTheTicker() throws Exception {
        BasicUserInfoDBModel me = newViewer(0);
        ChatRoomActivity screen = enterRoom(me);
        byte[] notice = ("{\"code\":1000,\"nickname\":\"路人乙\",\"productname\":\"法式碎花连衣裙\",\"num\":\"2\","
                + "\"url\":\"http://127.0.0.1/p\"}").getBytes();
        // The notice is Base64Coder-encoded with EmotionOptions.CODER_KEY; newlines the encoder
        // may insert are stripped so the JSON string stays on one line.
        String msg = new com.app.libcommon.codec.base64.Base64Coder(EmotionOptions.CODER_KEY).encode(notice).replace("\n", "");
        // this user's own notice comes back too: it was shown by "buy.action" already
        rooms.broadcast(100, RoomServer.RTM_NOTICE, "{\"roomid\":100,\"userid\":\"" + me.userid + "\",\"msg\":\"" + msg + "\"}");
        rooms.broadcast(100, RoomServer.RTM_NOTICE, "{\"roomid\":100,\"userid\":\"777002\",\"msg\":\"" + msg + "\"}");
        final ListView ticker = (ListView) screen.findViewById(R.id.buyinfo_list);
        // Only the other viewer's notice may add a line; this viewer's own notice must be dropped.
        waitFor(() -> ticker.getAdapter().getCount() == 1);
        // The extra 200 ms and idle give a late second line time to show, so the count of 1 really
        // is final.
        Thread.sleep(200);
        idle();
        assertEquals(1, ticker.getAdapter().getCount());
        // Non-breaking spaces in the rendered text are turned into plain spaces before comparing.
        assertEquals("路人乙  刚购买了  2  法式碎花连衣裙", ((TextView) ticker.getAdapter().getView(0, null, ticker)
                .findViewById(R.id.live_shopping_text)).getText().toString().replace('\u00a0', ' '));
        // the pay screen (ProductPayActivity) sends its notice with Encryptor
        String paid = new com.app.libcommon.crypto.cipher.Encryptor(EmotionOptions.CIPHER_KEY).encrypt(notice).replace("\n", "");
        rooms.broadcast(100, RoomServer.RTM_NOTICE, "{\"roomid\":100,\"userid\":\"777002\",\"msg\":\"" + paid + "\"}");
        // The same notice encrypted with Encryptor and EmotionOptions.CIPHER_KEY is also decoded
        // and shown, as a second line.
        waitFor(() -> ticker.getAdapter().getCount() == 2);
    }

    // ---- live ended, leave ----

    @Test
    public void whenTheAnchorEndsTheLiveTheViewerSeesTheEndAndLeaves() throws Exception {
        BasicUserInfoDBModel me = newViewer(0);
        ChatRoomActivity screen = enterRoom(me);
        // LIVE_END is pushed to every member of room 100.
        rooms.broadcast(100, RoomServer.LIVE_END, "{\"roomid\":100}");
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("dialogLiveFinishFragment") != null
                && screen.getSupportFragmentManager().findFragmentByTag("dialogLiveFinishFragment").getView() != null);
        View end = screen.getSupportFragmentManager().findFragmentByTag("dialogLiveFinishFragment").getView();
        assertEquals("小美主播", ((TextView) end.findViewById(R.id.anchor_nickname)).getText().toString());
        // The viewer is no longer a member once the end card shows.
        assertFalse(rooms.getMembers(100).contains(me.userid)); // the room connection is closed
        // following the anchor from the end card
        final View follow = end.findViewById(R.id.collection_btn);
        Thread.sleep(300); // the card's own follow-state question is answered first
        idle();
        assertEquals(View.VISIBLE, follow.getVisibility());
        tap(follow);
        // Both the server's follow count and the hidden button show that the follow went through.
        waitFor(() -> "1".equals(serverUser(me).get("followNum")) && follow.getVisibility() == View.GONE);
        tap(end.findViewById(R.id.back_btn));
        // The end card's back button finishes the room screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closingTheRoomLeavesIt() throws Exception {
        BasicUserInfoDBModel me = newViewer(0);
        ChatRoomActivity screen = enterRoom(me);
        int mark = rooms.getReceived().size();
        tap(screen.findViewById(R.id.close_btn));
        // The LEAVE frame names this user and room 100, field for field.
        assertEquals("{\"userid\":\"" + me.userid + "\",\"roomid\":100}", frameAfter(mark, RoomServer.LEAVE).body);
        waitFor(() -> !rooms.getMembers(100).contains(me.userid));
        // Close leaves the room at the server and finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theRoomScreenMadeAgainShowsTheRoomAgain() throws Exception {
        enterRoom(newViewer(0));
        // as after a turn of the phone: the system makes the screen and its overlay again
        org.robolectric.android.controller.ActivityController<?> room = opened.get(opened.size() - 1);
        // After recreate, get() returns the new activity instance, so the name is read from the
        // rebuilt screen.
        room.recreate();
        assertEquals("小美主播", ((TextView) room.get().findViewById(R.id.nickname)).getText().toString());
    }

    // ---- the go-live gate ----

    /** A new user with these certification flags at the server, signed in; the home screen. */
    private static TabMainActivity homeAs(int realname, int bank, boolean applied) throws Exception {
        // A fresh viewer gets the certification flags at the server; an entry in applications
        // marks a certification application as sent.
        BasicUserInfoDBModel user = newViewer(0);
        synchronized (backend.store) {
            serverUser(user).put("isrealname", realname);
            serverUser(user).put("isbindbank", bank);
            if (applied) {
                backend.store.applications.put(user.userid, new java.util.HashMap<String, Object>());
            }
        }
        // The local user is forgotten and signed in again, so the app's user record carries the
        // flags just set.
        com.app.boogoo.db.BasicUserInfoManager.getInstance().deleteAll();
        com.app.boogoo.db.BasicUserInfoManager.cachedUserInfo = null;
        signIn(user.phoneNum);
        return open(TabMainActivity.class, null);
    }

    private static <T extends Fragment> T shown(android.support.v4.app.FragmentActivity screen, final Class<T> type) throws Exception {
        // A match is returned only once the fragment has a view.
        waitFor(() -> find(screen, type) != null && find(screen, type).getView() != null);
        return find(screen, type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(android.support.v4.app.FragmentActivity screen, Class<T> type) {
        // Only the activity's top-level fragments are searched, and the first of the type wins;
        // nested child dialogs are not found here.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    @Test
    public void theLiveButtonLeadsToCertificationBankOrCoverByTheUsersState() throws Exception {
        // Drops screens that earlier setup started, so started() below sees the live button's
        // screen first.
        while (nextStarted() != null) {
            // what other screens started
        }
        TabMainActivity main = homeAs(0, 0, false);
        tap(main.findViewById(R.id.live_broadcast_btn));
        tap(shown(main, com.app.boogoo.dialog.AuthenticationTipsDialog.class).getView().findViewById(R.id.authentication_btn));
        // Not real-named and no application: the tips dialog leads to the certification screen.
        started(com.app.boogoo.activity.CertificationActivity.class);

        main = homeAs(0, 0, true); // applied: under review
        tap(main.findViewById(R.id.live_broadcast_btn));
        shown(main, com.app.boogoo.dialog.CertificationExamineDialog.class);
        // Under review, the review dialog shows and the certification tips do not.
        assertNull(find(main, com.app.boogoo.dialog.AuthenticationTipsDialog.class));

        main = homeAs(1, 0, false);
        tap(main.findViewById(R.id.live_broadcast_btn));
        View bindBank = shown(main, com.app.boogoo.dialog.BindBankDialog.class).getView();
        assertNotNull(withText(bindBank, "您还没有绑定银行卡，请先完善提现信息"));
        assertNotNull(bindBank.getBackground()); // a panel, not its text over the home screen
        tap(withText(bindBank, "去绑定"));
        // Real-named but with no bank card, the bind-bank dialog's button starts BindBankActivity
        // with from set to 3.
        assertEquals(3, started(com.app.boogoo.activity.BindBankActivity.class).getIntExtra("from", 0));

        main = homeAs(1, 1, false);
        tap(main.findViewById(R.id.live_broadcast_btn));
        // Real-named with a bank card, the live button goes straight to the cover step.
        started(com.app.boogoo.activity.SelectCoverActivity.class);
    }

    @Test
    public void aSeededAnchorsMeTabOffersTheLiveNotTheCertification() throws Exception {
        // A seeded anchor's phone; its record is already real-named, as the check below relies on.
        signIn("8613800000003");
        TabMainActivity main = open(TabMainActivity.class, null);
        tap(main.findViewById(R.id.personal_btn));
        com.app.boogoo.fragment.PersonalCenterFragment me = shown(main, com.app.boogoo.fragment.PersonalCenterFragment.class);
        // The fragment's private binding is reached with field().
        com.app.boogoo.databinding.FragmentPersonalCenterBinding centre = field(me, "binding");
        assertEquals("开始直播", centre.liveTitle.getText().toString());
        tap(centre.liveBtn); // real-named: the withdrawal account is asked for next
        // The first child fragment of the Me tab is then the bind-bank dialog.
        assertTrue(me.getChildFragmentManager().getFragments().get(0) instanceof com.app.boogoo.dialog.BindBankDialog);
    }

    // ---- cover, preparing the broadcast ----

    /** The row of the screen's list that shows text, once the server filled it. */
    private static View rowWith(Activity screen, final String text) throws Exception {
        // The screen's list is reached through the private binding and its recyclerView field.
        android.databinding.ViewDataBinding binding = field(screen, "binding");
        final RecyclerView list = field(binding, "recyclerView");
        waitFor(() -> list.getAdapter() != null && withText(list, text) != null);
        View view = withText(list, text);
        // Climbs from the matching text view to the list's direct child, the row that takes the
        // click.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Anchor 10003 signs in, takes the cover step and opens the preview room; returns it. */
    private static ChatRoomActivity preview() throws Exception {
        // Drops screens started earlier so that started() below sees the room.
        while (nextStarted() != null) {
            // what other screens started
        }
        signIn("8613800000003");
        com.app.boogoo.activity.SelectCoverActivity cover =
                open(com.app.boogoo.activity.SelectCoverActivity.class, null);
        com.app.boogoo.databinding.ActivitySelectCoverBinding binding = field(cover, "binding");
        assertEquals("下一步", binding.titleBar.rightBtn.getText().toString());
        // Before any cover is chosen, the cover image shows its placeholder.
        assertTrue(binding.coverImage.getHierarchy().hasPlaceholderImage()); // the cover to tap shows before one is chosen
        tap(binding.titleBar.rightBtn);
        Intent intent = started(ChatRoomActivity.class);
        RoomBean room = (RoomBean) intent.getSerializableExtra(KEY);
        // The preview room is PREVIEW with roomid 0 and carries the signed-in anchor 10003.
        assertEquals("PREVIEW", room.getRoomType());
        assertEquals(0, room.getRoomid());
        assertEquals("10003", room.getUserInfoDBModel().userid);
        return open(ChatRoomActivity.class, intent);
    }

    /** Picks the brand and the product through their screens, as the ready panel opens them. */
    private static void pickBrandAndProduct(com.app.boogoo.databinding.FragmentReadyLiveBinding ready) throws Exception {
        tap(ready.brandText);
        // The brand screen is opened with the intent the ready panel started.
        Activity brands = open(com.app.boogoo.activity.LiveSelectBrandActivity.class, started(com.app.boogoo.activity.LiveSelectBrandActivity.class));
        tap(rowWith(brands, "朱颜"));
        idle();
        assertEquals("朱颜", ready.brandText.getText().toString());

        tap(ready.productText);
        Intent pick = started(com.app.boogoo.activity.LiveSelectProductActivity.class);
        // The product screen is told brand 31, the chosen one.
        assertEquals("31", pick.getStringExtra("brandid"));
        Activity products = open(com.app.boogoo.activity.LiveSelectProductActivity.class, pick);
        tap(rowWith(products, "丝绒哑光口红"));
        RecyclerView list = field(field(products, "binding"), "recyclerView");
        // Only that brand's one product is listed.
        assertEquals(1, list.getAdapter().getItemCount()); // the brand's products only
        idle();
        assertEquals("丝绒哑光口红", ready.productText.getText().toString());
    }

    @Test
    public void preparingTheLiveChecksTitleBrandAndProductThenStartsTheRoom() throws Exception {
        ChatRoomActivity screen = preview();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.chat_room_camera).getVisibility());
        Fragment readyFragment = screen.getSupportFragmentManager().findFragmentById(R.id.chat_room_container);
        com.app.boogoo.databinding.FragmentReadyLiveBinding ready = field(readyFragment, "binding");
        // The panel fills the location text; the area sent on going live is checked against it
        // below.
        waitFor(() -> ready.locationText.getText().length() > 0); // the location stand-in answers

        tap(ready.startButton);
        // The start button checks in order: title first, then brand.
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());
        ready.titleEdit.setText("口红试色第二场");
        tap(ready.startButton);
        assertEquals("请选择直播品牌", ShadowToast.getTextOfLatestToast());
        tap(ready.productText);
        // Product picking is refused until a brand is chosen.
        assertEquals("请先选择品牌", ShadowToast.getTextOfLatestToast());
        pickBrandAndProduct(ready);

        tap(ready.startButton);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.chat_room_container)
                instanceof com.app.boogoo.fragment.AnchorLiveFragment);
        // Going live joins the anchor's room 102.
        waitFor(() -> rooms.getMembers(102).contains("10003"));
        Map<String, Object> anchor = backend.store.userByPhone("8613800000003");
        assertEquals("1", anchor.get("livestate"));
        assertEquals("口红试色第二场", anchor.get("introduce"));
        // The server records livestate 1, the title, product 2004 and the location as area.
        assertEquals("2004", anchor.get("productid"));
        assertEquals(ready.locationText.getText().toString(), anchor.get("area"));
    }

    /** Anchor 10003 goes live through the cover and ready steps; returns the room screen. */
    private static ChatRoomActivity goLive() throws Exception {
        // Same steps as the test above without the checks; the caller's later asserts depend on
        // room 102 being joined.
        ChatRoomActivity screen = preview();
        Fragment readyFragment = screen.getSupportFragmentManager().findFragmentById(R.id.chat_room_container);
        com.app.boogoo.databinding.FragmentReadyLiveBinding ready = field(readyFragment, "binding");
        ready.titleEdit.setText("口红试色第三场");
        pickBrandAndProduct(ready);
        tap(ready.startButton);
        waitFor(() -> rooms.getMembers(102).contains("10003"));
        idle();
        return screen;
    }

    // ---- broadcasting, the summary ----

    @Test
    public void theAnchorFlipsTheCameraSetsBeautyHearsTheRoomAndEndsWithASummary() throws Exception {
        signIn("8613800000003");
        open(TabMainActivity.class, null); // the anchor's home screen loads the gift list
        // The anchor's home screen loads the gift list into App.gifts, which the summary's harvest
        // is later worked out from.
        waitFor(() -> App.gifts.size() == 3);
        // Only the local user rows go; preview() signs anchor 10003 in again.
        com.app.boogoo.db.BasicUserInfoManager.getInstance().deleteAll();
        java.time.format.DateTimeFormatter time = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // This fixed-width, most-significant-first format lets plain string comparison order the
        // times.
        String before = java.time.LocalDateTime.now().format(time);
        ChatRoomActivity screen = goLive();
        View camera = screen.findViewById(R.id.chat_room_camera);
        tap(screen.findViewById(R.id.lens_reversal_btn));
        // The lens button mirrors the preview by setting scaleX to -1; a second tap sets it back
        // to 1.
        assertEquals(-1f, camera.getScaleX(), 0f);
        tap(screen.findViewById(R.id.lens_reversal_btn));
        assertEquals(1f, camera.getScaleX(), 0f);

        tap(screen.findViewById(R.id.beauty_btn));
        com.app.boogoo.fragment.DialogBeautyParamFragment beauty = shown(screen, com.app.boogoo.fragment.DialogBeautyParamFragment.class);
        ((android.widget.SeekBar) beauty.getView().findViewById(R.id.beauty_seekbar)).setProgress(60);
        ((android.widget.SeekBar) beauty.getView().findViewById(R.id.skin_whitening_seekbar)).setProgress(30);
        assertEquals(60, (int) field(screen, "beautyLevel"));
        // The beauty bars' progress reaches the room screen's own fields.
        assertEquals(30, (int) field(screen, "whiteningLevel"));
        View ruddy = beauty.getView().findViewById(R.id.ruddy_seekbar); // the last bar lies whole inside the window
        // The last bar must have a height and end within the dialog window.
        assertTrue(ruddy.getHeight() > 0 && ruddy.getBottom() <= beauty.getDialog().getWindow().getDecorView().getHeight());

        // a viewer's chat line reaches the anchor
        rooms.broadcast(102, RoomServer.CHAT, "{\"type\":0,\"message\":\"主播好\",\"from\":{\"uid\":\"10004\",\"name\":\"爱逛街的小王\"}}");
        // and three 爱心 (10 diamonds each) for the harvest
        rooms.broadcast(102, RoomServer.GIFT, "{\"type\":61,\"giftid\":2,\"number\":3,\"from\":{\"uid\":10004,\"name\":\"爱逛街的小王\"},\"to\":{\"name\":\"莉莉美妆\"}}");
        final ListView chat = (ListView) screen.findViewById(R.id.live_chat_list);
        // Two lines: the chat line and the gift.
        waitFor(() -> chat.getAdapter() != null && chat.getAdapter().getCount() >= 2);

        // closing asks first; confirming tells the room and opens the summary
        int mark = rooms.getReceived().size();
        tap(screen.findViewById(R.id.close_btn));
        // The close button shows a confirm dialog first; the room stays until btn_ok.
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        tap(ask.findViewById(R.id.btn_ok));
        // The LIVE_END frame names room 102.
        assertEquals(102, frameAfter(mark, RoomServer.LIVE_END).roomid);
        Intent summary = started(com.app.boogoo.activity.LiveFinishActivity.class);
        assertTrue(screen.isFinishing());
        waitFor(() -> !rooms.getMembers(102).contains("10003"));
        // the live is over at the server too, and kept as a replay
        final Map<String, Object> anchor = backend.store.userByPhone("8613800000003");
        waitFor(() -> "0".equals(anchor.get("livestate")));
        // The summary's RoomBean extra carries the id of the live that ended.
        String liveid = ((RoomBean) summary.getSerializableExtra("roomBean")).getLiveid();
        com.google.gson.JsonObject replay = call("Anchor/AnchorVideosList", "anchorid", "10003").getAsJsonArray("data")
                .get(0).getAsJsonObject().getAsJsonArray("videolist").get(0).getAsJsonObject();
        assertEquals(liveid, replay.get("videoid").getAsString());
        String added = replay.get("addtime").getAsString(); // when the live ended
        // The replay's addtime falls between the test's start and now.
        assertTrue(added, added.compareTo(before) >= 0 && added.compareTo(java.time.LocalDateTime.now().format(time)) <= 0);
        // removeVideo has to find and remove the replay; it returns true.
        assertTrue(backend.store.removeVideo(liveid)); // (and taken out again for the other tests)

        com.app.boogoo.activity.LiveFinishActivity finish =
                open(com.app.boogoo.activity.LiveFinishActivity.class, summary);
        com.app.boogoo.databinding.LiveFinishBinding binding = field(finish, "binding");
        assertEquals("莉莉美妆", binding.nickname.getText().toString());
        // 3 x 10 diamonds of 爱心 gives a harvest of 30.
        assertEquals("30", binding.finishHarvestNum.getText().toString());
        idle();
        View harvest = withText(finish.getWindow().getDecorView(), "本场收获");
        // The label ends before the number's text starts, so the two do not overlap.
        assertTrue(harvest.getRight() <= binding.finishHarvestNum.getLeft() + binding.finishHarvestNum.getTotalPaddingLeft());
        tap(binding.finishButton);
        started(TabMainActivity.class);
        assertTrue(finish.isFinishing());
    }

    // ---- the next live's time ----

    @Test
    public void theAppointmentWheelsSendTheChosenDayAndTime() throws Exception {
        final List<Intent> sent = new java.util.ArrayList<>();
        // A receiver on the application collects every select_time.action broadcast for the checks
        // below.
        RuntimeEnvironment.getApplication().registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                sent.add(intent);
            }
        }, new android.content.IntentFilter("select_time.action"));
        ChatRoomActivity screen = preview();
        // an orphan: shown over the preview, where the next live is set up
        com.app.boogoo.fragment.DialogAppointmentTimeFragment time = new com.app.boogoo.fragment.DialogAppointmentTimeFragment();
        time.show(screen.getSupportFragmentManager(), "time");
        final com.app.libview.wheelview.WheelView day = shown(screen, com.app.boogoo.fragment.DialogAppointmentTimeFragment.class)
                .getView().findViewById(R.id.wheel_day);
        final com.app.libview.wheelview.WheelView hour = time.getView().findViewById(R.id.wheel_hour);
        final com.app.libview.wheelview.WheelView minute = time.getView().findViewById(R.id.wheel_minute);
        waitFor(() -> day.getViewAdapter() != null && hour.getViewAdapter() != null && minute.getViewAdapter() != null);
        day.setCurrentItem(1);
        hour.setCurrentItem(19);
        minute.setCurrentItem(2);
        // Dismissing the dialog is what sends the chosen time, exactly once.
        time.dismiss();
        idle();
        assertEquals(1, sent.size());
        // Day item 1 is checked as now plus one day; the year is taken from that day too, so on a
        // year's last day the next year is expected.
        long tomorrow = System.currentTimeMillis() + 86400000L;
        // Hour index 19 and minute index 2 are expected to read as 20:30 in the dialog's wheels.
        assertEquals(new java.text.SimpleDateFormat("MM月dd日").format(new java.util.Date(tomorrow)) + " 20:30",
                sent.get(0).getStringExtra("time"));
        assertEquals(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date(tomorrow)), sent.get(0).getStringExtra("year"));
    }

    // ---- replay, gifts on a replay ----

    /** The intent the home page's first replay entry sends (replay 500 of anchor 10001). */
    private static Intent replayIntent() throws Exception {
        TabMainActivity main = open(TabMainActivity.class, null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        waitFor(() -> pager.getChildCount() == 2);
        final RecyclerView list = (RecyclerView) pager.getChildAt(1).findViewById(R.id.dbind_v1);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2
                && list.findViewHolderForAdapterPosition(0) != null);
        // Counts the seeded anchors 8613800000001 to 3 that are live; replays follow the lives in
        // the list, so with one live the first replay sits at position 1.
        int lives = 0; // the lives come first
        for (int i = 1; i <= 3; i++) {
            lives += "1".equals(backend.store.userByPhone("861380000000" + i).get("livestate")) ? 1 : 0;
        }
        list.scrollToPosition(lives);
        idle();
        list.findViewHolderForAdapterPosition(lives).itemView.performClick();
        Intent intent = started(com.app.boogoo.activity.PlayActivity.class);
        com.app.boogoo.bean.VideoBean video = (com.app.boogoo.bean.VideoBean) intent.getSerializableExtra("videoModel");
        // ShadowMediaPlayer needs media info for the replay's address before it can play: 60000 ms
        // long, prepared with no delay.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(video.playaddress),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        return intent;
    }

    @Test
    public void aReplayPlaysCountsTheWatchAndKeepsTheChatLocal() throws Exception {
        BasicUserInfoDBModel me = newViewer(0);
        com.app.boogoo.activity.PlayActivity screen =
                open(com.app.boogoo.activity.PlayActivity.class, replayIntent());
        // The server records that this viewer watched replay 500.
        waitFor(() -> backend.store.watchedBy(me.userid).contains("500"));
        com.app.boogoo.databinding.ActivityPlayLayoutBinding binding = field(screen, "mBinding");
        assertEquals(View.GONE, binding.defaultImg.getVisibility());

        tap(binding.chatBtn);
        int frames = rooms.getReceived().size();
        tap(binding.giftView.sendBtn);
        assertEquals(screen.getString(R.string.please_input), ShadowToast.getTextOfLatestToast());
        binding.giftView.chatInput.setText("回放也能聊");
        tap(binding.giftView.sendBtn);
        assertEquals(1, binding.chatLayout.chatList.getAdapter().getCount());
        assertEquals("", binding.giftView.chatInput.getText().toString());
        // A replay's chat line is only added to the local list; the frame count at the room server
        // stays the same.
        assertEquals(frames, rooms.getReceived().size()); // nothing went to a room
    }

    @Test
    public void aReplayGiftShortOfDiamondsOffersARechargeAndAPaidOneIsShown() throws Exception {
        // 5 diamonds: too few for 爱心 but enough for one 玫瑰.
        BasicUserInfoDBModel me = newViewer(5);
        com.app.boogoo.activity.PlayActivity screen =
                open(com.app.boogoo.activity.PlayActivity.class, replayIntent());
        com.app.boogoo.databinding.ActivityPlayLayoutBinding binding = field(screen, "mBinding");
        tap(binding.giftBtn);
        View panel = shown(screen, com.app.boogoo.fragment.DialogGiftFragment.class).getView();
        final ViewPager pages = (ViewPager) panel.findViewById(R.id.viewpager);
        waitFor(() -> pages.getChildCount() > 0 && ((GridView) pages.getChildAt(0)).getChildCount() == 3);
        GridView grid = (GridView) pages.getChildAt(0);
        grid.performItemClick(grid.getChildAt(1), 1, 1); // 爱心, 10 diamonds: more than the 5 there are
        tap(panel.findViewById(R.id.gratuity_btn));
        com.app.boogoo.dialog.TitleAndContentDialog recharge = shown(screen, com.app.boogoo.dialog.TitleAndContentDialog.class);
        // The refused gift leaves the balance at 5.
        assertEquals("5", serverUser(me).get("diamonds"));
        ((com.app.boogoo.dialog.TitleAndContentDialog.OnTitleContentActionListener) field(recharge, "listener")).onNegative(recharge);
        started(com.app.boogoo.activity.NewRechargeActivity.class);

        tap(binding.giftBtn);
        waitFor(() -> find(screen, com.app.boogoo.fragment.DialogGiftFragment.class) != null
                && find(screen, com.app.boogoo.fragment.DialogGiftFragment.class).getView() != null
                && ((ViewPager) find(screen, com.app.boogoo.fragment.DialogGiftFragment.class).getView().findViewById(R.id.viewpager)).getChildCount() > 0);
        panel = find(screen, com.app.boogoo.fragment.DialogGiftFragment.class).getView();
        grid = (GridView) ((ViewPager) panel.findViewById(R.id.viewpager)).getChildAt(0);
        idle();
        grid.performItemClick(grid.getChildAt(0), 0, 0); // 玫瑰, 1 diamond
        tap(panel.findViewById(R.id.gratuity_btn));
        // 5 - 1 = 4 at the server.
        waitFor(() -> "4".equals(serverUser(me).get("diamonds")));
        waitFor(() -> binding.chatLayout.chatList.getAdapter().getCount() >= 1);
        boolean refreshed = false;
        // The paid gift also broadcasts refreshDiamonds.action.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            refreshed |= "refreshDiamonds.action".equals(i.getAction());
        }
        assertTrue(refreshed);
    }

    @Test
    public void aLikeOnAReplayFloatsAHeartUpTheHeartLayer() throws Exception {
        newViewer(0);
        com.app.boogoo.activity.PlayActivity screen =
                open(com.app.boogoo.activity.PlayActivity.class, replayIntent());
        com.app.boogoo.databinding.ActivityPlayLayoutBinding binding = field(screen, "mBinding");
        binding.praiseBtn.performClick();
        // The heart view is taken before idling, since the finished animation removes it from the
        // layer.
        View heart = binding.periscopeLayout.getChildAt(0);
        idle();
        assertEquals(0f, heart.getY(), 0f); // it floated up to the top of the layer
        // After idling the heart ended at y 0 and was removed from the layer.
        assertEquals(0, binding.periscopeLayout.getChildCount());
    }

    // ---- the replay list dialog ----

    @Test
    public void theReplayListDialogOpensAReplayOrSaysThereIsNone() throws Exception {
        // A seeded viewer; anchor 10002's two replays are fetched straight from the server.
        signIn("8613900000001");
        List<MainListBean> videos = new com.google.gson.Gson().fromJson(
                call("Product/AnchorVideoList", "anchorid", "10002").get("videodata"),
                new com.google.gson.reflect.TypeToken<List<MainListBean>>() {
                }.getType());
        assertEquals(2, videos.size());
        TabMainActivity host = open(TabMainActivity.class, null);
        while (nextStarted() != null) {
            // what the home screen started
        }
        // an orphan: shown by the intent of its lost caller, with an anchor's replays
        new com.app.boogoo.dialog.LivePlayBackDialog(videos).show(host.getSupportFragmentManager(), "playback");
        com.app.boogoo.dialog.LivePlayBackDialog dialog = shown(host, com.app.boogoo.dialog.LivePlayBackDialog.class);
        com.app.boogoo.databinding.DialogLivePlaybackBinding binding = field(dialog, "binding");
        // The two covers with a gap view between them, so the second replay is child 2.
        assertEquals(3, binding.playbackLayout.getChildCount()); // two replays and the gap
        tap(binding.playbackLayout.getChildAt(2));
        com.app.boogoo.bean.VideoBean video = (com.app.boogoo.bean.VideoBean) started(com.app.boogoo.activity.PlayActivity.class)
                .getSerializableExtra("videoModel");
        assertEquals(videos.get(1).getVideoid(), video.videoid);
        tap(binding.moreVideo);
        // 更多 opens the anchor's videos with fromLive set.
        assertTrue(started(com.app.boogoo.activity.PersonalWonderfulActivity.class).getBooleanExtra("fromLive", false));

        dialog.dismiss();
        new com.app.boogoo.dialog.LivePlayBackDialog(new java.util.ArrayList<MainListBean>()).show(host.getSupportFragmentManager(), "none");
        idle();
        com.app.boogoo.dialog.LivePlayBackDialog none = (com.app.boogoo.dialog.LivePlayBackDialog) host.getSupportFragmentManager().findFragmentByTag("none");
        com.app.boogoo.databinding.DialogLivePlaybackBinding empty = field(none, "binding");
        assertEquals(View.GONE, empty.moreVideo.getVisibility());
        // An empty list hides 更多 and shows a single text line instead.
        assertEquals("该主播暂无视频！", ((TextView) empty.playbackLayout.getChildAt(0)).getText().toString());
    }

    @Test
    public void anOffAirAnchorsRoomOffersTheReplaysInsteadOfTheStream() throws Exception {
        newViewer(0);
        MainListBean anchor = new MainListBean();
        anchor.setUserid("10003");
        // Anchor 10003 is off air in the seed, so its live button leads to a room without a
        // stream.
        AnchorPersonalActivity page = open(AnchorPersonalActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AnchorPersonalActivity.class).putExtra(KEY, (java.io.Serializable) anchor));
        com.app.boogoo.databinding.ActivityAnchorPersonalBinding header = field(page, "binding");
        waitFor(() -> "莉莉美妆".equals(header.header.nicknameText.getText().toString()));
        tap(header.header.liveButton);
        // The live button's screen starts only after a server reply, so started() waits for the
        // intent first.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ChatRoomActivity room = open(ChatRoomActivity.class, started(ChatRoomActivity.class));
        com.app.boogoo.dialog.LivePlayBackDialog replays = shown(room, com.app.boogoo.dialog.LivePlayBackDialog.class);
        com.app.boogoo.databinding.DialogLivePlaybackBinding binding = field(replays, "binding");
        assertEquals(3, binding.playbackLayout.getChildCount()); // replays 520 and 521, and the gap
        // No player controller is made for an off-air room.
        assertNull(field(room, "playerController"));
        // the covers side by side, each taller than the 更多 line
        View first = binding.playbackLayout.getChildAt(0), second = binding.playbackLayout.getChildAt(2);
        // Same top means the covers sit side by side.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(first.getHeight() > binding.moreVideo.getHeight() && second.getHeight() > binding.moreVideo.getHeight());
        tap(first);
        assertEquals("520", ((com.app.boogoo.bean.VideoBean) started(com.app.boogoo.activity.PlayActivity.class)
                .getSerializableExtra("videoModel")).videoid);
    }

    // ---- photos full-screen ----

    @Test
    public void photosOpenFullScreenAndALongPressSavesOne() throws Exception {
        java.util.ArrayList<com.app.boogoo.bean.PicViewBean> photos = new java.util.ArrayList<>();
        for (String name : new String[] {"cover10001", "cover10002"}) {
            com.app.boogoo.bean.PicViewBean photo = new com.app.boogoo.bean.PicViewBean();
            // The images are served by the local backend on its own port.
            photo.url = "http://127.0.0.1:" + backend.port() + "/img/" + name + ".png";
            photos.add(photo);
        }
        // as the anchor page and the photo album open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.app.boogoo.activity.BigImageViewActivity.class);
        intent.putParcelableArrayListExtra("photos", photos);
        // Position 1 opens the second photo, and the second dot is the selected one.
        intent.putExtra("position", 1);
        com.app.boogoo.activity.BigImageViewActivity screen =
                open(com.app.boogoo.activity.BigImageViewActivity.class, intent);
        com.app.boogoo.databinding.ActivityBigImageViewBinding binding = field(screen, "binding");
        assertEquals(1, binding.picViewPager.getCurrentItem());
        assertEquals(2, binding.picCountLayout.getChildCount());
        assertTrue(binding.picCountLayout.getChildAt(1).isSelected());

        Fragment page = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The fragment that shows the second photo is picked by its URL.
            page = f instanceof com.app.boogoo.fragment.ViewPicFragment && f.getView() != null
                    && ((com.app.boogoo.bean.PicViewBean) field(f, "picViewBean")).url.contains("cover10002") ? f : page;
        }
        // External storage is set mounted before the save is tried.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        page.getView().findViewById(R.id.view_pic).performLongClick();
        DialogFragment save = dialog(page, "");
        tap(save.getView().findViewById(R.id.save_btn));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // the picture is in the camera folder and the media scanner is told of it
        Intent scan = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // The last scanner broadcast gives the saved file's path.
            scan = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) ? i : scan;
        }
        java.io.File saved = new java.io.File(scan.getData().getPath());
        // The file lies under App.cameraDir and is not empty.
        assertTrue(saved.getPath(), saved.getPath().startsWith(App.cameraDir) && saved.length() > 0);
    }

    @Test
    public void aPhotoOnTheRoomsAnchorCardPagesFullAndIsSaved() throws Exception {
        ChatRoomActivity screen = enterRoom(newViewer(0));
        tap(screen.findViewById(R.id.img_head));
        DialogFragment card = dialog(overlay(screen), "dialogPersonalInfoFragment");
        final RecyclerView photos = ((com.app.boogoo.databinding.DialogPersonalNewInfoBinding) field(card, "binding")).photoList;
        waitFor(() -> photos.findViewHolderForAdapterPosition(0) != null);
        tap(photos.findViewHolderForAdapterPosition(0).itemView);
        final DialogFragment viewer = dialog(overlay(screen), "picViewFragment");
        // The viewer dialog's child fragments are its photo pages; the first shown is used.
        waitFor(() -> !viewer.getChildFragmentManager().getFragments().isEmpty());
        Fragment photo = viewer.getChildFragmentManager().getFragments().get(0);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        photo.getView().findViewById(R.id.view_pic).performLongClick();
        tap(dialog(photo, "").getView().findViewById(R.id.save_btn));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- the room connection failing ----

    @Test
    public void aRoomThatCannotBeReachedSaysSoAfterTheRetries() throws Exception {
        BasicUserInfoDBModel me = newViewer(0);
        Intent intent = liveRoomIntent();
        RoomBean room = (RoomBean) intent.getSerializableExtra(KEY);
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so the room connection is refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        room.setPort(port); // nothing listens there
        intent.putExtra(KEY, room);
        open(ChatRoomActivity.class, intent);
        // Up to 15 seconds for the retries to give up, idling and sleeping 50 ms between checks.
        long end = System.currentTimeMillis() + 15000;
        while (!"直播间连接失败".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        assertEquals("直播间连接失败", ShadowToast.getTextOfLatestToast());
        // The failed viewer never became a member of room 100.
        assertFalse(rooms.getMembers(100).contains(me.userid));
    }
}
