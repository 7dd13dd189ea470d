/*
 * Loads a window of system messages from a local MessageRepository instead of the network API, and
 * hands the result to the view's setAdapter. One repository is created per presenter in the
 * constructor. The query runs on the IO scheduler, and results are delivered on the main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.db.model.SystemMessageDBModel;
import com.app.boogoo.mvp.contract.MessageContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.boogoo.repository.MessageRepository;
import com.app.boogoo.repository.impl.MessageRepositoryImpl;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {
    private MessageRepository mMessageModel;

    public MessagePresenter(MessageContract.View view) {
        this.mView = view;
        mMessageModel = new MessageRepositoryImpl();
    }

    @Override
    public void load(long from, long count, String... args) {
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((List<SystemMessageDBModel>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error reaches the view as setAdapter(null).
                mView.setAdapter(null);
            }

            // Unlike the network handlers, this one skips super.onNext and passes the list
            // straight through, even when it is empty.
            public void handleResponse(List<SystemMessageDBModel> value) {
                mView.setAdapter(value);
            }
        };
        mCompositeSubscription.add(subscriber);
        mMessageModel.getSystemMessages(from, count, args).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
