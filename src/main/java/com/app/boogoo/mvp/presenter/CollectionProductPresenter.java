/*
 * Loads the user's collected products and cancels collections, reporting each result to the view.
 * Both methods clear and fill the shared params and register a subscriber, then run the request on
 * the IO scheduler with callbacks on the main thread. Each subscriber turns both errors and
 * responses into one view call. The error paths still reach the view, with null for the list and
 * false for the cancel result.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CollectionProductBean;
import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.mvp.contract.CollectionProductContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionProductPresenter extends BasePresenter<CollectionProductContract.View> implements CollectionProductContract.Presenter {
    public CollectionProductPresenter(CollectionProductContract.View view){
        mView = view;
    }

    /**
     * The view gets the list on success, or null when the request fails, the bean is null or its
     * data is null, so one null path covers both empty and failed loads.
     */
    @Override
    public void getCollectionProduct(String userId, String token) {
        clearParams();
        addParams("userid", userId);
        addParams("token", token);
        final ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setCollectionProduct(null);
            }

            @Override
            public void onNext(Object o) {
                handleCollectionProducts((CommonParseListBean<CollectionProductBean>) o);
            }

            public void handleCollectionProducts(CommonParseListBean<CollectionProductBean> bean){
                super.onNext(bean);
                if (bean != null && bean.data != null){
                    mView.setCollectionProduct(bean.data);
                } else{
                    mView.setCollectionProduct(null);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getCollectionGroupByAnchorList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void cancelCollectionProduct(String userid, String token, String collectids) {
        clearParams();
        addParams("userid", userid);
        addParams("token", token);
        addParams("collectids", collectids);
        final ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.cancelCollectionSuccess(false);
            }

            @Override
            public void onNext(Object o) {
                handleCancelCollectionResult((CommonBean) o);
            }

            public void handleCancelCollectionResult(CommonBean bean){
                super.onNext(bean);
                // Success is decided only by isSuc on the code; any other code reports false, the
                // same as a network error.
                if (isSuc(bean.code)){
                    mView.cancelCollectionSuccess(true);
                } else{
                    mView.cancelCollectionSuccess(false);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.cancelCollectionGroup(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
