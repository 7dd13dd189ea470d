/*
 * Search contract with two independent flows: a stored search history and a paged keyword search,
 * each with its own view callback.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.CommonSearchBean;
import com.app.boogoo.bean.SearchHistoryBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface SearchContract {

    interface View extends IView {

        void setSearchHistory(List<SearchHistoryBean> list);

        void setSearchList(List<CommonSearchBean> list);
    }

    interface Presenter extends IPresenter {

        /**
         * Takes no credentials or keyword, unlike getSearchList, and is answered through
         * setSearchHistory.
         */
        void getSearchHistory();

        void getSearchList(String userId, String token, String keyword, int page);
    }
}
