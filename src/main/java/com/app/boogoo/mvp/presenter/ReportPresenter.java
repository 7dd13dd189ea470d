/*
 * Sends a user report about a source item and tells the view whether it succeeded. sendReport
 * builds a fresh request map with the default keys plus user, token, source id and content, then
 * posts it with the result arriving on the main thread. Every outcome reaches reportSuccess: a
 * success code gives true, a rejected code gives false with that code, and a thrown error gives
 * false with "-1".
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.mvp.contract.ReportContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {
    public ReportPresenter(ReportContract.View mView){
        this.mView = mView;
    }

    @Override
    public void sendReport(String userid, String token, String sourceid, String content) {
        // A local HashMap keeps this request apart from the shared params field; addDefault runs
        // first so the puts that follow override any clashing default key.
        Map<String,String> requestMap = new HashMap<>();
        addDefault(requestMap);
        requestMap.put("userid",userid);
        requestMap.put("token",token);
        requestMap.put("sourceid",sourceid);
        requestMap.put("content",content);
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object data) {
                deliverReportResult((CommonBean)data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A thrown error has no server code, so "-1" is passed in its place and the flag
                // is false.
                mView.reportSuccess(false,"-1");
            }

            public void deliverReportResult(CommonBean commonBean) {
                super.onNext(commonBean);
                // commonBean is dereferenced without a null check, so a null reply would throw
                // here instead of reporting false.
                if (isSuc(commonBean.code)) {
                    mView.reportSuccess(true,commonBean.code);
                } else {
                    mView.reportSuccess(false,commonBean.code);
                }
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.reportBar(requestMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
