/*
 * Loads one page of recommended products for an anchor and passes the list to the view. The shared
 * params map is rebuilt with the caller's token, user, anchor, type and page index plus a fixed
 * page size, and the reply's data list goes to setRecommendProducts on the main thread. There is
 * no onError override, so a failed request leaves the view without a callback.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.mvp.contract.RecommendProductsContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendProductsPresenter extends BasePresenter<RecommendProductsContract.View> implements RecommendProductsContract.Presenter {
    public RecommendProductsPresenter(RecommendProductsContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getRecommendProducts(String token, String userid, String anchorid,int type,int pageindex) {
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object data) {
                deliverRecommendProducts((CommonParseListBean)data);
            }

            public void deliverRecommendProducts(CommonParseListBean<RecommendProductBean> commonBean) {
                super.onNext(commonBean);
                // A non-null reply forwards its data even when that list is null, so the view must
                // accept null in both branches.
                if (commonBean != null) {
                    List<RecommendProductBean> datas = commonBean.data;
                    mView.setRecommendProducts(datas);
                } else {
                    mView.setRecommendProducts(null);
                }
            }
        };
        clearParams();
        params.put("token",token);
        params.put("userid",userid);
        params.put("anchorid",anchorid);
        // Integers are turned into strings by concatenation, e.g. type 1 and pageindex 2 become
        // "1" and "2".
        params.put("type",""+type);
        params.put("pageindex",""+pageindex);
        // pagesize is fixed at "20" for every call, so callers move through results only through
        // pageindex.
        params.put("pagesize","20");
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getRecommendProducts(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
