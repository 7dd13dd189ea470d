/*
 * Robolectric tests of the app's work outside its screens, run against the backend, IM server and
 * room server fields inherited from AppTestBase. Before each test, signedOut clears the stored
 * users, the cached user and the static App fields strictMode and chatRoomActivity, so no test
 * inherits the previous test's state. Most tests sign up a fresh user through newSignedInUser,
 * which keeps that user's phone in a field for later server calls. IM tests create the command
 * service through runningService, send it commands with onStartCommand, and then watch both the IM
 * server and App.strictMode. stopTheService reports the network lost, destroys every service that
 * runningService created and withdraws the test release.
 */
package com.app.boogoo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.app.boogoo.activity.AboutUsActivity;
import com.app.boogoo.activity.MessageActivity;
import com.app.boogoo.activity.OrderActivity;
import com.app.boogoo.activity.TabMainActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.LoginServerModel;
import com.app.boogoo.bean.NotificationBean;
import com.app.boogoo.bean.SystemMessage;
import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.db.model.SystemMessageDBModel;
import com.app.boogoo.services.DownUpdateApk;
import com.app.boogoo.services.IService;
import com.app.boogoo.services.ServiceCmdIntents;
import com.app.boogoo.util.UserInfoPrefs;
import com.app.libcommon.crypto.digest.Md5Encoder;
import com.app.libcommon.storage.file.FileStorageUtil;

import imserver.ImServer;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The jobs that are not screens: app start, the service command channel, system messages, push, app update. */
public class SystemJobsTest extends AppTestBase {
    /**
     * Seeded from the clock so that separate runs start at different numbers. For example, a seed
     * of 123456 makes the first phone "86" + "136" + "00123457".
     */
    private static final AtomicInteger nextPhone = new AtomicInteger((int) (System.currentTimeMillis() % 1000000));
    /**
     * Action of every command intent these tests send to IService.
     */
    private static final String CMD = "com.app.boogoo.ISERVICE_CMD_WAY";
    /**
     * Published by updateDownloadStartedFromTheDialog and withdrawn after every test.
     */
    private static final String NEW_VERSION = "9.9";

    /**
     * Holds every controller that runningService creates, so that stopTheService can destroy each
     * one.
     */
    private final List<ServiceController<IService>> services = new ArrayList<>();
    /** The phone (as the app sends it) of the last user newSignedInUser made. */
    private String phone;

    /**
     * These values are static or stored on disk, so they would otherwise carry over from one test
     * to the next.
     */
    @Before
    public void signedOut() {
        BasicUserInfoManager.getInstance().deleteAll();
        BasicUserInfoManager.cachedUserInfo = null;
        App.strictMode = false;
        App.chatRoomActivity = null;
    }

    @After
    public void stopTheService() {
        // The network-loss test shows that a lost network closes the IM connection, so the network
        // is dropped first, but only when a command service ran.
        if (!services.isEmpty()) {
            setNetwork(false);
        }
        for (ServiceController<IService> service : services) {
            service.destroy();
        }
        // Runs after every test, so a release published by an update test is gone before the next
        // test's update check.
        backend.store.withdrawRelease(NEW_VERSION);
    }

    // ---- helpers ----

    /** Signs up a user no test used yet at the server and stores it in the app as its log-in does. */
    private BasicUserInfoDBModel newSignedInUser() throws Exception {
        // The counter modulo 100000000, padded to 8 digits after "136", always gives 11 digits
        // before the "86" prefix.
        phone = "86" + String.format("136%08d", nextPhone.incrementAndGet() % 100000000);
        call("user/GetPhoneCode", "phone", phone);
        // The verification code is read back from the backend's SMS outbox for this phone, and the
        // password is sent MD5-encoded.
        call("user/RegisterSm", "phone", phone, "code", backend.store.smsOutbox.get(phone),
                "password", Md5Encoder.encode("123456"));
        return signIn(phone);
    }

    /** The app's command service, created as Android creates it. */
    private IService runningService() {
        // Only create() runs here. Tests then deliver commands by calling onStartCommand
        // themselves.
        ServiceController<IService> service = Robolectric.buildService(IService.class).create();
        services.add(service);
        return service.get();
    }

    /** Sends command 256 (IM login) for the user as the log-in screens do, and waits for the IM server to see it. */
    private IService loggedInToIm(BasicUserInfoDBModel user) throws Exception {
        IService service = runningService();
        // The user id string is parsed to a long for LoginServerModel. The flags are 0 and the
        // start id is 1.
        service.onStartCommand(ServiceCmdIntents.createIntentWithParcelable(CMD, 256, "com_framework_app_UI_2_SERVICE_KEY1",
                new LoginServerModel(Long.parseLong(user.userid), user.token)), 0, 1);
        // Fails the test if the IM server has not recorded this user's login within the timeout.
        assertTrue(im.awaitLogin(user.userid, 10000));
        return service;
    }

    /** The app starting again with only the given notification switches on, the others saved off. */
    private static void restartWithNotifySwitches(String... keys) {
        // A key is saved true only when it is passed. With no arguments, all four switches are
        // saved off.
        for (String key : new String[] {"live_notify", "official_notify", "coins_notify", "fans_notify"}) {
            UserInfoPrefs.getInstance().putValue(App.appContext, key, java.util.Arrays.asList(keys).contains(key));
        }
        // Running onCreate again makes App reread the switches it just saved.
        App.getInstance().onCreate();
    }

    private static void setNetwork(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected reports an active Wi-Fi network. Disconnected reports no active network at
        // all.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        App.appContext.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper lets the connectivity receivers run before setNetwork returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's unread system messages in the app's SystemMessage table. */
    private static List<SystemMessageDBModel> storedMessages(String uid) {
        return SystemMessage.getInstance().getQueryAllpot("isread", uid);
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * Counts every broadcast with this action sent since the test started, so the results are
     * running totals within a test.
     */
    private static int broadcastsOf(String action) {
        int count = 0;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                count++;
            }
        }
        return count;
    }

    /**
     * The push service's broadcast when the user opens a notification, delivered as Android does to the
     * receivers the app's manifest declares for it (Robolectric registers no manifest receivers itself).
     */
    private static void openPush(String payload) throws Exception {
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(App.appContext.getPackageName())
                .setPackage(App.appContext.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, payload);
        List<android.content.pm.ResolveInfo> receivers = App.appContext.getPackageManager().queryBroadcastReceivers(opened, 0);
        // Exactly one receiver must match, so the single receiver instantiated below is the one
        // the manifest declares.
        assertEquals(1, receivers.size());
        ((android.content.BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance())
                .onReceive(App.appContext, opened);
    }

    /** The next screen the app started, past the permission requests screens make at start. */
    private static Intent nextScreen() {
        // Each getNextStartedActivity call removes an intent from the queue, so the loop discards
        // permission requests and returns null once no screen is left.
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** Gives the installed app and the package file at path these signatures, as the device's package parser reads them. */
    private static void signatures(String installed, String path, String file) {
        // Changes the installed package's recorded signatures in place, and registers archive info
        // for the file path with the given signature.
        PackageInfo app = shadowOf(App.appContext.getPackageManager()).getInternalMutablePackageInfo(App.appContext.getPackageName());
        app.signatures = new Signature[] {new Signature(installed)};
        PackageInfo archive = new PackageInfo();
        archive.packageName = App.appContext.getPackageName();
        archive.signatures = new Signature[] {new Signature(file)};
        shadowOf(App.appContext.getPackageManager()).setPackageArchiveInfo(path, archive);
    }

    // ---- App start and the chores of every screen ----

    @Test
    public void appStartOpensTheTablesAndStartsTheCommandService() throws Exception {
        // sqlite_master lists the tables that the app's database opened on start.
        Set<String> tables = new HashSet<>();
        try (Cursor c = App.database.getReadableDatabase().rawQuery("select name from sqlite_master where type = ?",
                new String[] {"table"})) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        assertTrue(tables.toString(), tables.containsAll(java.util.Arrays.asList("CacheUser", "SystemMessage", "AppConfig",
                "UserBank", "deliveryaddress")));
        // The first service started must be IService, with its action set.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(IService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.app.boogoo.IService", started.getAction());
        assertTrue(com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited());
    }

    @Test
    public void notifySwitchesAreOnUntilSavedOff() {
        assertTrue(App.liveNotify && App.officialNotify && App.coinsNotify && App.fansNotify);
        restartWithNotifySwitches("official_notify", "fans_notify");
        assertTrue(App.officialNotify && App.fansNotify);
        assertFalse(App.liveNotify || App.coinsNotify);
    }

    @Test
    public void everyScreenStoresTheAppConfigAndRefreshesTheSignedInUser() throws Exception {
        BasicUserInfoDBModel user = newSignedInUser();
        backend.store.userByPhone(phone).put("nickname", "新昵称" + user.userid);
        Robolectric.buildActivity(AboutUsActivity.class).setup();
        waitFor(() -> UserInfoPrefs.getInstance().getInt(App.appContext, "appconfigversion") == 1
                && ("新昵称" + user.userid).equals(BasicUserInfoManager.getInstance().getUserInfo().nickname));
        assertEquals("{\"Title\":\"每次提现不少于100元\"}", AppConfigManager.getInstance().getValue("CashInfo"));
        assertEquals(1, UserInfoPrefs.getInstance().getInt(App.appContext, "appconfigversion"));
        // The refresh must keep the token from sign-in.
        assertEquals(user.token, BasicUserInfoManager.getInstance().getUserInfo().token);
    }

    // ---- The service command channel ----

    @Test
    public void imLoginKeepsTheConnectionAliveWithHeartbeats() throws Exception {
        BasicUserInfoDBModel user = newSignedInUser();
        loggedInToIm(user);
        // App.strictMode becomes true and heartbeats reach the server only after the login command
        // is handled.
        waitFor(() -> App.strictMode && im.getHeartbeatCount(user.userid) > 0);
    }

    @Test
    public void imLoginWithAStaleTokenIsRefused() throws Exception {
        BasicUserInfoDBModel user = newSignedInUser();
        // A second password log-in at the server makes the token held in user the older one.
        call("user/LoginPwd", "phone", phone, "password", Md5Encoder.encode("123456"));
        runningService().onStartCommand(ServiceCmdIntents.createIntentWithParcelable(CMD, 256,
                "com_framework_app_UI_2_SERVICE_KEY1", new LoginServerModel(Long.parseLong(user.userid), user.token)), 0, 1);
        // The timeout is short because no login is expected.
        assertFalse(im.awaitLogin(user.userid, 1500));
        assertFalse(App.strictMode);
    }

    @Test
    public void networkLossClosesTheImConnectionAndItsReturnLogsInAgain() throws Exception {
        BasicUserInfoDBModel user = newSignedInUser();
        loggedInToIm(user);
        waitFor(() -> App.strictMode);
        // Losing the network must end the IM session and leave strictMode false. Regaining the
        // network must log in again without any new command.
        setNetwork(false);
        waitFor(() -> !im.isLoggedIn(user.userid));
        assertFalse(App.strictMode);
        setNetwork(true);
        assertTrue(im.awaitLogin(user.userid, 10000));
        waitFor(() -> App.strictMode);
    }

    @Test
    public void aConnectionTheServerDropsIsOpenedAgainAndLogsInAgain() throws Exception {
        BasicUserInfoDBModel user = newSignedInUser();
        loggedInToIm(user);
        waitFor(() -> App.strictMode);
        // The port is saved because the server must come back on the same address for the app to
        // reconnect.
        int port = im.getPort();
        im.stop();
        waitFor(() -> !im.isLoggedIn(user.userid));
        // startedOn returns false while the port is still refused, so this keeps trying until the
        // bind succeeds.
        waitFor(() -> startedOn(port));
        assertTrue(im.awaitLogin(user.userid, 10000));
        waitFor(() -> App.strictMode && im.getHeartbeatCount(user.userid) > 0);
    }

    /** Starts the stopped IM server on its port again; a moment after it stopped, the system can still refuse the port. */
    private static boolean startedOn(int port) throws IOException {
        try {
            im.start(port);
            return true;
        } catch (java.net.BindException e) {
            return false;
        }
    }

    // ---- System messages from the IM server ----

    @Test
    public void officialPushIsStoredAndNotified() throws Exception {
        // Only the official switch is on, so the type-52 push below is allowed to raise a
        // notification.
        restartWithNotifySwitches("official_notify");
        BasicUserInfoDBModel user = newSignedInUser();
        loggedInToIm(user);
        assertEquals(1, im.pushSystemMessage(user.userid, 2, 52, "{\"msg\":\"今晚八点大促\",\"title\":\"播购活动\"}"));
        waitFor(() -> !notifications().isEmpty());
        Notification shown = notifications().get(0);
        assertEquals("播购活动", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("今晚八点大促", shown.extras.getString(Notification.EXTRA_TEXT));
        // Opening the notification must lead to MessageActivity with a NotificationBean as its
        // object extra.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MessageActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getSerializableExtra("com_framework_app_UI_2_UI_KEY_OBJECT") instanceof NotificationBean);
        List<SystemMessageDBModel> stored = storedMessages(user.userid);
        assertEquals(1, stored.size());
        assertEquals(52, stored.get(0).type_code);
        assertEquals("今晚八点大促", stored.get(0).content);
        // The stored unread row also makes haveNewSystemMsg report new messages.
        assertTrue(SystemMessage.getInstance().haveNewSystemMsg(App.appContext));
    }

    @Test
    public void feedbackReplyIsStoredAndLightsTheMessageDot() throws Exception {
        BasicUserInfoDBModel user = newSignedInUser();
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        View dot = main.findViewById(R.id.main_message_pot);
        // The dot stays hidden until a type-51 push arrives after IM login.
        assertEquals(View.GONE, dot.getVisibility());
        loggedInToIm(user);
        im.pushSystemMessage(user.userid, 3, 51, "{\"msg\":\"您的反馈已处理\"}");
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        List<SystemMessageDBModel> stored = storedMessages(user.userid);
        assertEquals(1, stored.size());
        assertEquals(51, stored.get(0).type_code);
        assertEquals("您的反馈已处理", stored.get(0).content);
    }

    @Test
    public void messagesThatMayNotNotifyAreStoredSilentlyOrDropped() throws Exception {
        BasicUserInfoDBModel user = newSignedInUser();
        loggedInToIm(user);
        String live = "{\"roomid\":\"7\",\"roomip\":\"127.0.0.1:1\",\"roomtype\":\"0\",\"price\":\"0\",\"uid\":\"10001\","
                + "\"nickname\":\"小美主播\",\"msg\":\"开播了\"}";
        // notices switched off: the official one is stored without a notification, the live one dropped
        restartWithNotifySwitches();
        im.pushSystemMessage(user.userid, 2, 52, "{\"msg\":\"系统维护\",\"title\":\"公告\"}");
        im.pushSystemMessage(user.userid, 3, 50, live);
        im.pushSystemMessage(user.userid, 3, 53, "{\"msg\":\"第二条\",\"title\":\"t\"}");
        waitFor(() -> storedMessages(user.userid).size() == 2);
        assertTrue(notifications().isEmpty());
        assertEquals(1, broadcastsOf("getMessage.action"));
        // live notices on: a push older than 30 minutes is dropped, a fresh one reaches the dots
        restartWithNotifySwitches("live_notify");
        // The timestamp, in seconds, is 3600 before now, which is past the 30-minute limit. With
        // live notices on, only the type-51 push adds a row, making 3 rows, and the total reaches
        // 2 broadcasts.
        im.pushSystemMessage(user.userid, ImServer.systemMessage(3, 50, live, System.currentTimeMillis() / 1000 - 3600));
        im.pushSystemMessage(user.userid, 3, 51, "{\"msg\":\"第三条\"}");
        waitFor(() -> storedMessages(user.userid).size() == 3);
        assertEquals(2, broadcastsOf("getMessage.action"));
        // The test expects a fresh live push to add a broadcast, taking the total to 3. The later
        // wait for exactly 4 rows shows it adds no stored row.
        im.pushSystemMessage(user.userid, 3, 50, live);
        waitFor(() -> broadcastsOf("getMessage.action") == 3);
        // while the user is in a live room, live pushes are dropped
        com.app.boogoo.bean.RoomBean room = new com.app.boogoo.bean.RoomBean();
        // The room server's port comes from the boogoo.room.port system property. The anchor id
        // matches the uid in the live payload.
        room.setRoomid(100);
        room.setIp("127.0.0.1");
        room.setPort(Integer.getInteger("boogoo.room.port"));
        room.setRoomType("WATCH");
        BasicUserInfoDBModel anchor = new BasicUserInfoDBModel();
        anchor.userid = "10001";
        room.setUserInfoDBModel(anchor);
        org.robolectric.android.controller.ActivityController<com.app.boogoo.activity.ChatRoomActivity> inRoom =
                Robolectric.buildActivity(com.app.boogoo.activity.ChatRoomActivity.class, new Intent()
                        .putExtra("com_framework_app_UI_2_UI_KEY_OBJECT", room)).setup();
        im.pushSystemMessage(user.userid, 3, 50, live);
        im.pushSystemMessage(user.userid, 3, 51, "{\"msg\":\"第四条\"}");
        // Inside the room, only the 51 push counts: it makes 4 rows and 4 broadcasts, while the
        // live push adds neither.
        waitFor(() -> storedMessages(user.userid).size() == 4);
        assertEquals(4, broadcastsOf("getMessage.action"));
        inRoom.pause().stop().destroy();
        // The test waits until the room server no longer lists this user, so the membership does
        // not reach later tests.
        waitFor(() -> !rooms.getMembers(100).contains(user.userid));
    }

    @Test
    public void followAndRedPacketMessagesAreWordedFromTheirData() throws Exception {
        BasicUserInfoDBModel user = newSignedInUser();
        loggedInToIm(user);
        // Both messages have an empty msg, so the stored text must be built from nickname and
        // amount using string resources.
        im.pushSystemMessage(user.userid, 3, 54, "{\"msg\":\"\",\"nickname\":\"小美主播\"}");
        im.pushSystemMessage(user.userid, 3, 55, "{\"msg\":\"\",\"amount\":\"5\",\"nickname\":\"阿杰\"}");
        waitFor(() -> storedMessages(user.userid).size() == 2);
        // load filters by type code, so each query returns only the row of one push.
        List<SystemMessageDBModel> stored = SystemMessage.getInstance().load(user.userid, 0, 10, new String[] {"54"});
        assertEquals("小美主播" + App.appContext.getString(R.string.system_follow), stored.get(0).content);
        stored = SystemMessage.getInstance().load(user.userid, 0, 10, new String[] {"55"});
        assertEquals(App.appContext.getString(R.string.system_ret_tips2, "阿杰", "5"), stored.get(0).content);
    }

    // ---- Push ----

    @Test
    public void openingAPushNotificationOpensTheScreenItNames() throws Exception {
        // Pushcode 20005 with type 2 opens OrderActivity with item 2 selected and marked as coming
        // from a push. Pushcode 29999 opens no screen.
        openPush("{\"pushcode\":20005,\"type\":2}");
        Intent next = nextScreen();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("selectItem", -1));
        assertTrue(next.getBooleanExtra("fromPush", false));
        openPush("{\"pushcode\":29999}");
        assertNull(nextScreen());
    }

    @Test
    public void aPushWithNoPayloadOpensNothing() throws Exception {
        // The first push shows that the receiver can open screens, so the null that follows is
        // caused by the empty payload.
        openPush("{\"pushcode\":20005,\"type\":2}");
        assertNotNull(nextScreen());
        openPush("");
        assertNull(nextScreen());
    }

    @Test
    public void aLinkFromOutsideOpensTheAppOnTheScreenItNames() throws Exception {
        // With isFirst saved true and no stored user (signedOut deleted them), the link must
        // resolve to LoadingActivity through the manifest and then reach LoginActivity.
        UserInfoPrefs.getInstance().putValue(App.appContext, "isFirst", true);
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("boogoo.app://open?Pushcode=100001&data={}"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo found = App.appContext.getPackageManager().resolveActivity(link,
                android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(com.app.boogoo.activity.LoadingActivity.class.getName(), found.activityInfo.name);
        Robolectric.buildActivity(com.app.boogoo.activity.LoadingActivity.class, link).setup();
        Intent[] next = new Intent[1];
        // The array gives the lambda somewhere to store the intent it pulls off the queue.
        waitFor(() -> (next[0] = nextScreen()) != null);
        assertEquals(com.app.boogoo.activity.LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void pushCodesPickTheAccountScreenByRoleAndOpenAReplayInThePlayer() throws Exception {
        newSignedInUser();
        openPush("{\"pushcode\":20001}");
        assertEquals(com.app.boogoo.activity.MyAccountActivity.class.getName(), nextScreen().getComponent().getClassName());
        // With isticket set to "1", the same pushcode 20001 opens the anchor account screen.
        BasicUserInfoManager.getInstance().updateField("isticket", "1", BasicUserInfoManager.getInstance().getUserInfo().userid);
        openPush("{\"pushcode\":20001}");
        assertEquals(com.app.boogoo.activity.MyAccountAnchorActivity.class.getName(), nextScreen().getComponent().getClassName());
        // The data field is a JSON string holding an array, and its first entry becomes the
        // VideoBean that PlayActivity receives.
        openPush("{\"pushcode\":20012,\"data\":\"[{\\\"type\\\":2,\\\"videoid\\\":\\\"v9\\\",\\\"userid\\\":\\\"10001\\\","
                + "\\\"playaddress\\\":\\\"http://127.0.0.1/v9.m3u8\\\"}]\"}");
        Intent play = nextScreen();
        assertEquals(com.app.boogoo.activity.PlayActivity.class.getName(), play.getComponent().getClassName());
        com.app.boogoo.bean.VideoBean video = (com.app.boogoo.bean.VideoBean) play.getSerializableExtra("videoModel");
        assertEquals("v9", video.videoid);
        assertEquals("http://127.0.0.1/v9.m3u8", video.playaddress);
    }

    @Test
    public void logInSetsThePushAliasAndLogOutClearsIt() throws Exception {
        // The main screen is set up before login.action is sent, because the test expects the
        // alias to follow that broadcast.
        Robolectric.buildActivity(TabMainActivity.class).setup();
        BasicUserInfoDBModel user = newSignedInUser();
        App.appContext.sendBroadcast(new Intent("login.action"));
        waitFor(() -> user.userid.equals(JPushInterface.getAlias()));
        // Command 257 carries no payload. The test expects it to reset the alias to "-1" and
        // remove the stored user.
        runningService().onStartCommand(ServiceCmdIntents.createIntent(CMD, 257), 0, 1);
        waitFor(() -> "-1".equals(JPushInterface.getAlias()));
        assertNull(BasicUserInfoManager.getInstance().getUserInfo());
    }

    // ---- App update ----

    private DownUpdateApk updateDownloadStartedFromTheDialog(byte[] apk) throws Exception {
        backend.store.publishRelease(NEW_VERSION, "<p>修复若干问题</p>", 0, apk);
        // Setting up the main screen is expected to check for updates and show a dialog tagged
        // updateDialog, because a newer release has been published.
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("updateDialog") != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("updateDialog");
        View shown = dialog.getView();
        assertEquals("版本号：" + NEW_VERSION, ((TextView) shown.findViewById(R.id.versioncode)).getText().toString());
        shown.findViewById(R.id.btn_update_now).performClick();
        Intent start;
        // Other services, such as IService from app start, are queued too, so the loop skips them
        // until it finds DownUpdateApk.
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (start != null && !DownUpdateApk.class.getName().equals(start.getComponent().getClassName()));
        assertNotNull(start);
        // The service is built with the intent the dialog started, so it receives the same extras.
        return Robolectric.buildService(DownUpdateApk.class, start).create().startCommand(0, 1).get();
    }

    @Test
    public void aNewerVersionIsDownloadedWithProgressAndOfferedForInstall() throws Exception {
        // 300 KiB of bytes from a fixed seed, so the data is the same on every run and can be
        // compared with the downloaded file.
        byte[] apk = new byte[300 * 1024];
        new java.util.Random(7).nextBytes(apk);
        File file = new File(FileStorageUtil.getDownloadDir(), "boogoo.apk");
        // The installed app and the downloaded file get the same signature, so the download must
        // be offered for install.
        signatures("b00600", file.getPath(), "b00600");
        updateDownloadStartedFromTheDialog(apk);
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = nextScreen()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(file.getPath(), install[0].getData().getPath());
        // The file must hold exactly the published bytes.
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // The notification with id 0 must carry an intent that opens when tapped.
        Notification done = shadowOf((NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0);
        assertNotNull(done.contentIntent);
    }

    @Test
    public void aFailedOrForeignDownloadIsNotInstalled() throws Exception {
        File file = new File(FileStorageUtil.getDownloadDir(), "boogoo.apk");
        // The signatures differ, so the app must delete the file and clear its notifications
        // instead of offering an install.
        signatures("b00600", file.getPath(), "e71e00");
        updateDownloadStartedFromTheDialog(new byte[2048]);
        waitFor(() -> !file.exists() && ((NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE))
                .getActiveNotifications().length == 0);
        assertNull(nextScreen());

        int closedPort;
        // The ephemeral port is closed again before use, so a connection to it is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        Intent broken = new Intent(App.appContext, DownUpdateApk.class).putExtra("url",
                "http://127.0.0.1:" + closedPort + "/app/Package?version=" + NEW_VERSION);
        // Start id 2 marks this as a second start of the service.
        Robolectric.buildService(DownUpdateApk.class, broken).create().startCommand(0, 2);
        // The test expects a refused connection to end in this toast.
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
