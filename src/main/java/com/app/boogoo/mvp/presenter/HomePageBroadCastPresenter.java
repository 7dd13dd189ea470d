/*
 * Fetches a page of broadcast (trailer) entries for the home page and passes the list, or null, to
 * the view. Token and userid are optional and are left out when blank, so callers without a login
 * can pass null. Results arrive on the main thread, and the subscriber is tracked in the composite
 * subscription.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.TrailerBean;
import com.app.boogoo.mvp.contract.HomePageBroadCastContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.libcommon.util.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePageBroadCastPresenter extends BasePresenter<HomePageBroadCastContract.View>
		implements HomePageBroadCastContract.Presenter {
	public HomePageBroadCastPresenter(HomePageBroadCastContract.View view) {
		mView = view;
	}

	@Override
	public void getHomePageBroadCast(String token, String userid, int type, int pageIndex) {
		// The shared params map is emptied so that optional keys from an earlier call, such as a
		// token, are not carried over.
		clearParams();
		if (StringUtils.isNotBlank(token)) {
			params.put("token", token);
		}
		if (StringUtils.isNotBlank(userid)) {
			params.put("userid", userid);
		}
		// Type and page index go as decimal strings; for example, type 2 and page 1 become "2" and
		// "1".
		params.put("type", "" + type);
		params.put("pageindex", String.valueOf(pageIndex));
		ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
			@Override
			public void onNext(Object o) {
				// On failure onError reports null to the view as well. A null
				// bean is reported as null.
				CommonParseListBean<TrailerBean> broadcastList = (CommonParseListBean<TrailerBean>) o;
				super.onNext(broadcastList);
				if (broadcastList != null) {
					mView.getHomePageBroadCast(broadcastList.data);
				} else {
					mView.getHomePageBroadCast(null);
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				mView.getHomePageBroadCast(null);
			}
		};
		mCompositeSubscription.add(subscriber);
		mAPIServices.getHomePageBroadcastList(params)
				.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}
}
