/*
 * Loads pages of coin detail entries for a view from three server endpoints: one keyed by an entry
 * id and type, one by a date, and a commission one by a date. Each method builds an anonymous
 * ErrorHandlingSubscriber that hands the parsed list to the view's setDetails. It hands over null
 * instead when the response or its data is missing or the request fails. The method then refills
 * the shared params map, registers the subscriber in the composite subscription, and subscribes to
 * the API call with network work on the io scheduler and delivery on the Android main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.EveryMoneyDetailBean;
import com.app.boogoo.mvp.contract.BooCoinItemDetailContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BooCoinItemDetailPresenter extends BasePresenter<BooCoinItemDetailContract.View> implements BooCoinItemDetailContract.Presenter {

    public BooCoinItemDetailPresenter(BooCoinItemDetailContract.View view) {
        this.mView = view;
    }

    /**
     * Requests one page of 20 entries for the given enterid and entertype. The index is sent
     * unchanged as pageindex, so whatever numbering the caller uses reaches the server as is.
     */
    @Override
    public void getLiveEveryBooCoinsDetial(String token, String userId, String enterId, String enterType, int index) {
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object object) {
                CommonParseListBean<EveryMoneyDetailBean> detialListBean = (CommonParseListBean<EveryMoneyDetailBean>) object;

                // Passes the response to the base subscriber before the view is updated.
                super.onNext(detialListBean);
                // A null body and a body without data are treated alike: the view gets null, the
                // same value it gets when the request fails.
                if (null != detialListBean && detialListBean.data != null) {
                    mView.setDetails(detialListBean.data);
                } else {
                    mView.setDetails(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setDetails(null);
            }
        };
        // params is shared by every request this presenter builds, so it is cleared first;
        // otherwise keys such as enterid from an earlier call would be sent again.
        clearParams();
        addParams("token", token);
        addParams("userid", userId);
        addParams("enterid", enterId);
        addParams("entertype", enterType);
        // The page size is fixed at 20 here and in both other methods of this presenter.
        addParams("pagesize", "20");
        addParams("pageindex", String.valueOf(index));
        // Registering the subscriber lets the presenter unsubscribe it together with its other
        // pending requests.
        mCompositeSubscription.add(subscriber);
        // Subscribing on io and observing on the main thread means setDetails is called on the UI
        // thread for both results and errors.
        mAPIServices.getLiveEveryBooCoinsDetail(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Same flow as the entry-based request, but it filters by date instead of enterid and
     * entertype, against a different endpoint.
     */
    @Override
    public void getOtherDayBooCoinDetial(String token, String userId, String date, int index) {
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object object) {
                CommonParseListBean<EveryMoneyDetailBean> detialListBean = (CommonParseListBean<EveryMoneyDetailBean>) object;

                super.onNext(detialListBean);
                if (null != detialListBean && detialListBean.data != null) {
                    mView.setDetails(detialListBean.data);
                } else {
                    mView.setDetails(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setDetails(null);
            }
        };
        clearParams();
        addParams("token", token);
        addParams("userid", userId);
        addParams("date", date);
        addParams("pagesize", "20");
        addParams("pageindex", String.valueOf(index));
        mCompositeSubscription.add(subscriber);
        mAPIServices.getOtherDayBooCoinsDetail(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Identical to the date-based request above except that it calls the commission endpoint.
     */
    @Override
    public void getCommissionDayCoinDetail(String token, String userId, String date, int index) {
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object object) {
                CommonParseListBean<EveryMoneyDetailBean> detialListBean = (CommonParseListBean<EveryMoneyDetailBean>) object;

                super.onNext(detialListBean);
                if (null != detialListBean && detialListBean.data != null) {
                    mView.setDetails(detialListBean.data);
                } else {
                    mView.setDetails(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setDetails(null);
            }
        };
        clearParams();
        addParams("token", token);
        addParams("userid", userId);
        addParams("date", date);
        addParams("pagesize", "20");
        addParams("pageindex", String.valueOf(index));
        mCompositeSubscription.add(subscriber);
        mAPIServices.getCommissionDayBooCoinsDetail(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }
}
