/*
 * Shared base for presenters. It holds a per-instance request parameter map preloaded with device,
 * source, version and channel values, a view reference, and a CompositeSubscription cleared by
 * onDestory. The constructor fills the defaults, then lazily creates one ApiService stored in a
 * static field for all presenters. Subclasses call clearParams and addParams, then pass params to
 * an mAPIServices call, and use isSuc or isError on the response code string. onLiveItemClick
 * turns a live list item into a RoomBean off the main thread and hands it to the view on the main
 * looper.
 */
package com.app.boogoo.mvp.presenter.base;

import com.app.boogoo.R;
import com.app.boogoo.api.ApiService;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.LiveBean;
import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;
import com.app.boogoo.network.RetrofitFactory;
import com.app.boogoo.util.AppUtils;
import com.app.libcommon.tools.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

import android.os.Handler;
import android.os.Looper;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V extends IView> implements IPresenter {
    /**
     * Static, so the first presenter creates it and every later presenter reuses it.
     */
    protected static ApiService mAPIServices;
    /**
     * One map serves every request of this presenter, so callers reset it with clearParams before
     * adding keys.
     */
    protected Map<String, String> params = new HashMap<>();
    protected V mView;
    /**
     * Once onDestory unsubscribes it, RxJava unsubscribes any subscription added later straight
     * away.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public BasePresenter() {
        addDefaultParams();
        initApiServices();
    }

    private void initApiServices() {
        // The outer check skips locking once the service exists.
        if (mAPIServices == null) {
            synchronized (this) {
                if (mAPIServices == null) {
                    mAPIServices = RetrofitFactory.createDefaultRetrofit().create(ApiService.class);
                }
            }
        }
    }

    /**
     * 加入预设参数
     */
    private void addDefaultParams() {
        addDefaultParams(null);
    }

    /**
     * 加入预设参数
     */
    protected void addDefaultParams(Map<String, String> params1) {
        // Clearing drops keys from earlier requests. Entries in params1 are applied last, so a
        // "sources" entry there replaces the default "2".
        params.clear();

            params.put("deviceId", DeviceInfo.getDeviceId(App.appContext));
            params.put("sources", "2");
            params.put("appVersion", App.appContext.getString(R.string.version));
            params.put("ttid", AppUtils.getUmengChannel());

        if (params1 != null && !params1.isEmpty()) {
            params.putAll(params1);
        }
    }

    /**
     * Writes the same four defaults into the caller's map instead of params, overwriting those
     * keys if present.
     */
    protected void addDefault(Map<String, String> params1) {
            params1.put("deviceId", DeviceInfo.getDeviceId(App.appContext));
            params1.put("sources", "2");
            params1.put("appVersion", App.appContext.getString(R.string.version));
            params1.put("ttid", AppUtils.getUmengChannel());
    }

    @Override
    public void onDestory() {
        // Async callbacks that check mView skip delivery after this, and pending work in the
        // composite is cancelled.
        mView = null;
        mCompositeSubscription.unsubscribe();
    }

    /**
     * 清除所有参数，只保留预设参数
     */
    protected void clearParams() {
        addDefaultParams();
    }

    /**
     * 添加参数
     */
    protected void addParams(String key, String param) {
        params.put(key, param);
    }

    /**
     * 添加参数
     */
    protected void addParams(Map<String, String> map) {
        params.putAll(map);
    }

    protected static boolean isSuc(String code) {
        // Calling equals on the literal means a null code returns false instead of throwing.
        return "1000".equals(code);
    }

    protected static boolean isError(String code) {
        return "1003".equals(code);
    }

    @Override
    public void onLiveItemClick(LiveVideoBean par) {
        mCompositeSubscription.add(Observable.just(par)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(p-> {
                    RoomBean roomInfo = new RoomBean();
                    LiveBean parBean = (LiveBean) p;
                    // A non-numeric roomid throws here, so the map step fails and the error
                    // callback runs.
                    roomInfo.setRoomid(Integer.valueOf(parBean.roomid));
                    roomInfo.setRoomType("WATCH");
                    roomInfo.setRtmpwatchaddress(parBean.rtmpserverip);
                    // roomserverip is read as host:port, e.g. "h:9000" gives ip "h" and port 9000.
                    // A value with no colon throws at index 1 and goes to the error callback.
                    roomInfo.setIp(parBean.roomserverip.split(":")[0]);
                    roomInfo.setPort(Integer.parseInt(parBean.roomserverip.split(":")[1]));
                    roomInfo.setName(parBean.introduce);
                    roomInfo.setShopUrl(parBean.shopurl);
                    roomInfo.setConverUrl(parBean.barcoverurl);

                    // The room's host profile is built from the list item's fields, not from the
                    // stored login user.
                    BasicUserInfoDBModel data = new BasicUserInfoDBModel();
                    data.userid = parBean.userid;
                    data.headurl = parBean.headurl;
                    data.nickname = parBean.nickname;
                    data.isv = parBean.isv;
                    data.idx = parBean.idx;
                    data.sex = parBean.sex;
                    data.height = parBean.height;
                    data.weight = parBean.weight;
                    data.bhw = parBean.bhw;
                    data.pics = parBean.imglist;
                    roomInfo.setUserInfoDBModel(data);
                    return roomInfo;
                })
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(r-> mView.liveItemClick(r), e -> e.printStackTrace()));
    }
}
