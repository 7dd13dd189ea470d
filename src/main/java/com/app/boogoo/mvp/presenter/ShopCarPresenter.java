/*
 * Handles the shopping cart screen: loading the cart, updating or deleting one cart line, and
 * fetching a product's price. Each method resets the inherited params map and fills it with token,
 * userid and its own keys. It then subscribes an ErrorHandlingSubscriber kept in
 * mCompositeSubscription and runs the mAPIServices call on the io scheduler, with results
 * delivered on the main thread. The cart item and its position are carried through the callbacks,
 * so the view can match each reply to the row that triggered it.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.CommonProductSKUBean;
import com.app.boogoo.bean.ShopCarChildBean;
import com.app.boogoo.bean.ShopCarParentBean;
import com.app.boogoo.mvp.contract.ShopCarContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.libcommon.util.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <b>Package:</b> com.app.boogoo.mvp.presenter <br>
 * <b>Description:</b>
 * 购物车业务逻辑层
 */
public class ShopCarPresenter extends BasePresenter<ShopCarContract.View>
        implements ShopCarContract.Presenter {

    /**
     * Values for the type argument of updateShoppingCar; the number itself is sent as the type
     * key, so DELETE goes out as "1".
     */
    public static final int UPDATE = 0;
    public static final int DELETE = 1;

    public ShopCarPresenter(ShopCarContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getShoppingCarList(String token, String userid) {
        clearParams();
        params.put("token", token);
        params.put("userid", userid);
        // The list request always sends type "0"; callers cannot choose another.
        params.put("type", "0");

        ErrorHandlingSubscriber<CommonParseListBean<ShopCarParentBean>> errorHandlingSubscriber = new ErrorHandlingSubscriber<CommonParseListBean<ShopCarParentBean>>() {

            @Override
            public void onNext(CommonParseListBean<ShopCarParentBean> shopCarParentBeanCommonParseListBean) {
                super.onNext(shopCarParentBeanCommonParseListBean);
                if (shopCarParentBeanCommonParseListBean != null) {
                    // data is forwarded without its own null check, so the view may get null from
                    // it as well as from a null response or an error.
                    mView.setShoppingCarList(shopCarParentBeanCommonParseListBean.data);
                } else {
                    mView.setShoppingCarList(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setShoppingCarList(null);
            }
        };

        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getShoppingCartList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }

    @Override
    public void updateShoppingCar(String token, String userid, final Integer type, final ShopCarChildBean child, final int position) {
        clearParams();
        params.put("token", token);
        params.put("userid", userid);
        params.put("type", String.valueOf(type));
        // cartid identifies the line for both update and delete, so it is sent in every case.
        params.put("cartid", child.getCartid());
        // Only an UPDATE sends the new product, SKU and quantity; a DELETE carries just the cart
        // id. Each update field is optional: for example, a child with a blank skuid and num 0
        // sends productid alone, leaving skuid and num out.
        if (type == UPDATE) {
            if (StringUtils.isNotBlank(child.getProductid())) {
                params.put("productid", child.getProductid());
            }
            if (StringUtils.isNotBlank(child.getSkuid())) {
                params.put("skuid", child.getSkuid());
            }
            if (child.getNum() > 0) {
                params.put("num", String.valueOf(child.getNum()));
            }
        }

        ErrorHandlingSubscriber<CommonBean> errorHandlingSubscriber = new ErrorHandlingSubscriber<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                super.onNext(commonBean);
                // position and child are captured from the call and passed back with the bean, so
                // the view can find the row the reply belongs to.
                mView.updateShoppingCar(position, child, commonBean);
            }

        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.updateShoppingCart(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }

    @Override
    public void getProductPrice(ShopCarChildBean child, String token, String userId) {
        clearParams();
        params.put("token", token);
        params.put("userid", userId);
        // Only the product id is sent; the price reply is tied back to its cart line through the
        // captured child, which every outcome passes to the view.
        params.put("productid", child.getProductid());

        ErrorHandlingSubscriber<CommonParseBean<CommonProductSKUBean>> errorHandlingSubscriber = new ErrorHandlingSubscriber<CommonParseBean<CommonProductSKUBean>>() {
            @Override
            public void onNext(CommonParseBean<CommonProductSKUBean> commonProductSKUBeanCommonParseBean) {
                super.onNext(commonProductSKUBeanCommonParseBean);
                if (commonProductSKUBeanCommonParseBean != null) {
                    // A null response still calls showProductPrice for the same child, with null
                    // in place of the price data.
                    mView.showProductPrice(child, commonProductSKUBeanCommonParseBean.data);
                } else {
                    mView.showProductPrice(child, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.showProductPrice(child, null);
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getProductPrice(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
