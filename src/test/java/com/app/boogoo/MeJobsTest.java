/*
 * Robolectric tests that drive the app's personal area from end to end: the personal centre tab,
 * settings and its profile editors, the photo album, followed anchors, watch footprints, fans,
 * system messages, feedback, web-page links, launcher links and the cache. Each test seeds a user
 * and the backend, either through call or by writing into backend.store under its lock. It then
 * opens a screen with Robolectric, taps views, runs the main looper and follows the intents a
 * screen starts into new activities, answering camera, album and crop requests by writing picture
 * files itself. Checks read view text, toasts and backend state, using waitFor where the app
 * answers asynchronously. The @Before method resets the signed-in user, external storage, the
 * camera resolver, the Gallery media provider and the picture dialog's static instance, and @After
 * clears the user again.
 */
package com.app.boogoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.boogoo.activity.AboutUsActivity;
import com.app.boogoo.activity.AnchorFollowActivity;
import com.app.boogoo.activity.EditPersonalInfoActivity;
import com.app.boogoo.activity.FeedbackActivity;
import com.app.boogoo.activity.FootPrintActivity;
import com.app.boogoo.activity.IronFansActivity;
import com.app.boogoo.activity.LoadingActivity;
import com.app.boogoo.activity.LoginActivity;
import com.app.boogoo.activity.MessageActivity;
import com.app.boogoo.activity.NewFeedbackActivity;
import com.app.boogoo.activity.NewSettingActivity;
import com.app.boogoo.activity.PersonalPhotoActivity;
import com.app.boogoo.activity.TabMainActivity;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.AppConfig;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.util.UserInfoPrefs;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The personal centre, profile, album, follows, footprints, fans, messages, feedback, links, settings. */
public class MeJobsTest extends AppTestBase {

    /**
     * Runs before every test so each one starts signed out: the stored user rows and the manager's
     * static cachedUserInfo are both cleared, so a user from an earlier test is found in neither
     * place.
     */
    @Before
    public void signedOut() throws Exception {
        BasicUserInfoManager.getInstance().deleteAll();
        BasicUserInfoManager.cachedUserInfo = null;
        // The "isFirst" preference is written to true for every test, so a value left by an
        // earlier test does not carry over.
        UserInfoPrefs.getInstance().putValue(App.appContext, "isFirst", true);
        // a phone with its storage in place (the camera/crop files live there)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // and a camera app
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        // A ResolveInfo names an activity only through its activityInfo, so both package and class
        // name are filled; registered for ACTION_IMAGE_CAPTURE, it makes that intent resolve to an
        // app under Robolectric's package manager.
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // and its media store (gallery pictures, file scans)
        Gallery.pictures.clear();
        // Gallery.pictures is static and outlives a test, so it is emptied first; the provider is
        // then registered under the authority "media", the one MediaStore's content URIs use, so
        // the app's gallery queries and MediaStore calls reach Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        // a new app process: the picture dialog's shared instance starts afresh
        java.lang.reflect.Field shared = com.app.boogoo.fragment.DialogSelectPhotoFragment.class.getDeclaredField("instance");
        // setAccessible lets the field be written from here whatever its declared access.
        shared.setAccessible(true);
        // Passing null as the target writes the static field; if "instance" were an instance field
        // this would throw NullPointerException instead.
        shared.set(null, null);
    }

    /**
     * Signs out again after each test in the same two steps as the setup, so the next test, in
     * this class or another sharing the process, does not inherit the user.
     */
    @After
    public void signOutForTheNextTests() {
        BasicUserInfoManager.getInstance().deleteAll();
        BasicUserInfoManager.cachedUserInfo = null;
    }

    // ---- helpers ----

    private static Map<String, Object> serverUser(BasicUserInfoDBModel user) {
        // Looks the user up in the backend's store by phone number; tests both read fields from
        // the answered map (nickname, sex, hometown, headurl) and write into it (diamonds),
        // expecting the app to see the written values on its next fetch.
        return backend.store.userByPhone(user.phoneNum);
    }

    /**
     * Follows anchorid as user through user/UserFollow with type "0"; asserting code "1000" stops
     * a test at this setup step if the backend refuses, rather than at a later count that would
     * then look wrong for another reason.
     */
    private static void follow(BasicUserInfoDBModel user, String anchorid) throws Exception {
        assertEquals("1000", call("user/UserFollow", "userid", user.userid, "token", user.token,
                "fuserid", anchorid, "type", "0").get("code").getAsString());
    }

    /** Taps a view and lets the main thread run what the tap posted. */
    private static void tap(View view) {
        // performClick answers false when the view has no click listener, so a tap on a view that
        // ignores clicks fails here with this message instead of passing silently.
        assertTrue("tap on a view that does nothing", view.performClick());
        // idle runs every message already due on the main looper without moving its clock, which
        // executes the commits, posted runnables and callbacks the click queued; work posted with
        // a delay needs frames.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the main looper's clock by 200 ms and runs everything that falls due in that time,
     * for delayed work that idle alone leaves waiting.
     */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The next screen the activity started (implicit intents such as permission asks skipped). */
    private static Intent nextScreen(Activity activity) {
        // getNextStartedActivity removes each intent it answers, so successive calls return
        // successive screens; intents without a component are skipped and lost, and an empty queue
        // ends in the AssertionError below.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        throw new AssertionError("no screen started");
    }

    /** Asserts that no screen of this kind was started since the last look. */
    private static void assertNoScreen(Activity activity, Class<?> screen) {
        // Drains the whole queue of recorded starts, failing on the first explicit intent for the
        // given class; starts of other screens are discarded, so a later nextScreen sees only what
        // is started after this call.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse("started " + next, next.getComponent() != null
                    && screen.getName().equals(next.getComponent().getClassName()));
        }
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and becoming visible,
     * so the returned screen has its views inflated for the taps that follow.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Builds an explicit intent for the screen with the application as context, for screens that
     * need no extras.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen the intent names, as the system does for an activity's startActivity. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Intent intent) throws Exception {
        // The screen class is loaded from the intent's component name; because of erasure the
        // unchecked cast is checked only where the caller assigns the result, so a screen of
        // another type fails there with ClassCastException.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /**
     * Scans every extra for a WebViewParam rather than reading one key, so the check holds
     * whatever key the app used; the first match in key-set order is answered.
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

    /** The first list (RecyclerView) under root. */
    private static RecyclerView firstList(View root) {
        // Depth-first in child order, testing the root before its children, so a list nested
        // inside another list's rows is never answered; null when the tree holds none.
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView hit = firstList(((ViewGroup) root).getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Row i of a list (laid out on a phone-sized screen first when it has not been yet). */
    private static View row(RecyclerView list, int i) {
        // Rows get view holders only after a layout pass, so when row i has none the list is
        // measured and laid out at exactly 1080 by 1920 to create holders for the rows that fit; a
        // row beyond that height still fails the assertion below.
        if (list.findViewHolderForAdapterPosition(i) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        // The message includes the adapter's item count, which tells a short list apart from rows
        // that were not laid out.
        assertNotNull("no row " + i + " of " + count(list), holder);
        return holder.itemView;
    }

    /**
     * An unset adapter counts as zero items, so a waitFor on a count keeps waiting until the
     * screen attaches its adapter.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Opens the personal centre tab of the main screen. */
    private static TabMainActivity openPersonalCentre() {
        // For a signed-in user the tab button shows the personal centre and frames gives its
        // delayed work 200 ms; for a guest the same tap starts LoginActivity instead, as the guest
        // test checks.
        TabMainActivity main = open(TabMainActivity.class);
        tap(main.findViewById(R.id.personal_btn));
        frames();
        return main;
    }

    private static com.app.boogoo.databinding.FragmentPersonalCenterBinding centre(TabMainActivity main) {
        // Only the activity's top-level fragments are searched, unlike find; the binding is taken
        // from the fragment's root view, where data binding keeps it.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.app.boogoo.fragment.PersonalCenterFragment) {
                return android.databinding.DataBindingUtil.getBinding(f.getView());
            }
        }
        throw new AssertionError("no personal centre");
    }

    /** The data-binding object a screen keeps in its field "binding". */
    @SuppressWarnings("unchecked")
    private static <T> T binding(Object screen) throws Exception {
        // Walks from the runtime class up through its superclasses and takes the first field named
        // "binding", so a subclass's field wins over one of the same name higher up; the unchecked
        // cast is checked only where the caller assigns the result.
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field field = c.getDeclaredField("binding");
                field.setAccessible(true);
                return (T) field.get(screen);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new AssertionError("no binding in " + screen);
    }

    /**
     * Searches nested child managers too, so a dialog fragment shown from inside another fragment
     * is found; a missing one fails with its type's simple name.
     */
    private static <T extends android.support.v4.app.Fragment> T fragment(
            android.support.v4.app.FragmentActivity screen, Class<T> type) {
        T found = find(screen.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    /** A fragment of this type in the manager or in its fragments' own (child) managers. */
    private static <T extends android.support.v4.app.Fragment> T find(android.support.v4.app.FragmentManager manager, Class<T> type) {
        // Each fragment is tested before its own children; child managers are searched only for
        // added fragments, as a fragment not attached to its host cannot provide one.
        for (android.support.v4.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The settings screen as the personal centre's settings button opens it (area lists loaded by the main screen). */
    private static NewSettingActivity openSettings() throws Exception {
        // The settings entry is tapped only once the address table has top-level rows (parent id
        // 0), which the main screen loads; the hometown check in settings expects the first of
        // those rows.
        TabMainActivity main = openPersonalCentre();
        waitFor(() -> !com.app.boogoo.db.DeliveryAddressManager.getInstance().getByParentId(0).isEmpty());
        tap(centre(main).settingBtn);
        return follow(nextScreen(main));
    }

    /** Writes a small JPEG picture to a new file and answers it. */
    private static java.io.File picture(java.io.File file) throws Exception {
        // The parent folder is created first because camera and crop output paths may point into
        // folders that do not exist yet; an existing file is overwritten.
        file.getParentFile().mkdirs();
        // A 40 by 40 bitmap filled with one colour and compressed as JPEG at quality 90 gives a
        // small picture; the same File is answered so calls can be chained into paths and lists.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Plays the phone's camera (an app that answers ACTION_IMAGE_CAPTURE) for an activity that asked
     * for a photo with request 10001, then the crop screen.
     */
    private static void shootAndCrop(Activity screen) throws Exception {
        // The camera request is the next start recorded for a result and must carry request code
        // 10001; the picture is written to the EXTRA_OUTPUT uri the screen gave the camera, and
        // the result carries no data intent, as the photo sits at that uri.
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(10001, camera.requestCode);
        android.net.Uri shot = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        picture(new java.io.File(shot.getPath()));
        // receiveResult looks up the request code under which this intent was started and delivers
        // onActivityResult with it, so the intent passed must be the one the screen started.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(screen);
    }

    /**
     * The crop request must come next with request code 10003; the cropped picture is written to
     * its EXTRA_OUTPUT, and the result carries an empty but non-null data intent.
     */
    private static void crop(Activity screen) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(10003, crop.requestCode);
        android.net.Uri out = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        picture(new java.io.File(out.getPath()));
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    /**
     * Plays the system's album and crop screens for an activity that asked for a picture with request
     * 10002 (the album, through DialogSelectPhotoFragment): the album answers a picture, the crop writes
     * it where it was asked to.
     */
    private static void pickAndCrop(Activity screen) throws Exception {
        // The album request must carry request code 10002; the picked picture goes into the cache
        // folder under a name with System.nanoTime, so repeated picks use distinct files, and its
        // file uri is handed back as the result's data before the crop step.
        org.robolectric.shadows.ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(10002, album.requestCode);
        java.io.File source = picture(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(),
                "album" + System.nanoTime() + ".jpg"));
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(source)));
        crop(screen);
    }

    // ---- the personal centre ----

    @Test
    public void personalCentreShowsTheUserAndTheServersFigures() throws Exception {
        // Three accounts are made; the screens show the last one, user, whose nickname is checked
        // below.
        BasicUserInfoDBModel fan = freshUser();
        BasicUserInfoDBModel fansFan = freshUser();
        BasicUserInfoDBModel user = freshUser();
        synchronized (backend.store) {
            // Diamonds are set only on the server's record, so the centre can show 37 only after
            // fetching it.
            serverUser(user).put("diamonds", "37");
            // the orders of the user's goods: one paid, one waiting for payment
            for (String state : new String[] {"1", "0"}) {
                Map<String, Object> order = new java.util.LinkedHashMap<>();
                // Appending the state to "P" and the user id gives the two orders distinct ids.
                order.put("orderid", "P" + user.userid + state);
                order.put("userid", "buyer" + user.userid);
                order.put("anchorid", user.userid);
                order.put("orderstate", state);
                order.put("totalprice", state.equals("1") ? "199.00" : "89.00");
                backend.store.orders.add(order);
            }
        }
        // The follows form a chain: user follows anchor 10001, fan follows user, and fansFan
        // follows fan.
        follow(user, "10001");
        follow(fan, user.userid);
        follow(fansFan, fan.userid);
        TabMainActivity main = openPersonalCentre();
        TextView diamonds = centre(main).diamonds;
        waitFor(() -> diamonds.getText().toString().contains("37"));
        // With one follower (fan) and one follower of that follower (fansFan), the two fan boxes
        // read 1 and 1 and the total reads 2.
        assertEquals("1\n铁粉", centre(main).ironFans.getText().toString());
        assertEquals("1\n铜粉", centre(main).copperFans.getText().toString());
        assertEquals("2\n粉丝", centre(main).fansCount.getText().toString());
        // Expected income matches only the state "1" order, 199.00, while the order total adds
        // both: 199.00 + 89.00 = 288.00.
        assertEquals("199.00\n预计收入", centre(main).comingTotalPrice.getText().toString());
        assertEquals("288.00\n订单总额", centre(main).orderTotalPrice.getText().toString());
        assertEquals(user.nickname, ((TextView) main.findViewById(R.id.nickname)).getText().toString());
        assertTrue(main.findViewById(R.id.nickname).getBottom() <= centre(main).orderTotalPrice.getTop()); // the name heads the figures
        assertEquals("boogoo号：" + user.idx, ((TextView) main.findViewById(R.id.idx)).getText().toString());
        // after a recharge (refreshDiamonds.action) the figures are fetched again
        synchronized (backend.store) {
            serverUser(user).put("diamonds", "58");
        }
        // The new value exists only on the server, so the wait below passes only if the broadcast
        // reached the centre and it fetched again.
        main.sendBroadcast(new Intent("refreshDiamonds.action"));
        waitFor(() -> diamonds.getText().toString().contains("58"));
        // an entry opens its screen
        tap(main.findViewById(R.id.follow_btn));
        // Only the started intent is checked; the follows screen is not opened here.
        assertEquals(AnchorFollowActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void personalCentreAsksAGuestToLogInAndShowsTheHeaderPrompt() throws Exception {
        // No account is made, so the device stays signed out from @Before and tapping the personal
        // tab starts the log-in screen instead of showing the centre.
        TabMainActivity main = open(TabMainActivity.class);
        tap(main.findViewById(R.id.personal_btn));
        assertEquals(LoginActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        finishRequestsInFlight(); // the home lists of the first main screen finish loading first
        // opened on that tab directly (intent extra type 3), the header invites to register or log in
        TabMainActivity onMe = open(TabMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TabMainActivity.class).putExtra("type", 3));
        frames();
        // Signed out, the header's nickname view reads the register/log-in prompt and the account
        // number view is gone.
        assertEquals("注册/登录", ((TextView) onMe.findViewById(R.id.nickname)).getText().toString());
        assertEquals(View.GONE, onMe.findViewById(R.id.idx).getVisibility());
        // its recharge button leads to the log-in first
        tap(onMe.findViewById(R.id.recharge_btn));
        assertEquals(LoginActivity.class.getName(), nextScreen(onMe).getComponent().getClassName());
    }

    // ---- edit the profile in settings ----

    @Test
    public void settingsChangeNicknameSexAndHometownOnTheServer() throws Exception {
        // The settings rows are reached through the screen's "binding" field; each row's info view
        // shows the current value.
        BasicUserInfoDBModel user = freshUser();
        NewSettingActivity settings = openSettings();
        com.app.boogoo.databinding.NewSettingBinding rows = binding(settings);
        assertEquals(user.nickname, rows.nicknameLayout.getInfoView().getText().toString());
        // nickname: the editor (Save is off while the field is empty)
        tap(rows.nicknameLayout);
        // The nickname editor is started for a result with request code 30001, and follow opens it
        // with that same intent so its extras match.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(30001, asked.requestCode);
        EditPersonalInfoActivity editor = follow(asked.intent);
        com.app.boogoo.databinding.ActivityEditPersonalInfoBinding edit = binding(editor);
        // After the clear button empties the field, Save is not clickable and the counter reads
        // "0/8", zero of at most eight characters; the four characters typed next make Save
        // clickable again.
        tap(edit.clearButton);
        assertFalse(edit.titleBar.rightText.isClickable());
        assertEquals("0/8", edit.textCount.getText().toString());
        edit.editInfo.setText("新的昵称");
        assertTrue(edit.titleBar.rightText.isClickable());
        finishRequestsInFlight(); // the screens' own profile refresh answers first, as a user would wait for it
        tap(edit.titleBar.rightText);
        waitFor(editor::isFinishing);
        assertEquals("新的昵称", serverUser(user).get("nickname"));
        waitFor(() -> "新的昵称".equals(BasicUserInfoManager.getInstance().getUserInfo().nickname));
        // Robolectric does not carry a result from one built activity to another, so the editor's
        // result code and intent are handed to the settings screen under the request it started,
        // which then updates the row.
        shadowOf(settings).receiveResult(asked.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("新的昵称", rows.nicknameLayout.getInfoView().getText().toString());
        // sex: the dialog's "女"
        tap(rows.sexLayout);
        // The sex row shows DialogSelectSexFragment; its women option saves sex "1" on the server,
        // and the row shows 女.
        com.app.boogoo.fragment.DialogSelectSexFragment sex = fragment(settings, com.app.boogoo.fragment.DialogSelectSexFragment.class);
        tap(sex.getView().findViewById(R.id.edit_infomation_sex_women));
        waitFor(() -> "1".equals(serverUser(user).get("sex")));
        assertEquals("女", rows.sexLayout.getInfoView().getText().toString());
        // hometown: the province/city picker, confirmed on its first entries
        tap(rows.hometownLayout);
        // The hometown picker is a plain Dialog, taken as the latest one shown; confirming without
        // turning it keeps its first entries, so the saved hometown starts with the first
        // top-level area's value followed by "-".
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        tap(picker.findViewById(R.id.confirm_btn));
        String first = com.app.boogoo.db.DeliveryAddressManager.getInstance().getByParentId(0).get(0).value;
        waitFor(() -> String.valueOf(serverUser(user).get("hometown")).startsWith(first + "-"));
        assertEquals(serverUser(user).get("hometown"), rows.hometownLayout.getInfoView().getText().toString());
    }

    @Test
    public void signatureCanBeChangedOnceThenWaitsForReview() throws Exception {
        // The signature editor uses request code 30002; "6/250" counts the six characters typed
        // against a limit of 250.
        BasicUserInfoDBModel user = freshUser();
        NewSettingActivity settings = openSettings();
        com.app.boogoo.databinding.NewSettingBinding rows = binding(settings);
        tap(rows.signLayout);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(30002, asked.requestCode);
        EditPersonalInfoActivity editor = follow(asked.intent);
        com.app.boogoo.databinding.ActivityEditPersonalInfoBinding edit = binding(editor);
        edit.editInfo.setText("每天都要开心");
        assertEquals("6/250", edit.textCount.getText().toString());
        finishRequestsInFlight(); // the screens' own profile refresh answers first, as a user would wait for it
        tap(edit.titleBar.rightText);
        waitFor(editor::isFinishing);
        assertEquals("每天都要开心", serverUser(user).get("sign"));
        // the settings screen hears refreshUserInfo.action; a second change is refused with the config's title
        waitFor(() -> "1".equals(BasicUserInfoManager.getInstance().getUserInfo().signstate));
        // Without this drain, the editor intent still queued from the first tap would reach
        // assertNoScreen and fail it.
        while (shadowOf(settings).getNextStartedActivity() != null) {
            // the first editor's start, already followed
        }
        // With signstate "1", the second tap opens no editor and only shows the toast checked
        // below.
        tap(rows.signLayout);
        assertNoScreen(settings, EditPersonalInfoActivity.class);
        assertEquals("个性签名审核中，暂时不能修改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarFromTheAlbumIsCroppedUploadedAndBecomesTheHeadPicture() throws Exception {
        // The head row shows DialogSelectPhotoFragment, reset in @Before; its album option starts
        // the request that pickAndCrop answers.
        BasicUserInfoDBModel user = freshUser();
        NewSettingActivity settings = openSettings();
        com.app.boogoo.databinding.NewSettingBinding rows = binding(settings);
        tap(rows.headLayout);
        com.app.boogoo.fragment.DialogSelectPhotoFragment choose = fragment(settings, com.app.boogoo.fragment.DialogSelectPhotoFragment.class);
        tap(choose.getView().findViewById(R.id.edit_infomation_album));
        pickAndCrop(settings);
        // The head picture's url must end in "_head.jpg", and its last path segment must be a key
        // of the backend's uploads, so the file itself arrived; the local user record takes the
        // same url afterwards.
        waitFor(() -> String.valueOf(serverUser(user).get("headurl")).endsWith("_head.jpg"));
        String url = (String) serverUser(user).get("headurl");
        assertTrue(backend.store.uploads.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        waitFor(() -> url.equals(BasicUserInfoManager.getInstance().getUserInfo().headurl));
    }

    // ---- the photo album ----

    @Test
    public void albumListsAddsAndDeletesPhotos() throws Exception {
        // Two photos are added through user/UserPhotoEdit with action "0", each pointing at a file
        // the backend serves.
        BasicUserInfoDBModel user = freshUser();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            call("user/UserPhotoEdit", "userid", user.userid, "token", user.token, "action", "0",
                    "imgurl", "http://127.0.0.1:" + backend.port() + "/files/" + name);
        }
        NewSettingActivity settings = openSettings();
        tap(((com.app.boogoo.databinding.NewSettingBinding) binding(settings)).photoLayout);
        PersonalPhotoActivity album = follow(nextScreen(settings));
        RecyclerView grid = firstList(album.getWindow().getDecorView());
        waitFor(() -> count(grid) == 3); // two photos and the add tile
        frames();
        // add: the last tile opens the picture choice; a camera shot is cropped and uploaded
        tap(row(grid, 2));
        // Row 2, after the two photos, is the add tile; choosing the camera starts the capture
        // that shootAndCrop answers, after which the grid holds three photos and the tile.
        com.app.boogoo.fragment.DialogSelectPhotoFragment choose = fragment(album, com.app.boogoo.fragment.DialogSelectPhotoFragment.class);
        tap(choose.getView().findViewById(R.id.edit_infomation_camera));
        shootAndCrop(album);
        waitFor(() -> count(grid) == 4);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // delete: edit, select the first, delete
        Button right = ((com.app.boogoo.databinding.PersonalPhotoBinding) binding(album)).titleLayout.rightText;
        // The title bar's right button switches the grid into selection mode; once a photo is
        // selected it reads 删除, and tapping it again deletes the selection.
        tap(right);
        frames();
        // Row 0 holds a.jpg, the first photo added, as the final server check shows; after the
        // deletion the grid is back to two photos and the tile, and the server lists two.
        tap(row(grid, 0));
        assertEquals("删除", right.getText().toString());
        tap(right);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && count(grid) == 3);
        JsonObject left = call("user/UserPhotoInfoList", "userid", user.userid, "token", user.token);
        assertEquals(2, left.getAsJsonArray("data").size());
        assertFalse(left.toString().contains("a.jpg"));
    }

    @Test
    public void deletingAPhotoAlreadyGoneFromTheServerSaysItFailed() throws Exception {
        // One photo plus the add tile gives a count of 2; the album is opened directly, without
        // the settings screen.
        BasicUserInfoDBModel user = freshUser();
        call("user/UserPhotoEdit", "userid", user.userid, "token", user.token, "action", "0",
                "imgurl", "http://127.0.0.1:" + backend.port() + "/files/c.jpg");
        PersonalPhotoActivity album = open(PersonalPhotoActivity.class);
        RecyclerView grid = firstList(album.getWindow().getDecorView());
        waitFor(() -> count(grid) == 2);
        Button right = ((com.app.boogoo.databinding.PersonalPhotoBinding) binding(album)).titleLayout.rightText;
        tap(right);
        tap(row(grid, 0));
        // meanwhile the photo goes (e.g. from another phone)
        String imgid = call("user/UserPhotoInfoList", "userid", user.userid, "token", user.token)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("imgid").getAsString();
        // Action "1" with the photo's imgid deletes it on the server, so the app's own delete
        // request for it fails.
        call("user/UserPhotoEdit", "userid", user.userid, "token", user.token, "action", "1", "imgids", imgid);
        tap(right);
        waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the button still reads 删除, so the screen stays in selection mode.
        assertEquals("删除", right.getText().toString());
    }

    // ---- followed anchors ----

    @Test
    public void followedAnchorsListAndARowsButtonUnfollowsAndFollowsAgain() throws Exception {
        // The user follows anchors 10001 and 10002, and the list is awaited at two or more rows.
        BasicUserInfoDBModel user = freshUser();
        follow(user, "10001");
        follow(user, "10002");
        TabMainActivity main = openPersonalCentre();
        tap(centre(main).followBtn);
        AnchorFollowActivity follows = follow(nextScreen(main));
        RecyclerView list = firstList(follows.getWindow().getDecorView());
        waitFor(() -> count(list) >= 2);
        frames();
        // The first row's button unfollows, which user/FriendMylist with type "1" shows as one
        // entry left; the same button then follows again, bringing it back to two.
        tap(row(list, 0).findViewById(R.id.follow_btn));
        waitFor(() -> call("user/FriendMylist", "userid", user.userid, "token", user.token, "type", "1")
                .getAsJsonArray("data").size() == 1);
        // the same button follows again
        tap(row(list, 0).findViewById(R.id.follow_btn));
        waitFor(() -> call("user/FriendMylist", "userid", user.userid, "token", user.token, "type", "1")
                .getAsJsonArray("data").size() == 2);
        // a row opens the anchor's page
        tap(row(list, 1));
        // Row 1 opens the anchor's page; only the started intent is checked.
        assertEquals(com.app.boogoo.activity.AnchorPersonalActivity.class.getName(), nextScreen(follows).getComponent().getClassName());
    }

    // ---- watch footprints ----

    @Test
    public void footprintsListTheWatchedReplaysAndOpenThePlayer() throws Exception {
        // Each user/ClickToWatch call as this user records a watch, giving two footprint rows; the
        // first row starts PlayActivity.
        BasicUserInfoDBModel user = freshUser();
        for (String vid : new String[]{"500", "510"}) {
            call("livevideo/ClickToWatch", "userid", user.userid, "token", user.token, "vid", vid);
        }
        TabMainActivity main = openPersonalCentre();
        tap(centre(main).footprintBtn);
        FootPrintActivity footprints = follow(nextScreen(main));
        RecyclerView list = firstList(footprints.getWindow().getDecorView());
        waitFor(() -> count(list) == 2);
        frames();
        tap(row(list, 0));
        assertEquals(com.app.boogoo.activity.PlayActivity.class.getName(), nextScreen(footprints).getComponent().getClassName());
    }

    // ---- iron fans ----

    @Test
    public void ironFansListTheUsersWhoFollowTheAnchor() throws Exception {
        // Two users follow the signed-in account, anchor, which is made last; the fans screen
        // lists both, and its title reads 金粉.
        BasicUserInfoDBModel first = freshUser();
        BasicUserInfoDBModel second = freshUser();
        BasicUserInfoDBModel anchor = freshUser();
        follow(first, anchor.userid);
        follow(second, anchor.userid);
        TabMainActivity main = openPersonalCentre();
        tap(centre(main).ironFans);
        IronFansActivity fans = follow(nextScreen(main));
        RecyclerView list = firstList(fans.getWindow().getDecorView());
        waitFor(() -> count(list) == 2);
        assertEquals("金粉", ((TextView) fans.findViewById(R.id.top_title)).getText().toString());
    }

    // ---- the message centre ----

    /** A system message arriving over the IM channel (frame 2102, stored: outer code 2), as the app's handler takes it. */
    private static void systemMessage(int typeCode, String msg, String link) {
        // msg is placed into the JSON text without escaping, so it must not contain quotes or
        // backslashes; the empty "url" field in the built body is replaced with link, and an empty
        // link leaves the body as built.
        String body = imserver.ImServer.systemMessage(2, typeCode, "{\"msg\":\"" + msg + "\",\"title\":\"播购\"}",
                System.currentTimeMillis() / 1000).replace("\"url\":\"\"", "\"url\":\"" + link + "\"");
        // The handler is fed the frame type and the body's UTF-8 bytes directly; the 5 ms of
        // looper time run what it posts.
        new com.app.boogoo.message.SystemMessageHandler(RuntimeEnvironment.getApplication())
                .onReceive(imserver.ImServer.TYPE_SYSTEM_MESSAGE, body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
    }

    @Test
    public void messageCentreListsTheStoredSystemMessagesAndMarksThemRead() throws Exception {
        // Three messages with type codes 51, 55 and 52 are stored, and only 52 carries a link; the
        // list shows two rows, and the centre's message dot is visible before the list is opened.
        BasicUserInfoDBModel user = freshUser();
        systemMessage(51, "您的反馈已收到", "");
        systemMessage(55, "您收到一个红包", "");
        String link = "http://127.0.0.1:" + backend.port() + "/web/notice.html";
        systemMessage(52, "新品上架", link);
        TabMainActivity main = openPersonalCentre();
        assertEquals(View.VISIBLE, centre(main).messagePot.getVisibility());
        tap(centre(main).messageBtn);
        MessageActivity messages = follow(nextScreen(main));
        RecyclerView list = firstList(messages.getWindow().getDecorView());
        waitFor(() -> count(list) == 2);
        com.app.boogoo.bean.SystemMessage store = com.app.boogoo.bean.SystemMessage.getInstance();
        // Once the list is shown, the store's query with key "isread" answers no rows for codes 52
        // and 51.
        assertEquals(0, store.getQuerypot("isread", user.userid, "52").size() + store.getQuerypot("isread", user.userid, "51").size());
        // a message without a link opens nothing; the one with a link opens it
        tap(row(list, 1));
        // Row 0 is 52, the last one sent and the one with the link, and row 1 is 51; tapping 51
        // starts no web page, while tapping 52 starts one for its link.
        assertNoScreen(messages, WebViewActivity.class);
        tap(row(list, 0));
        assertEquals(link, webParam(nextScreen(messages)).getUrl());
    }

    // ---- share the app, help centre ----

    @Test
    public void shareEntryOpensTheInvitePageWithoutATitle() throws Exception {
        // The share entry starts a web page at AppConfig.SHARE_URL with notitle set; fragment
        // fails unless the top share button has shown DialogNewShareFragment.
        freshUser();
        TabMainActivity main = openPersonalCentre();
        tap(centre(main).shareBtn);
        WebViewParam page = webParam(nextScreen(main));
        assertEquals(AppConfig.SHARE_URL, page.getUrl());
        assertTrue(page.isNotitle());
        // the top share button offers the share choices
        tap(centre(main).topShareBtn);
        fragment(main, com.app.boogoo.fragment.DialogNewShareFragment.class);
    }

    @Test
    public void helpEntryOpensTheHelpPage() throws Exception {
        freshUser();
        TabMainActivity main = openPersonalCentre();
        // The help entry starts a web page at AppConfig.HELP_URL; opening that intent must leave
        // WebViewActivity running rather than finishing at once.
        tap(centre(main).customerServiceHelp);
        Intent help = nextScreen(main);
        assertEquals(AppConfig.HELP_URL, webParam(help).getUrl());
        WebViewActivity web = follow(help);
        assertFalse(web.isFinishing());
    }

    // ---- feedback with a photo ----

    /** The phone's gallery (MediaStore images) holding the given pictures. */
    public static class Gallery extends android.content.ContentProvider {
        static final List<String> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row is {id, path} with ids counted from 1, so the caller's projection must name
            // exactly two columns, id first, or MatrixCursor.addRow throws
            // IllegalArgumentException; selection, arguments and sort order are ignored, and one
            // stored path gives the single row (1, that path).
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (int i = 0; i < pictures.size(); i++) {
                cursor.addRow(new Object[]{i + 1, pictures.get(i)});
            }
            return cursor;
        }

        /** The media scan of a file (MediaStore.scanFile): answers the file's own uri. */
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            // Whatever the method, the answer holds, under Intent.EXTRA_STREAM, a file uri for the
            // path passed as arg.
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(arg)));
            return out;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Every uri is reported as image/jpeg; insert, delete and update change nothing and
            // answer null or zero.
            return "image/jpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void feedbackWithAPhotoReachesTheServer() throws Exception {
        // The gallery is given one picture in the files folder before the feedback screen is
        // opened.
        BasicUserInfoDBModel user = freshUser();
        Gallery.pictures.add(picture(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.jpg")).getPath());
        TabMainActivity main = openPersonalCentre();
        tap(centre(main).feedbackBtn);
        NewFeedbackActivity feedback = follow(nextScreen(main));
        EditText text = feedback.findViewById(R.id.feedback_edit);
        // nothing written yet
        tap(feedback.findViewById(R.id.commit_btn));
        // Committing with no text is refused with a toast before anything is sent.
        assertEquals("请填写您宝贵的意见", ShadowToast.getTextOfLatestToast());
        // the photo: the gallery picker, its first picture, done
        tap(feedback.findViewById(R.id.feedback_photo));
        // The picker is the galleryfinal library's PhotoSelectActivity; toggle(0) selects the
        // gallery's first picture, and finishWithResult returns the selection to the feedback
        // screen.
        cn.finalteam.galleryfinal.PhotoSelectActivity picker = follow(nextScreen(feedback));
        picker.toggle(0);
        picker.finishWithResult();
        // The upload is awaited by its stored name, which starts with the user id and an
        // underscore; frames then lets the screen show the result.
        waitFor(() -> backend.store.uploads.keySet().stream().anyMatch(k -> k.startsWith(user.userid + "_")));
        frames();
        text.setText("直播间太卡了");
        // The feedback list's size before sending locates this test's entry as the next one
        // appended.
        int before = backend.store.feedback.size();
        tap(feedback.findViewById(R.id.commit_btn));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> sent = backend.store.feedback.get(before);
        assertEquals("直播间太卡了", sent.get("comment"));
        // The sent photo field must hold the uploaded file's served path, and the screen finishes
        // after success.
        assertTrue(String.valueOf(sent.get("photo")).contains("/files/" + user.userid + "_"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackPhotoThatCanNotBeUploadedSaysSo() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        Gallery.pictures.add(picture(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "shot2.jpg")).getPath());
        NewFeedbackActivity feedback = open(NewFeedbackActivity.class);
        frames();
        // meanwhile the account logs in on another phone: this phone's session ends
        call("user/LoginPwd", "phone", user.phoneNum, "password", "e14fcd72fc01736928c70c08a0328de5");
        // The photo is picked after the session has ended, so its upload is refused and the screen
        // toasts the upload failure.
        tap(feedback.findViewById(R.id.feedback_photo));
        cn.finalteam.galleryfinal.PhotoSelectActivity picker = follow(nextScreen(feedback));
        picker.toggle(0);
        picker.finishWithResult();
        waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- the old feedback screen ----

    @Test
    public void oldFeedbackScreenChecksTheTextAndTheContactThenSends() throws Exception {
        // The send button checks in order that text is present, that a contact is present, and
        // that the contact is shaped as a phone number or e-mail; "12345" fails the last check,
        // and the e-mail address passes.
        BasicUserInfoDBModel user = freshUser();
        FeedbackActivity feedback = open(FeedbackActivity.class);
        EditText text = feedback.findViewById(R.id.et_feedback);
        EditText contact = feedback.findViewById(R.id.et_phone_mail);
        View send = feedback.findViewById(R.id.right_btn);
        tap(send);
        assertEquals("请输入您想反馈的内容", ShadowToast.getTextOfLatestToast());
        text.setText("希望多些直播");
        frames();
        // The counter shows the six characters typed against a limit of 200.
        assertEquals("6/200", ((TextView) feedback.findViewById(R.id.tv_input_limit)).getText().toString());
        tap(send);
        assertEquals("请留下您的手机号码或邮箱，以便我们和您联系", ShadowToast.getTextOfLatestToast());
        contact.setText("12345");
        tap(send);
        assertEquals("请留下正确的手机号码或邮箱，以便我们和您联系", ShadowToast.getTextOfLatestToast());
        contact.setText("me@example.com");
        // The size before sending locates the new entry, which carries the signed-in user's id and
        // the text; the screen then finishes and toasts the success string.
        int before = backend.store.feedback.size();
        tap(send);
        waitFor(feedback::isFinishing);
        Map<String, Object> sent = backend.store.feedback.get(before);
        assertEquals(user.userid, sent.get("userid"));
        assertEquals("希望多些直播", sent.get("comment"));
        assertEquals(feedback.getString(R.string.success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oldFeedbackTextStopsAtTwoHundredCharacters() throws Exception {
        freshUser();
        FeedbackActivity feedback = open(FeedbackActivity.class);
        EditText text = feedback.findViewById(R.id.et_feedback);
        // Two hundred copies of one character fill the field to its limit; the cursor is put at
        // the end, and one more character is inserted there.
        StringBuilder long201 = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            long201.append('好');
        }
        text.setText(long201);
        text.setSelection(200);
        text.getText().insert(200, "!");
        frames();
        // The insert is refused, so the text stays at 200 characters and the counter reads
        // 200/200.
        assertEquals(200, text.getText().length());
        assertEquals("200/200", ((TextView) feedback.findViewById(R.id.tv_input_limit)).getText().toString());
    }

    // ---- about us ----

    @Test
    public void aboutUsOpensTheAgreementAndTheIntroduction() throws Exception {
        freshUser();
        NewSettingActivity settings = openSettings();
        // The about row opens AboutUsActivity, whose two entries start web pages at the agreement
        // and introduction urls from AppConfig.
        tap(((com.app.boogoo.databinding.NewSettingBinding) binding(settings)).aboutLayout);
        AboutUsActivity about = follow(nextScreen(settings));
        com.app.boogoo.databinding.ActivityAboutBinding page = binding(about);
        tap(page.userAgreement);
        assertEquals(AppConfig.USER_AGREEMENT_URL, webParam(nextScreen(about)).getUrl());
        tap(page.functionIntroduction);
        assertEquals(AppConfig.FUNCTION_INTRODUCTION_URL, webParam(nextScreen(about)).getUrl());
    }

    // ---- in-app deep links ----

    private static Intent launchWith(String query) {
        return new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class)
                .setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse("boogoo://open?" + query));
    }

    @Test
    public void launcherLinkOpensThePageItNames() throws Exception {
        String url = "http://127.0.0.1:" + backend.port() + "/web/activity.html";
        // Pushcode 100002 with a url in data leads to a web page at that url.
        LoadingActivity loading = open(LoadingActivity.class, launchWith("Pushcode=100002&data={\"url\":\"" + url + "\"}"));
        // peekNextStartedActivity leaves the intent in the queue, so the wait only detects the
        // start, and nextScreen below still takes it.
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        Intent next = nextScreen(loading);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, webParam(next).getUrl());
    }

    @Test
    public void launcherLinkWithAnUnknownCodeOpensTheMainScreen() throws Exception {
        // An unknown Pushcode falls back to the main screen.
        LoadingActivity loading = open(LoadingActivity.class, launchWith("Pushcode=999999&data={}"));
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        assertEquals(TabMainActivity.class.getName(), nextScreen(loading).getComponent().getClassName());
    }

    @Test
    public void pageLinksOpenScreensAndCloseThePage() throws Exception {
        freshUser();
        WebViewParam param = new WebViewParam();
        param.setUrl("http://127.0.0.1:" + backend.port() + "/web/settlement-help.html");
        // The page parameter goes in under the key the screen reads, and the Serializable cast
        // picks that overload of putExtra.
        WebViewActivity web = open(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("com_framework_app_UI_2_UI_KEY_OBJECT", (java.io.Serializable) param));
        android.webkit.WebView view = firstOf(web.getWindow().getDecorView(), android.webkit.WebView.class);
        // The client the screen installed is called directly: true means the app handled the link
        // itself, and false leaves it for the WebView to load.
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        // Page links use the "boogoo.app" scheme: pushcode 100008 starts OrderActivity with
        // selectItem 2 (the -9 default would expose a missing extra), and 100001 starts the log-in
        // screen.
        assertTrue(client.shouldOverrideUrlLoading(view, "boogoo.app://open?pushcode=100008"));
        Intent orders = nextScreen(web);
        assertEquals(com.app.boogoo.activity.OrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("selectItem", -9));
        assertTrue(client.shouldOverrideUrlLoading(view, "boogoo.app://open?pushcode=100001"));
        assertEquals(LoginActivity.class.getName(), nextScreen(web).getComponent().getClassName());
        String bare = "http://127.0.0.1:" + backend.port() + "/web/bare.html";
        // Pushcode 100011 opens the url in its URI-encoded JSON data as a page without a title.
        assertTrue(client.shouldOverrideUrlLoading(view, "boogoo.app://open?pushcode=100011&data="
                + android.net.Uri.encode("{\"url\":\"" + bare + "\"}")));
        WebViewParam untitled = webParam(nextScreen(web));
        assertEquals(bare, untitled.getUrl());
        assertTrue(untitled.isNotitle());
        // Pushcode 100005 with type "2" and brandid "11" starts SearchActivity with placeid "11",
        // and 100010 starts the zxing CaptureActivity.
        assertTrue(client.shouldOverrideUrlLoading(view, "boogoo.app://open?pushcode=100005&data="
                + android.net.Uri.encode("{\"type\":\"2\",\"brandid\":\"11\"}")));
        Intent search = nextScreen(web);
        assertEquals(com.app.boogoo.activity.SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("11", search.getStringExtra("placeid"));
        assertTrue(client.shouldOverrideUrlLoading(view, "boogoo.app://open?pushcode=100010"));
        assertEquals(com.google.zxing.activity.CaptureActivity.class.getName(), nextScreen(web).getComponent().getClassName());
        // An ordinary http link is left to the WebView.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://127.0.0.1:" + backend.port() + "/web/next.html"));
        // Pushcode 100006 finishes the page, so it is tried last.
        assertTrue(client.shouldOverrideUrlLoading(view, "boogoo.app://open?pushcode=100006"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageLinksSetTheTitleButtonAndSaveAnImage() throws Exception {
        freshUser();
        WebViewParam param = new WebViewParam();
        param.setUrl("http://127.0.0.1:" + backend.port() + "/web/product.html");
        WebViewActivity web = open(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("com_framework_app_UI_2_UI_KEY_OBJECT", (java.io.Serializable) param));
        android.webkit.WebView view = firstOf(web.getWindow().getDecorView(), android.webkit.WebView.class);
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        String rules = "http://127.0.0.1:" + backend.port() + "/web/rules.html";
        // Pushcode 100007 with type 1, a text and a url shows the title bar's right button with
        // that text, and tapping the button opens the url.
        assertTrue(client.shouldOverrideUrlLoading(view, "boogoo.app://open?pushcode=100007&data="
                + android.net.Uri.encode("{\"type\":1,\"text\":\"规则\",\"url\":\"" + rules + "\"}")));
        frames();
        Button right = web.findViewById(R.id.right_btn);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("规则", right.getText().toString());
        tap(right);
        assertEquals(rules, webParam(nextScreen(web)).getUrl());
        // an image the page offers is saved to the phone's boogoo folder
        java.io.File folder = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "boogoo");
        // The boogoo folder may not exist yet, in which case its count starts at zero; after
        // 100012 saves the picture given as a local path, the folder holds one more file.
        int before = folder.exists() ? folder.list().length : 0;
        String image = picture(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "poster.jpg")).getPath();
        assertTrue(client.shouldOverrideUrlLoading(view, "boogoo.app://open?pushcode=100012&data="
                + android.net.Uri.encode("{\"url\":\"" + image + "\"}")));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, folder.list().length);
    }

    // ---- clear the cache ----

    @Test
    public void clearCacheAsksFirstThenEmptiesTheCache() throws Exception {
        freshUser();
        // A 300 KiB file (300 * 1024 zero bytes) in the cache folder makes the shown cache size
        // non-zero before the screen opens.
        java.io.File cached = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures.bin");
        java.nio.file.Files.write(cached.toPath(), new byte[300 * 1024]);
        NewSettingActivity settings = openSettings();
        com.app.boogoo.databinding.NewSettingBinding rows = binding(settings);
        String shown = rows.cleanCacheLayout.getInfoView().getText().toString();
        tap(rows.cleanCacheLayout);
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps the file; a second tap followed by the positive button deletes
        // it, after which the row reads "0K", unlike the size shown at first.
        tap(ask.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        assertTrue(cached.exists());
        tap(rows.cleanCacheLayout);
        ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        tap(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertFalse(cached.exists());
        assertEquals("0K", rows.cleanCacheLayout.getInfoView().getText().toString());
        assertFalse("0K".equals(shown));
    }

    // ---- the full profile editor (nothing opens it: by its intent) ----

    @Test
    public void fullProfileEditorChangesNicknameRelationshipAndHometown() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        // EditInfomationActivity is opened by its own intent; its rows are InfomationLayout views
        // whose info view shows each value.
        com.app.boogoo.activity.EditInfomationActivity editor = open(com.app.boogoo.activity.EditInfomationActivity.class);
        com.app.boogoo.widget.InfomationLayout nickname = editor.findViewById(R.id.edit_infomation_nickname);
        assertEquals(user.nickname, nickname.getInfoView().getText().toString());
        // nickname: an empty one is refused, then the new one is saved
        tap(nickname);
        com.app.boogoo.fragment.DialogNicknameFragment ask = fragment(editor, com.app.boogoo.fragment.DialogNicknameFragment.class);
        EditText field = ask.getView().findViewById(R.id.dialog_edit_content);
        // An empty nickname is refused with a toast; the second save writes the new nickname to
        // the server and to the row.
        field.setText("");
        tap(ask.getView().findViewById(R.id.dialog_edit_save_btn));
        assertEquals("请输入您的昵称！", ShadowToast.getTextOfLatestToast());
        field.setText("小王同学");
        tap(ask.getView().findViewById(R.id.dialog_edit_save_btn));
        waitFor(() -> "小王同学".equals(serverUser(user).get("nickname")));
        assertEquals("小王同学", nickname.getInfoView().getText().toString());
        // relationship: "married" is index 3
        tap(editor.findViewById(R.id.edit_infomation_relationship));
        com.app.boogoo.fragment.DialogSelectRelationshipFragment relation = fragment(editor, com.app.boogoo.fragment.DialogSelectRelationshipFragment.class);
        ((android.widget.RadioButton) relation.getView().findViewById(R.id.select_relationship_married)).setChecked(true);
        // The married option is checked directly and the dialog dismissed without a save tap, so
        // the save follows the dismissal, giving emotionState "3" on the server.
        relation.dismiss();
        waitFor(() -> "3".equals(serverUser(user).get("emotionState")));
        // hometown: the province and city wheels from citys.db, as they stand when the dialog closes
        tap(editor.findViewById(R.id.edit_infomation_hometown));
        com.app.boogoo.fragment.DialogSelectCityFragment city = fragment(editor, com.app.boogoo.fragment.DialogSelectCityFragment.class);
        com.app.libview.wheelview.WheelView cities = city.getView().findViewById(R.id.wheel_city);
        // The city wheel is awaited until its adapter has items; dismissing the dialog then saves
        // a hometown containing "-", which the row shows as stored.
        waitFor(() -> cities.getViewAdapter() != null && cities.getViewAdapter().getItemsCount() > 0);
        city.dismiss();
        waitFor(() -> String.valueOf(serverUser(user).get("hometown")).contains("-"));
        assertEquals(serverUser(user).get("hometown"),
                ((com.app.boogoo.widget.InfomationLayout) editor.findViewById(R.id.edit_infomation_hometown)).getInfoView().getText().toString());
    }
}
