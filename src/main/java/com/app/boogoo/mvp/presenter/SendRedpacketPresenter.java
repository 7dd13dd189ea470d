/*
 * Sends a red packet for a vid with a message and amount, then reports the server's reply to
 * SendRedpacketContract.View. The request goes through mAPIServices.payReward on the io scheduler.
 * The subscriber, kept in mCompositeSubscription, answers on the main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.RedpacketBean;
import com.app.boogoo.mvp.contract.SendRedpacketContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <b>Package:</b> com.app.boogoo.mvp.presenter <br>
 * <b>Description:</b>
 * 发送红包业务逻辑层
 */
public class SendRedpacketPresenter extends BasePresenter<SendRedpacketContract.View>
        implements SendRedpacketContract.Presenter {

    public SendRedpacketPresenter(SendRedpacketContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void sendRedpacket(String token, String userid, String vid, String content, String amount) {
        // Building the subscriber before filling params does not matter: nothing is sent until
        // subscribe runs at the end, after every key is in place.
        ErrorHandlingSubscriber<CommonParseBean<RedpacketBean>> errorHandlingSubscriber = new ErrorHandlingSubscriber<CommonParseBean<RedpacketBean>>() {
            @Override
            public void onNext(CommonParseBean<RedpacketBean> redpacketBeanCommonParseBean) {
                super.onNext(redpacketBeanCommonParseBean);
                if (redpacketBeanCommonParseBean != null) {
                    // The whole wrapper bean is passed, not just its data, so the view reads the
                    // result fields itself; a missing response or an error gives null.
                    mView.sendRedpacket(redpacketBeanCommonParseBean);
                } else {
                    mView.sendRedpacket(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.sendRedpacket(null);
            }
        };
        clearParams();
        addParams("token", token);
        addParams("userid", userid);
        addParams("vid", vid);
        addParams("content", content);
        // amount is sent exactly as the caller formatted it, with no conversion here.
        addParams("amount", amount);
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.payReward(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
