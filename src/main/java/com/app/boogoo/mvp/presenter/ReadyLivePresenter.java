/*
 * Prepares and starts a broadcast for the logged-in user: reading room cover info, opening a live
 * room, and editing broadcast details. The user record is read once in the constructor, and every
 * request takes userid and token from it, so a user must be stored before the presenter is built.
 * getRoomInfo narrows the list reply to its first CoverInfoBean before delivery.
 * getLiveVideoBroadcast splits the room server address into host and port before handing the
 * RoomBean to the view, and broadcastInfoEdit reports a plain true or false.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.CoverInfoBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.ReadyLiveContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.libcommon.text.TextEncoder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadyLivePresenter extends BasePresenter<ReadyLiveContract.View> implements ReadyLiveContract.Presenter {
    /**
     * Read once at construction; each request method dereferences it, so a null here fails on the
     * first request rather than in the constructor.
     */
    private BasicUserInfoDBModel mUserInfo;

    public ReadyLivePresenter(ReadyLiveContract.View mView) {
        this.mView = mView;
        mUserInfo = BasicUserInfoManager.getInstance().getUserInfo();
    }

    @Override
    public void getRoomInfo() {
        // This handler checks mView for null before delivering, does not call super.onNext, and
        // does not override onError, so a failed request never reaches the view.
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object data) {
                deliverRoomInfo((CoverInfoBean) data);
            }

            public void deliverRoomInfo(CoverInfoBean coverInfoBean) {
                if (mView != null){
                    mView.getRoomInfo(coverInfoBean);
                }
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        clearParams();
        addParams("userid", mUserInfo.userid);
        addParams("token", mUserInfo.token);
        mAPIServices.getRoomInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ReadyLivePresenter::extractCoverInfo)
                .subscribe(errorHandlingSubscriber);
    }

    /**
     * Returns the first element only: a list of two beans yields the first, while a null reply,
     * null data or an empty list yields null.
     */
    static CoverInfoBean extractCoverInfo(CommonParseListBean coverInfoListBean) {
        if (coverInfoListBean != null && coverInfoListBean.data != null && coverInfoListBean.data.size() > 0) {
            return ((CoverInfoBean) coverInfoListBean.data.get(0));
        }
        return null;
    }

    @Override
    public void getLiveVideoBroadcast(String introduce, String area,String productId) {
        clearParams();
        addParams("userid", mUserInfo.userid);
        addParams("token", mUserInfo.token);
        // introduce and area are sent through TextEncoder, while the raw introduce argument is
        // kept for setName on the returned room.
        addParams("introduce", TextEncoder.encode(introduce));
        addParams("productId", productId);
        addParams("area",  TextEncoder.encode(area));
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object data) {
                deliverLiveVideoBroadcast((CommonParseBean) data);
            }

            public void deliverLiveVideoBroadcast(CommonParseBean<RoomBean> result) {
                // Only a success code with a live view gets through; any other code is dropped
                // without telling the view, and result itself is dereferenced without a null
                // check.
                if (isSuc(result.code) && mView != null) {
                    RoomBean roomBean = result.data;
                    // roomserverip is expected as "host:port", e.g. "host:9000" gives ip "host"
                    // and port 9000; a value without a colon throws ArrayIndexOutOfBoundsException
                    // and a non-numeric port throws NumberFormatException.
                    roomBean.setIp(roomBean.getRoomserverip().split(":")[0]);
                    roomBean.setPort(Integer.parseInt(roomBean.getRoomserverip().split(":")[1]));
                    // The room name is the unencoded introduce captured from the method argument,
                    // not the encoded value that was sent.
                    roomBean.setName(introduce);
                    mView.getLiveVideoBroadcast(roomBean);
                }
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getLiveBroadcastRoom(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }

    @Override
    public void broadcastInfoEdit(String introduce, String area,String productId,String nextdate) {
        clearParams();
        addParams("userid", mUserInfo.userid);
        addParams("token", mUserInfo.token);
        addParams("introduce", TextEncoder.encode(introduce));
        addParams("productId", productId);
        addParams("area",  TextEncoder.encode(area));
        // nextdate is sent exactly as given, without the TextEncoder step applied to the text
        // fields.
        addParams("nextdate", nextdate);
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object data) {
                deliverBroadcastInfoEdit((CommonBean) data);
            }
            public void deliverBroadcastInfoEdit(CommonBean result) {
                super.onNext(result);
                // Only the exact code "1000" counts as success here, compared directly rather than
                // through isSuc; any other code, null included, reports false.
                if ("1000".equals(result.code)) {
                    mView.broadcastInfoEdit(true);
                } else {
                    mView.broadcastInfoEdit(false);
                }
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.editBroadcastInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }

}
