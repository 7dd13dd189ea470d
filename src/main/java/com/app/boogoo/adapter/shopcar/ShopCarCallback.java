/*
 * Callbacks for removing, selecting or updating a cart item, or for clearing the cart.
 */
package com.app.boogoo.adapter.shopcar;

import com.app.boogoo.bean.ShopCarChildBean;

/**
 * 购物车商品回调
 */
public interface ShopCarCallback {
	void removeChild(ShopCarChildBean childBean);
	
	void selectChild(ShopCarChildBean childBean);
	
	void clearCart();
	
	void updateChild(int pos, ShopCarChildBean childBean);
}
