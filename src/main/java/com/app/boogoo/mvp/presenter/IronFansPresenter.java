/*
 * Fetches one page of the user's iron fans and hands the list to the view, with null standing for
 * a failure or an empty response. The request, sent through getTraderSecondMessFans, runs on the
 * IO scheduler with results on the main thread, and its subscriber is kept in the composite
 * subscription.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.IronFansBean;
import com.app.boogoo.mvp.contract.IronFansContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IronFansPresenter extends BasePresenter<IronFansContract.View> implements IronFansContract.Presenter {
    public IronFansPresenter(IronFansContract.View view) {
        mView = view;
    }

    @Override
    public void getIronFans(String userid, String token, int pageSize, int pageIndex) {
        clearParams();
        addParams("userid", userid);
        addParams("token", token);
        // Page size and index go as decimal strings; for example, pageSize 20 and pageIndex 1
        // become "20" and "1".
        addParams("pagesize", String.valueOf(pageSize));
        addParams("pageindex", String.valueOf(pageIndex));

        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                CommonParseListBean<IronFansBean> commonParseListBean = (CommonParseListBean<IronFansBean>) o;
                super.onNext(commonParseListBean);
                // A null bean and a bean with null data both map to null, as onError does below,
                // so the view has a single no-data case to handle.
                if (commonParseListBean != null && commonParseListBean.data != null) {
                    mView.setIronFans(commonParseListBean.data);
                } else {
                    mView.setIronFans(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setIronFans(null);
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getTraderSecondMessFans(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
