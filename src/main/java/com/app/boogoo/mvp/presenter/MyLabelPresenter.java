/*
 * Fetches a user's tag list through getAnchorTagList and passes the response's data to
 * setLabelList. The response type is the single-data CommonParseBean, not the list wrapper the
 * other list screens use. Requests follow the shared pattern: params are rebuilt, the subscriber
 * is registered in the composite, work runs on IO and results arrive on the main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.MyLabelBean;
import com.app.boogoo.mvp.contract.MyLabelContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyLabelPresenter extends BasePresenter<MyLabelContract.View> implements MyLabelContract.Presenter {

    public MyLabelPresenter(MyLabelContract.View view) {
        this.mView = view;
    }

    @Override
    public void getLabelList(String userId, String token) {
        // params is reused across calls, so it is cleared before the user id and token are added.
        clearParams();
        addParams("userid", userId);
        addParams("token", token);
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((CommonParseBean<MyLabelBean>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error reaches the view as setLabelList(null).
                mView.setLabelList(null);
            }

            public void handleResponse(CommonParseBean<MyLabelBean> value) {
                super.onNext(value);
                // A response without data produces the same setLabelList(null) as an error, so the
                // view has one empty signal.
                if (value.data != null) {
                    mView.setLabelList(value.data);
                } else {
                    mView.setLabelList(null);
                }
            }

        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getAnchorTagList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
