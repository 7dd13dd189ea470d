/*
 * Asks the server for the app package matching a given version string. When the reply passes isSuc
 * and lists at least one entry, it hands the first VersionInfo to the view's update dialog. The
 * request runs on the RxJava io scheduler and the reply is handled on the Android main thread. The
 * Subscription returned by subscribe is kept in mCompositeSubscription.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.VersionInfo;
import com.app.boogoo.mvp.contract.UpdateVersionContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateVersionPresenter extends BasePresenter<UpdateVersionContract.View> implements UpdateVersionContract.Persenter {

    public UpdateVersionPresenter(UpdateVersionContract.View view) {
        mView = view;
    }

    @Override
    public void update(String version) {
        // Params are cleared first so that entries from an earlier call on this presenter are not
        // sent again.
        clearParams();
        addParams("version", version);
        mCompositeSubscription.add(mAPIServices.getNewAppPack(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleVersionList((CommonParseListBean<VersionInfo>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view receives no call at all; only the stack trace is
                        // printed after the base handling.
                        e.printStackTrace();
                    }

                    public void handleVersionList(CommonParseListBean<VersionInfo> o) {
                        super.onNext(o);
                        // A failing code, a null list or an empty list ends here with no view
                        // call.
                        if (isSuc(o.code)) {
                            if (o.data != null && o.data.size() > 0) {
                                mView.showUpdateDialog(o.data.get(0));
                            }
                        }
                    }
                }));
    }
}
