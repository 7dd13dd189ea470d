/*
 * Runs the image check-code step of a login flow: fetch an image code, then submit the user's
 * answer to it. createCheckCode passes url, checkcode and codetime from the response map to the
 * view. checkImageCode is then called with that checkcode and codetime plus the typed photocode.
 * The class is generic over the view type so subclassed views keep their own type in mView.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.mvp.contract.CommonLoginContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonLoginPresenter<T extends CommonLoginContract.View> extends BasePresenter<T> implements CommonLoginContract.Presenter {
    public CommonLoginPresenter(T view){
        mView = view;
    }

    @Override
    public void createCheckCode() {
        // No parameters are added, but the shared params is still cleared so keys left by another
        // request method are not sent with this one.
        clearParams();
        final ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setImageCode(null, null, null);
            }

            @Override
            public void onNext(Object o) {
                handleImageCode((CommonParseBean<Map<String, String>>) o);
            }

            public void handleImageCode(CommonParseBean<Map<String, String>> bean){
                super.onNext(bean);
                if (bean == null ||  bean.data == null){
                    mView.setImageCode(null, null, null);
                    return;
                }
                // Map.get returns null for a missing key, so the view may get a mix of values and
                // nulls; on an error or a null bean or data all three are null.
                String url = bean.data.get("url");
                String checkCode = bean.data.get("checkcode");
                String codeTime = bean.data.get("codetime");
                mView.setImageCode(url, checkCode, codeTime);
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.createCheckCode(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void checkImageCode(String photocode, String checkcode, String codetime) {
        clearParams();
        addParams("photocode", photocode);
        addParams("checkcode", checkcode);
        addParams("codetime", codetime);

        final ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onError(Throwable e) {
                // Errors go only to the base handler; the view is not called, so it stays on the
                // image-code step.
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                handleCheckImageCodeResult((CommonBean) o);
            }

            public void handleCheckImageCodeResult(CommonBean bean){
                super.onNext(bean);
                if (bean == null){
                    return;
                }
                // Only a successful check moves the view on to the phone verification code; a
                // failed code triggers nothing here.
                if (isSuc(bean.code)){
                    mView.showPhoneVerificationCode();
                }
            }
        };

        mCompositeSubscription.add(subscriber);
        mAPIServices.checkCode(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
