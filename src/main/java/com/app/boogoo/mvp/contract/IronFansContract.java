/*
 * Paged fan-list contract in which the view gets the IronFansBean list through setIronFans. The
 * target id is an int here, unlike the string user ids used by the other contracts in this
 * package.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.IronFansBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface IronFansContract {
    interface View extends IView{
        void setIronFans(List<IronFansBean> list);
    }

    interface Presenter extends IPresenter{
        /**
         * 获取铁粉列表
         * @param user_id
         * @param token
         * @param target_id
         * @param page
         */
        void getIronFans(String user_id,String token,int target_id,int page);
    }
}
