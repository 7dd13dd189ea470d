/*
 * Lists a user's photos and submits photo edits. Both requests rebuild the shared params map,
 * register a subscriber in mCompositeSubscription, and run on IO with results delivered on the
 * main thread. The list goes to setPhotoList; edit outcomes go to savePhoto together with the
 * action that was requested.
 */
package com.app.boogoo.mvp.presenter;

import android.text.TextUtils;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.PhotoListBean;
import com.app.boogoo.mvp.contract.PhotoContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoPresenter extends BasePresenter<PhotoContract.View> implements PhotoContract.Presenter {

    public PhotoPresenter(PhotoContract.View view) {
        this.mView = view;
    }

    @Override
    public void getPhotoList(String userId, String token) {
        clearParams();
        addParams("userid", userId);
        addParams("token", token);
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((CommonParseListBean<PhotoListBean>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error gives setPhotoList(null), unlike an empty response.
                mView.setPhotoList(null);
            }

            public void handleResponse(CommonParseListBean<PhotoListBean> value) {
                super.onNext(value);
                if (value != null && value.data != null) {
                    mView.setPhotoList(value.data);
                } else {
                    // A body without data yields an empty list rather than null, so the view can
                    // tell "loaded, no photos" from a failed request, which sends null.
                    mView.setPhotoList(new ArrayList<PhotoListBean>());
                }
            }

        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getUserPhotoList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void savePhoto(String userId, String token, String imgUrl, String imgIds, final int action) {
        clearParams();
        addParams("userid", userId);
        addParams("token", token);
        // TextUtils.isEmpty treats null and "" alike, so an absent image URL or id list leaves the
        // key out entirely instead of sending it empty.
        if (!TextUtils.isEmpty(imgUrl)) {
            addParams("imgurl", imgUrl);
        }
        if (!TextUtils.isEmpty(imgIds)) {
            addParams("imgids", imgIds);
        }
        // action is always sent as its decimal string, so 1 goes out as "1".
        addParams("action", String.valueOf(action));
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((CommonBean) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.savePhoto(action, false);
            }

            public void handleResponse(CommonBean value) {
                super.onNext(value);
                // isSuc on the response code decides success; any other code reports false with
                // the same action.
                if (isSuc(value.code)) {
                    mView.savePhoto(action, true);
                } else {
                    mView.savePhoto(action, false);
                }
            }

        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.editUserPhoto(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
