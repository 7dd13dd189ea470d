/*
 * Pairs a presenter that submits a title and content for a user, with a token, and a view that
 * receives a single boolean status.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface UserNoticeEditContract {
    interface View extends IView {
        void setUserNoticeEditStatus(boolean isOK);
    }

    interface Presenter extends IPresenter {
        void UserNoticeEdit(String token, String userId, String title, String content);
    }
}
