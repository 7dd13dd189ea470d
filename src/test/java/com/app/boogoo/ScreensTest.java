package com.app.boogoo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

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

/** Every screen the manifest declares opens, with the app theme, its layout and what its callers send it. */
public class ScreensTest extends AppTestBase {
    private static final String KEY = "com_framework_app_UI_2_UI_KEY_OBJECT";

    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        signIn("8613900000001");
        PackageInfo info = App.appContext.getPackageManager()
                .getPackageInfo(App.appContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        List<String> failed = new ArrayList<>();
        for (ActivityInfo activity : info.activities) {
            try {
                Class<? extends Activity> type = Class.forName(activity.name).asSubclass(Activity.class);
                Intent intent = new Intent(App.appContext, type);
                putCallersExtras(intent);
                Activity opened = Robolectric.buildActivity(type, intent).setup().get();
                assertTrue(opened.getWindow().getDecorView().findViewById(android.R.id.content) != null);
            } catch (Throwable e) {
                failed.add(activity.name + ": " + e);
                e.printStackTrace(System.out);
            }
        }
        assertTrue("screens that did not open: " + failed, failed.isEmpty());
    }

    /** The extras the screens' callers put in (each screen reads only its own). */
    private static void putCallersExtras(Intent intent) {
        MainListBean anchor = new MainListBean();
        anchor.setUserid("10001");
        intent.putExtra("anchorBean", (android.os.Parcelable) anchor);
        RoomBean room = new RoomBean();
        room.setRoomid(100);
        room.setRoomType("WATCH");
        room.setIp("127.0.0.1");
        room.setPort(rooms.getPort());
        BasicUserInfoDBModel host = new BasicUserInfoDBModel();
        host.userid = "10001";
        host.nickname = "小美主播";
        room.setUserInfoDBModel(host);
        intent.putExtra("roomBean", room);
        PicViewBean picture = new PicViewBean();
        picture.url = "http://127.0.0.1:" + backend.port() + "/img/photo.png";
        intent.putExtra("picViewBean", picture);
        VideoBean video = new VideoBean();
        video.userid = "10001";
        video.videoid = "500";
        intent.putExtra("videoModel", video);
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
            intent.putExtra(KEY, (java.io.Serializable) param);
        }
    }
}
