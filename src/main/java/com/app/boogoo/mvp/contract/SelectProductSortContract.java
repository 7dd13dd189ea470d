/*
 * Product sort contract: the request takes a sort string, and the view receives a
 * RecommendProductBean list, the same item type that the recommended-products contract uses.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface SelectProductSortContract {

	interface View extends IView{
		//获得主播推荐的商品列表
		void setProductSortList(List<RecommendProductBean> recommendProducts);
	}

	interface Presenter extends IPresenter{
		//获得主播推荐的商品列表
		void getProductSortList(String userId, String token, String sort);
	}

}
