/*
 * Loads the gift (prop) list from the server, stores it in the global App.gifts field, and then
 * tells the view, if there is one, that the list is ready. The view callback carries no data; the
 * list is reachable only through App.gifts.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.application.App;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.GiftBean;
import com.app.boogoo.mvp.contract.GiftContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GiftPresenter extends BasePresenter<GiftContract.View> implements GiftContract.Presenter {
    public GiftPresenter() {
        this(null);
    }

    public GiftPresenter(GiftContract.View view) {
        mView = view;
    }

    @Override
    public void getGiftList(String token) {
        ErrorHandlingSubscriber onResultSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                CommonParseListBean<GiftBean> giftBeanCommonParseListBean = (CommonParseListBean<GiftBean>) o;
                if (giftBeanCommonParseListBean != null) {
                    // A non-null response replaces App.gifts entirely, even when its data list is
                    // null; a null response leaves the previous list in place.
                    App.gifts = giftBeanCommonParseListBean.data;
                    if (mView != null) {
                        mView.getGiftList();
                    }
                }
            }
        };
        // Params are cleared, and no keys are added before the request.
        clearParams();
        mCompositeSubscription.add(onResultSubscriber);
        mAPIServices.getPropList(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResultSubscriber);
    }
}
