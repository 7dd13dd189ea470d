/*
 * Asks the server what another user is currently offering and opens the matching view: a live room
 * for type 1, a recorded video for type 2. Only the first entry of the returned list is used. Its
 * fields are copied into a RoomBean with a fresh BasicUserInfoDBModel, or into a VideoBean. An
 * empty reply or a failed request gives pushLiveView(null), while any other type value produces no
 * view call, and the request is keyed by touserid.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.bean.UserIsBroadcastBean;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.UserIsBroadcastContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserIsBroadcastPresenter extends BasePresenter<UserIsBroadcastContract.View> implements UserIsBroadcastContract.Presenter {

    public UserIsBroadcastPresenter(UserIsBroadcastContract.View view) {
        this.mView = view;
    }

    @Override
    public void getUserIsBroadcast(String userID) {
        ErrorHandlingSubscriber mErrorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleBroadcastStatus((CommonParseListBean<UserIsBroadcastBean>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.pushLiveView(null);
            }

            public void handleBroadcastStatus(CommonParseListBean<UserIsBroadcastBean> o) {
                super.onNext(o);
                if (o != null && o.data != null && o.data.size() > 0) {
                    UserIsBroadcastBean bean = o.data.get(0);
                    // The type decides which screen opens; values other than 1 and 2 fall through
                    // both branches with no callback.
                    if (bean.getType() == 1) {
                        RoomBean roomBean = new RoomBean();
                        roomBean.setRoomid(bean.getRoomid());
                        roomBean.setRoomType("WATCH");
                        roomBean.setRtmpwatchaddress(bean.getRtmpserverip());
                        // roomserverip is read as host:port and split twice, so "host:9000" gives
                        // ip "host" and port 9000. Without a colon the [1] lookup throws, and a
                        // non-numeric port makes parseInt throw.
                        roomBean.setIp(bean.getRoomserverip().split(":")[0]);
                        roomBean.setPort(Integer.parseInt(bean.getRoomserverip().split(":")[1]));
                        roomBean.setName(bean.getIntroduce());
                        // A new model is built here instead of using the stored signed-in user, so
                        // the room carries the broadcaster's own profile fields.
                        BasicUserInfoDBModel mUserInfoDBModel = new BasicUserInfoDBModel();
                        mUserInfoDBModel.userid = bean.getUserid();
                        mUserInfoDBModel.headurl = bean.getHeadurl();
                        mUserInfoDBModel.nickname = bean.getNickname();
                        mUserInfoDBModel.sex = bean.getSex();
                        mUserInfoDBModel.idx = bean.getIdx();
                        mUserInfoDBModel.pics = bean.getImglist();
                        mUserInfoDBModel.height = bean.getHeight();
                        mUserInfoDBModel.weight = bean.getWeight();
                        mUserInfoDBModel.bhw = bean.getBhw();
                        roomBean.setUserInfoDBModel(mUserInfoDBModel);
                        mView.pushLiveView(roomBean);
                    } else if (bean.getType() == 2) {
                        // For type 2 only a VideoBean is built; no RoomBean or user model is
                        // created on this path.
                        VideoBean videoBean = new VideoBean();
                        videoBean.durations = bean.getDurations();
                        videoBean.playaddress = bean.getPlayaddress();
                        videoBean.playnum = bean.getPlaynum();
                        videoBean.videoid = bean.getVideoid();
                        videoBean.userid = bean.getUserid();
                        videoBean.barcoverurl = bean.getBarcoverurl();
                        videoBean.introduce = bean.getIntroduce();
                        videoBean.imglist = bean.getImglist();
                        videoBean.area = bean.getArea();
                        videoBean.headurl = bean.getHeadurl();
                        videoBean.nickname = bean.getNickname();
                        videoBean.sex = bean.getSex();
                        videoBean.height = bean.getHeight();
                        videoBean.weight = bean.getWeight();
                        videoBean.bhw = bean.getBhw();
                        mView.pushVideoView(videoBean);
                    }
                } else {
                    // A null reply, null data or an empty list is reported the same way as an
                    // error, as pushLiveView(null).
                    mView.pushLiveView(null);
                }
            }
        };
        // Params are filled after the subscriber is built but before the request, which is the
        // point at which getUserIsBroadcast reads them.
        clearParams();
        addParams("touserid", userID);
        mCompositeSubscription.add(mErrorHandlingSubscriber);
        mAPIServices.getUserIsBroadcast(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mErrorHandlingSubscriber);
    }
}
