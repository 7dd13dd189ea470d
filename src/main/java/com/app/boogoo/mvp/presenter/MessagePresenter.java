package com.app.boogoo.mvp.presenter;

import com.app.boogoo.db.model.SystemMessageDBModel;
import com.app.boogoo.mvp.contract.MessageContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.boogoo.repository.MessageRepository;
import com.app.boogoo.repository.impl.MessageRepositoryImpl;

import java.util.List;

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
                mView.setAdapter(null);
            }

            public void handleResponse(List<SystemMessageDBModel> value) {
                mView.setAdapter(value);
            }
        };
        mCompositeSubscription.a(subscriber);
        mMessageModel.getSystemMessages(from, count, args).b(e.g.a_2.a())
                .c(e.g.a_2.a())
                .a(e.a.b.a_2.a())
                .b(subscriber);
    }
}
