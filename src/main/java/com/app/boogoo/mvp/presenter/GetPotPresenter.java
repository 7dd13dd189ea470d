package com.app.boogoo.mvp.presenter;

import com.app.boogoo.mvp.contract.GetPotContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.repository.MessageRepository;
import com.app.boogoo.repository.impl.MessageRepositoryImpl;

public class GetPotPresenter extends BasePresenter<GetPotContract.View> implements GetPotContract.Presenter {
    private MessageRepository mMessageModel;

    public GetPotPresenter(GetPotContract.View view) {
        mView = view;
        mMessageModel = new MessageRepositoryImpl();
    }

    @Override
    public void getPot() {
        // Takes no request parameters, so params is left untouched; each emitted value goes
        // straight to showPot.
        mMessageModel.getPot()
                .b(e.g.a_2.a()).c(e.g.a_2.a()).a(e.a.b.a_2.a())
                .a(potBean -> mView.showPot(potBean));
    }
}
