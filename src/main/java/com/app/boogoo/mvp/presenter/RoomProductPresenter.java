/*
 * Loads the products listed for an anchor's room and hands them to the view. getProductList
 * refills the shared params map with user, token, anchor id and type, then subscribes a handler
 * whose results arrive on the main thread. A thrown error, a null reply and a reply with null data
 * all lead to setProductList(null), so the view gets one callback on every path except
 * unsubscription.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.ProductRoomBean;
import com.app.boogoo.mvp.contract.RoomProductContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomProductPresenter extends BasePresenter<RoomProductContract.View> implements RoomProductContract.Presenter {
    public RoomProductPresenter(RoomProductContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getProductList(String userId, String token, String anchorid, int type) {
        clearParams();
        addParams("userid", userId);
        addParams("token", token);
        addParams("anchorId",anchorid);
        // type is sent as its decimal string, e.g. 2 becomes "2".
        addParams("type", String.valueOf(type));
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object data) {
                deliverProductList((CommonParseListBean)data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base error handling, null lets the view treat a failed load the same
                // way as an empty reply.
                mView.setProductList(null);
            }

            public void deliverProductList(CommonParseListBean<ProductRoomBean> listCommonParseBean) {
                super.onNext(listCommonParseBean);
                // Both the bean and its data are checked, so only a real list reaches the view and
                // every other reply becomes null.
                if (listCommonParseBean != null && listCommonParseBean.data != null) {
                    mView.setProductList(listCommonParseBean.data);
                } else {
                    mView.setProductList(null);
                }
            }
        };
        // Registering in mCompositeSubscription lets the presenter end this request by
        // unsubscribing the composite.
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getProductRoomList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
