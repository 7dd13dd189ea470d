/*
 * Loads trade statistics for a user and passes them to TraderContract.View in two forms: a single
 * summary record and a full list of secondary entries. Both methods send the same userid and token
 * keys through the reset params map but call different mAPIServices endpoints on the io scheduler.
 * Each reports on the main thread through a subscriber kept in mCompositeSubscription. They differ
 * in their fallbacks: the summary falls back to null, the list to an empty list.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.TraderStatic;
import com.app.boogoo.mvp.contract.TraderContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 交易明细
 */
public class TraderPresenter extends BasePresenter<TraderContract.View>
        implements TraderContract.Presenter {

    public TraderPresenter(TraderContract.View mView) {
        this.mView = mView;
    }


    @Override
    public void getTraderStatics(String userid, String token) {
        clearParams();
        addParams("userid", userid);
        addParams("token", token);
        ErrorHandlingSubscriber<CommonParseListBean<TraderStatic>> errorHandlingSubscriber = new ErrorHandlingSubscriber<CommonParseListBean<TraderStatic>>() {
            @Override
            public void onNext(CommonParseListBean<TraderStatic> traderStaticCommonParseListBean) {
                super.onNext(traderStaticCommonParseListBean);
                // Only the first element is used and any further elements are dropped. An empty
                // list is treated like a missing one, so a reply whose data has size 0 gives
                // setTraderStatics(null).
                if (traderStaticCommonParseListBean != null
                        && traderStaticCommonParseListBean.data != null
                        && traderStaticCommonParseListBean.data.size() > 0) {
                    mView.setTraderStatics(traderStaticCommonParseListBean.data.get(0));
                } else {
                    mView.setTraderStatics(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setTraderStatics(null);
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getTraderStatic(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }

    @Override
    public void getTraderSecondMess(String userid, String token) {
        clearParams();
        addParams("userid", userid);
        addParams("token", token);
        ErrorHandlingSubscriber<CommonParseListBean<TraderStatic>> errorHandlingSubscriber = new ErrorHandlingSubscriber<CommonParseListBean<TraderStatic>>() {
            @Override
            public void onNext(CommonParseListBean<TraderStatic> traderStaticCommonParseListBean) {
                super.onNext(traderStaticCommonParseListBean);
                if (traderStaticCommonParseListBean != null
                        && traderStaticCommonParseListBean.data != null) {
                    mView.setTraderSecondMess(traderStaticCommonParseListBean.data);
                } else {
                    // The view never gets null here: a missing response, missing data or an error
                    // all give a new empty ArrayList, so it can iterate the result without a null
                    // check.
                    mView.setTraderSecondMess(new ArrayList<TraderStatic>());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setTraderSecondMess(new ArrayList<TraderStatic>());
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        // Uses getTraderSecondMessStatic rather than getTraderStatic, with the same parameters as
        // getTraderStatics.
        mAPIServices.getTraderSecondMessStatic(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
