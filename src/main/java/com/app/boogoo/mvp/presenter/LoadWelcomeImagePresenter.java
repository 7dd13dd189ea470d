/*
 * Asks the server for a home image newer than the version stored in UserInfoPrefs under
 * "HOMEIMAGEVERSION", and reports the outcome through setHomeImage(image, version, flag). The
 * stored version is read once, sent as the "version" parameter and later compared with the version
 * in the response. Unlike most presenters here, it builds its own local parameter map instead of
 * the shared params. Each path that ends in the subscriber calls setHomeImage once, and only if
 * mView is non-null.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.application.App;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.mvp.contract.LoadWelcomeImageContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.boogoo.util.UserInfoPrefs;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoadWelcomeImagePresenter extends BasePresenter<LoadWelcomeImageContract.View> implements LoadWelcomeImageContract.Presenter {

    public LoadWelcomeImagePresenter(LoadWelcomeImageContract.View view) {
        this.mView = view;
    }

    @Override
    public void getHomeImage() {
        Map<String, String> params = new HashMap<>();
        // The stored version sits in a one-element array so the anonymous subscriber can capture
        // it and read it on the main thread after the request completes.
        final int[] version = {UserInfoPrefs.getInstance().getInt(App.appContext, "HOMEIMAGEVERSION")};
        // Concatenating with "" turns the int into its decimal string, so a stored version of 3 is
        // sent as "3".
        params.put("version", "" + version[0]);
        // subscribe returns the Subscription itself, which goes straight into the composite.
        mCompositeSubscription.add(mAPIServices.getHomePage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((CommonParseListBean<String>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.setHomeImage(null, version[0], true);
                        }
                    }

                    public void handleResponse(CommonParseListBean<String> value) {
                        super.onNext(value);

                        if (value != null) {
                            if (isSuc(value.code)) {
                                // Only a strictly greater server version counts as new: with 3
                                // stored, a server version of 4 passes, while 3 or 2 falls through
                                // to the "up to date" branch.
                                if (value.version > version[0]) {
                                    if (value.data != null && value.data.size() > 0) {
                                        if (mView != null) {
                                            // The first list element is used as the image, and the
                                            // server's version is passed instead of the stored
                                            // one, so the caller gets the version that belongs to
                                            // this image.
                                            mView.setHomeImage(value.data.get(0), value.version, true);
                                        }
                                    } else {
                                        if (mView != null) {
                                            // A newer version with an empty or missing list is the
                                            // only case that passes false as the third argument,
                                            // together with the stored version.
                                            mView.setHomeImage(null, version[0], false);
                                        }
                                    }
                                } else {
                                    // The up-to-date, failed-code, null-body and error paths all
                                    // pass a null image, the stored version and true.
                                    if (mView != null) {
                                        mView.setHomeImage(null, version[0], true);
                                    }
                                }
                            } else {
                                if (mView != null) {
                                    mView.setHomeImage(null, version[0], true);
                                }
                            }
                        } else {
                            if (mView != null) {
                                mView.setHomeImage(null, version[0], true);
                            }
                        }
                    }
                }));
    }
}
