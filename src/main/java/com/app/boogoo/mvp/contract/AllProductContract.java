package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.ClassBean;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

/**
 * 商城-所有商品 Contract
 */

public interface AllProductContract {

    /**
     * Normal and anchor product pages arrive through separate setters, so the two lists stay
     * apart.
     */
    interface View extends IView{
        /**
         * 设置标签
         * @param classBeen
         */
        void setProductTypeLayout(List<ClassBean> classBeen);

        /**
         * 设置数据
         * @param recommends
         */
        void setProductList(List<RecommendProductBean> recommends);

        /**
         * 设置数据
         * @param recommends
         */
        void setAnchorProductList(List<RecommendProductBean> recommends);
    }

    /**
     * The String parameters come in different orders. catId leads getProductList, and
     * getAnchorProductList puts keyword before region. Swapped positional arguments still compile.
     */
    interface Presenter extends IPresenter{
        /**
         * 获取商品标签
         * @param region
         * @param lang
         * @param brandId
         * @param page
         */
        void getClassBrandList(String region,String lang,String brandId,int page);

        /**
         * 获取数据
         * @param catId
         * @param region
         * @param lang
         * @param keyword
         * @param brandId
         * @param page
         */
        void getProductList(String catId,String region,String lang,String keyword,String brandId,int page);

        /**
         *
         * @param anchorId
         * @param lang
         * @param keyword
         * @param region
         * @param sort
         * @param page
         */
        void getAnchorProductList(String anchorId,String lang,String keyword,String region,String sort,int page);
    }
}
