/*
 * Loads a page of home-feed live and video entries for a tab and hands them to the view as either
 * a refresh or a load-more. The response is filtered on its code, flattened into one list of live
 * items followed by video items, and delivered on the main thread. A one-element array carries the
 * type set by the mapping step into the subscriber, so the view receives the type the server
 * returned rather than the requested tab.
 */
package com.app.boogoo.mvp.presenter;

import android.content.Intent;

import com.app.boogoo.application.App;
import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.bean.LiveVideoListBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.HomeLiveContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.boogoo.services.ServiceCmdIntents;
import com.app.boogoo.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页
 */
public class HomeLivePresenter extends BasePresenter<HomeLiveContract.View> implements HomeLiveContract.Presenter {
    public HomeLivePresenter(HomeLiveContract.View homeLiveView) {
        mView = com.google.common.base.Preconditions.checkNotNull(homeLiveView, "homeLiveView cannot be null!");
    }

    @Override
    public void loadLiveVideo(int pageIndex, int tabIndex, int loadType) {
        // An array is used because the lambda and the anonymous subscriber need a mutable holder;
        // extractLiveVideos overwrites element 0.
        int[] type = new int[]{tabIndex};

        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleLiveVideoList((List) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // loadType 1 routes to refreshLiveVideo and 2 to loadmoreLiveVideo; any other
                // value produces no view callback, on error or on success.
                if (loadType == 1) {
                    mView.refreshLiveVideo(null, type[0]);
                } else if (loadType == 2) {
                    mView.loadmoreLiveVideo(null, type[0]);
                }
            }

            public void handleLiveVideoList(List<LiveVideoBean> liveVideoBeanList) {
                if (loadType == 1) {
                    mView.refreshLiveVideo(liveVideoBeanList, type[0]);
                } else if (loadType == 2) {
                    mView.loadmoreLiveVideo(liveVideoBeanList, type[0]);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        BasicUserInfoDBModel userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        clearParams();
        addParams("pageindex", "" + pageIndex);
        // Page size is fixed at 20; token and userid are added only when a local user is stored,
        // so a request with no login omits them.
        addParams("pagesize", "20");
        if (BasicUserInfoManager.getInstance().getUserInfo() != null) {
            addParams("token", userInfo.token);
            addParams("userid", userInfo.userid);
        }
        addParams("type", "" + type[0]);
        mAPIServices.getLiveVideoHot(params)
                .filter(HomeLivePresenter::filterLiveVideoResponse)
                .map(liveVideoListBean -> extractLiveVideos(type, liveVideoListBean))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 解析之前执行
     */
    static Boolean filterLiveVideoResponse(LiveVideoListBean liveVideoListBean) {
        // A success code passes the response on. An error code starts a service command intent
        // through ActivityUtil and drops the response, and any other code is dropped too. A
        // dropped response skips the subscriber's onNext, so neither view method runs from it.
        if (isSuc(liveVideoListBean.code)) {
            return true;
        } else if (isError(liveVideoListBean.code)) {
            Intent intent = ServiceCmdIntents.createIntent("com.app.boogoo.ISERVICE_CMD_WAY", 257);
            ActivityUtil.start(App.appContext, intent);
            return false;
        }
        return false;

    }

    /**
     * 解析数据
     */
    static List extractLiveVideos(int[] type, LiveVideoListBean liveVideoListBean) {
        List extractedLiveVideos = new ArrayList();
        if (liveVideoListBean != null) {
            // Example: a request for tab 3 whose response has type 5 leaves type[0] at 5, and the
            // view is called with 5.
            type[0] = liveVideoListBean.type;
            List livedata = liveVideoListBean.livedata;
            List videodata = liveVideoListBean.videodata;
            if (livedata != null && livedata.size() > 0) {
                extractedLiveVideos.addAll(livedata);
            }
            if (videodata != null && videodata.size() > 0) {
                extractedLiveVideos.addAll(videodata);
            }
        }
        return extractedLiveVideos;
    }

}
