/*
 * Sends a notice-edit request for an anchor on behalf of a user and tells the view whether the
 * server's code was exactly "1000". The request runs on the io scheduler, the reply is handled on
 * the Android main thread, and the subscriber is tracked in mCompositeSubscription.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.mvp.contract.UserNoticeEditContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserNoticeEditPresenter extends BasePresenter<UserNoticeEditContract.View> implements UserNoticeEditContract.Presenter {

    public UserNoticeEditPresenter(UserNoticeEditContract.View view) {
        this.mView = view;
    }

    @Override
    public void UserNoticeEdit(String token, String userid, String anchorId, String type) {
        clearParams();
        // All four entries are written with params.put directly rather than addParams.
        params.put("token", token);
        params.put("userid", userid);
        params.put("anchorid", anchorId);
        params.put("type", type);
        // There is no onError override here, so on failure only ErrorHandlingSubscriber's own
        // handling runs and setUserNoticeEditStatus is not called.
        ErrorHandlingSubscriber mErrorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleNoticeEditResult((CommonBean) o);
            }

            public void handleNoticeEditResult(CommonBean o) {
                super.onNext(o);
                // Comparing from the literal side means a null code yields false rather than
                // throwing.
                if ("1000".equals(o.code)) {
                    mView.setUserNoticeEditStatus(true);
                } else {
                    mView.setUserNoticeEditStatus(false);
                }
            }
        };
        mCompositeSubscription.add(mErrorHandlingSubscriber);
        mAPIServices.editUserNotice(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mErrorHandlingSubscriber);
    }
}
