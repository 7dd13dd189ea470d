/*
 * Loads the data for an anchor's profile page: profile info, recommended products, brand sales,
 * and the live room or video list. Each comes from its own network request. Every request method
 * resets the presenter's shared params, fills them, registers an ErrorHandlingSubscriber in
 * mCompositeSubscription, and subscribes it to an mAPIServices call. That call runs on the RxJava
 * io scheduler and delivers on the Android main thread, so the view callbacks run on the UI
 * thread. Each subscriber's handler runs the base onNext first, then passes the payload or null to
 * the view; errors also pass null, or -1 for the room.
 */
package com.app.boogoo.mvp.presenter;

import android.text.TextUtils;

import com.app.boogoo.bean.AnchorInfoBean;
import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.EnterLiveRoomBean;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.mvp.contract.AnchorPersonalContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The only state set here is the view; params, mView, mAPIServices and mCompositeSubscription are
 * inherited.
 */
public class AnchorPersonalPresenter extends BasePresenter<AnchorPersonalContract.View> implements AnchorPersonalContract.Presenter {

    public AnchorPersonalPresenter(AnchorPersonalContract.View view) {
        this.mView = view;
    }

    @Override
    public void getAnchorInfo(String userid, String token, String anchorid) {
        // Clears keys left from an earlier request, since every method in this presenter fills the
        // same inherited params.
        clearParams();
        // userid and token are sent only when non-empty, so a viewer without a login still gets
        // the profile; anchorid is added even if null or empty.
        if (!TextUtils.isEmpty(userid))
            addParams("userid", userid);
        if (!TextUtils.isEmpty(token))
            addParams("token", token);
        addParams("anchorid", anchorid);
        ErrorHandlingSubscriber<CommonParseBean<AnchorInfoBean>> subscriberInfo = new ErrorHandlingSubscriber<CommonParseBean<AnchorInfoBean>>() {
            @Override
            public void onNext(CommonParseBean<AnchorInfoBean> data) {
                handleAnchorInfo(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request gives the view the same null it gets for a response without a
                // body.
                mView.setAnchorInfo(null);
            }

            void handleAnchorInfo(CommonParseBean<AnchorInfoBean> data) {
                // Base handling runs before the view is told, and a response whose data is missing
                // is reported as null.
                super.onNext(data);
                if (data != null && data.data != null) {
                    mView.setAnchorInfo(data.data);
                } else {
                    mView.setAnchorInfo(null);
                }
            }
        };
        // The subscriber is registered before subscribing, so it is tracked from the moment the
        // request starts.
        mCompositeSubscription.add(subscriberInfo);
        // subscribeOn puts the request on the io scheduler, and observeOn moves onNext and onError
        // to the main thread, where the view calls below run.
        mAPIServices.getAnchorMessage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberInfo);
    }

    @Override
    public void getAnchorProductRecommend(String anchorid, String type, int pageIndex, int pageSize) {
        clearParams();
        // This endpoint takes the anchor id under the key id, not anchorid as the other requests
        // do. Paging values go as decimal strings, e.g. 2 and 20 become "2" and "20".
        addParams("id", anchorid);
        addParams("type", type);
        addParams("pageindex", String.valueOf(pageIndex));
        addParams("pagesize", String.valueOf(pageSize));
        ErrorHandlingSubscriber<CommonParseListBean<RecommendProductBean>> subscriber = new ErrorHandlingSubscriber<CommonParseListBean<RecommendProductBean>>() {
            @Override
            public void onNext(CommonParseListBean<RecommendProductBean> recommendProductBeanCommonParseListBean) {
                handleRecommendProducts(recommendProductBeanCommonParseListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setAnchorRecommendProduct(null);
            }

            void handleRecommendProducts(CommonParseListBean<RecommendProductBean> data) {
                super.onNext(data);
                if(data != null && data.data != null){
                    mView.setAnchorRecommendProduct(data.data);
                }else{
                    mView.setAnchorRecommendProduct(null);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getAnchorProductRecommend(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getAnchorBrandSales(String anchorid, int pageIndex, int pageSize) {
        clearParams();
        addParams("anchorid", anchorid);
        addParams("pageindex", String.valueOf(pageIndex));
        addParams("pagesize", String.valueOf(pageSize));
        // Brand sales use the same list type and the same setAnchorRecommendProduct callback as
        // getAnchorProductRecommend, so the call alone does not tell the view which request
        // answered.
        ErrorHandlingSubscriber<CommonParseListBean<RecommendProductBean>> subscriber = new ErrorHandlingSubscriber<CommonParseListBean<RecommendProductBean>>() {
            @Override
            public void onNext(CommonParseListBean<RecommendProductBean> recommendProductBeanCommonParseListBean) {
                handleBrandSales(recommendProductBeanCommonParseListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setAnchorRecommendProduct(null);
            }

            void handleBrandSales(CommonParseListBean<RecommendProductBean> data) {
                super.onNext(data);
                if(data != null && data.data != null){
                    mView.setAnchorRecommendProduct(data.data);
                }else{
                    mView.setAnchorRecommendProduct(null);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getAnchorBrandSales(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getAnchorVideoRoom(String anchorid) {
        clearParams();
        addParams("anchorid", anchorid);
        ErrorHandlingSubscriber<CommonParseListBean<MainListBean>> subscriber = new ErrorHandlingSubscriber<CommonParseListBean<MainListBean>>() {
            @Override
            public void onNext(CommonParseListBean<MainListBean> mainListBeanCommonParseListBean) {
                handleVideoRoom(mainListBeanCommonParseListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // -1 marks a failure in the live flag; toVideoRoomList handles only 0 and 1.
                mView.enterLiveRoom(-1, null);
            }

            void handleVideoRoom(CommonParseListBean<MainListBean> data) {
                super.onNext(data);
                if (data != null) {
                    // The view gets the raw live flag copied by toVideoRoomList together with the
                    // mapped list.
                    mView.enterLiveRoom(data.isLive, data.data);
                } else {
                    mView.enterLiveRoom(-1, null);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getAnchorVideoRoomMess(params)
                .map(AnchorPersonalPresenter::toVideoRoomList)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Turns the live room response into list items: one per video when the anchor is not live,
     * otherwise a single entry for the room.
     */
    static CommonParseListBean<MainListBean> toVideoRoomList(CommonParseBean<EnterLiveRoomBean> from) {
        // A new result is returned in every case, never null; if from is null, its fields keep
        // their defaults and data is not set.
        CommonParseListBean<MainListBean> to = new CommonParseListBean<>();
        if (from != null) {
            to.isLive = from.isLive;
            to.code = from.code;
            to.message = from.message;
            // When the room body is missing, data stays unset even though code and message were
            // copied.
            if (from.data != null) {
                List<MainListBean> mainListBeans = new ArrayList<>();
                // Example: isLive 0 with three videos gives three items. Each is the room's fields
                // from getMainListBean with that video's id, introduction, cover, area, play
                // count, duration, address and brand laid over it, and hasVideo set true.
                if (from.isLive == 0) {
                    if (from.data.getVideolist() != null && from.data.getVideolist().size() > 0) {
                        for (int i = 0; i < from.data.getVideolist().size(); i++) {
                            EnterLiveRoomBean enterLiveRoomBean = from.data;
                            EnterLiveRoomBean.VideolistBean videolistBean = from.data.getVideolist().get(i);
                            MainListBean tempMainListBean = MainListBean.getMainListBean(enterLiveRoomBean);
                            tempMainListBean.setHasVideo(true);
                            tempMainListBean.setVideoid(videolistBean.getVideoid());
                            tempMainListBean.setIntroduce(videolistBean.getIntroduce());
                            tempMainListBean.setBarcoverurl(videolistBean.getBarcoverurl());
                            tempMainListBean.setArea(videolistBean.getArea());
                            tempMainListBean.setPlaynum(videolistBean.getPlaynum());
                            tempMainListBean.setDurations(videolistBean.getDurations());
                            tempMainListBean.setPlayaddress(videolistBean.getPlayaddress());
                            tempMainListBean.setBrandname(videolistBean.getBrandname());
                            mainListBeans.add(tempMainListBean);
                        }
                        to.data = mainListBeans;
                    } else {
                        // Not live and no videos: one room item, with hasVideo left as
                        // getMainListBean set it.
                        mainListBeans.add(MainListBean.getMainListBean(from.data));
                        to.data = mainListBeans;
                    }

                } else if (from.isLive == 1) {
                    // A live anchor gets one room item even if a video list came with the
                    // response.
                    mainListBeans.add(MainListBean.getMainListBean(from.data));
                    to.data = mainListBeans;
                }

            }
        }
        // For an isLive value other than 0 or 1, data stays unset even when the room body was
        // present.
        return to;
    }
}
