/*
 * Loads one page of the user's collected goods and hands it to the view together with a position
 * value from the caller. The subscriber captures the position and returns it unchanged with both
 * the result and the error case, so the view can match each response to the request that produced
 * it.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CollectionGoodsBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.mvp.contract.CollectionGoodsContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionGoodsPresenter extends BasePresenter<CollectionGoodsContract.View> implements CollectionGoodsContract.Presenter {

    public CollectionGoodsPresenter(CollectionGoodsContract.View view) {
        this.mView = view;
    }

    /**
     * position is final so that the anonymous subscriber can capture it.
     */
    @Override
    public void getConllectionList(String userid, String token, int pageIndex, String type, final int position) {
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object object) {
                CommonParseListBean<CollectionGoodsBean> commonBean = (CommonParseListBean<CollectionGoodsBean>) object;
                super.onNext(commonBean);
                // Only a code that isSuc accepts reaches the view; any other code leaves the view
                // without a call, whereas an error sends null.
                if (isSuc(commonBean.code)) {
                    mView.setListAdapter(commonBean.data,position);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setListAdapter(null,position);
            }
        };
        clearParams();
        addParams("userid", userid);
        addParams("token", token);
        // Appending to an empty string turns the page index into its decimal text, so 3 becomes
        // "3"; no page size is sent.
        addParams("pageindex", "" + pageIndex);
        mCompositeSubscription.add(subscriber);
        mAPIServices.getCollectionList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
