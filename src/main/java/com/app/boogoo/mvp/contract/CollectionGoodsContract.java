/*
 * MVP pair for collected goods: the presenter pages a list by region, language, type and keyword,
 * and the view receives the list together with the int type.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.CollectionGoodsBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

/**
 * 我的-收藏商品 Contract
 */

public interface CollectionGoodsContract {

    interface View extends IView{
        /**
         * 设置列表
         * @param beens
         */
        void setListAdapter(List<CollectionGoodsBean> beens,int type);
    }

    interface Presenter extends IPresenter{
        void getConllectionList(String regoin,String lang,int type,String keyword,int page);
    }
}
