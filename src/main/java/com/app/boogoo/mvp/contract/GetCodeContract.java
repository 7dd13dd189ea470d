package com.app.boogoo.mvp.contract;

/**
 * 设置个人信息 Contract
 */

public interface GetCodeContract extends CommonLoginContract {

    /**
     * Because this extends CommonLoginContract.View, implementations must also supply
     * showPhoneVerificationCode and setImageCode.
     */
    interface View extends CommonLoginContract.View {
        void getPhoneCode(String code);
        void checkCodeSuccess(String msg);
        void regist(Boolean success,String message);
    }

    /**
     * Also inherits createCheckCode and checkImageCode. Status is a String, and regist takes the
     * phone, code and password.
     */
    interface Presenter extends CommonLoginContract.Presenter {
        /**
         * 获取验证码
         * @param userId
         * @param status
         * @param imgCode
         * @param type
         */
        void sendPhoneCode(String userId,String status,String imgCode ,String type);

        /**
         * 修改密码
         * @param phoneNo
         * @param code
         * @param password
         */
        void regist(String phoneNo,String code,String password);

        /**
         * 检查是否正确
         * @param phoneNo
         * @param code
         */
        void checkPhoneCode(String phoneNo,String code);
    }
}
