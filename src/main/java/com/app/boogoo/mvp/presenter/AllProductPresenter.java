/*
 * Loads product data for an anchor in three requests: the class and brand list used for the type
 * layout, and two paged product lists sent with the same keys but to different endpoints and view
 * setters. Each method rebuilds the shared params map with direct put calls, wraps response
 * handling in an ErrorHandlingSubscriber, registers it in mCompositeSubscription and subscribes on
 * IO with delivery on the main thread. On error the product lists fall back to an empty ArrayList
 * rather than null.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.ClassBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.mvp.contract.AllProductContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllProductPresenter extends BasePresenter<AllProductContract.View> implements AllProductContract.Presenter {

    public AllProductPresenter(AllProductContract.View view) {
        mView = view;
    }

    @Override
    public void getClassBrandList(String token, String userId, String anchorId, int type) {
        // Clearing first matters because getProductList leaves classid, brandid, pageindex and
        // pagesize in the shared map; without it they would be sent with this request too.
        clearParams();
        params.put("token", token);
        params.put("userid", userId);
        params.put("anchorid", anchorId);
        // type is the only non-string argument and is converted by concatenation, so 2 becomes
        // "2".
        params.put("type", type + "");
        // onError is not overridden here, so on failure only the base ErrorHandlingSubscriber
        // handling runs and setProductTypeLayout is not called.
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object t) {
                CommonParseListBean<ClassBean> response = (CommonParseListBean<ClassBean>) t;
                handleClassBrandList(response);
            }

            public void handleClassBrandList(CommonParseListBean<ClassBean> classBeanCommonParseListBean) {
                super.onNext(classBeanCommonParseListBean);
                // Only the response object is checked, so a response whose data is null still
                // reaches the view as null.
                if (classBeanCommonParseListBean != null) {
                    mView.setProductTypeLayout(classBeanCommonParseListBean.data);
                } else {
                    mView.setProductTypeLayout(null);
                }
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getClassBrandList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }

    @Override
    public void getProductList(String token, String userId, String anchorId, String classId, String brandId, int pageIndex) {
        clearParams();
        params.put("token", token);
        params.put("userid", userId);
        params.put("anchorid", anchorId);
        params.put("classid", classId);
        params.put("brandid", brandId);
        params.put("pageindex", pageIndex + "");
        // pagesize is always 20 for both product lists, so only pageIndex varies from one page to
        // the next.
        params.put("pagesize", "20");
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object t) {
                CommonParseListBean<RecommendProductBean> response = (CommonParseListBean<RecommendProductBean>) t;
                handleProductList(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors give the view an empty list instead of null, so failure looks like an
                // empty page to the view.
                mView.setProductList(new ArrayList<RecommendProductBean>());
            }

            public void handleProductList(CommonParseListBean<RecommendProductBean> recommendProductBeanCommonParseListBean) {
                super.onNext(recommendProductBeanCommonParseListBean);
                // A null response also yields an empty list, but a non-null response passes its
                // data through unchecked, and that data may be null.
                if (recommendProductBeanCommonParseListBean != null) {
                    mView.setProductList(recommendProductBeanCommonParseListBean.data);
                } else {
                    mView.setProductList(new ArrayList<RecommendProductBean>());
                }
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getProductList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }

    @Override
    public void getAnchorProductList(String token, String userId, String anchorId, String classId, String brandId, int pageIndex) {
        // Builds exactly the same params as getProductList; only the endpoint and the setter
        // setAnchorProductList differ.
        clearParams();
        params.put("token", token);
        params.put("userid", userId);
        params.put("anchorid", anchorId);
        params.put("classid", classId);
        params.put("brandid", brandId);
        params.put("pageindex", pageIndex + "");
        params.put("pagesize", "20");
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object t) {
                CommonParseListBean<RecommendProductBean> response = (CommonParseListBean<RecommendProductBean>) t;
                handleAnchorProductList(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same empty-list fallback as getProductList, keeping both setters free of null on
                // failure.
                mView.setAnchorProductList(new ArrayList<RecommendProductBean>());
            }

            public void handleAnchorProductList(CommonParseListBean<RecommendProductBean> recommendProductBeanCommonParseListBean) {
                super.onNext(recommendProductBeanCommonParseListBean);
                if (recommendProductBeanCommonParseListBean != null) {
                    mView.setAnchorProductList(recommendProductBeanCommonParseListBean.data);
                } else {
                    mView.setAnchorProductList(new ArrayList<RecommendProductBean>());
                }
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getAnchorProductList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
