/*
 * Loads one page of the user's list of the given type from the friend list endpoint and passes the
 * entries to the view. Every request value, including the page size, comes from the caller and is
 * sent as a string in the shared params map.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.FocusBean;
import com.app.boogoo.mvp.contract.CollectionListContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionListPresenter extends BasePresenter<CollectionListContract.View> implements CollectionListContract.Presenter {

    public CollectionListPresenter(CollectionListContract.View view) {
        this.mView = view;
    }

    @Override
    public void getCollectionList(String token, String userid, String type, int pageIndex, int pageSize) {
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object object) {
                CommonParseListBean<FocusBean> commonBean = (CommonParseListBean<FocusBean>) object;
                super.onNext(commonBean);
                // A null response or null data produces no view call, while an error sends null,
                // so the view receives null only for failures.
                if (null!=commonBean && null!=commonBean.data){
                    mView.setCollectionList(commonBean.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setCollectionList(null);
            }
        };
        clearParams();
        addParams("token", token);
        addParams("userid", userid);
        addParams("type", type);
        addParams("pageindex", "" + pageIndex);
        // Both numbers are sent as decimal text; pageIndex 2 with pageSize 20 sends pageindex "2"
        // and pagesize "20".
        addParams("pagesize", "" + pageSize);
        mCompositeSubscription.add(subscriber);
        mAPIServices.getFriendList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }
}
