/*
 * Submits an identity check made of an image URL, a real name and an ID number, and reports the
 * outcome to the view as a boolean. A null response, a code other than "1000" and a request error
 * all lead to checkCardId(false). The request is built in the shared params map and runs off the
 * main thread, with the result delivered on it.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.mvp.contract.CardIDContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardIDPresenter extends BasePresenter<CardIDContract.View> implements CardIDContract.Presenter {

    public CardIDPresenter(CardIDContract.View view) {
        this.mView = view;
    }

    /**
     * Each argument maps directly to one request key; imgurl is sent under the key imageurl.
     */
    @Override
    public void checCardId(String userid, String token, String imgurl, String realname, String idnum) {
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object object) {
                CommonBean commonBean = (CommonBean) object;
                super.onNext(commonBean);
                // The null check guards the read of code, and the early return keeps the false
                // call below from firing after a success.
                if (null != commonBean && "1000".equals(commonBean.code)) {
                    mView.checkCardId(true);
                    return;
                }
                mView.checkCardId(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.checkCardId(false);
            }
        };
        clearParams();
        addParams("userid", userid);
        addParams("token", token);
        addParams("imageurl", imgurl);
        addParams("realname", realname);
        addParams("idnum", idnum);
        mCompositeSubscription.add(subscriber);
        mAPIServices.checkIdCertificate(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
