/*
 * Sends follow and collect requests for users and goods and reports each outcome to the view as a
 * boolean status plus an optional second value. Each public method clears and refills the
 * presenter's shared params and builds a one-off subscriber. It registers the subscriber in
 * mCompositeSubscription, then runs the API call on the IO scheduler and observes it on the
 * Android main thread. Successful answers reach the view only through mView.setCollectionStatus,
 * so the view takes user and goods answers through that one call.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.IsFollowBean;
import com.app.boogoo.mvp.contract.CollectionContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.libcommon.util.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionPresenter extends BasePresenter<CollectionContract.View> implements CollectionContract.Presenter {
    public CollectionPresenter(CollectionContract.View view){
        mView = view;
    }

    /**
     * Asks whether userId follows touserid; the status is true only when the response's isfollow
     * is exactly "1".
     */
    @Override
    public void isCollectioned(final String userId, final String token, final String touserid) {

        final ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onError(Throwable e) {
                // The error goes to the base handler and its stack trace is printed; the view is
                // not told, so its shown status stays as it was.
                super.onError(e);
                System.err.print("收藏=");
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                handleCollectionStatus((CommonParseBean<IsFollowBean>) o);
            }

            public void handleCollectionStatus(CommonParseBean<IsFollowBean> bean){
                // super.onNext runs before the null check, so the base subscriber sees every
                // response, including a null one.
                super.onNext(bean);
                if (bean == null){
                    return;
                }
                // Nothing reaches the view unless isSuc accepts the code and data is present; a
                // failed code leaves the current status untouched.
                if (isSuc(bean.code) && bean.data != null){
                    // Example: isfollow "1" with fansnum "20" gives setCollectionStatus(true,
                    // "20"), while "0", empty or null isfollow gives false with the same fansnum.
                    if (StringUtils.isNotEmpty(bean.data.isfollow) && "1".equals(bean.data.isfollow)){
                        mView.setCollectionStatus(true, bean.data.fansnum);
                    } else {
                        mView.setCollectionStatus(false, bean.data.fansnum);
                    }
                }
            }
        };

        // params is shared by every request method of this presenter, so it is cleared before this
        // call's keys are added.
        clearParams();
        addParams("userid", userId);
        addParams("token", token);
        addParams("touserid", touserid);
        // Registering before subscribing puts this request in the composite subscription along
        // with the presenter's other pending requests.
        mCompositeSubscription.add(subscriber);
        // The request runs on the IO scheduler and observeOn moves the callbacks to the Android
        // main thread, where the view is updated.
        mAPIServices.getUserIsFollow(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void isGoodsCollectioned() {

    }

    /**
     * The reported status is the state after the action: type "1" reports false and type "0"
     * reports true; any other type sends the request but never updates the view.
     */
    @Override
    public void collectioned(final String userid, String token, String fuserid, final String type) {
        final ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleCollectionResult((CommonParseBean<String>) o);
            }

            public void handleCollectionResult(CommonParseBean<String> bean){
                super.onNext(bean);
                if (bean == null){
                    return;
                }
                if (isSuc(bean.code)){
                    if ("1".equals(type)){
                        // bean.data is a plain string here and is passed through as the second
                        // argument; example: type "0", success, data "21" gives
                        // setCollectionStatus(true, "21").
                        mView.setCollectionStatus(false, bean.data);
                    } else if ("0".equals(type)){
                        mView.setCollectionStatus(true, bean.data);
                    }
                }
            }
        };
        clearParams();
        addParams("userid", userid);
        addParams("token", token);
        addParams("fuserid", fuserid);
        addParams("type", type);
        mCompositeSubscription.add(subscriber);
        mAPIServices.followUser(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Collects or uncollects a goods link described by title, description and image URL; on
     * success type "0" reports true and "1" reports false, with no second value.
     */
    @Override
    public void goodsCollection(String userid, String token, String title, String link, String description, String imgurl, final String type) {
        final ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleCollectionResult((CommonParseBean<String>) o);
            }

            public void handleCollectionResult(CommonParseBean<String> bean){
                super.onNext(bean);
                if (isSuc(bean.code)){
                    if ("0".equals(type)){
                        mView.setCollectionStatus(true, null);
                    } else if ("1".equals(type)){
                        mView.setCollectionStatus(false, null);
                    }
                }
            }
        };
        clearParams();
        addParams("userid", userid);
        addParams("token", token);
        addParams("title", title);
        addParams("link", link);
        addParams("description", description);
        addParams("imgurl", imgurl);
        addParams("type", type);
        mCompositeSubscription.add(subscriber);
        mAPIServices.collectGoods(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Checks whether the link is collected for the user; a successful response with null data or
     * any isconllect other than "1" reports false.
     */
    @Override
    public void isGoodsCollection(String userid, String token, String link) {
        final ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleCollectionResult((CommonParseBean<IsFollowBean>) o);
            }

            public void handleCollectionResult(CommonParseBean<IsFollowBean> bean){
                super.onNext(bean);
                if (isSuc(bean.code)){
                    if (bean.data != null && "1".equals(bean.data.isconllect)){
                        mView.setCollectionStatus(true, null);
                    } else{
                        mView.setCollectionStatus(false, null);
                    }
                }
            }
        };
        clearParams();
        addParams("userid", userid);
        addParams("token", token);
        addParams("link", link);
        mCompositeSubscription.add(subscriber);
        mAPIServices.getGoodIsCollected(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
