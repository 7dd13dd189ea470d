package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.AnchorInfoBean;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

/**
 * 主播个人界面 Contract
 */

public interface AnchorPersonalContract {
    /**
     * enterLiveRoom receives a room id together with a list of MainListBean entries.
     */
    interface View extends IView{
        void setAnchorInfo(AnchorInfoBean bean);
        void setAnchorRecommendProduct(List<RecommendProductBean > bean);
        void enterLiveRoom(int roomId,List<MainListBean> recommned);
    }

    /**
     * Here pageSize comes before page, the reverse of AllVideoContract and AnchorAreaContract.
     * Passing two ints in the wrong order compiles silently.
     */
    interface Presenter extends IPresenter{
        /**
         * 获取主播信息
         * @param anchorId
         * @param region
         * @param token
         */
        void getAnchorInfo(String anchorId,String region,String token);

        /**
         * 品牌销售排名
         * @param anchorId
         * @param pageSize
         * @param page
         */
        void getAnchorBrandSales(String anchorId,int pageSize,int page);

        /**
         * 主播热销商品推荐商品
         * @param anchorId
         * @param lang
         * @param pageSize
         * @param page
         */
        void getAnchorProductRecommend(String anchorId,String lang,int pageSize,int page);

        void getAnchorVideoRoom(String anchorId);

    }
}
