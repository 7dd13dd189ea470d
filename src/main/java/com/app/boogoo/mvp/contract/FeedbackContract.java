/*
 * MVP pair for feedback: the presenter submits content and a phone number for a region and
 * language, and the view gets a flag and message.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

/**
 * 反馈 Contract
 */

public interface FeedbackContract {
    interface View extends IView{
        void commitBackcall(boolean backcall,String message);
    }

    interface Presenter extends IPresenter{
        void commit(String region,String lang,String content,String phone);
    }

}
