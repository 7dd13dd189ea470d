/*
 * Runs the two search requests for the search screen and hands their results to
 * SearchContract.View. Each method resets the inherited params map and fills it. It then builds an
 * ErrorHandlingSubscriber, registers it in mCompositeSubscription and subscribes it to an
 * mAPIServices call. The call runs on the io scheduler and delivers on the Android main thread.
 * Because params is one shared field, each method rebuilds it before its own request. Every onNext
 * and onError path calls the matching view setter, passing null when nothing usable came back.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.CommonSearchResultBean;
import com.app.boogoo.bean.CommonSearchBean;
import com.app.boogoo.bean.SearchAnchorBean;
import com.app.boogoo.bean.SearchHistoryBean;
import com.app.boogoo.bean.SearchProductBean;
import com.app.boogoo.mvp.contract.SearchContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.libcommon.text.TextEncoder;
import com.app.libcommon.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <b>Package:</b> com.app.boogoo.mvp.presenter <br>
 * <b>Description:</b>
 * 搜索界面业务逻辑层
 */
public class SearchPresenter extends BasePresenter<SearchContract.View>
        implements SearchContract.Presenter {

    /**
     * The view given here receives every callback from both requests.
     */
    public SearchPresenter(SearchContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getSearchHistory() {
        // No keys are added after the reset, so the history request carries no parameters of its
        // own.
        clearParams();
        ErrorHandlingSubscriber<CommonParseListBean<SearchHistoryBean>> errorHandlingSubscriber = new ErrorHandlingSubscriber<CommonParseListBean<SearchHistoryBean>>() {
            @Override
            public void onNext(CommonParseListBean<SearchHistoryBean> tCommonParseListBean) {
                super.onNext(tCommonParseListBean);
                // A null response and a response without data are treated alike: the view gets
                // null, the same value it gets on error, so it cannot tell these cases apart.
                if (tCommonParseListBean != null && tCommonParseListBean.data != null) {
                    mView.setSearchHistory(tCommonParseListBean.data);
                } else {
                    mView.setSearchHistory(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setSearchHistory(null);
            }
        };

        mCompositeSubscription.add(errorHandlingSubscriber);
        // subscribeOn moves the request to the io scheduler and observeOn brings onNext and
        // onError back to the Android main thread, so the view setters can touch widgets.
        mAPIServices.getAnchorSearchHistory(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }

    @Override
    public void getSearchList(String key, String placeId, String type, int pageIndex) {
        clearParams();
        // Only the keyword goes through TextEncoder.encode. The other values are sent as given.
        params.put("key", TextEncoder.encode(key));
        // placeid and type are optional: when StringUtils.isNotBlank rejects them, the keys are
        // left out entirely rather than sent empty. For example, getSearchList("tea", null, "", 1)
        // sends only key and pageindex, with pageindex as the string "1".
        if (StringUtils.isNotBlank(placeId)) {
            params.put("placeid", placeId);
        }
        if (StringUtils.isNotBlank(type)) {
            params.put("type", type);
        }
        params.put("pageindex", String.valueOf(pageIndex));
        ErrorHandlingSubscriber<CommonSearchResultBean> errorHandlingSubscriber = new ErrorHandlingSubscriber<CommonSearchResultBean>() {
            @Override
            public void onNext(CommonSearchResultBean commonSearchResultBean) {
                super.onNext(commonSearchResultBean);
                if (commonSearchResultBean != null) {
                    // Anchors come before products in one mixed List<CommonSearchBean>, so the view has to
                    // tell the items apart by type. A null sub-list is skipped. If both lists are
                    // null, the view gets an empty list, not null.
                    List<CommonSearchBean> tempList = new ArrayList<>();
                    List<SearchAnchorBean> anchors = commonSearchResultBean.getAnchorlist();
                    List<SearchProductBean> products = commonSearchResultBean.getProlist();
                    if (anchors != null) {
                        tempList.addAll(anchors);
                    }
                    if (products != null) {
                        tempList.addAll(products);
                    }

                    mView.setSearchList(tempList);

                } else {
                    // A null response gives null here, which differs from the case where both
                    // sub-lists are null inside a present response.
                    mView.setSearchList(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setSearchList(null);
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.searchAnchorOrProduct(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
