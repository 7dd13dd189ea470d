/*
 * Robolectric tests that walk through the app's account screens and check the screens started, the
 * toasts, the stored user and the server's state. The @Before method puts each test in a
 * signed-out state: no stored user, an empty started-service queue and ButterKnife clicks armed.
 * The helpers create users at the server, fill fields, read the image and SMS codes from
 * backend.store, and hand queued service intents to an IService. call, signIn, waitFor, backend
 * and im are not declared here, so they come from AppTestBase.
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
import android.view.View;
import android.widget.EditText;

import com.app.boogoo.activity.AccountAndSafeActivity;
import com.app.boogoo.activity.BindPhoneActivity;
import com.app.boogoo.activity.ChangePasswdActivity;
import com.app.boogoo.activity.FindPasswordActivity;
import com.app.boogoo.activity.GuideActivity;
import com.app.boogoo.activity.LoadingActivity;
import com.app.boogoo.activity.LoginActivity;
import com.app.boogoo.activity.NewSettingActivity;
import com.app.boogoo.activity.RegistActivity;
import com.app.boogoo.activity.SetPasswordActivity;
import com.app.boogoo.activity.TabMainActivity;
import com.app.boogoo.activity.UpdatePasswordActivity;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.services.IService;
import com.app.boogoo.util.UserInfoPrefs;
import com.app.libcommon.crypto.digest.Md5Encoder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** Start-up, log-in, sign-up, passwords, account overview and log-out, against the replacement servers. */
public class AccountJobsTest extends AppTestBase {
    /**
     * Seeded from the clock modulo 1,000,000 so that runs started at different times begin at
     * different numbers, avoiding phones registered by earlier runs; static, so all tests in the
     * class share one sequence.
     */
    private static final AtomicInteger nextPhone = new AtomicInteger((int) (System.currentTimeMillis() % 1000000));

    @Before
    public void signedOut() {
        // The stored user is cleared both in the database and in the static cache, since either
        // could make a screen think it is signed in.
        BasicUserInfoManager.getInstance().deleteAll();
        BasicUserInfoManager.cachedUserInfo = null;
        // The guide test expects this flag to be set back to true once the first run is done.
        UserInfoPrefs.getInstance().putValue(App.appContext, "isFirst", true);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains the started-service queue so that runServiceCommands later sees only the intents
        // of the current test.
        while (app.getNextStartedService() != null) {
            // the app's own start of IService, and anything an earlier test left
        }
        // ButterKnife ignores clicks until a click of an earlier test (whose looper was dropped) re-arms it.
        try {
            // Sets the static field "enabled" to true, so the first click of this test is not
            // swallowed.
            java.lang.reflect.Field armed = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            armed.setAccessible(true);
            armed.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails setup instead of letting tests run with clicks ignored.
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    /** A phone number no test used yet (11 digits, as the user types it). */
    private static String freshPhone() {
        // Numbers 137 plus eight digits: a counter at 123457 gives "13700123457"; the modulo keeps
        // the suffix to eight digits.
        return String.format("137%08d", nextPhone.incrementAndGet() % 100000000);
    }

    /** Signs up a new user at the server with the SMS code it sends (password "123456"); returns the phone typed. */
    private static String newUser() throws Exception {
        String phone = freshPhone();
        // The server keys phones with the "86" prefix; the code it sends appears in
        // backend.store.smsOutbox under that key and is used for RegisterSm.
        call("user/GetPhoneCode", "phone", "86" + phone);
        call("user/RegisterSm", "phone", "86" + phone, "code", backend.store.smsOutbox.get("86" + phone),
                "password", Md5Encoder.encode("123456"));
        return phone;
    }

    /** Logs phone in at the server and stores the user as the app's log-in does. */
    private static BasicUserInfoDBModel storeSignedIn(String phone) throws Exception {
        // Only adds the "86" prefix that the server expects.
        return signIn("86" + phone);
    }

    /** Hands the service commands the app sent so far to a running IService; returns their cmd numbers. */
    private static List<Integer> runServiceCommands(ServiceController<IService> service) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<Integer> cmds = new ArrayList<>();
        Intent intent;
        // Drains the queue; intents with any other action are consumed but not run.
        while ((intent = app.getNextStartedService()) != null) {
            if ("com.app.boogoo.ISERVICE_CMD_WAY".equals(intent.getAction())) {
                cmds.add(intent.getIntExtra("cmd", -1));
                // The start id is the number of commands handed over so far.
                service.get().onStartCommand(intent, 0, cmds.size());
            }
        }
        return cmds;
    }

    private static String nextScreen(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call looks at the next
        // started screen; null when none is left.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** No screen the activity started is the log-in screen. */
    private static void assertNotLoginScreen(Activity activity) {
        Intent next;
        // Drains every started intent, so any later log-in screen in the queue is also caught.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            assertFalse(next.toString(), next.getComponent() != null
                    && LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    /** Types into an EditText, or into the first EditText inside a composite field. */
    private static void type(Activity activity, int id, String text) {
        // findViewById returns composite layouts for some ids; firstEdit digs out the EditText
        // inside them.
        firstEdit(activity.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search in child order; null when the view tree holds no EditText.
     */
    private static EditText firstEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEdit(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String toast() {
        // Text of the most recent toast, or null if none was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts a screen with the intent another screen sent. */
    private static <T extends Activity> T open(Class<T> screen, Intent sent) {
        // Copies the sent intent and only changes its class, so the extras the first screen put in
        // reach the second; setup runs create, start and resume.
        return Robolectric.buildActivity(screen, new Intent(sent).setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    /** The image code the screen shows: the checkcode in the picture's address (null until it loads). */
    private static String shownImageCode(Activity activity) {
        com.facebook.drawee.view.SimpleDraweeView picture = activity.findViewById(R.id.code_img);
        // The matcher reads the hex digits after "checkcode=" from the controller's string form,
        // which contains the image address once a picture is set.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("checkcode=([0-9a-f]+)")
                .matcher(String.valueOf(picture.getController()));
        return m.find() ? m.group(1) : null;
    }

    /** Waits for the image code to load, types what its picture shows and waits for the SMS code field. */
    private static void passImageCode(Activity activity) throws Exception {
        // The answer comes from backend.store.captchaText for the code in the picture's address.
        waitFor(() -> shownImageCode(activity) != null);
        type(activity, R.id.img_verification_code_edit, backend.store.captchaText(shownImageCode(activity)));
        View smsField = activity.findViewById(R.id.verification_code);
        // The screen shows the SMS field only once the picture code checks, so waiting for it
        // confirms the check passed.
        waitFor(() -> smsField.getVisibility() == View.VISIBLE);
    }

    /** Presses "get code" and reads the SMS the server sent to 86+phone. */
    private static String requestSmsCode(Activity activity, String phone) throws Exception {
        // Removing the old entry first means a code left from an earlier request cannot be
        // mistaken for the one this press sends.
        backend.store.smsOutbox.remove("86" + phone);
        click(activity, R.id.get_verification_code);
        // The success toast shows the server has answered, so its SMS is in the outbox by the time
        // it is read.
        waitFor(() -> activity.getString(R.string.getcode_success).equals(toast()));
        return backend.store.smsOutbox.get("86" + phone);
    }

    /** Logs in to the server with a WeChat code, as LoginPresenter.loginWx does; returns the answer's user. */
    private static BasicUserInfoDBModel wxUser(String wxCode) throws Exception {
        // The answer's JSON is parsed into a CommonParseListBean; its first data entry is the
        // user.
        CommonParseListBean<BasicUserInfoDBModel> answer = new Gson().fromJson(call("user/LoginWx", "code", wxCode),
                new TypeToken<CommonParseListBean<BasicUserInfoDBModel>>() {
                }.getType());
        return answer.data.get(0);
    }

    /** Makes the WeChat app present on the device. */
    private static void installWeChat() {
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        // A bare PackageInfo under that name is enough for a package-manager lookup of it to
        // succeed.
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat answers a login with the code: it opens the app's wxapi.WXEntryActivity with the answer. */
    private static void weChatAnswers(String wxCode) {
        // The intent names the entry activity by class name; its extras carry the command type and
        // the code.
        Intent answer = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.app.boogoo.wxapi.WXEntryActivity")
                .putExtra("_wxapi_command_type", 1).putExtra("_wxapi_sendauth_resp_token", wxCode);
        // Fails if the manifest does not declare the entry activity, since a real answer could not
        // then arrive.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(answer, 0));
        // setup creates and resumes the entry activity, which handles the answer as it starts.
        Robolectric.buildActivity(com.app.boogoo.wxapi.WXEntryActivity.class, answer).setup();
    }

    /** Presses the view, then lets the main thread run what the press posted (ButterKnife re-arms its clicks so). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs what the click posted, including ButterKnife re-arming its
        // click guard.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    // ---- launch and first-run guide ----

    @Test
    public void launchCachesTheWelcomeImageAndSyncsTheSignedInAccount() throws Exception {
        // A signed-in user is needed so that launch also syncs the account through IService.
        BasicUserInfoDBModel user = storeSignedIn(newUser());
        File cached = new File(App.getInstance().getBogouDir() + "/welcome.jpg");
        // Deleting the cached file and resetting the image version to 0 forces this launch to
        // download the welcome image.
        cached.delete();
        UserInfoPrefs.getInstance().putValue(App.appContext, "HOMEIMAGEVERSION", 0);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The loading screen has finished its work once it starts the next screen.
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        assertTrue(cached.exists());
        assertEquals(TabMainActivity.class.getName(), nextScreen(loading));

        ServiceController<IService> service = Robolectric.buildService(IService.class).create();
        List<Integer> cmds = runServiceCommands(service);
        // Both commands 256 and 258 must be among those the app queued; the list is printed if
        // not.
        assertTrue(cmds.toString(), cmds.contains(256) && cmds.contains(258));
        // The server must have registered a device for the user and the IM connection must be
        // logged in.
        waitFor(() -> backend.store.devices.containsKey(user.userid) && im.isLoggedIn(user.userid));
    }

    @Test
    public void laterLaunchShowsTheCachedWelcomeImageWithoutDownloadingIt() throws Exception {
        UserInfoPrefs.getInstance().putValue(App.appContext, "HOMEIMAGEVERSION", 0);
        LoadingActivity first = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        File cached = new File(App.getInstance().getBogouDir() + "/welcome.jpg");
        // The second launch must not rewrite the file, so its modification time stays the same.
        long savedAt = cached.lastModified();
        assertTrue(cached.exists());
        assertEquals(TabMainActivity.class.getName(), nextScreen(first));

        LoadingActivity later = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        android.widget.ImageView welcome = later.findViewById(R.id.bg);
        // The welcome picture is shown from the cached file before the next screen opens.
        waitFor(() -> welcome.getDrawable() != null);
        waitFor(() -> shadowOf(later).peekNextStartedActivity() != null);
        assertEquals(savedAt, cached.lastModified());
        assertEquals(TabMainActivity.class.getName(), nextScreen(later));
    }

    @Test
    public void guideEnterButtonOpensTheMainTabsAndMarksTheFirstRunDone() throws Exception {
        // Set to false first so that the assert at the end shows the guide itself wrote true.
        UserInfoPrefs.getInstance().putValue(App.appContext, "isFirst", false);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        View enter = guide.findViewById(R.id.welcome_btn);
        // The enter button is visible on the page at index 2 and hidden on the page at index 1.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2);
        enter.performClick();
        assertEquals(TabMainActivity.class.getName(), nextScreen(guide));
        assertTrue(UserInfoPrefs.getInstance().getBoolean(App.appContext, "isFirst", false));
        // The guide closes itself after opening the main tabs.
        assertTrue(guide.isFinishing());
    }

    // ---- main tab navigation ----

    @Test
    public void cartAndMeTabsAskALoggedOutUserToLogIn() throws Exception {
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        click(main, R.id.shoppingmall_btn);
        // The mall tab can be opened while signed out.
        assertTrue(main.findViewById(R.id.shoppingmall_btn).isSelected());
        click(main, R.id.shoppingcart_btn);
        // The cart tab opens the log-in screen instead of switching; the me tab below does the
        // same, and the mall tab stays selected.
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        click(main, R.id.personal_btn);
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        assertTrue(main.findViewById(R.id.shoppingmall_btn).isSelected());
    }

    @Test
    public void signedInUserSwitchesToCartAndMe() throws Exception {
        storeSignedIn(newUser());
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        click(main, R.id.shoppingcart_btn);
        assertTrue(main.findViewById(R.id.shoppingcart_btn).isSelected());
        click(main, R.id.personal_btn);
        assertTrue(main.findViewById(R.id.personal_btn).isSelected());
        // With a stored user, neither the cart nor the me tab starts the log-in screen.
        assertNotLoginScreen(main);
        click(main, R.id.main_btn);
        assertTrue(main.findViewById(R.id.main_btn).isSelected());
    }

    // ---- log in with phone and password ----

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        String phone = newUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A plain password log-in does not ask for a picture code.
        assertFalse(login.findViewById(R.id.img_verification_code_edit).isShown()); // no picture code asked
        type(login, R.id.phone_edit, phone);
        type(login, R.id.password_edit, "123456");
        // the password starts hidden; 显示 shows it, 隐藏 hides it again
        android.widget.TextView password = (android.widget.TextView) login.findViewById(R.id.password_edit);
        // The toggle must switch the field to plain text input and back to hidden.
        assertTrue(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        click(login, R.id.show_password);
        assertFalse(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT, password.getInputType() & android.text.InputType.TYPE_MASK_CLASS);
        click(login, R.id.show_password);
        assertTrue(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        click(login, R.id.login_btn);
        waitFor(() -> login.isFinishing());
        BasicUserInfoDBModel stored = BasicUserInfoManager.getInstance().getUserInfo();
        // The stored user is the one the server holds for that phone.
        assertEquals(backend.store.userByPhone("86" + phone).get("userid"), stored.userid);
        // Password log-in is stored with loginType "0"; the WX log-in test expects "2".
        assertEquals("0", stored.loginType);
        List<Integer> cmds = runServiceCommands(Robolectric.buildService(IService.class).create());
        // Exactly one service command, 256, is queued after the log-in.
        assertEquals(1, cmds.size());
        assertEquals(256, (int) cmds.get(0));
    }

    @Test
    public void logInChecksTheFieldsAndShowsTheServerRefusal() throws Exception {
        String phone = newUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_btn);
        // Each press checks one missing or wrong field in turn: no phone, a short phone, no
        // password.
        assertEquals(login.getString(R.string.not_input_phone), toast());
        type(login, R.id.phone_edit, "1380000");
        click(login, R.id.login_btn);
        assertEquals("请正确输入手机号", toast());
        type(login, R.id.phone_edit, phone);
        click(login, R.id.login_btn);
        assertEquals("请输入密码", toast());
        type(login, R.id.password_edit, "654321");
        click(login, R.id.login_btn);
        // A wrong password is refused by the server; the screen stays open and nothing is stored.
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertNull(BasicUserInfoManager.getInstance().getUserInfo());
    }

    // ---- WeChat log-in, binding a phone on the first one ----

    @Test
    public void firstWeChatLogInAsksToBindAPhone() throws Exception {
        installWeChat();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the app installed, the WX log-in button is visible.
        assertEquals(View.VISIBLE, login.findViewById(R.id.wechat_login_btn).getVisibility());
        click(login, R.id.wechat_login_btn);
        // freshPhone makes the code unique within the run, so the server sees a new WX account.
        String wxCode = "wx" + freshPhone();
        weChatAnswers(wxCode);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(com.app.boogoo.activity.WeChatLoginBingPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The bind screen receives the code and the server's user for the next step.
        assertEquals(wxCode, next.getStringExtra("wxcode"));
        assertNotNull(next.getSerializableExtra("userinfo"));
        // Nothing is stored until a phone is bound.
        assertNull(BasicUserInfoManager.getInstance().getUserInfo());
    }

    @Test
    public void weChatLogInOfABoundAccountLogsStraightIn() throws Exception {
        String wxCode = "wx" + freshPhone();
        BasicUserInfoDBModel wx = wxUser(wxCode);
        String phone = freshPhone();
        call("user/GetPhoneCode", "phone", "86" + phone);
        // Binds a phone to the WX account at the server first, so the app's WX log-in finds it
        // already bound.
        call("user/UserBindingAccounts", "type", "1", "userid", wx.userid, "token", wx.token, "accounts", "86" + phone,
                "code", backend.store.smsOutbox.get("86" + phone), "password", "MTIzNDU2");
        installWeChat();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.wechat_login_btn);
        weChatAnswers(wxCode);
        waitFor(() -> login.isFinishing());
        assertEquals(wx.userid, BasicUserInfoManager.getInstance().getUserInfo().userid);
        assertEquals("2", BasicUserInfoManager.getInstance().getUserInfo().loginType);
        // A bound WX log-in queues only command 256, as the password log-in does.
        assertEquals(Collections.singletonList(256), runServiceCommands(Robolectric.buildService(IService.class).create()));
    }

    @Test
    public void weChatButtonIsHiddenWithoutWeChat() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, login.findViewById(R.id.wechat_login_btn).getVisibility());
        // The heading above the other log-in buttons is hidden along with the only button.
        assertFalse(login.findViewById(R.id.other_login_text).isShown()); // no heading over nothing
    }

    @Test
    public void firstWeChatLogInBindsThePhoneThenSetsThePassword() throws Exception {
        String wxCode = "wx" + freshPhone();
        BasicUserInfoDBModel wx = wxUser(wxCode);
        // Extras as the log-in screen sends them in firstWeChatLogInAsksToBindAPhone.
        Intent sent = new Intent().putExtra("wxcode", wxCode).putExtra("userinfo", wx);
        com.app.boogoo.activity.WeChatLoginBingPhoneActivity bind = open(com.app.boogoo.activity.WeChatLoginBingPhoneActivity.class, sent);
        String phone = freshPhone();
        type(bind, R.id.phone_edit, phone);
        passImageCode(bind);
        type(bind, R.id.phone_verification_code_edit, requestSmsCode(bind, phone));
        // After the phone and SMS code are checked, the bind screen moves on to setting a
        // password.
        click(bind, R.id.right_btn);
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(com.app.boogoo.activity.SetPasswordActivity.class.getName(), next.getComponent().getClassName());

        com.app.boogoo.activity.SetPasswordActivity set = open(com.app.boogoo.activity.SetPasswordActivity.class, next);
        type(set, R.id.password_edit, "abc123");
        type(set, R.id.confirm_password_edit, "abc124");
        click(set, R.id.right_btn);
        // Mismatched passwords are refused locally with a toast.
        assertEquals("请两次输入密码保持一致。", toast());
        type(set, R.id.confirm_password_edit, "abc123");
        click(set, R.id.right_btn);
        waitFor(() -> set.isFinishing());
        assertEquals(wx.userid, BasicUserInfoManager.getInstance().getUserInfo().userid);
        // The server must now map the phone to the WX user, and the new password must log that
        // phone in (answer code "1000").
        assertEquals(wx.userid, backend.store.userByPhone("86" + phone).get("userid"));
        assertEquals("1000", call("user/LoginPwd", "phone", "86" + phone, "password", Md5Encoder.encode("abc123")).get("code").getAsString());
    }

    @Test
    public void bindPhoneChecksThePhoneAndTheCodes() throws Exception {
        // A placeholder code and an empty user are enough, since only the screen's own checks are
        // exercised.
        com.app.boogoo.activity.WeChatLoginBingPhoneActivity bind = open(com.app.boogoo.activity.WeChatLoginBingPhoneActivity.class,
                new Intent().putExtra("wxcode", "wx0").putExtra("userinfo", new BasicUserInfoDBModel()));
        click(bind, R.id.right_btn);
        assertEquals("请输入要绑定的手机号码", toast());
        type(bind, R.id.phone_edit, "138");
        click(bind, R.id.right_btn);
        assertEquals("请输入正确的手机号码", toast());
        type(bind, R.id.phone_edit, freshPhone());
        click(bind, R.id.right_btn);
        assertEquals("请输入手机验证码", toast());
        click(bind, R.id.get_verification_code);
        assertEquals("请输入图形验证码", toast());
        waitFor(() -> shownImageCode(bind) != null);
        // Types "1111" when the right answer is "0000" and "0000" otherwise, so the typed code is
        // always wrong.
        type(bind, R.id.img_verification_code_edit, "0000".equals(backend.store.captchaText(shownImageCode(bind))) ? "1111" : "0000");
        click(bind, R.id.get_verification_code);
        waitFor(() -> "图形验证码错误".equals(toast()));
        // After the refusal the get-code button is still enabled, so the user can try again.
        assertTrue(bind.findViewById(R.id.get_verification_code).isEnabled());
    }

    // ---- register with phone ----

    @Test
    public void smsCodeSectionShowsOnceThePictureCodeChecks() throws Exception {
        RegistActivity regist = open(RegistActivity.class, new Intent());
        // The SMS code field stays hidden until the picture code checks.
        assertFalse(regist.findViewById(R.id.phone_verification_code_edit).isShown());
        passImageCode(regist);
        assertTrue(regist.findViewById(R.id.phone_verification_code_edit).isShown());
        assertTrue(regist.findViewById(R.id.get_verification_code).isShown());
    }

    @Test
    public void registerWithPhone() throws Exception {
        RegistActivity regist = open(RegistActivity.class, new Intent());
        String phone = freshPhone();
        type(regist, R.id.phone_edit, phone);
        passImageCode(regist);
        type(regist, R.id.phone_verification_code_edit, requestSmsCode(regist, phone));
        type(regist, R.id.password_edit, "pass88");
        type(regist, R.id.confirm_password_edit, "pass88");
        // The registration is submitted with the login_btn id on this screen.
        click(regist, R.id.login_btn);
        waitFor(() -> regist.isFinishing());
        Object userid = backend.store.userByPhone("86" + phone).get("userid");
        assertEquals(userid, BasicUserInfoManager.getInstance().getUserInfo().userid);
        // The new account's password must work at the server, and the app queues command 256 once,
        // as after a log-in.
        assertEquals("1000", call("user/LoginPwd", "phone", "86" + phone, "password", Md5Encoder.encode("pass88")).get("code").getAsString());
        assertEquals(Collections.singletonList(256), runServiceCommands(Robolectric.buildService(IService.class).create()));
    }

    @Test
    public void registerChecksEachFieldAndTheAgreement() throws Exception {
        RegistActivity regist = open(RegistActivity.class, new Intent());
        String phone = freshPhone();
        type(regist, R.id.phone_edit, phone);
        click(regist, R.id.login_btn);
        // Each press checks one more field: code, password, repeat password, matching passwords,
        // then the agreement box.
        assertEquals("请输入验证码", toast());
        passImageCode(regist);
        type(regist, R.id.phone_verification_code_edit, requestSmsCode(regist, phone));
        click(regist, R.id.login_btn);
        assertEquals("请输入密码", toast());
        type(regist, R.id.password_edit, "pass88");
        click(regist, R.id.login_btn);
        assertEquals("请再次输入密码", toast());
        type(regist, R.id.confirm_password_edit, "pass89");
        click(regist, R.id.login_btn);
        assertEquals("两次输入密码不相同", toast());
        type(regist, R.id.confirm_password_edit, "pass88");
        // This click unticks the agreement box, which the next toast shows.
        click(regist, R.id.user_agreement_check);
        click(regist, R.id.login_btn);
        assertEquals("请勾选用户协议", toast());
        // a changed picture code hides the SMS row again, and the code typed before no longer counts
        type(regist, R.id.img_verification_code_edit, "abc");
        click(regist, R.id.login_btn);
        assertEquals("请输入验证码", toast());
        // None of the refused submissions created an account.
        assertNull(backend.store.userByPhone("86" + phone));
        click(regist, R.id.user_agreement);
        // The agreement link opens the web view screen.
        assertEquals(WebViewActivity.class.getName(), nextScreen(regist));
    }

    @Test
    public void registerWithAWrongSmsCodeIsRefused() throws Exception {
        RegistActivity regist = open(RegistActivity.class, new Intent());
        String phone = freshPhone();
        type(regist, R.id.phone_edit, phone);
        passImageCode(regist);
        String sms = requestSmsCode(regist, phone);
        // Same trick as for the picture code: the typed SMS code is always wrong.
        type(regist, R.id.phone_verification_code_edit, sms.equals("0000") ? "1111" : "0000");
        type(regist, R.id.password_edit, "pass88");
        type(regist, R.id.confirm_password_edit, "pass88");
        click(regist, R.id.login_btn);
        waitFor(() -> "短信验证码错误".equals(toast()));
        assertNull(backend.store.userByPhone("86" + phone));
        assertFalse(regist.isFinishing());
    }

    // ---- forgotten password ----

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        String phone = newUser();
        FindPasswordActivity find = open(FindPasswordActivity.class, new Intent());
        type(find, R.id.phone_edit, phone);
        passImageCode(find);
        type(find, R.id.phone_verification_code_edit, requestSmsCode(find, phone));
        click(find, R.id.right_btn);
        // The reset screen is opened for a result; the test waits until it has been started.
        waitFor(() -> shadowOf(find).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(find).getNextStartedActivityForResult();
        // The request code the find screen is expected to use for the reset screen.
        assertEquals(30003, next.requestCode);
        SetPasswordActivity set = open(SetPasswordActivity.class, next.intent);
        type(set, R.id.password_edit, "newpw1");
        type(set, R.id.confirm_password_edit, "newpw1");
        click(set, R.id.right_btn);
        waitFor(() -> set.isFinishing());
        assertEquals("修改成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // Delivering RESULT_OK back to the find screen must close it.
        shadowOf(find).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(find.isFinishing());
        // The new password must now log in at the server.
        assertEquals("1000", call("user/LoginPwd", "phone", "86" + phone, "password", Md5Encoder.encode("newpw1")).get("code").getAsString());
    }

    @Test
    public void resetCodeIsNotSentForAnUnknownPhoneAndAWrongCodeStops() throws Exception {
        FindPasswordActivity find = open(FindPasswordActivity.class, new Intent());
        String phone = freshPhone();
        type(find, R.id.phone_edit, phone);
        passImageCode(find);
        click(find, R.id.get_verification_code);
        // No code is sent for a phone the server does not know.
        waitFor(() -> "用户不存在".equals(toast()));
        assertTrue(find.findViewById(R.id.get_verification_code).isEnabled());
        // A code is typed although none was sent; the server refuses it and no reset screen is
        // opened.
        type(find, R.id.phone_verification_code_edit, "1234");
        click(find, R.id.right_btn);
        waitFor(() -> "短信验证码错误".equals(toast()));
        assertNull(shadowOf(find).getNextStartedActivityForResult());
    }

    // ---- quick log-in with an SMS code, binding a phone ----

    private static BindPhoneActivity openBindPhone(int bindPhoneType) {
        // The same screen serves quick log-in (bindPhoneType -1) and binding from the account
        // overview (bindPhoneType 2).
        return open(BindPhoneActivity.class, new Intent().putExtra("title", "手机快捷登录")
                .putExtra("buttonText", "登录").putExtra("bindPhoneType", bindPhoneType));
    }

    /** Types the phone, asks for its code, types the code the server sent, presses the button and waits for the screen to close. */
    private static void submitWithItsSmsCode(BindPhoneActivity screen, String phone) throws Exception {
        type(screen, R.id.bindphone_phone, phone);
        ((com.app.boogoo.widget.InfomationEditLayout) screen.findViewById(R.id.bindphone_verifycode)).getButton().performClick();
        waitFor(() -> screen.getString(R.string.getcode_success).equals(toast()));
        type(screen, R.id.bindphone_verifycode, backend.store.smsOutbox.get("86" + phone));
        click(screen, R.id.bindphone_login);
        waitFor(() -> screen.isFinishing());
    }

    @Test
    public void quickLogInWithAnSmsCode() throws Exception {
        String phone = newUser();
        BindPhoneActivity quick = openBindPhone(-1);
        submitWithItsSmsCode(quick, phone);
        assertEquals(backend.store.userByPhone("86" + phone).get("userid"), BasicUserInfoManager.getInstance().getUserInfo().userid);
        assertEquals(Collections.singletonList(256), runServiceCommands(Robolectric.buildService(IService.class).create()));
    }

    @Test
    public void quickLogInChecksThePhoneAndTheCode() throws Exception {
        BindPhoneActivity quick = openBindPhone(-1);
        com.app.boogoo.widget.InfomationEditLayout code = quick.findViewById(R.id.bindphone_verifycode);
        // An 11-digit number starting "12" is refused before any code is sent, and the button
        // stays enabled.
        type(quick, R.id.bindphone_phone, "12345678901");
        code.getButton().performClick();
        assertEquals(quick.getString(R.string.not_input_phone), toast());
        assertTrue(code.getButton().isEnabled());
        type(quick, R.id.bindphone_phone, "1380000");
        click(quick, R.id.bindphone_login);
        assertEquals("请正确输入手机号", toast());
        type(quick, R.id.bindphone_phone, freshPhone());
        // A 3-digit code is refused locally; the 4-digit one then goes to the server, which
        // refuses it.
        type(quick, R.id.bindphone_verifycode, "123");
        click(quick, R.id.bindphone_login);
        assertEquals(quick.getString(R.string.not_input_verifyCode), toast());
        type(quick, R.id.bindphone_verifycode, "1234");
        click(quick, R.id.bindphone_login);
        waitFor(() -> "短信验证码错误".equals(toast()));
        // Nothing is stored after the refused code.
        assertNull(BasicUserInfoManager.getInstance().getUserInfo());

        // 用户协议 opens the agreement this app's server serves
        click(quick, R.id.user_agreement);
        // The web view screen receives its parameters under this extra key; its URL must be the
        // agreement address in AppConfig.
        WebViewParam agreement = shadowOf(quick).getNextStartedActivity()
                .getParcelableExtra("com_framework_app_UI_2_UI_KEY_OBJECT");
        assertEquals(AppConfig.USER_AGREEMENT_URL, agreement.getUrl());
    }

    // ---- change password in the settings ----

    @Test
    public void changePasswordFromTheSettings() throws Exception {
        String phone = newUser();
        // A signed-in user is needed for the settings to offer the change-password screen.
        storeSignedIn(phone);
        NewSettingActivity settings = open(NewSettingActivity.class, new Intent());
        click(settings, R.id.edit_infomation_update_passwd);
        UpdatePasswordActivity update = open(UpdatePasswordActivity.class, shadowOf(settings).getNextStartedActivity());
        type(update, R.id.now_password_edit, "123456");
        type(update, R.id.new_password_edit, "abcdef");
        type(update, R.id.confirm_new_password_edit, "abcdef");
        click(update, R.id.right_btn);
        waitFor(() -> update.isFinishing());
        assertEquals("修改成功", toast());
        // After the change, the new password logs in at the server.
        assertEquals("1000", call("user/LoginPwd", "phone", "86" + phone, "password", Md5Encoder.encode("abcdef")).get("code").getAsString());
    }

    @Test
    public void changePasswordChecksTheFieldsAndTheCurrentPassword() throws Exception {
        storeSignedIn(newUser());
        UpdatePasswordActivity update = open(UpdatePasswordActivity.class, new Intent());
        click(update, R.id.right_btn);
        // Each press checks one more field: current, new, repeated new, then matching new
        // passwords.
        assertEquals("请输入当前密码", toast());
        type(update, R.id.now_password_edit, "654321");
        click(update, R.id.right_btn);
        assertEquals("请输入新密码", toast());
        type(update, R.id.new_password_edit, "abcdef");
        click(update, R.id.right_btn);
        assertEquals("请再次输入新密码", toast());
        type(update, R.id.confirm_new_password_edit, "abcdeg");
        click(update, R.id.right_btn);
        assertEquals("两次密码输入不一致", toast());
        type(update, R.id.confirm_new_password_edit, "abcdef");
        click(update, R.id.right_btn);
        // With all fields filled, a wrong current password is refused by the server and the screen
        // stays open.
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(update.isFinishing());
        click(update, R.id.forgot_password);
        // The forgot-password link opens the find-password screen.
        assertEquals(FindPasswordActivity.class.getName(), nextScreen(update));
    }

    // ---- account overview and the old change-password screen ----

    @Test
    public void accountOverviewOfABoundPhoneLeadsToTheOldChangePasswordScreen() throws Exception {
        String phone = newUser();
        storeSignedIn(phone);
        AccountAndSafeActivity safe = open(AccountAndSafeActivity.class, new Intent());
        View changePassword = safe.findViewById(R.id.account_safe_changepwd);
        waitFor(() -> changePassword.getVisibility() == View.VISIBLE);
        // The safety level text holds this character for an account with a bound phone; the
        // phone-less account in the next test shows a different one.
        assertTrue(((android.widget.TextView) safe.findViewById(R.id.account_safe_level_text)).getText().toString().contains("高"));
        android.widget.TextView bound = ((com.app.boogoo.widget.InfomationLayout)
                safe.findViewById(R.id.account_safe_bindphone)).getInfoView();
        // The bound phone is shown masked: "13700123457" becomes "137****3457".
        waitFor(() -> (phone.substring(0, 3) + "****" + phone.substring(7)).equals(bound.getText().toString()));
        click(safe, R.id.account_safe_changepwd);
        ChangePasswdActivity change = open(ChangePasswdActivity.class, shadowOf(safe).getNextStartedActivity());
        type(change, R.id.change_passwd_oldpwd, "123456");
        type(change, R.id.change_passwd_newpwd, "123456");
        click(change, R.id.change_passwd_login);
        // A new password equal to the old one is refused locally.
        assertEquals("新密码与旧密码不能相同！", toast());
        type(change, R.id.change_passwd_newpwd, "qwe");
        // A 3-character new password disables the submit button.
        assertFalse(change.findViewById(R.id.change_passwd_login).isEnabled());
        type(change, R.id.change_passwd_newpwd, "qwerty");
        click(change, R.id.change_passwd_login);
        waitFor(() -> change.isFinishing());
        assertEquals("修改成功", toast());
        assertEquals("1000", call("user/LoginPwd", "phone", "86" + phone, "password", Md5Encoder.encode("qwerty")).get("code").getAsString());
    }

    @Test
    public void accountOverviewWithoutAPhoneBindsOne() throws Exception {
        BasicUserInfoDBModel wx = wxUser("wx" + freshPhone());
        // The WX user is stored locally as if it had logged in, with no phone bound.
        BasicUserInfoManager.getInstance().insert(wx);
        AccountAndSafeActivity safe = open(AccountAndSafeActivity.class, new Intent());
        android.widget.TextView level = safe.findViewById(R.id.account_safe_level_text);
        waitFor(() -> level.getText().toString().contains("低"));
        // Without a phone, the change-password row is hidden.
        assertEquals(View.GONE, safe.findViewById(R.id.account_safe_changepwd).getVisibility());
        click(safe, R.id.account_safe_bindphone);
        Intent next = shadowOf(safe).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The overview opens the bind screen in its binding mode, bindPhoneType 2.
        assertEquals(2, next.getIntExtra("bindPhoneType", -1));
        BindPhoneActivity bind = open(BindPhoneActivity.class, next);
        String phone = freshPhone();
        submitWithItsSmsCode(bind, phone);
        // The server now maps the phone to the WX user, and a reopened overview shows the level of
        // a bound account.
        assertEquals(wx.userid, backend.store.userByPhone("86" + phone).get("userid"));
        android.widget.TextView levelAfter = open(AccountAndSafeActivity.class, new Intent()).findViewById(R.id.account_safe_level_text);
        waitFor(() -> levelAfter.getText().toString().contains("高"));
    }

    // ---- log out, forced log-out ----

    @Test
    public void logOutFromTheSettings() throws Exception {
        storeSignedIn(newUser());
        // The service is created before logging out and destroyed at the end of the test.
        ServiceController<IService> service = Robolectric.buildService(IService.class).create();
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        click(main, R.id.personal_btn);
        NewSettingActivity settings = open(NewSettingActivity.class, new Intent());
        click(settings, R.id.logout_btn);
        android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Log-out asks for confirmation first; the positive button confirms.
        assertEquals("是否退出当前账号？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> settings.isFinishing());
        assertNull(BasicUserInfoManager.getInstance().getUserInfo());
        // After log-out the main screen is back on the home tab and the me tab is no longer
        // selected.
        assertTrue(main.findViewById(R.id.main_btn).isSelected());
        assertFalse(main.findViewById(R.id.personal_btn).isSelected());
        service.destroy();
    }

    @Test
    public void anInvalidTokenLogsTheUserOutToTheLogInScreen() throws Exception {
        String phone = newUser();
        storeSignedIn(phone);
        // Logs the same phone in again at the server; the test relies on this making the token
        // stored by storeSignedIn invalid.
        call("user/LoginPwd", "phone", "86" + phone, "password", Md5Encoder.encode("123456"));
        ServiceController<IService> service = Robolectric.buildService(IService.class).create();
        open(AccountAndSafeActivity.class, new Intent());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Opening a screen that uses the stale token must clear the stored user.
        waitFor(() -> BasicUserInfoManager.getInstance().getUserInfo() == null);
        // The log-in screen is started from the application, not from the account screen, so the
        // application's queue is read.
        Intent next = app.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        service.destroy();
    }

    @Test
    public void aLogInElsewhereKicksTheUserOutAfterTheNotice() throws Exception {
        BasicUserInfoDBModel user = storeSignedIn(newUser());
        ServiceController<IService> service = Robolectric.buildService(IService.class).create();
        // Sends the service a start command 256 directly, carrying the user's id and token, so the
        // IM connection logs in.
        service.get().onStartCommand(com.app.boogoo.services.ServiceCmdIntents.createIntentWithParcelable(
                "com.app.boogoo.ISERVICE_CMD_WAY", 256, "com_framework_app_UI_2_SERVICE_KEY1",
                new com.app.boogoo.bean.LoginServerModel(Long.parseLong(user.userid), user.token)), 0, 1);
        // Waits up to 10000 ms for the IM log-in.
        assertTrue(im.awaitLogin(user.userid, 10000));
        // The app's manifest must request SYSTEM_ALERT_WINDOW.
        assertTrue(java.util.Arrays.asList(RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                "com.app.boogoo", android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions)
                .contains(android.Manifest.permission.SYSTEM_ALERT_WINDOW));
        // im.kick must report 1 for this user.
        assertEquals(1, im.kick(user.userid));
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.AlertDialog notice = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.other_place_login_kick_out),
                shadowOf(notice).getMessage().toString());
        // The user is signed out only after the notice is confirmed.
        notice.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> BasicUserInfoManager.getInstance().getUserInfo() == null);
        // Confirming the notice opens the log-in screen from the application.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        service.destroy();
    }
}
