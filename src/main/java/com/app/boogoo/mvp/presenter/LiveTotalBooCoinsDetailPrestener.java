/*
 * Fetches one page of coin detail records for a user and entry type, and hands the list to the
 * view. The request parameters are rebuilt in the presenter's shared params map. A subscriber is
 * registered in mCompositeSubscription, and the API call runs on the IO scheduler with results
 * delivered on the Android main thread. The view receives the list, or null when the call fails or
 * the body carries no data.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.BooCoinsDetailBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.mvp.contract.LiveTotalBooCoinsDetailContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveTotalBooCoinsDetailPrestener extends BasePresenter<LiveTotalBooCoinsDetailContract.View> implements LiveTotalBooCoinsDetailContract.Presenter {

    public LiveTotalBooCoinsDetailPrestener(LiveTotalBooCoinsDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void getLiveTotalBooCoinsDetail(String token, String userid, String entertype, int pageindex) {
        // params is shared presenter state, so it is cleared first to keep keys from an earlier
        // request out of this one.
        clearParams();
        addParams("token", token);
        addParams("userid", userid);
        addParams("entertype", entertype);
        // The page index goes out as its decimal string, so page 3 is sent as "3".
        addParams("pageindex", String.valueOf(pageindex));
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((CommonParseListBean<BooCoinsDetailBean>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setDetails(null);
            }

            public void handleResponse(CommonParseListBean<BooCoinsDetailBean> value) {
                super.onNext(value);

                // A null body and a null data field both end in setDetails(null), the same value
                // onError sends, so the view gets one signal for "nothing loaded".
                if (value != null && value.data != null) {
                    mView.setDetails(value.data);
                } else {
                    mView.setDetails(null);
                }
            }
        };
        // The subscriber is added to the composite before subscribe, so it is already tracked when
        // the request starts.
        mCompositeSubscription.add(subscriber);
        mAPIServices.getLiveTotalBooCoinsDetail(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
