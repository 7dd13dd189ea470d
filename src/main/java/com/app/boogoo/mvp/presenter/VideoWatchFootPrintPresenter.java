/*
 * Loads one page of the user's video watch footprints and passes the VideoBean list to the view,
 * or null when the request fails or the reply has no list. The page size and index come from the
 * caller and are sent as strings. The request runs on the io scheduler and the view is updated on
 * the Android main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.mvp.contract.VideoWatchFootPrintContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoWatchFootPrintPresenter extends BasePresenter<VideoWatchFootPrintContract.View> implements VideoWatchFootPrintContract.Presenter {

    public VideoWatchFootPrintPresenter(VideoWatchFootPrintContract.View view) {
        this.mView = view;
    }

    @Override
    public void getVideoWatchFootPrint(String userId, String token, int pageSize, int pageIndex) {
        clearParams();
        addParams("userid", userId);
        addParams("token", token);
        addParams("pagesize", String.valueOf(pageSize));
        addParams("pageindex", String.valueOf(pageIndex));
        ErrorHandlingSubscriber mErrorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleWatchFootPrintList((CommonParseListBean<VideoBean>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors give the same null as a missing list.
                mView.setVideoWatchFootPrint(null);
            }

            public void handleWatchFootPrintList(CommonParseListBean<VideoBean> videoListBean) {
                super.onNext(videoListBean);
                // A non-null but empty list is passed through as is, so the view has to tell an
                // empty page apart from null.
                if (videoListBean != null && videoListBean.data != null) {
                    mView.setVideoWatchFootPrint(videoListBean.data);
                } else {
                    mView.setVideoWatchFootPrint(null);
                }
            }
        };
        // The subscriber is tracked before subscribing, so clearing the composite also ends this
        // request.
        mCompositeSubscription.add(mErrorHandlingSubscriber);
        mAPIServices.getVideoWatchFootprints(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mErrorHandlingSubscriber);
    }
}
