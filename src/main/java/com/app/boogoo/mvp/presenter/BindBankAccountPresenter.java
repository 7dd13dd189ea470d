/*
 * Reads and saves the user's bound bank card. getUserBankInfo checks the local UserBankManager
 * store first and, on a hit, returns the stored record with no network call. Only when none exists
 * does it request the card list and cache the first entry. saveBank sends the card details to the
 * bind endpoint and passes the raw response, or null on error, to the view; it does not write to
 * the local store. Both requests run on the io scheduler, with results on the main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.db.UserBankManager;
import com.app.boogoo.db.model.UserBankDBModel;
import com.app.boogoo.mvp.contract.BindBankAccountContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.libcommon.text.TextEncoder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindBankAccountPresenter extends BasePresenter<BindBankAccountContract.View> implements BindBankAccountContract.Presenter {

    public BindBankAccountPresenter(BindBankAccountContract.View view) {
        mView = view;
    }

    @Override
    public void getUserBankInfo(String token, final String userid) {
        // A stored record reaches the view on the calling thread before this method returns; a
        // miss answers later on the main thread.
        final UserBankDBModel userBankDBModel = UserBankManager.getInstance().getByUserId(userid);
        if (userBankDBModel != null) {
            mView.setUserBankInfo(userBankDBModel);
        } else {
            clearParams();
            // Entries go in with params.put directly rather than addParams.
            params.put("token", token);
            params.put("userid", userid);
            ErrorHandlingSubscriber<CommonParseListBean<UserBankDBModel>> subscriber = new ErrorHandlingSubscriber<CommonParseListBean<UserBankDBModel>>() {
                @Override
                public void onNext(CommonParseListBean<UserBankDBModel> userBankDBModelCommonParseListBean) {
                    handleUserBankInfo(userBankDBModelCommonParseListBean);
                }

                void handleUserBankInfo(CommonParseListBean<UserBankDBModel> data) {
                    super.onNext(data);
                    // An empty or missing list, or a null body, reports null and leaves the store
                    // untouched.
                    if (data != null && data.data != null && data.data.size() > 0) {
                        // If a record for this user appeared after the first check, deleteAll
                        // clears every stored bank record, not only this user's, before the new
                        // one is inserted.
                        if (UserBankManager.getInstance().getByUserId(userid) != null) {
                            UserBankManager.getInstance().deleteAll();
                        }
                        // Only the first card in the list is cached and shown; any further cards
                        // are ignored.
                        UserBankManager.getInstance().insert(data.data.get(0));
                        mView.setUserBankInfo(data.data.get(0));
                    } else {
                        mView.setUserBankInfo(null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Errors report null, the same as an empty result, and cache nothing.
                    mView.setUserBankInfo(null);
                }
            };
            mCompositeSubscription.add(subscriber);
            mAPIServices.getUserBankInfo(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }

    @Override
    public void saveBank(String token, String userid, String name, String cardnum, String bankId) {
        clearParams();
        params.put("token", token);
        params.put("userid", userid);
        // The holder name is passed through TextEncoder before sending. Card number and bank id
        // go as given.
        params.put("name", TextEncoder.encode(name));
        params.put("cardnum", cardnum);
        params.put("bankid", bankId);
        ErrorHandlingSubscriber<CommonBean> subscriber = new ErrorHandlingSubscriber<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                handleSaveBank(commonBean);
            }

            void handleSaveBank(CommonBean data) {
                super.onNext(data);
                // The view gets the whole CommonBean and judges success itself; no isSuc check is
                // made here.
                mView.saveBank(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // null marks a failed request, distinct from a response body carrying a
                // non-success code.
                mView.saveBank(null);
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.bindBank(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
