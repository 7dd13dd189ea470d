/*
 * Fetches the pot data through MessageRepositoryImpl rather than the API params map and shows it
 * on the view. The subscription is kept in the composite subscription and results arrive on the
 * main thread. Errors are only printed, so the view gets no callback for them.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.mvp.contract.GetPotContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.repository.MessageRepository;
import com.app.boogoo.repository.impl.MessageRepositoryImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPotPresenter extends BasePresenter<GetPotContract.View> implements GetPotContract.Presenter {
    private MessageRepository mMessageModel;

    public GetPotPresenter(GetPotContract.View view) {
        mView = view;
        mMessageModel = new MessageRepositoryImpl();
    }

    @Override
    public void getPot() {
        mCompositeSubscription.add(mMessageModel.getPot()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(potBean -> mView.showPot(potBean), Throwable::printStackTrace));
    }
}
