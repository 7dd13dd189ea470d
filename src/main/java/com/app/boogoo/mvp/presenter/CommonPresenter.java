/*
 * Gathers actions shared across screens: a gift lookup in the in-memory App.gifts list, share
 * reporting, likes, and two syncs that write server data into local databases. saveDeliveryAddress
 * replaces the stored area table with the server's lists. GetAppConfig rewrites a fixed set of
 * config entries only when the server's version is newer than the one kept in UserInfoPrefs.
 * Requests clear and fill the shared params, register a subscriber in mCompositeSubscription and
 * run on the IO scheduler with results on the main thread; sendLike instead builds its own map.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.application.App;
import com.app.boogoo.bean.AreaBean;
import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.GiftBean;
import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.db.DeliveryAddressManager;
import com.app.boogoo.db.model.AppConfigModel;
import com.app.boogoo.db.model.DeliveryAddressDBModel;
import com.app.boogoo.mvp.contract.CommonContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.boogoo.util.JsonUtils;
import com.app.boogoo.util.UserInfoPrefs;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonPresenter extends BasePresenter<CommonContract.View> implements CommonContract.Presenter {


    /**
     * Linear scan that returns the first gift whose id matches, or null when none matches or the
     * list is empty.
     */
    @Override
    public GiftBean getGifPath(int id) {
        for (int i = 0; i < App.gifts.size(); i++) {
            if (App.gifts.get(i).id == id) {
                return App.gifts.get(i);
            }
        }

        return null;
    }

    @Override
    public void shareLogins(String token, String userid, String touserid, String source, String sourceid, String type) {
        // The response goes only to the base handler and no view call follows, so the caller gets
        // no result; os is sent as the fixed value "2".
        clearParams();
        addParams("token", token);
        addParams("userid", userid);
        addParams("touserid", touserid);
        addParams("source", source);
        addParams("os", "2");
        if (sourceid != null) addParams("sourceid", sourceid); // optional (the share sheet has none for an anchor); retrofit refuses a null query value
        addParams("type", type);

        final ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleShareLoginsResult((CommonBean) o);
            }


            public void handleShareLoginsResult(CommonBean bean) {
                super.onNext(bean);
            }
        };

        mCompositeSubscription.add(subscriber);
        mAPIServices.shareLogin(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void saveDeliveryAddress(String userid, String token) {
        clearParams();
        addParams("userid", userid);
        addParams("token", token);

        final ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleAreaList((AreaBean) o);
            }

            public void handleAreaList(AreaBean bean) {
                super.onNext(bean);
                if (bean == null) {
                    return;
                }

                // pList entries come before cList entries in the combined list that is written to
                // the database.
                List<DeliveryAddressDBModel> pList = bean.pList;
                List<DeliveryAddressDBModel> cList = bean.cList;
                List<DeliveryAddressDBModel> allList = new ArrayList<DeliveryAddressDBModel>();
                allList.addAll(pList);
                allList.addAll(cList);
                // The whole table is replaced: deleteAll runs first, so after the insert only the
                // server's entries remain; these writes run in onNext, which observeOn places on
                // the main thread.
                DeliveryAddressManager.getInstance().deleteAll();
                DeliveryAddressManager.getInstance().insertAll(allList);
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getAreaInfo(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void sendLike(String userid, String token, String anchorid) {
        // A local map is used here instead of the shared params; addDefault is applied to it
        // first, then the three fields are put.
        Map<String, String> params = new HashMap<>();
        addDefault(params);
        params.put("userid", userid);
        params.put("token", token);
        params.put("anchorid", anchorid);

        // The subscriber overrides nothing, so the result is handled only by the base
        // ErrorHandlingSubscriber.
        final ErrorHandlingSubscriber<CommonBean> subscriber = new ErrorHandlingSubscriber<CommonBean>() {
        };

        mCompositeSubscription.add(subscriber);
        mAPIServices.likeAnchor(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    @Override
    public void GetAppConfig() {
        final ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleAppConfig((JsonObject) o);
            }

            public void handleAppConfig(JsonObject bean) {
                super.onNext(bean);

                try {
                    // The Gson JsonObject is reparsed as an org.json JSONObject so the JsonUtils
                    // helpers can read it.
                    JSONObject jsonObject = new JSONObject(bean.toString());
                    // Only refresh the stored config when the server version is newer than the cached one
                    if (jsonObject == null || jsonObject.length() <= 0
                            || !isSuc(JsonUtils.getString(jsonObject, "code"))
                            || JsonUtils.getInt(jsonObject, "version") <= UserInfoPrefs.getInstance().getInt(App.appContext, "appconfigversion")
                            ) {
                        return;
                    }


                    // Example: a cached version of 3 and a server version of 4 with a success code
                    // reaches this point; a server version of 3 or less returns above without
                    // touching storage.
                    JSONObject data = JsonUtils.getJsonObject(jsonObject, "data");
                    if (data != null && data.length() > 0) {
                        // Old rows are deleted before the 15 entries are inserted, each stored
                        // under its own key with the string read from data.
                        AppConfigManager.getInstance().deleteAll();
                        List<AppConfigModel> appConfigModelList = new ArrayList<AppConfigModel>();

                        appConfigModelList.add(new AppConfigModel("LiveingShare", JsonUtils.getString(data, "LiveingShare")));
                        appConfigModelList.add(new AppConfigModel("AnchorLiveingShare", JsonUtils.getString(data, "AnchorLiveingShare")));
                        appConfigModelList.add(new AppConfigModel("LiveEndShare", JsonUtils.getString(data, "LiveEndShare")));
                        appConfigModelList.add(new AppConfigModel("AnchorLiveEndShare", JsonUtils.getString(data, "AnchorLiveEndShare")));
                        appConfigModelList.add(new AppConfigModel("ProductShare", JsonUtils.getString(data, "ProductShare")));
                        appConfigModelList.add(new AppConfigModel("PersonShare", JsonUtils.getString(data, "PersonShare")));
                        appConfigModelList.add(new AppConfigModel("VideoShare", JsonUtils.getString(data, "VideoShare")));
                        appConfigModelList.add(new AppConfigModel("AnchorShare", JsonUtils.getString(data, "AnchorShare")));
                        appConfigModelList.add(new AppConfigModel("ShareGiftShare", JsonUtils.getString(data, "ShareGiftShare")));

                        appConfigModelList.add(new AppConfigModel("Loading", JsonUtils.getString(data, "Loading")));
                        appConfigModelList.add(new AppConfigModel("LiveSys", JsonUtils.getString(data, "LiveSys")));
                        appConfigModelList.add(new AppConfigModel("LivePay", JsonUtils.getString(data, "LivePay")));
                        appConfigModelList.add(new AppConfigModel("reward", JsonUtils.getString(data, "reward")));
                        appConfigModelList.add(new AppConfigModel("UserSign", JsonUtils.getString(data, "UserSign")));
                        appConfigModelList.add(new AppConfigModel("CashInfo", JsonUtils.getString(data, "CashInfo")));

                        AppConfigManager.getInstance().insertAll(appConfigModelList);

                        // The version is stored only after insertAll, so if an earlier step throws
                        // the cached version stays old and the next call asks again; empty or
                        // missing data skips this as well.
                        UserInfoPrefs.getInstance().putValue(App.appContext, "appconfigversion", Integer.valueOf(JsonUtils.getInt(jsonObject, "version")));
                    }

                } catch (Exception e) {
                    // Any parse or storage exception is printed and swallowed, and the stored
                    // version is left as it was.
                    e.printStackTrace();
                }
            }
        };

        clearParams();
        // The currently cached version is sent as text with the request.
        addParams("version", UserInfoPrefs.getInstance().getInt(App.appContext, "appconfigversion") + "");
        mCompositeSubscription.add(subscriber);
        mAPIServices.getAppConfig(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


}
