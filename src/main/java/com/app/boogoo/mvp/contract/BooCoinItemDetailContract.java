package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.EveryMoneyDetailBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

/**
 * 我的-宝币-真实宝币单笔明细 Contract
 */

public interface BooCoinItemDetailContract {
    interface View extends IView{
        void setDetails(List<EveryMoneyDetailBean> details);
    }

    /**
     * The three queries differ in their parameters. Only the first takes lang and a timeStamp, and
     * the commission query takes pageSize instead of page.
     */
    interface Presenter extends IPresenter{
        void getLiveEveryBooCoinsDetial(String regoin,String lang,String timeStamp,String type,final int page);
        /**
         * 获取上级佣金、非当天宝币详情
         * @param region
         * @param date
         * @param type
         * @param page
         */
        void getOtherDayBooCoinDetial(String region, String date, String type, final int page);

        /**
         * 获取当天上级佣金提现额度详情
         * @param region
         * @param lang
         * @param date
         * @param pageSize
         */
        void getCommissionDayCoinDetail(String region,String lang,String date,int pageSize);
    }
}
