/*
 * Asks the server which accounts the current user has bound and passes the result to the view. The
 * user id and token come from the locally stored user info, read once in the constructor, so later
 * changes to that stored record are not seen by this presenter.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.BindAccountBean;
import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.BindAccountCheckContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindAccountCheckPresenter extends BasePresenter<BindAccountCheckContract.View> implements BindAccountCheckContract.Presenter {

    private BasicUserInfoDBModel mUserInfoDBModel;

    public BindAccountCheckPresenter(BindAccountCheckContract.View view) {
        mView = view;
        mUserInfoDBModel = BasicUserInfoManager.getInstance().getUserInfo();
    }

    @Override
    public void bindAccountCheck() {
        // Only onNext is overridden, so a failed request goes to the inherited onError and gets no
        // callback to the view from this method.
        ErrorHandlingSubscriber<CommonParseBean<BindAccountBean>> subscriber = new ErrorHandlingSubscriber<CommonParseBean<BindAccountBean>>() {
            @Override
            public void onNext(CommonParseBean<BindAccountBean> data) {
                handleBindAccountCheck(data);
            }

            void handleBindAccountCheck(CommonParseBean<BindAccountBean> data) {
                super.onNext(data);
                // The view is checked for null before the result is handed over, and data.data is
                // passed on as received.
                if(mView != null){
                    mView.bindAccountCheck(data.data);
                }
            }
        };
        // The params are built after the subscriber is made but before the request reads them,
        // which is the order that matters.
        clearParams();
        addParams("userid", mUserInfoDBModel.userid);
        addParams("token", mUserInfoDBModel.token);
        mCompositeSubscription.add(subscriber);
        mAPIServices.checkUserBinding(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
