/*
 * Fetches a paged list of MainListBean entries whose JSON layout depends on type. The raw
 * JsonObject is turned back into a string and parsed again with a Gson TypeToken, since only the
 * type argument decides which wrapper class fits. Type 0 reads one data list and type 1 merges
 * dataDT with dataJCHG; in both cases the view receives the list or null.
 */
package com.app.boogoo.mvp.presenter;

import android.text.TextUtils;

import com.app.boogoo.bean.CommonParseDoubleList;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.mvp.contract.AnchorAreaContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.boogoo.util.JsonUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnchorAreaPresenter extends BasePresenter<AnchorAreaContract.View> implements AnchorAreaContract.Presenter {

    public AnchorAreaPresenter(AnchorAreaContract.View view) {
        mView = view;
    }

    @Override
    public void getAnchorArea(String token, String userId, String search, int type, int pageIndex) {
        // Optional values are sent only when non-empty; TextUtils.isEmpty treats null and ""
        // alike, so neither adds a key.
        clearParams();
        if (!TextUtils.isEmpty(token)) {
            addParams("token", token);
        }
        if (!TextUtils.isEmpty(userId)) {
            addParams("userid", userId);
        }
        if (!TextUtils.isEmpty(search)) {
            addParams("search", search);
        }
        addParams("type", String.valueOf(type));
        addParams("pageindex", String.valueOf(pageIndex));
        // Ten items per page, unlike the twenty used by the product and account presenters.
        addParams("pagesize", "10");
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object t) {
                JsonObject jsonObj = (JsonObject) t;
                handleAnchorArea(jsonObj);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setAnchorArea(null);
            }

            public void handleAnchorArea(JsonObject json) {
                super.onNext(json);
                // type is the method argument captured by this anonymous class; any value other
                // than 0 or 1 ends here without a view call.
                if (type == 0) {
                    // The TypeToken subclass keeps the generic argument at runtime so Gson builds
                    // MainListBean items rather than plain maps.
                    CommonParseListBean<MainListBean> recommendAnchorBeanCommonParseListBean = JsonUtils.fromJson(json.toString(), new com.google.gson.reflect.TypeToken<CommonParseListBean<MainListBean>>() {
                    }.getType());
                    if (recommendAnchorBeanCommonParseListBean.data != null) {
                        mView.setAnchorArea(recommendAnchorBeanCommonParseListBean.data);
                    } else {
                        mView.setAnchorArea(null);
                    }
                } else if (type == 1) {
                    // dataDT entries go first, then dataJCHG; for example 4 and 6 entries give a
                    // list of 10.
                    List<MainListBean> mianListBeanList = new ArrayList<>();
                    CommonParseDoubleList<MainListBean> recommendAnchorBeanCommonParseListBean = JsonUtils.fromJson(json.toString(), new com.google.gson.reflect.TypeToken<CommonParseDoubleList<MainListBean>>() {
                    }.getType());
                    if (recommendAnchorBeanCommonParseListBean.dataDT != null) {
                        mianListBeanList.addAll(recommendAnchorBeanCommonParseListBean.dataDT);
                    }
                    if (recommendAnchorBeanCommonParseListBean.dataJCHG != null) {
                        mianListBeanList.addAll(recommendAnchorBeanCommonParseListBean.dataJCHG);
                    }
                    // An empty merge is reported as null, matching type 0 with no data.
                    if (mianListBeanList != null && mianListBeanList.size() > 0) {
                        mView.setAnchorArea(mianListBeanList);
                    } else {
                        mView.setAnchorArea(null);
                    }
                }
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getAnchorArea(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
