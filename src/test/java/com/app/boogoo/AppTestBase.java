package com.app.boogoo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import imserver.ImServer;
import imserver.RoomServer;
import imserver.TokenCheck;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.libcommon.crypto.digest.Md5Encoder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: the replacement servers (REST, IM, live rooms) run on this machine for the
 * whole test run, and AppConfig's setting points the app at them (set before AppConfig first loads).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final BackendServer backend;
    protected static final ImServer im;
    protected static final RoomServer rooms;

    static {
        try {
            System.setProperty("boogoo.host", "127.0.0.1");
            rooms = new RoomServer();
            System.setProperty("boogoo.room.port", String.valueOf(rooms.start(0)));
            backend = BackendServer.start(0);
            System.setProperty("boogoo.rest.port", String.valueOf(backend.port()));
            im = new ImServer(new TokenCheck() {
                @Override
                public boolean isValid(String userid, String token) {
                    return backend.store.tokenValid(userid, token);
                }
            });
            System.setProperty("boogoo.im.port", String.valueOf(startBelowEphemeralPorts(im)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the IM server on a port below the system's ephemeral range. A test stops it and starts it again on its
     * port; meanwhile the app keeps reconnecting, and a connect to a free ephemeral port can be given that same port
     * as its own end (a socket connected to itself), which then holds the port.
     */
    private static int startBelowEphemeralPorts(ImServer server) throws IOException {
        int ephemeralLow = 32768;
        try {
            ephemeralLow = Integer.parseInt(java.nio.file.Files.readAllLines(
                    java.nio.file.Paths.get("/proc/sys/net/ipv4/ip_local_port_range")).get(0).trim().split("\\s+")[0]);
        } catch (IOException | RuntimeException e) {
            // not Linux: keep the usual bound
        }
        int low = Math.max(1024, ephemeralLow - 10000);
        java.util.Random random = new java.util.Random();
        for (int tries = 1; ; tries++) {
            try {
                return server.start(low + random.nextInt(Math.max(1, ephemeralLow - low)));
            } catch (java.net.BindException e) {
                if (tries == 100) {
                    throw e;
                }
            }
        }
    }

    @org.junit.Before
    public void showLogWhenAsked() throws Exception {
        if (Boolean.getBoolean("log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        // ButterKnife's click guard is static: a test that ends right after a click leaves it shut
        // (a device's looper would open it again), which would swallow the next test's clicks.
        java.lang.reflect.Field armed = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        armed.setAccessible(true);
        armed.setBoolean(null, true);
    }

    /**
     * Lets the app's requests still on their way finish inside the test that made them, so that
     * their answers don't reach the next test's screens (a device runs one app at a time).
     */
    @org.junit.After
    public void finishRequestsInFlight() throws Exception {
        settleRequests();
    }

    /** Waits until the app has no request on its way and their answers have been delivered. */
    protected static void settleRequests() throws Exception {
        java.lang.reflect.Field field = com.app.boogoo.network.RetrofitFactory.class.getDeclaredField("httpClient");
        field.setAccessible(true);
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) field.get(null);
        long end = System.currentTimeMillis() + 5000;
        int quiet = 0;
        while (client != null && quiet < 5 && System.currentTimeMillis() < end) {
            // a finished call still parses and posts its answer: wait until it stays quiet a while
            quiet = client.dispatcher().runningCallsCount() > 0 ? 0 : quiet + 1;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs a seeded user in (password "123456") at the replacement server and stores the answer in the
     * app's database, as the app's log-in does; returns the stored user.
     */
    protected static BasicUserInfoDBModel signIn(String phone) throws Exception {
        java.net.URL url = new java.net.URL("http://127.0.0.1:" + backend.port() + "/user/LoginPwd?phone=" + phone
                + "&password=" + Md5Encoder.encode("123456"));
        try (java.io.InputStreamReader in = new java.io.InputStreamReader(url.openStream(), "UTF-8")) {
            CommonParseListBean<BasicUserInfoDBModel> answer = new Gson().fromJson(in,
                    new TypeToken<CommonParseListBean<BasicUserInfoDBModel>>() {
                    }.getType());
            BasicUserInfoDBModel user = answer.data.get(0);
            BasicUserInfoManager.getInstance().insert(user);
            return user;
        }
    }

    private static final java.util.concurrent.atomic.AtomicInteger PHONES = new java.util.concurrent.atomic.AtomicInteger();

    /** Calls the replacement server over HTTP; answers its JSON. */
    protected static JsonObject call(String path, String... keyValues) throws Exception {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            query.append(i == 0 ? "?" : "&").append(keyValues[i]).append('=')
                    .append(java.net.URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        java.net.URL url = new java.net.URL("http://127.0.0.1:" + backend.port() + "/" + path + query);
        try (java.io.InputStreamReader in = new java.io.InputStreamReader(url.openStream(), "UTF-8")) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /** Signs a fresh user up at the server (image code, SMS code) and stores it as the app's log-in does. */
    protected static BasicUserInfoDBModel freshUser() throws Exception {
        String phone = "8613753" + String.format("%04d", PHONES.incrementAndGet());
        JsonObject code = call("user/CreateCheckCode").getAsJsonObject("data");
        String checkcode = code.get("checkcode").getAsString();
        call("user/SendPhoneCode", "phone", phone, "type", "0", "checkcode", checkcode,
                "photocode", backend.store.captchaText(checkcode));
        JsonObject reply = call("user/RegisterSm", "phone", phone, "code", backend.store.smsOutbox.get(phone),
                "password", Md5Encoder.encode("123456"));
        BasicUserInfoDBModel user = new Gson().fromJson(reply.getAsJsonArray("data").get(0),
                BasicUserInfoDBModel.class);
        user.loginType = "0";
        BasicUserInfoManager.getInstance().deleteAll();
        BasicUserInfoManager.getInstance().insert(user);
        return user;
    }

    /** The first view under root showing exactly this text, or null. */
    protected static android.view.View withText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View hit = withText(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The first view of this type under root, or null. */
    protected static <T extends android.view.View> T firstOf(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T hit = firstOf(group.getChildAt(i), type);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (the app's network calls come back on it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
