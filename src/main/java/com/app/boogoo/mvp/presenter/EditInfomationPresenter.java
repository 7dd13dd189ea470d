/*
 * Edits one field of the signed-in user's profile and keeps the local user record in step. The
 * constructor and loadUserInfo read the record from BasicUserInfoManager, and updateUserInfo takes
 * its token and userid from it, so a stored record must exist before an update. After the server
 * accepts a change, the same field is written locally and the view is reloaded from the database.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.EditInfomationContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.libcommon.text.TextEncoder;
import com.google.common.base.Preconditions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditInfomationPresenter extends BasePresenter<EditInfomationContract.View> implements EditInfomationContract.Presenter {
    private static final String TAG = "EditInfomationPresenter";

    /**
     * Cached user record, replaced on each loadUserInfo and read for credentials by
     * updateUserInfo.
     */
    private BasicUserInfoDBModel userInfoDBModel;

    public EditInfomationPresenter(EditInfomationContract.View view){
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        userInfoDBModel = BasicUserInfoManager.getInstance().getUserInfo();
    }

    @Override
    public void loadUserInfo() {
        // Rereads the record so later updates use current credentials; when none is stored the
        // view is not called.
        userInfoDBModel = BasicUserInfoManager.getInstance().getUserInfo();
        if (userInfoDBModel != null){
            mView.loadUserInfo(userInfoDBModel);
        }
    }

    @Override
    public void updateUserInfo(final String field, final String value) {
        clearParams();
        // Non-negative integers are sent as-is, any other value is encoded first
        try{
            // Examples: "25" is sent as is; "-3" is encoded; "abc" is encoded after
            // Integer.valueOf throws, as is a number too large for int.
            int d = Integer.valueOf(value);
            if (d >= 0){
                addParams(field, value);
            } else{
                addParams(field, TextEncoder.encode(value));
            }
        } catch (Exception e){
            addParams(field, TextEncoder.encode(value));
        }


        addParams("token", userInfoDBModel.token);
        addParams("userid", userInfoDBModel.userid);
        final ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.loadUserInfo(null);
            }

            @Override
            public void onNext(Object o) {
                handleUpdateUserInfoResult((CommonBean) o);
            }

            public void handleUpdateUserInfoResult(CommonBean bean){
                super.onNext(bean);
                if (isSuc(bean.code)){
                    // The local record gets the raw value, not the encoded form sent to the
                    // server, and the view is then reloaded from the database.
                    BasicUserInfoManager.getInstance().updateField(field, value, userInfoDBModel.userid);
                    mView.loadUserInfo(BasicUserInfoManager.getInstance().getUserInfo());
                } else{
                    // null tells the view the update failed, the same signal as a network error.
                    mView.loadUserInfo(null);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.editUserInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
