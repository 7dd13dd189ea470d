/*
 * Fetches one page of diamond detail records for a live entry and passes the parsed detail object,
 * or null, to the view. The request runs on the IO scheduler, results arrive on the main thread,
 * and the subscriber is tracked in the composite subscription.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.EveryDiamondsDetailBean;
import com.app.boogoo.mvp.contract.LiveEveryDiamondsDetailContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveEveryDiamondsDetailPresenter extends BasePresenter<LiveEveryDiamondsDetailContract.View>
        implements LiveEveryDiamondsDetailContract.Presenter {

    public LiveEveryDiamondsDetailPresenter(LiveEveryDiamondsDetailContract.View view) {
        mView = view;
    }

    @Override
    public void getLiveEveryDiamondsDetail(String token, String userid, String anchorid, String types,
                                           int pageindex) {
        clearParams();
        addParams("token", token);
        addParams("userid", userid);
        // The anchorid argument is sent under the key enterid and types under entertype. The page
        // size is fixed at 20, while pageindex comes from the caller.
        addParams("enterid", anchorid);
        addParams("entertype", types);
        addParams("pagesize", "20");
        addParams("pageindex", String.valueOf(pageindex));
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                CommonParseBean<EveryDiamondsDetailBean> commonParseBean = (CommonParseBean<EveryDiamondsDetailBean>) o;
                super.onNext(commonParseBean);
                // The response wraps a single detail object rather than a list; a null bean, null
                // data or an error all reach the view as null.
                if (commonParseBean != null && commonParseBean.data != null) {
                    mView.setDetails(commonParseBean.data);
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
        mCompositeSubscription.add(subscriber);
        mAPIServices.getLiveEveryDiamondsDetail(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
