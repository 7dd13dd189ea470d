/*
 * MVP pair for bank-card settings: the presenter saves card number, bank, branch and cardholder
 * name with a token, and loads a user's stored bank info. The view gets a CommonBean after saving
 * and a UserBankDBModel after loading.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.db.model.UserBankDBModel;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

/**
 * 设置-充值宝币-银行卡设置 Contract
 */
public interface BindBankAccountContract {

    interface View extends IView{
        void saveBank(CommonBean bean);

        void setUserBankInfo(UserBankDBModel bean);

    }

    interface Presenter extends IPresenter{

        void saveBank(String cardNumber,String bankName,String subBankName,String cardName,String token);

        void getUserBankInfo(String userId,String token);
    }
}
