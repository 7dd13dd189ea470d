/*
 * Lists the user's delivery addresses and submits address edits, reporting results to the view.
 * Each method clears and fills the shared params. It then runs its request on the IO scheduler
 * with callbacks on the main thread, through a subscriber held in mCompositeSubscription. Failures
 * are reported too: the list becomes null, and an edit reports false together with the type it was
 * sent with.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.DeliveryAddressBean;
import com.app.boogoo.mvp.contract.DeliveryAddressContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeliveryAddressPresenter extends BasePresenter<DeliveryAddressContract.View> implements DeliveryAddressContract.Presenter {
    public DeliveryAddressPresenter(DeliveryAddressContract.View view){
        mView = view;
    }

    /**
     * The view receives bean.data on success, while a network error, a null bean or null data all
     * give null, so the view needs one path for empty and failed loads.
     */
    @Override
    public void getDeliveryAddresses(String userId, String token) {
        clearParams();
        addParams("userid", userId);
        addParams("token", token);

        final ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setAddressList(null);
            }

            @Override
            public void onNext(Object o) {
                handleAddressList((CommonParseListBean<DeliveryAddressBean>) o);
            }

            public void handleAddressList(CommonParseListBean<DeliveryAddressBean> bean){
                super.onNext(bean);
                if (bean != null && bean.data != null){
                    mView.setAddressList(bean.data);
                } else{
                    mView.setAddressList(null);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getAddressInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void editAddress(String token, String userid, String addressid, String name, String phone, String address, String areaid, int state, final int type) {
        clearParams();
        addParams("token", token);
        addParams("userid", userid);
        addParams("addressid", addressid);
        addParams("name", name);
        addParams("phone", phone);
        addParams("address", address);
        addParams("areaid", areaid);
        // state and type are ints turned into text with String.valueOf, so 1 is sent as "1"; the
        // other fields are sent unchanged.
        addParams("state", String.valueOf(state));
        addParams("type", String.valueOf(type));
        // type is captured by the subscriber and handed back to the view on every outcome, so the
        // view can tell which edit the answer belongs to.
        final ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.eidtAddressSuccess(type, false);
            }

            @Override
            public void onNext(Object o) {
                handleEditAddressResult((CommonBean) o);
            }

            public void handleEditAddressResult(CommonBean bean){
                super.onNext(bean);
                // Example: type 2 with a success code gives eidtAddressSuccess(2, true); an error
                // code or a network failure gives eidtAddressSuccess(2, false).
                if (isSuc(bean.code)){
                    mView.eidtAddressSuccess(type, true);
                } else{
                    mView.eidtAddressSuccess(type, false);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.editAddress(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
