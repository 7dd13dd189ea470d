/*
 * Loads the recharge menu and passes its list of RechargeBean entries to the view. loadMenu resets
 * the shared params map, sets a fixed type value, and subscribes a handler that forwards the
 * reply's data on the main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.RechargeBean;
import com.app.boogoo.mvp.contract.RechargeContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargePresenter extends BasePresenter<RechargeContract.View> implements RechargeContract.Presenter {


    public RechargePresenter(RechargeContract.View mView) {
        this.mView = mView;
    }



    @Override
    public void loadMenu() {
        clearParams();
        // type is fixed at "4" for this request and is put straight into the map after clearing,
        // so it is the only caller-side key.
        params.put("type","4");
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object data) {
                deliverMenu((CommonParseListBean)data);
            }
            public void deliverMenu(CommonParseListBean<RechargeBean> menuListBean) {
                super.onNext(menuListBean);
                // A null reply skips the view entirely, while a non-null reply with null data
                // still calls setMenu with null.
                if (menuListBean != null) {
                    mView.setMenu(menuListBean.data);
                }
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getRechargeConfigList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
