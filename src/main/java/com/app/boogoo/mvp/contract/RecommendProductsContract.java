/*
 * Paged recommended-products contract. The request is keyed by anchor id, type and page, and the
 * view receives a RecommendProductBean list.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface RecommendProductsContract {

	interface View extends IView{
		//获得主播推荐的商品列表
		void setRecommendProducts(List<RecommendProductBean> recommendProducts);
	}

	interface Presenter extends IPresenter{
		//获得主播推荐的商品列表
		void getRecommendProducts(String userId, String token, String anchorId, int type, int page);
	}

}
