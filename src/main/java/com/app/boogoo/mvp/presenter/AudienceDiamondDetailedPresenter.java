/*
 * Loads one page of a user's per-entry diamond details and passes the result to the view. Token,
 * user id and entry id select the record, and only the page index varies between calls. The
 * request runs on the io scheduler. Its single EveryDiamondsDetailBean, or null on failure or a
 * missing body, reaches setDetails on the main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.EveryDiamondsDetailBean;
import com.app.boogoo.mvp.contract.AudienceDiamondDetailedContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AudienceDiamondDetailedPresenter extends BasePresenter<AudienceDiamondDetailedContract.View> implements AudienceDiamondDetailedContract.Presenter {

    public AudienceDiamondDetailedPresenter(AudienceDiamondDetailedContract.View view) {
        this.mView = view;
    }

    @Override
    public void getUserEveryDiamondsDetail(String token, String userid, String enterId, int pageIndex) {
        clearParams();
        addParams("token", token);
        addParams("userid", userid);
        addParams("enterid", enterId);
        // The page size is fixed at 20, so callers move through results only by pageIndex;
        // changing this value changes the page length for every caller.
        addParams("pagesize", "20");
        addParams("pageindex", String.valueOf(pageIndex));
        ErrorHandlingSubscriber<CommonParseBean<EveryDiamondsDetailBean>> subscriber = new ErrorHandlingSubscriber<CommonParseBean<EveryDiamondsDetailBean>>() {
            @Override
            public void onNext(CommonParseBean<EveryDiamondsDetailBean> everyDiamondsDetailBeanCommonParseBean) {
                handleDiamondDetails(everyDiamondsDetailBeanCommonParseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setDetails(null);
            }

            void handleDiamondDetails(CommonParseBean<EveryDiamondsDetailBean> data) {
                super.onNext(data);
                // The body here is a single detail object rather than a list, so null is the only
                // empty case the view sees.
                if (data != null && data.data != null) {
                    mView.setDetails(data.data);
                } else {
                    mView.setDetails(null);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getUserEveryDiamondsDetail(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
