/*
 * Sends a coin recharge request and fetches the user's current diamond balance. The recharge
 * reports a plain true or false to the view. The balance fetch stores the returned value in the
 * local user info store and then asks the view to refresh. Both clear and fill params, register
 * the subscriber, and run the API call on io with results on the main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.mvp.contract.BooCoinsRechargeContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.libcommon.util.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BooCoinsRechargePresenter extends BasePresenter<BooCoinsRechargeContract.View> implements BooCoinsRechargeContract.Presenter {

    public BooCoinsRechargePresenter(BooCoinsRechargeContract.View view) {
        this.mView = view;
    }

    /**
     * The view hears back exactly once per recharge request, through callback, whether the
     * response arrives or the request fails.
     */
    @Override
    public void BooCoinsRecharge(String token, String userid, String amount, String iden) {

        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object object) {
                CommonBean commonBean = (CommonBean) object;
                super.onNext(commonBean);
                // Only a response code of exactly "1000" gives callback(true); any other code is
                // reported the same way as an error.
                if ( "1000".equals(commonBean.code)){
                    mView.callback(true);
                }else {
                    mView.callback(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.callback(false);
            }
        };
        clearParams();
        addParams("token", token);
        addParams("userid", userid);
        addParams("amount",amount);
        addParams("iden",iden);
        // The signed text is userid and amount joined with no separator, keyed with iden; for
        // userid "42" and amount "100" the signed text is "42100".
        addParams("sign", StringUtils.sign(userid + amount, iden));
        mCompositeSubscription.add(subscriber);
        mAPIServices.rechargeBooCoins(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void getDiamond(final String token, final String userid) {
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object obj) {
                super.onNext(obj);
                CommonParseBean<String> parseData = (CommonParseBean<String>) obj;
                // There is no onError override here, so on failure only the base handling runs and
                // the view is not called; a code isSuc rejects is also ignored.
                if (isSuc(parseData.code)) {
                    // The store is written before refreshDiamond, so the view can read the new
                    // balance from it when it refreshes.
                    BasicUserInfoManager.getInstance().updateField("diamonds",parseData.data,userid);
                    mView.refreshDiamond();
                }
            }
        };
        clearParams();
        addParams("userid", userid);
        addParams("token", token);
        mCompositeSubscription.add(subscriber);
        mAPIServices.getUserDiamonds(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
