/*
 * Room product contract: products are fetched per room id and page, and the view receives a
 * ProductRoomBean list through setProductList.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.ProductRoomBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface RoomProductContract {

	interface View extends IView{
		void setProductList(List<ProductRoomBean> beans);
	}
	
	interface Presenter extends IPresenter{
		void getProductList(String userId,String token,String roomId,int page);
	}
	
}
