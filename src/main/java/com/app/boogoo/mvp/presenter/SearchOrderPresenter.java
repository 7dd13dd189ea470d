/*
 * Searches the user's product orders by a text term, one page at a time, and hands the result list
 * to the view. getSearchOrderList refills the shared params map with user, token, search term and
 * page index, then subscribes a handler whose callbacks run on the main thread. A thrown error, a
 * null reply and a reply with null data all lead to setSearchList(null), so the view always gets a
 * callback once the request ends.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.OrderBean;
import com.app.boogoo.mvp.contract.SearchOrderContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchOrderPresenter extends BasePresenter<SearchOrderContract.View> implements SearchOrderContract.Presenter {
    public SearchOrderPresenter(SearchOrderContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getSearchOrderList(String userid, String token, String search, int pageIndex) {
        clearParams();
        addParams("userid", userid);
        addParams("token", token);
        addParams("search", search);
        // The page index is sent as its decimal string, e.g. 3 becomes "3"; no page size is sent
        // with this request.
        addParams("pageindex", String.valueOf(pageIndex));
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object data) {
                deliverSearchList((CommonParseListBean)data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base error handling, null signals the view that this page could not be
                // loaded.
                mView.setSearchList(null);
            }

            public void deliverSearchList(CommonParseListBean<OrderBean> listCommonParseBean) {
                super.onNext(listCommonParseBean);
                // Only a non-null bean with non-null data reaches the view as a list; any other
                // reply collapses to null, just like the error path.
                if (listCommonParseBean != null && listCommonParseBean.data != null) {
                    mView.setSearchList(listCommonParseBean.data);
                } else {
                    mView.setSearchList(null);
                }
            }
        };
       // Adding the subscriber to mCompositeSubscription ties the search request to the
       // presenter's subscriptions, so unsubscribing the composite cancels it.
       mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.searchProductOrder(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
