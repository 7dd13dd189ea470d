package com.app.boogoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.AppConfigModel;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;
import com.app.libview.wheelview.WheelScrollListener;
import com.app.libview.wheelview.WheelView;
import com.app.libview.wheelview.adapters.ArrayWheelAdapter;
import com.app.libview.wheelview.adapters.NumericWheelAdapter;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/** The rules of the app's own library classes the jobs use. */
public class LibraryRulesTest extends AppTestBase {

    /** A pull at the child's top edge reports TOP, one at its end BOTTOM, each only where setDirection allows it. */
    @Test
    public void swipyRefreshReportsThePullDirectionItAllows() {
        Context context = RuntimeEnvironment.application;
        SwipyRefreshLayout layout = new SwipyRefreshLayout(context);
        ScrollView list = new ScrollView(context);
        View items = new View(context);
        items.setMinimumHeight(2000);
        list.addView(items);
        layout.addView(list);
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 800);
        List<RefreshDirection> told = new ArrayList<>();
        layout.setOnRefreshListener(told::add);

        layout.setDirection(RefreshDirection.TOP);
        list.scrollTo(0, 1200); // at the end of the list
        pull(layout, -300);
        assertEquals("a TOP-only layout ignores a pull up", 0, told.size());
        layout.setDirection(RefreshDirection.BOTH);
        list.scrollTo(0, 1200);
        pull(layout, 300);
        assertEquals("not at the top: a pull down is the list's scroll", 0, told.size());
        list.scrollTo(0, 1200);
        pull(layout, -300);
        assertEquals(Arrays.asList(RefreshDirection.BOTTOM), told);
        pull(layout, 300);
        assertEquals("refreshing: no second refresh", 1, told.size());
        layout.setRefreshing(false);
        list.scrollTo(0, 0);
        pull(layout, 30);
        assertEquals("a pull shorter than the refresh distance", 1, told.size());
        pull(layout, 300);
        assertEquals(Arrays.asList(RefreshDirection.BOTTOM, RefreshDirection.TOP), told);
    }

    /**
     * The wheel's current item: out-of-range indices are ignored on a plain wheel and wrapped on a
     * cyclic one, a new shorter adapter keeps it in range, a drag stops at the ends (plain) or wraps
     * (cyclic) and tells the scrolling listeners.
     */
    @Test
    public void wheelViewKeepsCurrentItemWithinItsAdapter() {
        Context context = RuntimeEnvironment.application;
        WheelView wheel = new WheelView(context);
        wheel.setViewAdapter(new ArrayWheelAdapter<>(context, new String[]{"北京", "天津", "上海", "重庆"}));
        wheel.setCurrentItem(3);
        wheel.setCurrentItem(4);
        wheel.setCurrentItem(-1);
        assertEquals(3, wheel.getCurrentItem());
        wheel.setViewAdapter(new ArrayWheelAdapter<>(context, new String[]{"广州", "深圳"}));
        assertEquals(1, wheel.getCurrentItem());
        assertEquals("深圳", ((ArrayWheelAdapter<?>) wheel.getViewAdapter()).getItem(wheel.getCurrentItem()));

        NumericWheelAdapter hours = new NumericWheelAdapter(context, 0, 23);
        hours.setLabel("时");
        wheel.setViewAdapter(hours);
        wheel.setVisibleItems(5);
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, 300, wheel.getMeasuredHeight());
        int row = wheel.getMeasuredHeight() / 5;
        final List<Integer> finished = new ArrayList<>();
        wheel.addScrollingListener(new WheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView w) {
            }

            @Override
            public void onScrollingFinished(WheelView w) {
                finished.add(w.getCurrentItem());
            }
        });
        wheel.setCurrentItem(20);
        drag(wheel, -row * 10);
        assertEquals("a plain wheel stops at its last item", 23, wheel.getCurrentItem());
        wheel.setCyclic(true);
        wheel.setCurrentItem(-2);
        assertEquals(22, wheel.getCurrentItem());
        drag(wheel, -row * 3);
        assertEquals("a cyclic wheel wraps", 1, wheel.getCurrentItem());
        assertEquals("1时", hours.getItemText(wheel.getCurrentItem()).toString());
        assertEquals(Arrays.asList(23, 1), finished);
    }

    /**
     * The stored user: inserted, read back, one field changed by userid (and read fresh, not from the
     * cache), a field of another userid changes nothing; deleteAll leaves no user.
     */
    @Test
    public void userInfoManagerStoresAndUpdatesTheUser() {
        BasicUserInfoManager users = BasicUserInfoManager.getInstance();
        users.deleteAll();
        assertNull(users.getUserInfo());
        BasicUserInfoDBModel user = new BasicUserInfoDBModel();
        user.userid = "77001";
        user.token = "t77001";
        user.nickname = "甲";
        users.insert(user);
        assertEquals("甲", users.getUserInfo().nickname);
        users.updateField("nickname", "乙", "77001");
        assertEquals("乙", users.getUserInfo().nickname);
        users.updateField("nickname", "丙", "77002");
        assertEquals("乙", users.getUserInfo().nickname);
        assertEquals("t77001", users.getUserInfo().token);
        users.deleteAll();
        assertNull(users.getUserInfo());
    }

    /** The app's settings from the server: a stored key gives its value, a missing one "". */
    @Test
    public void appConfigManagerGivesValuesByKey() {
        AppConfigManager config = AppConfigManager.getInstance();
        config.deleteAll();
        config.insertAll(Arrays.asList(new AppConfigModel("reward", "充值成功"), new AppConfigModel("about", "关于")));
        assertEquals("充值成功", config.getValue("reward"));
        assertEquals("关于", config.getValue("about"));
        assertEquals("", config.getValue("missing"));
        config.deleteAll();
        assertEquals("", config.getValue("reward"));
    }

    /** A failed request: an HTTP error toasts 网络连接失败！, a timeout 连接超时！, any other error no toast. */
    @Test
    public void errorHandlingSubscriberToastsNetworkFailures() {
        ErrorHandlingSubscriber<Object> subscriber = new ErrorHandlingSubscriber<Object>() {
        };
        subscriber.onError(new IOException("other"));
        assertEquals(0, ShadowToast.shownToastCount());
        subscriber.onError(new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        assertEquals("网络连接失败！", ShadowToast.getTextOfLatestToast());
        subscriber.onError(new SocketTimeoutException());
        assertEquals("连接超时！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** A finger pressed in the middle, moved by dy in two steps, lifted a second later (no fling). */
    private static void pull(View view, int dy) {
        touch(view, new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP}, new int[]{0, dy / 2, dy, dy});
    }

    private static void drag(View view, int dy) {
        pull(view, dy);
    }

    private static void touch(View view, int[] actions, int[] dys) {
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(down, down + i * 1000, actions[i], 100, y + dys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
