package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.DeliveryAddressBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

/**
 * 地址列表 Contract
 */
public interface DeliveryAddressContract {
    /**
     * The method name eidtAddressSuccess is spelled as declared, and implementations must match
     * it.
     */
    interface View extends IView{
        /***
         * 编辑地址成功
         * @param addressId
         * @param isDefault
         */
        void eidtAddressSuccess(int addressId,boolean isDefault);

        void setAddressList(List<DeliveryAddressBean> addressBeens);
    }

    /**
     * editAddress takes seven Strings, then status and addressId as ints. Swapping either group
     * compiles silently.
     */
    interface Presenter extends IPresenter{

        /**
         * 获取地址列表
         * @param region
         * @param keyword
         */
        void getDeliveryAddresses(String region,String keyword);

        /**
         *
         * @param region
         * @param keyword
         * @param collectionName
         * @param goodsId
         * @param phone
         * @param name
         * @param address
         * @param status
         * @param addressId
         */
        void editAddress(String region,String keyword,String collectionName,String goodsId,String phone,String name,String address,int status,int addressId);
    }
}
