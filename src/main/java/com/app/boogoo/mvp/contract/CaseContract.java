/*
 * MVP pair for case lists: the presenter loads cases by region and language and updates one case's
 * description with a token. The view receives the list and an update callback.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.CaseBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

/**
 * 案例-列表 Contract
 */

public interface CaseContract {
    interface View extends IView{
        /**
         * 设置案例列表
         * @param caseBeen
         */
        void setCaseList(List<CaseBean> caseBeen);

        /**
         * 更新
         */
        void update();
    }

    interface Presenter extends IPresenter{
        /**
         *
         * @param region
         * @param lang
         */
        void getCaseList(String region,String lang);

        /**
         * Takes the case bean whose description is being changed, alongside region and token.
         */
        void updateCase(String regoin, String token, String description, CaseBean bean);
    }
}
