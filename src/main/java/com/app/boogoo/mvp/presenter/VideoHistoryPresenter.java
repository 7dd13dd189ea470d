/*
 * Loads one page of the user's watch history, merging live and recorded entries into one list that
 * is passed to the view with a data type. The page size is fixed at 20 and the page index comes
 * from the caller. A map step placed after observeOn flattens the LiveVideoListBean on the main
 * thread. The subscriber then passes the merged list and the type recorded by that step to
 * setLiveVideoList.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.bean.LiveVideoListBean;
import com.app.boogoo.mvp.contract.VideoHistoryContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoHistoryPresenter extends BasePresenter<VideoHistoryContract.View> implements VideoHistoryContract.Presenter {


    public VideoHistoryPresenter(VideoHistoryContract.View view) {
        this.mView = view;
    }

    @Override
    public void loadHistory(String token, String userid, int index, final int dataType) {
        // A one-element array lets the lambda below overwrite the type that the anonymous
        // subscriber later reads. It starts as the caller's dataType, so a null bean, or an error
        // before the map step runs, reports that value.
        final int[] ids = {dataType};
        ErrorHandlingSubscriber mErrorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                List<LiveVideoBean> list = (List<LiveVideoBean>) o;
                deliverLiveVideoList(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setLiveVideoList(null, ids[0]);
            }

            public void deliverLiveVideoList(List<LiveVideoBean> list) {
                // Unlike the other presenters, this path does not call super.onNext before handing
                // the list to the view.
                mView.setLiveVideoList(list, ids[0]);
            }
        };
        clearParams();
        addParams("pageindex", index + "");
        addParams("pagesize", "20");
        addParams("token", token);
        addParams("userid", userid);
        mCompositeSubscription.add(mErrorHandlingSubscriber);
        mAPIServices.getVideoWatchHistory(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // merge live and video entries into one list and remember the returned data type
                .map((LiveVideoListBean bean) -> {
                    // Live entries come first, then video entries, e.g. 3 live and 2 video items
                    // give 5 entries with the live ones at indexes 0 to 2. A null bean or null
                    // parts give an empty list, not null.
                    List list = new ArrayList<>();
                    if (bean != null) {
                        ids[0] = bean.type;
                        if (bean.livedata != null) {
                            list.addAll(bean.livedata);
                        }
                        if (bean.videodata != null) {
                            list.addAll(bean.videodata);
                        }
                    }
                    return list;
                })
                .subscribe(mErrorHandlingSubscriber);
    }

}
