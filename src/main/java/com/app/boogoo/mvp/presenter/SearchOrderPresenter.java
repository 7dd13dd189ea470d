package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.OrderBean;
import com.app.boogoo.mvp.contract.SearchOrderContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

public class SearchOrderPresenter extends BasePresenter<SearchOrderContract.View> implements SearchOrderContract.Presenter {
    public SearchOrderPresenter(SearchOrderContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getSearchOrderList(String userid, String token, String search) {
        clearParams();
        addParams("userid", userid);
        addParams("token", token);
        addParams("search", search);
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object data) {
                deliverSearchList((CommonParseListBean)data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Null covers both a failed request and a response without data.
                mView.setSearchList(null);
            }

            public void deliverSearchList(CommonParseListBean<OrderBean> listCommonParseBean) {
                // Base handling sees the response before the view is told.
                super.onNext(listCommonParseBean);
                if (listCommonParseBean != null && listCommonParseBean.data != null) {
                    mView.setSearchList(listCommonParseBean.data);
                } else {
                    mView.setSearchList(null);
                }
            }
        };
       mCompositeSubscription.a(errorHandlingSubscriber);
        mAPIServices.searchOrder(params)
                .b(e.g.a_2.a())
                .c(e.g.a_2.a())
                .a(e.a.b.a_2.a())
                .b(errorHandlingSubscriber);
    }
}
