package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.AccountDetailed;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

/**
 * 直播间-打赏明细 Contract
 */

public interface AccountRewardDetailedContract {
    /**
     * Each setter receives one page of reward detail rows.
     */
    interface View extends IView{
        /**
         * 获取用户列表
         * @param pageData
         */
        void setUserDiamondsDetail(List<AccountDetailed> pageData);

        /**
         * 获取礼物列表
         * @param pageData
         */
        void setLiveTotalDiamondsDetail(List<AccountDetailed> pageData);
    }

    /**
     * Both getters take the same user id, token and page. Page is final only in the signature,
     * which does not bind callers.
     */
    interface Presenter extends IPresenter{
        /**
         * 获取用户列表的打赏明细
         * @param userId
         * @param token
         * @param page
         */
        void getUserDiamondsDetail(String userId,String token, final int page);

        /**
         * 获取礼物列表的打赏明细
         * @param userId
         * @param token
         * @param page
         */
        void getLiveTotalDiamondsDetail(String userId,String token, final int page);
    }
}
