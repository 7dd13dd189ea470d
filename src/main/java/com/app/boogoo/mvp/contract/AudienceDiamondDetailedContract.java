/*
 * MVP pair for income details: the presenter fetches one page of per-entry diamond details by
 * region, language and type, and the view receives them as one EveryDiamondsDetailBean.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.EveryDiamondsDetailBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

/**
 * 收益-收益明细 Contract
 */

public interface    AudienceDiamondDetailedContract {

    interface View extends IView{
        void setDetails(EveryDiamondsDetailBean details);
    }

    interface Presenter extends IPresenter{
        void getUserEveryDiamondsDetail(String regoin,String lang,String type,final int page);
    }
}
