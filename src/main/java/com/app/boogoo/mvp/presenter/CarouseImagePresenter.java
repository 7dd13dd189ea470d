package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.BannerListBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.mvp.contract.CarouseImageContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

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
                // The view is called only when data is present. There is no onError override, so a
                // failure leaves the current images in place.
                if (null != booCoinsDetial && null != booCoinsDetial.data) {
                    mView.setCarouseImage(booCoinsDetial.data);
                }
            }
        };
        clearParams();
        mCompositeSubscription.a(subscriber);
        mAPIServices.aB(params)
                .b(e.g.a_2.a())
                .c(e.g.a_2.a()).a(e.a.b.a_2.a()).b(subscriber);
    }
}
