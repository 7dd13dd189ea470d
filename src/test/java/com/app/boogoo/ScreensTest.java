/*
 * Opens, under Robolectric and as a signed-in user, each activity that the package's manifest
 * lists, and gives every screen the same bundle of extras so that each one finds the extra it
 * reads. It then walks the shown view tree of the screen and looks for lists that have no layout
 * manager and for tappable or typable views that show nothing. Failures from all screens are
 * gathered into one list instead of stopping at the first one, and one assertion at the end
 * reports them together. It uses signIn, rooms and backend from AppTestBase.
 */
package com.app.boogoo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.boogoo.application.App;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.bean.PicViewBean;
import com.app.boogoo.bean.RechargeBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.model.BasicUserInfoDBModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Every screen the manifest declares opens, with the app theme, its layout and what its callers send it, and
 * shows no list that cannot draw its rows and no blank control.
 */
public class ScreensTest extends AppTestBase {
    /**
     * This is the extra name under which AnchorPersonalActivity, RechargePayActivity,
     * ChatRoomActivity and WebViewActivity receive their main object. putCallersExtras picks that
     * object by the class name of the screen.
     */
    private static final String KEY = "com_framework_app_UI_2_UI_KEY_OBJECT";

    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        // The sign-in happens once, before any screen is built, so every screen sees the same
        // logged-in user.
        signIn("8613900000001");
        // GET_ACTIVITIES is what fills info.activities. Without that flag the array is null and
        // the loop would throw.
        PackageInfo info = App.appContext.getPackageManager()
                .getPackageInfo(App.appContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        List<String> failed = new ArrayList<>();
        for (ActivityInfo activity : info.activities) {
            try {
                // asSubclass throws ClassCastException when a declared name is not an Activity.
                // The catch below records that as a failure for that name.
                Class<? extends Activity> type = Class.forName(activity.name).asSubclass(Activity.class);
                Intent intent = new Intent(App.appContext, type);
                putCallersExtras(intent);
                // setup() runs create, start, post-create, resume and visible, so both the
                // inflation code and the onResume code have run before the checks.
                org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                        Robolectric.buildActivity(type, intent).setup();
                Activity opened = controller.get();
                // A screen whose window has no content frame fails here with an AssertionError,
                // and the catch records it like any other error.
                assertTrue(opened.getWindow().getDecorView().findViewById(android.R.id.content) != null);
                blankControls(opened.getWindow().getDecorView(), activity.name, failed);
                // closed as leaving it would on a device: the room screen's socket would stay in the room
                controller.pause().stop().destroy();
            } catch (Throwable e) {
                // The catch takes Throwable, so assertion errors and runtime errors from one
                // screen are both recorded as "name: error" and the loop goes on to the next
                // screen.
                failed.add(activity.name + ": " + e);
                e.printStackTrace(System.out);
            }
        }
        // This is the only assertion that can fail the test after the loop, so one run lists every
        // broken screen at once.
        assertTrue("screens that did not open or show blank parts: " + failed, failed.isEmpty());
    }

    /**
     * Every list the screen shows can draw its rows (it has a layout manager), and every control it shows
     * for a tap shows a word or a picture, and every field it shows for typing a hint or a text.
     */
    private static void blankControls(View view, String screen, List<String> failed) {
        // isShown is false when the view or any ancestor is not visible, so a whole hidden subtree
        // is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() == null) {
            failed.add(screen + ": list without a layout manager " + view);
        }
        // An EditText is checked even when it has no click listener, and showsSomething accepts it
        // if it has a hint.
        if ((view.hasOnClickListeners() || view instanceof EditText) && !showsSomething(view)) {
            failed.add(screen + ": blank control " + view);
        }
        // The instanceof test sits in the loop condition, so a leaf view runs zero iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            blankControls(((ViewGroup) view).getChildAt(i), screen, failed);
        }
    }

    /**
     * A TextView counts as showing something if it has text, a hint or any compound drawable, and
     * an ImageView if it has a drawable. A ViewGroup counts only if one of its shown children
     * counts, checked recursively. For example, a FrameLayout whose only ImageView is hidden
     * returns false, even when the FrameLayout has its own background.
     */
    private static boolean showsSomething(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Any non-null hint counts, whatever its text; all four compound drawable slots are
            // checked.
            return text.getText().length() > 0 || text.getHint() != null
                    || java.util.Arrays.stream(text.getCompoundDrawables()).anyMatch(d -> d != null);
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i).isShown() && showsSomething(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        // Only a leaf view's background counts; a ViewGroup that reaches this line has no shown
        // child with content.
        return !(view instanceof ViewGroup) && view.getBackground() != null;
    }

    /** The extras the screens' callers put in (each screen reads only its own). */
    private static void putCallersExtras(Intent intent) {
        MainListBean anchor = new MainListBean();
        anchor.setUserid("10001");
        // The cast chooses the Parcelable overload of putExtra.
        intent.putExtra("anchorBean", (android.os.Parcelable) anchor);
        RoomBean room = new RoomBean();
        room.setRoomid(100);
        room.setRoomType("WATCH");
        room.setIp("127.0.0.1");
        // The room points at the test room server on loopback, so a screen that joins the room
        // connects to that server.
        room.setPort(rooms.getPort());
        BasicUserInfoDBModel host = new BasicUserInfoDBModel();
        host.userid = "10001";
        host.nickname = "小美主播";
        room.setUserInfoDBModel(host);
        intent.putExtra("roomBean", room);
        PicViewBean picture = new PicViewBean();
        // The picture URL points at the test backend's port on loopback.
        picture.url = "http://127.0.0.1:" + backend.port() + "/img/photo.png";
        intent.putExtra("picViewBean", picture);
        VideoBean video = new VideoBean();
        video.userid = "10001";
        video.videoid = "500";
        intent.putExtra("videoModel", video);
        intent.putExtra("buttonText", "确定");
        // The component is never null here because the intent was built from a class.
        String screen = intent.getComponent().getClassName();
        if (screen.endsWith("AnchorPersonalActivity")) {
            intent.putExtra(KEY, (android.os.Parcelable) anchor);
        } else if (screen.endsWith("RechargePayActivity")) {
            RechargeBean recharge = new RechargeBean();
            recharge.diamonds = "60";
            recharge.amount = "6";
            recharge.sku = "D60";
            intent.putExtra(KEY, recharge);
        } else if (screen.endsWith("ChatRoomActivity")) {
            intent.putExtra(KEY, room);
        } else if (screen.endsWith("WebViewActivity")) {
            WebViewParam param = new WebViewParam();
            param.setUrl("http://127.0.0.1:" + backend.port() + "/web/shop.html");
            // The cast chooses the Serializable overload of putExtra for the WebViewParam.
            intent.putExtra(KEY, (java.io.Serializable) param);
        }
    }
}
