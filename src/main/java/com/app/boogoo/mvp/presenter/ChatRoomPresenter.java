/*
 * Reports a live session to the server with its play count and a save flag, using the userid and
 * token taken from the local user info store at construction. The response is not passed to any
 * view, so apart from the base subscriber's error handling the call is fire and forget.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.ChatRoomContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatRoomPresenter extends BasePresenter<ChatRoomContract.View> implements ChatRoomContract.Presenter {
    private BasicUserInfoDBModel mUserInfo;

    /**
     * The no-argument constructor leaves mView null, which works because saveLiveVideo never
     * touches the view.
     */
    public ChatRoomPresenter() {
        this(null);
    }

    public ChatRoomPresenter(ChatRoomContract.View view) {
        this.mView = view;
        mUserInfo = BasicUserInfoManager.getInstance().getUserInfo();
    }

    @Override
    public void saveLiveVideo(String liveid, int playnum, int issave) {
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object object) {
                // the response is not used
                String response = (String) object;
            }
        };
        clearParams();
        addParams("userid", mUserInfo.userid);
        addParams("token", mUserInfo.token);
        addParams("liveid", liveid);
        addParams("playnum", String.valueOf(playnum));
        // playnum and issave are sent as their decimal text, for example 0 as "0".
        addParams("issave", String.valueOf(issave));
        mCompositeSubscription.add(subscriber);
        mAPIServices.saveLiveVideo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
