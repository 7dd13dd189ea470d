/*
 * Loads followed live content and followed anchors for the view. getLiveVideoList maps the
 * server's response, which has separate live and video lists, into one combined list through
 * mergeLiveVideos. That step also writes the response's type into a one-element array shared with
 * the subscriber, which then reports the list and that type to the view. getCollectionAnchor
 * passes the parsed anchor list straight through. Both use the shared params map and deliver on
 * the main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CollectionAnchorBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.bean.LiveVideoListBean;
import com.app.boogoo.mvp.contract.CollectionLiveContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionLivePresenter extends BasePresenter<CollectionLiveContract.View> implements CollectionLiveContract.Presenter {

    public CollectionLivePresenter(CollectionLiveContract.View view) {
        this.mView = view;
    }

    @Override
    public void getLiveVideoList(String token, String userid, int pageIndex, final int type) {
        // holder so the mapping step can replace the type with the one returned by the server
        int[] type0 = new int[1];
        // The array starts with the caller's type, which is what gets sent as the type parameter
        // and what the view gets back when the request fails before any response is mapped.
        type0[0] = type;
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber(){
            @Override
            public void onNext(Object obj) {
                // By the time onNext runs, the map step has replaced type0[0] with the response's
                // type, so the view gets the server's value, which may differ from the one
                // requested.
                mView.setLiveVideoList((List<LiveVideoBean>) obj, type0[0]);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setLiveVideoList(null, type0[0]);
            }
        };
        clearParams();
        addParams("token", token);
        addParams("userid", userid);
        addParams("pageindex", "" + pageIndex);
        addParams("pagesize", "20");
        addParams("type", "" + type0[0]);
        mCompositeSubscription.add(subscriber);
        // The map step comes after observeOn, so the merge runs on the main thread just before
        // onNext, and the subscriber sees its write to type0 on that same thread.
        mAPIServices.getLiveVideoFollow(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(bean -> mergeLiveVideos(type0, bean)).subscribe(subscriber);
    }

    /**
     * Returns a raw List holding the live entries first and then the video entries; a null
     * response gives an empty list and leaves type0 unchanged.
     */
    static List mergeLiveVideos(int[] type0,LiveVideoListBean data){
        List list = new ArrayList<>();
        if (data != null) {
            // For example, a request sent with type 1 and answered with type 2 leaves type0[0] at
            // 2 for the subscriber.
            type0[0] = data.type;
            if (null != data.livedata) {
                list.addAll(data.livedata);
            }

            // Each part is optional; a response with 3 live and 2 video entries gives a list of 5,
            // with the live ones at indices 0 to 2.
            if (null != data.videodata) {
                list.addAll(data.videodata);
            }
        }
        return list;
    }

    /**
     * Anchors are requested 20 per page, with pageIndex sent as its decimal text.
     */
    @Override
    public void getCollectionAnchor(String token, String userid, int pageIndex) {
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber(){
            @Override
            public void onNext(Object object) {
                CommonParseListBean<CollectionAnchorBean> commonParseData = (CommonParseListBean<CollectionAnchorBean>) object;
                // A non-null response with null data still reaches the view, as null, and
                // super.onNext is not called here.
                if (null != commonParseData) {
                    mView.setCollectionAnchorList(commonParseData.data);
                } else {
                    mView.setCollectionAnchorList(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setCollectionAnchorList(null);
            }
        };
        clearParams();
        addParams("token", token);
        addParams("userid", userid);
        addParams("pageindex", "" + pageIndex);
        addParams("pagesize", "20");
        mCompositeSubscription.add(subscriber);
        mAPIServices.getFollowedAnchors(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
