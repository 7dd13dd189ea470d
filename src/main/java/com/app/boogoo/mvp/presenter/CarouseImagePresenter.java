/*
 * Fetches the list of carousel banner entries with an empty parameter set and passes it to the
 * view's setCarouseImage.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.BannerListBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.mvp.contract.CarouseImageContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarouseImagePresenter extends BasePresenter<CarouseImageContract.View> implements CarouseImageContract.Presenter {

    public CarouseImagePresenter(CarouseImageContract.View view) {
        this.mView = view;
    }

    @Override
    public void getCarouseImage() {
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object object) {
                CommonParseListBean<BannerListBean> booCoinsDetial = (CommonParseListBean<BannerListBean>) object;

                super.onNext(booCoinsDetial);
                // When the response or its data is null, the view is not called at all; since
                // onError is not overridden, a failed request also leaves the view untouched.
                if (null != booCoinsDetial && null != booCoinsDetial.data) {
                    mView.setCarouseImage(booCoinsDetial.data);
                }
            }
        };
        // The request takes no arguments, but params is still cleared so keys left by an earlier
        // call on this presenter are not sent.
        clearParams();
        mCompositeSubscription.add(subscriber);
        mAPIServices.getAnchorPictures(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
