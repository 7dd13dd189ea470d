/*
 * Loads a user's list of case entries and sends add or edit requests for a single case.
 * getCaseList gives the view the parsed list, or null on an empty response or an error. updateCase
 * ignores the response content and calls the view's update on both success and failure, so the
 * view hears back once per request whatever the outcome. Both build their request in the shared
 * params map and deliver results on the main thread.
 */
package com.app.boogoo.mvp.presenter;

import android.text.TextUtils;

import com.app.boogoo.bean.CaseBean;
import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.mvp.contract.CaseContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CasePresenter extends BasePresenter<CaseContract.View> implements CaseContract.Presenter {
    public CasePresenter(CaseContract.View view) {
        this.mView = view;
    }

    @Override
    public void getCaseList(String userid, String token) {
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object object) {
                CommonParseListBean<CaseBean> parseData = (CommonParseListBean<CaseBean>) object;
                super.onNext(parseData);
                // A null body and a body without data both reach the view as null, the same as a
                // failed request.
                if (parseData != null && parseData.data != null) {
                    mView.setCaseList(parseData.data);
                } else {
                    mView.setCaseList(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setCaseList(null);
            }
        };
        clearParams();
        addParams("userid", userid);
        addParams("token", token);
        mCompositeSubscription.add(subscriber);
        mAPIServices.getAnchorLiveCasesList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }

    /**
     * caseBean must not be null, because its getters are read while the request is built.
     */
    @Override
    public void updateCase(String userid, String token, String type, CaseBean caseBean) {
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object object) {
                CommonBean parseData = (CommonBean) object;
                super.onNext(parseData);
                // The response code is not checked, so a rejected update reaches the view the same
                // way as an accepted one.
                mView.update();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.update();
            }
        };
        clearParams();
        addParams("userid", userid);
        addParams("token", token);
        addParams("type", type);
        // caseid is added only when the bean has a non-empty id, so a case without one produces a
        // request that has no caseid key at all.
        if (!TextUtils.isEmpty(caseBean.getCaseId())) {
            addParams("caseid", caseBean.getCaseId());
        }
        // The bean's name goes under platformname, its address URL under addressurl and its image
        // URL under platformurl.
        addParams("platformname", caseBean.getName());
        addParams("addressurl", caseBean.getAddressUrl());
        addParams("platformurl", caseBean.getImageUrl());
        mCompositeSubscription.add(subscriber);
        mAPIServices.updateCaseInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }


}
