/*
 * Shopping cart contract with three flows, each paired with a view callback. They list the cart as
 * ShopCarParentBean groups, change a single ShopCarChildBean item, and price an item for direct
 * purchase as a CommonProductSKUBean.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.CommonProductSKUBean;
import com.app.boogoo.bean.ShopCarChildBean;
import com.app.boogoo.bean.ShopCarParentBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface ShopCarContract {

	interface View extends IView{
		//购物车列表
		void setShoppingCarList(List<ShopCarParentBean> list);
		//修改购物车
		void updateShoppingCar(int operation, ShopCarChildBean item, CommonBean result);
		//直接购买所有商品的价格信息
		void showProductPrice(ShopCarChildBean item, CommonProductSKUBean result);
	}

    /**
     * The presenter's updateShoppingCar takes an Integer operation and a list position. The view's
     * updateShoppingCar gets an int operation, the item and a CommonBean result, but no position.
     */
    interface Presenter extends IPresenter{
        //购物车列表
        void getShoppingCarList(String userId, String token);
        //添加、删除、修改购物车
        void updateShoppingCar(String userId, String token, Integer operation, ShopCarChildBean item, int position);
        //直接购买所有商品的价格信息
        void getProductPrice(ShopCarChildBean adapterPr, String userId, String token);
    }

}
