/*
 * Sends a user feedback entry to the server and reports the outcome to the feedback view. commit
 * rebuilds the shared params map, subscribes an error-handling subscriber that is tracked in the
 * composite subscription, and runs the request on the IO scheduler with the result delivered on
 * the Android main thread.
 */
package com.app.boogoo.mvp.presenter;

import android.text.TextUtils;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.mvp.contract.FeedbackContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {
    public FeedbackPresenter(FeedbackContract.View view) {
        mView = view;
    }

    @Override
    public void commit(String token, String userid, String comment, String image) {
        // The params map is shared with this presenter's other requests, so it is emptied first to
        // keep keys from an earlier call out of this one.
        clearParams();
        addParams("token", token);
        addParams("userid", userid);
        addParams("comment", comment);

        // The photo key is sent only when an image value is present; a null or empty image omits
        // it.
        if (!TextUtils.isEmpty(image)) {
            addParams("photo", image);
        }

        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                CommonBean commonBean = (CommonBean) o;
                super.onNext(commonBean);
                // In both branches the view gets the raw code along with the success flag from
                // isSuc.
                if (isSuc(commonBean.code)) {
                    mView.commitBackcall(true, commonBean.code);
                } else {
                    mView.commitBackcall(false, commonBean.code);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.addFeedback(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
