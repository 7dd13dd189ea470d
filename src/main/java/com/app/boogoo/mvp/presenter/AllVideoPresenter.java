/*
 * Requests an anchor's content through getAnchorVideoList and flattens the response's live and
 * video lists into one LiveVideoBean list for setAllVideos. Live entries always come before video
 * entries, and both element types must be LiveVideoBean subtypes for addAll to compile.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.LiveBean;
import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.bean.LiveVideoListBean;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.mvp.contract.AllVideoContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllVideoPresenter extends BasePresenter<AllVideoContract.View> implements AllVideoContract.Presenter {

    public AllVideoPresenter(AllVideoContract.View view) {
        mView = view;
    }

    @Override
    public void getAllVideos(String token, String userId, String anchorId, int type, int pageIndex) {
        // Shared params are cleared so keys from other requests do not leak in; no pagesize key is
        // sent by this method.
        clearParams();
        params.put("token", token);
        params.put("userid", userId);
        params.put("anchorid", anchorId);
        params.put("type", String.valueOf(type));
        params.put("pageindex", String.valueOf(pageIndex));
        // onError is not overridden, so setAllVideos is not called when the request fails.
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object t) {
                LiveVideoListBean<LiveBean, VideoBean> response = (LiveVideoListBean<LiveBean, VideoBean>) t;
                handleAllVideos(response);
            }

            public void handleAllVideos(LiveVideoListBean<LiveBean, VideoBean> liveBeanVideoBeanLiveVideoListBean) {
                super.onNext(liveBeanVideoBeanLiveVideoListBean);
                // A null response gives the view null, while a response with both lists missing
                // gives an empty list.
                if (liveBeanVideoBeanLiveVideoListBean != null) {
                    List<LiveBean> liveBeanList = liveBeanVideoBeanLiveVideoListBean.livedata;
                    List<VideoBean> videoBeanList = liveBeanVideoBeanLiveVideoListBean.videodata;
                    // Example: 2 live items and 3 videos give a list of 5, live ones at indices 0
                    // and 1, videos at 2 to 4.
                    List<LiveVideoBean> liveVideoBeanList = new ArrayList<>();
                    if (liveBeanList != null) {
                        liveVideoBeanList.addAll(liveBeanList);
                    }
                    if (videoBeanList != null) {
                        liveVideoBeanList.addAll(videoBeanList);
                    }
                    mView.setAllVideos(liveVideoBeanList);
                } else {
                    mView.setAllVideos(null);
                }
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getAnchorVideoList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
