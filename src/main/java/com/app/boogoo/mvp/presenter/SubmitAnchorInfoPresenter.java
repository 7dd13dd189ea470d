/*
 * Submits an anchor application and tells SubmitAnchorInfoContract.View whether it succeeded. The
 * caller's map supplies every request field. It is copied into the reset params map with addParams
 * and posted through mAPIServices.postApplicationAnchorInfo on the io scheduler. The answer is
 * handled on the main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.mvp.contract.SubmitAnchorInfoContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitAnchorInfoPresenter extends BasePresenter<SubmitAnchorInfoContract.View>
        implements SubmitAnchorInfoContract.Presenter {


    public SubmitAnchorInfoPresenter(SubmitAnchorInfoContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void submit(Map<String, String> map) {
        clearParams();
        addParams(map);
        ErrorHandlingSubscriber<CommonBean> errorHandlingSubscriber = new ErrorHandlingSubscriber<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                super.onNext(commonBean);
                // Success means a non-null response whose code equals "1000". Any other code, a
                // null response or an error all report false, so the view never sees the code
                // itself.
                if (commonBean != null && "1000".equals(commonBean.code)) {
                    mView.submitSuccess(true);
                } else {
                    mView.submitSuccess(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.submitSuccess(false);
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.postApplicationAnchorInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
