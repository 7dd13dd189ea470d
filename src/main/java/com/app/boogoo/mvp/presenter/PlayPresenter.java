/*
 * Two player actions against the API: recording that a user clicked to watch a video, and sending
 * a gift for a video. ClickToWatch only writes the reply or the error to the log and never calls
 * the view. sendVideoGift builds its own parameter map, stores the returned coin balance on the
 * local user record on success, and then lets the view play the gift animation. Gift failures,
 * whether a thrown error or a reply code that isSuc rejects, reach the view as playGiftAnim(null).
 */
package com.app.boogoo.mvp.presenter;

import android.support.v4.util.ArrayMap;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.VideoGiftBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.PlayContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.libcommon.log.Logger;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayPresenter extends BasePresenter<PlayContract.View> implements PlayContract.Presenter {
    public PlayPresenter(PlayContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void ClickToWatch(BasicUserInfoDBModel infoDBModel, String videoid) {
        // userid and token are read from the passed model, so infoDBModel must not be null.
        clearParams();
        addParams("userid", infoDBModel.userid);
        addParams("token",infoDBModel.token);
        addParams("vid", videoid);
        // This subscription is not added to mCompositeSubscription, and its only effects are log
        // lines from logCommonBean or from the error lambda.
        mAPIServices.clickToWatch(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PlayPresenter::logCommonBean,
                        throwable -> Logger.log("clickToWatch error=" + throwable));
    }

    /**
     * Used as a method reference for onNext; it calls toString on the reply, so a null reply would
     * throw here.
     */
    static void logCommonBean(CommonBean commonBean){
        Logger.log("commonBean="+commonBean.toString());
    }



    @Override
    public void sendVideoGift(String userid, String token, String anchorid, String videoid, int giftid, int num) {
        // A fresh local map is used instead of the shared params field, so this request neither
        // clears nor is cleared by other calls on the presenter.
        Map<String, String> params = new ArrayMap<>();
        // addDefault fills the common keys first; the puts that follow come later, so on any key
        // clash the values given here win.
        addDefault(params);
        params.put("userid", userid);
        params.put("token",token);
        params.put("anchorid",anchorid);
        params.put("videoid",videoid);
        // Numbers go over the wire as strings, e.g. giftid 3 and num 2 become "3" and "2".
        params.put("giftid", String.valueOf(giftid));
        params.put("num",String.valueOf(num));
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object data) {
                deliverGiftResult((CommonParseBean) data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.playGiftAnim(null);
            }

            public void deliverGiftResult(CommonParseBean<VideoGiftBean> bean) {
                super.onNext(bean);
                // A null reply or a code that isSuc rejects skips the balance update and sends
                // null to the view.
                if (bean != null && isSuc(bean.code)) {
                    // The answer carries the balance left; the gift panel reads the stored user.
                    if (bean.data != null && bean.data.getLeftcoin() != null) {
                        BasicUserInfoManager.getInstance().updateField("diamonds", bean.data.getLeftcoin(), userid);
                    }
                    // On success bean.data can still be null, in which case the view also receives
                    // null even though the server accepted the gift.
                    mView.playGiftAnim(bean.data);
                } else {
                    mView.playGiftAnim(null);
                }
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.sendVideoGift(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }

}
