/*
 * Backs the anchor picker for a product. One request loads a page of anchors for a given product
 * and SKU. The other adds that product to the shopping cart under a chosen anchor. Both methods
 * rebuild the inherited params map and subscribe an ErrorHandlingSubscriber kept in
 * mCompositeSubscription. Each runs its call on the io scheduler and reports back to the view on
 * the main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.SelectAnchorBean;
import com.app.boogoo.mvp.contract.SelectAnchorContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectAnchorPresenter extends BasePresenter<SelectAnchorContract.View>
        implements SelectAnchorContract.Presenter {

    public SelectAnchorPresenter(SelectAnchorContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void selectAnchor(String token, String userId, String skuId, String productId, int page) {
        clearParams();
        params.put("token", token);
        params.put("userid", userId);
        params.put("skuid", skuId);
        params.put("productid", productId);
        // The page number is sent as its decimal string, so page 3 becomes "3".
        params.put("pageindex", String.valueOf(page));
        ErrorHandlingSubscriber<SelectAnchorBean> errorHandlingSubscriber = new ErrorHandlingSubscriber<SelectAnchorBean>() {
            @Override
            public void onNext(SelectAnchorBean selectAnchorBean) {
                super.onNext(selectAnchorBean);
                // The bean goes to the view unchanged, while onError hands it null, so the view
                // must accept a null bean.
                mView.setAnchorList(selectAnchorBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setAnchorList(null);
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getAnchorList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }

    @Override
    public void addShoppingCart(String token, String userId, String skuId, String anchorId, String num, String productId) {
        clearParams();
        params.put("token", token);
        params.put("userid", userId);
        params.put("skuid", skuId);
        params.put("anchorid", anchorId);
        params.put("num", num);
        params.put("productid", productId);
        // enterid is always sent as an empty string and entertype always as "1"; callers cannot
        // change either.
        params.put("enterid", "");
        params.put("entertype", "1");
        ErrorHandlingSubscriber<CommonBean> errorHandlingSubscriber = new ErrorHandlingSubscriber<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                super.onNext(commonBean);
                // Only the code string "1000" counts as success, and the code is passed to the
                // view in both branches so it can react to the specific value.
                if ("1000".equals(commonBean.code)) {
                    // 添加成功
                    mView.addShoppingCartSuccess(true, commonBean.code);
                } else {
                    // 添加失败
                    mView.addShoppingCartSuccess(false, commonBean.code);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // With no response to read, a fixed code "100" goes along with false, so the view
                // always receives some code.
                mView.addShoppingCartSuccess(false, "100");
            }
        };

        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.addShoppingCart(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
