/*
 * Loads a user profile from the server and, when the profile is the caller's own, copies selected
 * fields into the local user database. A presenter built with the no-arg constructor has a null
 * view, so it only updates the database. The request runs on the IO scheduler, the result is
 * handled on the main thread, and the subscriber is tracked in the composite subscription.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.GetUserInfoContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.libcommon.util.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUserInfoPresenter extends BasePresenter<GetUserInfoContract.View> implements GetUserInfoContract
		.Presenter {

	public GetUserInfoPresenter() {
		this(null);
	}

	public GetUserInfoPresenter(GetUserInfoContract.View mView) {
		this.mView = mView;
	}

	@Override
	public void getUserInfo(String userid, String token) {
		// Delegates with a null touserid, which selects the own-profile path that updates the
		// database.
		getUserInfo(userid, token, null);
	}

	@Override
	public void getUserInfo(String userid, String token, String touserid) {
		clearParams();
		// With no API service available, the call does nothing beyond clearing params.
		if (mAPIServices != null) {
			addParams("userid", userid);
			addParams("token", token);
			// touserid is sent only when it has non-whitespace text; a blank value means the
			// request is for the caller's own profile.
			if (StringUtils.isNotBlank(touserid)) {
				addParams("touserid", touserid);
			}
			ErrorHandlingSubscriber onResultSubscriber = new ErrorHandlingSubscriber() {
				@Override
				public void onNext(Object o) {
					CommonParseListBean<BasicUserInfoDBModel> userInfoBeanCommonParseListBean =
							(CommonParseListBean<BasicUserInfoDBModel>) o;
					super.onNext(userInfoBeanCommonParseListBean);
					if (userInfoBeanCommonParseListBean != null && userInfoBeanCommonParseListBean.data != null &&
							userInfoBeanCommonParseListBean.data.size() > 0) {
						// Same blank test as above: only own-profile responses touch the database,
						// so loading another user's profile never overwrites local data.
						if (StringUtils.isBlank(touserid)) {
// 更新数据库
							BasicUserInfoDBModel temp =
									userInfoBeanCommonParseListBean.data.get(0);
							// Each field is written separately, keyed by the userid in the
							// response rather than the userid argument; fields not listed here,
							// such as the token, keep their stored values.
							BasicUserInfoManager.getInstance().updateField("fansNum", temp.fansNum, temp.userid);
							BasicUserInfoManager.getInstance().updateField("nickname", temp.nickname, temp.userid);
							BasicUserInfoManager.getInstance().updateField("sign", temp.sign, temp.userid);
							BasicUserInfoManager.getInstance().updateField("sex", temp.sex, temp.userid);
							BasicUserInfoManager.getInstance().updateField("isv", temp.isv, temp.userid);
							BasicUserInfoManager.getInstance().updateField("headurl", temp.headurl, temp.userid);
							BasicUserInfoManager.getInstance().updateField("diamonds", temp.diamonds, temp.userid);
							BasicUserInfoManager.getInstance().updateField("pinkdiamonds", temp.pinkdiamonds, temp.userid);
							BasicUserInfoManager.getInstance().updateField("isticket", temp.isticket, temp.userid);
							BasicUserInfoManager.getInstance().updateField("ispwdroom", temp.ispwdroom, temp.userid);
							BasicUserInfoManager.getInstance().updateField("email", temp.email, temp.userid);
							BasicUserInfoManager.getInstance().updateField("isrealname", temp.isrealname, temp.userid);
							BasicUserInfoManager.getInstance().updateField("isbindbank", temp.isbindbank, temp.userid);
							BasicUserInfoManager.getInstance().updateField("realname", temp.realname, temp.userid);
							BasicUserInfoManager.getInstance().updateField("backgroundmap", temp.backgroundmap, temp.userid);
							BasicUserInfoManager.getInstance().updateField("signstate", temp.signstate, temp.userid);
						}
                        // The view is null when the presenter is built through the no-arg
                        // constructor, so the database update can run without a view.
                        if (mView!=null){
							mView.setUserInfo(userInfoBeanCommonParseListBean.data.get(0));
                        }
					}
				}
			};
			mCompositeSubscription.add(onResultSubscriber);
			mAPIServices.getUserInfo(params)
					.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.subscribe(onResultSubscriber);
		}
	}
}
