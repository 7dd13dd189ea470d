/*
 * Anchor selection contract with two flows. A paged keyword search is answered by one
 * SelectAnchorBean. Adding a product to the shopping cart is answered by a success flag and a
 * message, and passes sku, room id, product id and quantity all as strings.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.SelectAnchorBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface SelectAnchorContract {

	interface View extends IView{
		//挑选主播
		void setAnchorList(SelectAnchorBean recommendProducts);
		//添加进购物车
		void addShoppingCartSuccess(boolean success, String msg);
	}

	interface Presenter extends IPresenter{
		//挑选主播
		void selectAnchor(String userId, String token, String keyword, String forRecommend, int page);
		//添加进购物车
		void addShoppingCart(String userId, String token, String sku, String roomId, String productId, String num);
	}

}
