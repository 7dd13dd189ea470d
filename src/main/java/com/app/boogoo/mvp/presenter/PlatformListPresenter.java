/*
 * Fetches the live platform list for a user and hands it to the view. getPlatformList refills the
 * presenter's shared params map with userid and token, then subscribes an ErrorHandlingSubscriber
 * to the service call. The call runs on the IO scheduler and its results arrive on the Android
 * main thread. Both a thrown error and a reply without data end in setPlatformList(null), so the
 * view hears back on failure as well as on success.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CaseBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.mvp.contract.PlatformListContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlatformListPresenter extends BasePresenter<PlatformListContract.View> implements PlatformListContract.Presenter {
    public PlatformListPresenter(PlatformListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getPlatformList(String userid, String token) {
        // params is an inherited map reused by every request of this presenter, so it is cleared
        // first; otherwise keys from an earlier call would ride along.
        clearParams();
        addParams("userid", userid);
        addParams("token", token);
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object data) {
                // The subscriber receives a raw Object, so it is cast to the list bean; the
                // element type CaseBean is only assumed by the unchecked generic parameter.
                deliverPlatformList((CommonParseListBean) data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base class has handled the error, null tells the view the load ended
                // without a list, the same signal as a reply with no data.
                mView.setPlatformList(null);
            }

            public void deliverPlatformList(CommonParseListBean<CaseBean> commonBean) {
                super.onNext(commonBean);
                if (commonBean != null && commonBean.data != null) {
                    mView.setPlatformList(commonBean.data);
                } else {
                    mView.setPlatformList(null);
                }
            }
        };
        // Registering the subscriber in mCompositeSubscription means that unsubscribing the
        // composite also ends this request.
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getLivePlatformList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
