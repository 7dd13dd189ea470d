/*
 * Loads one page of an anchor's videos and hands it to the view. The anchor id and paging values
 * go to getAnchorVideosList on the io scheduler. The response list, or null when the request fails
 * or returns no list, reaches setAnchorVideos on the main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.AnchorVideoBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.mvp.contract.AnchorVideoContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnchorVideoPresenter extends BasePresenter<AnchorVideoContract.View> implements AnchorVideoContract.Presenter {

    public AnchorVideoPresenter(AnchorVideoContract.View view) {
        this.mView = view;
    }

    @Override
    public void getAnchorVideos(String anchorid, int pageSize, int pageIndex) {
        clearParams();
        addParams("anchorid", anchorid);
        // The signature takes pageSize before pageIndex, the reverse of the paging methods in
        // AnchorPersonalPresenter; both are sent as decimal strings.
        addParams("pagesize", String.valueOf(pageSize));
        addParams("pageindex", String.valueOf(pageIndex));
        ErrorHandlingSubscriber<CommonParseListBean<AnchorVideoBean>> subscriber = new ErrorHandlingSubscriber<CommonParseListBean<AnchorVideoBean>>() {
            @Override
            public void onNext(CommonParseListBean<AnchorVideoBean> anchorVideoBeanCommonParseListBean) {
                handleAnchorVideos(anchorVideoBeanCommonParseListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The stack trace is printed on top of the base error handling, then the view gets
                // null, so a failure and an empty page look the same to it.
                e.printStackTrace();
                mView.setAnchorVideos(null);
            }

            void handleAnchorVideos(CommonParseListBean<AnchorVideoBean> data) {
                // Base handling runs first; a response with no list is reported as null.
                super.onNext(data);
                if (data != null && data.data != null) {
                    mView.setAnchorVideos(data.data);
                } else {
                    mView.setAnchorVideos(null);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getAnchorVideosList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
