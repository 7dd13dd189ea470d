/*
 * System-message contract: load takes two long bounds and optional strings, and the view receives
 * the SystemMessageDBModel list through setAdapter.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.db.model.SystemMessageDBModel;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface MessageContract {

    interface View extends IView {

        void setAdapter(List<SystemMessageDBModel> list);
    }

    interface Presenter extends IPresenter {

        /**
         * When a caller passes no extra strings, args is an empty array.
         */
        void load(long from, long fromInc, String... args);
    }
}
