/*
 * Handles paying for a recharge and refreshing the coin balance of the user record read at
 * construction. createOrder signs the userid and the amount with iden, sends the order, and passes
 * the pay type and the reply's data string to the view's callPay when that string is not empty.
 * getDiamond fetches the balance, writes it into the stored user's diamonds field, and only then
 * asks the view to refresh. The view therefore reads the new value from the store rather than
 * receiving it in the callback.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.RechargeBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.RechargePayContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.libcommon.util.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargePayPresenter extends BasePresenter<RechargePayContract.View> implements RechargePayContract.Presenter {
    /**
     * Read once in the constructor; both requests dereference it, so a logged-in user must exist
     * when the presenter is created.
     */
    private BasicUserInfoDBModel mUserInfoDBModel;
    public RechargePayPresenter(RechargePayContract.View mView) {
        this.mView = mView;
        mUserInfoDBModel = BasicUserInfoManager.getInstance().getUserInfo();
    }



    @Override
    public void createOrder(RechargeBean rechargeBean, String iden, final int payType) {
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object data) {
                deliverOrderResult((CommonParseBean)data);
            }
            public void deliverOrderResult(CommonParseBean<String> orderResult) {
                super.onNext(orderResult);
                // A null or empty data string means no order to pay, and the view gets no call at
                // all; there is also no onError override, so failures never reach the view.
                if (StringUtils.isNotEmpty(orderResult.data)) {
                    mView.callPay(payType, orderResult.data);
                }
            }
        };
        // The signing input is plain concatenation with no separator, e.g. userid "42" and amount
        // "6" give "426".
        String signStr = mUserInfoDBModel.userid+rechargeBean.amount;
        // iden is both the key handed to StringUtils.sign and a field sent with the request below.
        String sign = StringUtils.sign(signStr, iden);
        clearParams();
        addParams("userid", mUserInfoDBModel.userid);
        addParams("token", mUserInfoDBModel.token);
        addParams("amount", rechargeBean.amount);
        addParams("sku", rechargeBean.sku);
        addParams("paytype", String.valueOf(payType));
        addParams("iden", iden);
        addParams("sign", sign);
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.createRechargeOrder(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }

    @Override
    public void getDiamond() {
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object data) {
                deliverDiamond((CommonParseBean)data);
            }
            public void deliverDiamond(CommonParseBean<String> result) {
                super.onNext(result);
                if (isSuc(result.code)) {
                    // The store is updated before refreshDiamond so that the view, which re-reads
                    // the stored user, sees the new balance.
                    BasicUserInfoManager.getInstance().updateField("diamonds",result.data,mUserInfoDBModel.userid);
                    mView.refreshDiamond();
                }
            }
        };
        clearParams();
        addParams("userid", mUserInfoDBModel.userid);
        addParams("token", mUserInfoDBModel.token);
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getUserDiamonds(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
