/*
 * Fetches the signed-in user's diamond account details, passes them to the view and then closes
 * its dialog. Token and userid are taken from a BasicUserInfoDBModel obtained when the presenter
 * is created. Network work runs on the io scheduler and results are handled on the Android main
 * thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.UserDiamondAccountInfo;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.UserDiamondsAccountContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserDiamondsAccountPresenter extends BasePresenter<UserDiamondsAccountContract.View> implements UserDiamondsAccountContract.Presenter {

    /**
     * Field initializers run before the constructor body, so this lookup happens once per
     * presenter, before mView is set; later calls keep reading the same object.
     */
    private BasicUserInfoDBModel mUserInfoDBModel = BasicUserInfoManager.getInstance().getUserInfo();

    public UserDiamondsAccountPresenter(UserDiamondsAccountContract.View view) {
        this.mView = view;
    }

    @Override
    public void getUserDiamond() {
        clearParams();
        addParams("token", mUserInfoDBModel.token);
        addParams("userid", mUserInfoDBModel.userid);
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleDiamondInfo((CommonParseBean<UserDiamondAccountInfo>) o);
            }

            public void handleDiamondInfo(CommonParseBean<UserDiamondAccountInfo> result) {
                super.onNext(result);
                // A null reply or null data becomes setUserDiamond(null), so the view can treat
                // null as no data either way.
                if (result != null && result.data != null) {
                    mView.setUserDiamond(result.data);
                } else {
                    mView.setUserDiamond(null);
                }
                mView.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setUserDiamond(null);
                // The error path also reports null and then hides the dialog, in the same order as
                // the reply path.
                mView.hideDialog();
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getUserDiamondsAccountInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
