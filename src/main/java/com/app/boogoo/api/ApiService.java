package com.app.boogoo.api;

import com.app.boogoo.bean.AccountDetailed;
import com.app.boogoo.bean.AnchorInfoBean;
import com.app.boogoo.bean.AnchorVideoBean;
import com.app.boogoo.bean.AreaBean;
import com.app.boogoo.bean.BankBean;
import com.app.boogoo.bean.BannerListBean;
import com.app.boogoo.bean.BindAccountBean;
import com.app.boogoo.bean.BooCoinsDetailBean;
import com.app.boogoo.bean.CaseBean;
import com.app.boogoo.bean.CashLog;
import com.app.boogoo.bean.ClassBean;
import com.app.boogoo.bean.CollectionAnchorBean;
import com.app.boogoo.bean.CollectionGoodsBean;
import com.app.boogoo.bean.CollectionProductBean;
import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.CommonProductSKUBean;
import com.app.boogoo.bean.CommonSearchResultBean;
import com.app.boogoo.bean.CoverInfoBean;
import com.app.boogoo.bean.DeliveryAddressBean;
import com.app.boogoo.bean.EnterLiveRoomBean;
import com.app.boogoo.bean.EveryDiamondsDetailBean;
import com.app.boogoo.bean.EveryMoneyDetailBean;
import com.app.boogoo.bean.FocusBean;
import com.app.boogoo.bean.GiftBean;
import com.app.boogoo.bean.HistoryGoodBean;
import com.app.boogoo.bean.IronFansBean;
import com.app.boogoo.bean.IsFollowBean;
import com.app.boogoo.bean.LiveBean;
import com.app.boogoo.bean.LiveVideoListBean;
import com.app.boogoo.bean.MyLabelBean;
import com.app.boogoo.bean.OrderBean;
import com.app.boogoo.bean.PersonalInfoBean;
import com.app.boogoo.bean.PhotoListBean;
import com.app.boogoo.bean.ProductRoomBean;
import com.app.boogoo.bean.RechargeBean;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.bean.RedpacketBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.bean.SearchHistoryBean;
import com.app.boogoo.bean.SelectAnchorBean;
import com.app.boogoo.bean.SelectBrandBean;
import com.app.boogoo.bean.ShopCarParentBean;
import com.app.boogoo.bean.TraderStatic;
import com.app.boogoo.bean.TrailerBean;
import com.app.boogoo.bean.UserAccountBean;
import com.app.boogoo.bean.UserBooCoinsInfo;
import com.app.boogoo.bean.UserDiamondAccountInfo;
import com.app.boogoo.bean.UserIncomeBean;
import com.app.boogoo.bean.UserIsBroadcastBean;
import com.app.boogoo.bean.VersionInfo;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.bean.VideoGiftBean;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.db.model.UserBankDBModel;
import com.google.gson.o;

import e.d_2;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each method maps one relative endpoint path to a Retrofit call. Paths have no leading slash, so
 * Retrofit resolves them against the base URL's path instead of the host root. The casing of each
 * path is sent exactly as written here ("user/" and "User/", "Product/" and "product/",
 * "LiveVideo/" and "livevideo/"), so keep it as is when editing.
 */
public interface ApiService {

    @GET("user/UserInformation")
    d_2<CommonParseListBean<BasicUserInfoDBModel>> getUserInfo(@QueryMap Map<String, String> map);

    @GET("Recharge/RechargeConfigList")
    d_2<CommonParseListBean<RechargeBean>> getRechargeConfigList(@QueryMap Map<String, String> map);

    @GET("Recharge/RechargeOrder")
    d_2<CommonParseBean<String>> createRechargeOrder(@QueryMap Map<String, String> map);

    @GET("Recharge/RechargeGetUserDiams")
    d_2<CommonParseBean<String>> getUserDiamonds(@QueryMap Map<String, String> map);

    /**
     * Declared with o instead of a wrapper bean, like getAnchorArea.
     */
    @GET("user/GetAppConfig")
    d_2<o> getAppConfig(@QueryMap Map<String, String> map);

    @GET("user/GetHomePage")
    d_2<CommonParseListBean<String>> getHomePage(@QueryMap Map<String, String> map);

    @GET("user/UserIsBroadcast")
    d_2<CommonParseListBean<UserIsBroadcastBean>> getUserIsBroadcast(@QueryMap Map<String, String> map);

    @GET("user/ShareLogIns")
    d_2<CommonBean> shareLogin(@QueryMap Map<String, String> map);

    @GET("Product/RecommendProducts")
    d_2<CommonParseListBean<RecommendProductBean>> getRecommendProducts(@QueryMap Map<String, String> map);

    @GET("Product/ClassBrandList")
    d_2<CommonParseListBean<ClassBean>> getClassBrandList(@QueryMap Map<String, String> map);

    @GET("Product/ProductList")
    d_2<CommonParseListBean<RecommendProductBean>> getProductList(@QueryMap Map<String, String> map);

    @GET("Product/AnchorProductList")
    d_2<CommonParseListBean<RecommendProductBean>> getAnchorProductList(@QueryMap Map<String, String> map);

    /**
     * Returns live entries and videos together in one LiveVideoListBean, typed by its two
     * parameters. getLiveVideoHot, getLiveVideoFollow and getVideoWatchHistory use the same shape.
     */
    @GET("Product/AnchorVideoList")
    d_2<LiveVideoListBean<LiveBean, VideoBean>> getAnchorVideoList(@QueryMap Map<String, String> map);

    @GET("User/UserNoticeEdit")
    d_2<CommonBean> editUserNotice(@QueryMap Map<String, String> map);

    @GET("Product/ShoppingCartList")
    d_2<CommonParseListBean<ShopCarParentBean>> getShoppingCartList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Product/UpdateShoppingCart")
    d_2<CommonBean> updateShoppingCart(@FieldMap Map<String, String> map);

    @GET("Product/AddShoppingCart")
    d_2<CommonBean> addShoppingCart(@QueryMap Map<String, String> map);

    @GET("Product/ProductOrderList")
    d_2<CommonParseListBean<OrderBean>> getProductOrderList(@QueryMap Map<String, String> map);

    @GET("Product/ProductPrice")
    d_2<CommonParseBean<CommonProductSKUBean>> getProductPrice(@QueryMap Map<String, String> map);

    @GET("user/GetCollectionList")
    d_2<CommonParseListBean<CollectionGoodsBean>> getCollectionList(@QueryMap Map<String, String> map);

    @GET("Product/OrderPay")
    d_2<CommonParseBean<Object>> payOrder(@QueryMap Map<String, String> map);

    @GET("Product/DeleteOrder")
    d_2<CommonBean> deleteOrder(@QueryMap Map<String, String> map);

    @GET("Anchor/AnchorSearchHistory")
    d_2<CommonParseListBean<SearchHistoryBean>> getAnchorSearchHistory(@QueryMap Map<String, String> map);

    /**
     * The result type is a dedicated search bean, not a list wrapper, because anchors and products
     * come back in one response.
     */
    @GET("Product/SearchAnchorOrProduct")
    d_2<CommonSearchResultBean> searchAnchorOrProduct(@QueryMap Map<String, String> map);

    @GET("Product/AnchorList")
    d_2<SelectAnchorBean> getAnchorList(@QueryMap Map<String, String> map);

    @GET("Product/ProductHistory")
    d_2<CommonParseListBean<HistoryGoodBean>> getProductHistory(@QueryMap Map<String, String> map);

    @GET("user/GetPhoneCode")
    d_2<Map<String, String>> getPhoneCode(@Query("phone") String phone);

    @GET("user/GetNewAppPack")
    d_2<CommonParseListBean<VersionInfo>> getNewAppPack(@QueryMap Map<String, String> map);

    /**
     * The same path appears as "Trader/GetTraderSecondMess" in getTraderSecondMessFans with a
     * different element type. Each method parses the response into its own bean, so the two cannot
     * share one result type.
     */
    @GET("trader/GetTraderSecondMess")
    d_2<CommonParseListBean<TraderStatic>> getTraderSecondMessStatic(@QueryMap Map<String, String> map);

    @GET("Anchor/AnchorPicture")
    d_2<CommonParseListBean<BannerListBean>> getAnchorPictures(@QueryMap Map<String, String> map);

    /**
     * The response is declared as o rather than a CommonParse wrapper, so no bean mapping is
     * applied for this call.
     */
    @GET("Anchor/AnchorArea")
    d_2<o> getAnchorArea(@QueryMap Map<String, String> map);

    @GET("Anchor/AnchorMessage")
    d_2<CommonParseBean<AnchorInfoBean>> getAnchorMessage(@QueryMap Map<String, String> map);

    @GET("Anchor/AnchorVideosList")
    d_2<CommonParseListBean<AnchorVideoBean>> getAnchorVideosList(@QueryMap Map<String, String> map);

    @GET("Anchor/AnchorProductRecommend")
    d_2<CommonParseListBean<RecommendProductBean>> getAnchorProductRecommend(@QueryMap Map<String, String> map);

    @GET("Anchor/AnchorBrandSales")
    d_2<CommonParseListBean<RecommendProductBean>> getAnchorBrandSales(@QueryMap Map<String, String> map);

    /**
     * The payload is a string map inside the common wrapper, so callers read its entries by key.
     */
    @GET("user/CreateCheckCode")
    d_2<CommonParseBean<Map<String, String>>> createCheckCode(@QueryMap Map<String, String> map);

    @GET("user/CheckCode")
    d_2<CommonBean> checkCode(@QueryMap Map<String, String> map);

    @GET("user/UserPhotoInfoList")
    d_2<CommonParseListBean<PhotoListBean>> getUserPhotoList(@QueryMap Map<String, String> map);

    @GET("user/SendPhoneCode")
    d_2<CommonBean> sendPhoneCode(@QueryMap Map<String, String> map);

    @GET("user/UserSmRetrievePwd")
    d_2<CommonBean> retrievePwdBySms(@QueryMap Map<String, String> map);

    @GET("Product/ProductRoomList")
    d_2<CommonParseListBean<ProductRoomBean>> getProductRoomList(@QueryMap Map<String, String> map);

    /**
     * Sent as a form POST, so the edited photo data travels in the body rather than the query
     * string.
     */
    @FormUrlEncoded
    @POST("user/UserPhotoEdit")
    d_2<CommonBean> editUserPhoto(@FieldMap Map<String, String> map);

    @GET("product/AddressInfo")
    d_2<CommonParseListBean<DeliveryAddressBean>> getAddressInfo(@QueryMap Map<String, String> map);

    @GET("product/AreaInfo")
    d_2<AreaBean> getAreaInfo(@QueryMap Map<String, String> map);

    @GET("product/EditAddress")
    d_2<CommonBean> editAddress(@QueryMap Map<String, String> map);

    @GET("product/ProductBrandList")
    d_2<CommonParseListBean<SelectBrandBean>> getProductBrandList(@QueryMap Map<String, String> map);

    @GET("Product/ProductSortList")
    d_2<CommonParseListBean<RecommendProductBean>> getProductSortList(@QueryMap Map<String, String> map);

    @GET("user/UserDetailed")
    d_2<CommonParseBean<PersonalInfoBean>> getUserDetailed(@QueryMap Map<String, String> map);

    @GET("User/UserIncomeMessage")
    d_2<CommonParseBean<UserIncomeBean>> getUserIncomeMessage(@QueryMap Map<String, String> map);

    @GET("User/UserAccountMessage")
    d_2<CommonParseBean<UserAccountBean>> getUserAccountMessage(@QueryMap Map<String, String> map);

    /**
     * Same path as getTraderSecondMessStatic except for the casing of "Trader". The response is
     * read as IronFansBean items here.
     */
    @GET("Trader/GetTraderSecondMess")
    d_2<CommonParseListBean<IronFansBean>> getTraderSecondMessFans(@QueryMap Map<String, String> map);

    @GET("user/GetCollectionGroupByAnchorList")
    d_2<CommonParseListBean<CollectionProductBean>> getCollectionGroupByAnchorList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/CancelCollectionGroup")
    d_2<CommonBean> cancelCollectionGroup(@FieldMap Map<String, String> map);

    @GET("LiveVideo/VideoWatchFootprints")
    d_2<CommonParseListBean<VideoBean>> getVideoWatchFootprints(@QueryMap Map<String, String> map);

    @GET("Product/BankList")
    d_2<CommonParseListBean<BankBean>> getBankList(@QueryMap Map<String, String> map);

    @GET("Product/BindBank")
    d_2<CommonBean> bindBank(@QueryMap Map<String, String> map);

    @GET("Product/UserBankInfo")
    d_2<CommonParseListBean<UserBankDBModel>> getUserBankInfo(@QueryMap Map<String, String> map);

    @GET("user/UserDiamondsAccountInfo")
    d_2<CommonParseBean<UserDiamondAccountInfo>> getUserDiamondsAccountInfo(@QueryMap Map<String, String> map);

    @GET("user/UserBooCoinsAccountInfo")
    d_2<CommonParseBean<UserBooCoinsInfo>> getUserBooCoinsAccountInfo(@QueryMap Map<String, String> map);

    @GET("user/WithdrawCash")
    d_2<CommonBean> withdrawCash(@QueryMap Map<String, String> map);

    @GET("user/LiveTotalDiamondsDetail")
    d_2<CommonParseListBean<AccountDetailed>> getLiveTotalDiamondsDetail(@QueryMap Map<String, String> map);

    @GET("user/LiveEveryDiamondsDetail")
    d_2<CommonParseBean<EveryDiamondsDetailBean>> getLiveEveryDiamondsDetail(@QueryMap Map<String, String> map);

    @GET("user/LiveTotalBooCoinsDetail")
    d_2<CommonParseListBean<BooCoinsDetailBean>> getLiveTotalBooCoinsDetail(@QueryMap Map<String, String> map);

    @GET("user/LiveEveryBooCoinsDetail")
    d_2<CommonParseListBean<EveryMoneyDetailBean>> getLiveEveryBooCoinsDetail(@QueryMap Map<String, String> map);

    @GET("user/CashLog")
    d_2<CommonParseListBean<CashLog>> getCashLog(@QueryMap Map<String, String> map);

    @GET("user/OtherBooCoinsDetail")
    d_2<CommonParseListBean<BooCoinsDetailBean>> getOtherBooCoinsDetail(@QueryMap Map<String, String> map);

    @GET("user/OtherDayBooCoinsDetail")
    d_2<CommonParseListBean<EveryMoneyDetailBean>> getOtherDayBooCoinsDetail(@QueryMap Map<String, String> map);

    @GET("user/CommissionBooCoinsDetail")
    d_2<CommonParseListBean<BooCoinsDetailBean>> getCommissionBooCoinsDetail(@QueryMap Map<String, String> map);

    @GET("user/CommissionDayBooCoinsDetail")
    d_2<CommonParseListBean<EveryMoneyDetailBean>> getCommissionDayBooCoinsDetail(@QueryMap Map<String, String> map);

    @GET("user/UserDiamondsDetail")
    d_2<CommonParseListBean<AccountDetailed>> getUserDiamondsDetail(@QueryMap Map<String, String> map);

    @GET("user/UserEveryDiamondsDetail")
    d_2<CommonParseBean<EveryDiamondsDetailBean>> getUserEveryDiamondsDetail(@QueryMap Map<String, String> map);

    @GET("Recharge/BooCoinsRecharge")
    d_2<CommonBean> rechargeBooCoins(@QueryMap Map<String, String> map);

    /**
     * Form POST: the certificate fields are carried in the request body.
     */
    @FormUrlEncoded
    @POST("user/CheckIDCertificate")
    d_2<CommonBean> checkIdCertificate(@FieldMap Map<String, String> map);

    @GET("user/AnchorTagList")
    d_2<CommonParseBean<MyLabelBean>> getAnchorTagList(@QueryMap Map<String, String> map);

    /**
     * Form POST: the application fields are carried in the request body.
     */
    @FormUrlEncoded
    @POST("user/ApplicationAnchorInfoPost")
    d_2<CommonBean> postApplicationAnchorInfo(@FieldMap Map<String, String> map);

    @GET("user/LivePlatformList")
    d_2<CommonParseListBean<CaseBean>> getLivePlatformList(@QueryMap Map<String, String> map);

    @GET("user/AnchorLiveCasesList")
    d_2<CommonParseListBean<CaseBean>> getAnchorLiveCasesList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/UpdateCaseInfo")
    d_2<CommonBean> updateCaseInfo(@FieldMap Map<String, String> map);

    /**
     * The state comes back as a single Integer payload inside the common wrapper.
     */
    @GET("user/ApplicationState")
    d_2<CommonParseBean<Integer>> getApplicationState(@QueryMap Map<String, String> map);

    @GET("trader/GetTraderStatic")
    d_2<CommonParseListBean<TraderStatic>> getTraderStatic(@QueryMap Map<String, String> map);

    @GET("user/RegisterSm")
    d_2<CommonParseListBean<BasicUserInfoDBModel>> registerBySms(@QueryMap Map<String, String> map);

    @GET("product/ProductHistoryGroupByAnchor")
    d_2<CommonParseListBean<OrderBean>> getProductHistoryGroupByAnchor(@QueryMap Map<String, String> map);

    @GET("Anchor/AnchorVideoRoomMess")
    d_2<CommonParseBean<EnterLiveRoomBean>> getAnchorVideoRoomMess(@QueryMap Map<String, String> map);

    @GET("Product/ProductOrderSearch")
    d_2<CommonParseListBean<OrderBean>> searchProductOrder(@QueryMap Map<String, String> map);

    @GET("livevideo/UserLikesAnchor")
    d_2<CommonBean> likeAnchor(@QueryMap Map<String, String> map);

    @GET("LiveVideo/VideoSendGift")
    d_2<CommonParseBean<VideoGiftBean>> sendVideoGift(@QueryMap Map<String, String> map);

    @GET("user/BarReport")
    d_2<CommonBean> reportBar(@QueryMap Map<String, String> map);

    @GET("user/CheckPhoneSendCode")
    d_2<CommonBean> checkPhoneSendCode(@QueryMap Map<String, String> map);

    @GET("user/LoginPwd")
    d_2<CommonParseListBean<BasicUserInfoDBModel>> loginByPassword(@QueryMap Map<String, String> map);

    @GET("user/LoginWx")
    d_2<CommonParseListBean<BasicUserInfoDBModel>> loginByWx(@QueryMap Map<String, String> map);

    @GET("user/UserPasswordEdit")
    d_2<CommonParseBean<String>> editUserPassword(@QueryMap Map<String, String> map);


    @GET("livevideo/LiveVideoHotM")
    d_2<LiveVideoListBean<LiveBean, VideoBean>> getLiveVideoHot(@QueryMap Map<String, String> map);

    /**
     * getFollowedAnchors calls this same path but parses the body as a list of
     * CollectionAnchorBean. Each method's response type decides which fields are read.
     */
    @GET("LiveVideo/LiveVideoFollowM")
    d_2<LiveVideoListBean<LiveBean, VideoBean>> getLiveVideoFollow(@QueryMap Map<String, String> map);

    /**
     * Shares the path with getLiveVideoFollow. Parameters passed in the map must suit whichever
     * response shape the caller expects.
     */
    @GET("LiveVideo/LiveVideoFollowM")
    d_2<CommonParseListBean<CollectionAnchorBean>> getFollowedAnchors(@QueryMap Map<String, String> map);

    @GET("LiveVideo/VideoWatchHistory")
    d_2<LiveVideoListBean<LiveBean, VideoBean>> getVideoWatchHistory(@QueryMap Map<String, String> map);

    @GET("LiveVideo/roominfo")
    d_2<CommonParseListBean<CoverInfoBean>> getRoomInfo(@QueryMap Map<String, String> map);

    @GET("LiveVideo/LiveQiVideoBroadcast")
    d_2<CommonParseBean<RoomBean>> getLiveBroadcastRoom(@QueryMap Map<String, String> map);

    @GET("LiveVideo/BroadcastInfoEdit")
    d_2<CommonBean> editBroadcastInfo(@QueryMap Map<String, String> map);

    @GET("LiveVideo/HomePageBroadCastList")
    d_2<CommonParseListBean<TrailerBean>> getHomePageBroadcastList(@QueryMap Map<String, String> map);

    @GET("livevideo/ClickToWatch")
    d_2<CommonBean> clickToWatch(@QueryMap Map<String, String> map);

    /**
     * The response type is a bare String rather than a wrapper bean. The converter configured on
     * the Retrofit instance must be able to produce a String for this call to work.
     */
    @GET("LiveVideo/LiveQiSaveVideo")
    d_2<String> saveLiveVideo(@QueryMap Map<String, String> map);

    @GET("LiveVideo/PropList")
    d_2<CommonParseListBean<GiftBean>> getPropList(@QueryMap Map<String, String> map);

    @GET("LiveVideo/PayReward")
    d_2<CommonParseBean<RedpacketBean>> payReward(@QueryMap Map<String, String> map);

    @GET("user/UserFollow")
    d_2<CommonParseBean<String>> followUser(@QueryMap Map<String, String> map);

    @GET("user/UserIsFollow")
    d_2<CommonParseBean<IsFollowBean>> getUserIsFollow(@QueryMap Map<String, String> map);

    @GET("user/GoodsCollection")
    d_2<CommonParseBean<String>> collectGoods(@QueryMap Map<String, String> map);

    @GET("user/GoodIsConllect")
    d_2<CommonParseBean<IsFollowBean>> getGoodIsCollected(@QueryMap Map<String, String> map);

    @GET("user/FriendMylist")
    d_2<CommonParseListBean<FocusBean>> getFriendList(@QueryMap Map<String, String> map);

    /**
     * Form POST: the edited profile fields go in the body.
     */
    @FormUrlEncoded
    @POST("user/UserInformationEdit")
    d_2<CommonBean> editUserInfo(@FieldMap Map<String, String> map);

    /**
     * Form POST: the feedback text goes in the body, not in the URL.
     */
    @FormUrlEncoded
    @POST("user/FeedbackAdd")
    d_2<CommonBean> addFeedback(@FieldMap Map<String, String> map);

    @GET("user/UserBindingCheck")
    d_2<CommonParseBean<BindAccountBean>> checkUserBinding(@QueryMap Map<String, String> map);

    @GET("user/UserBindingAccounts")
    d_2<CommonBean> bindUserAccounts(@QueryMap Map<String, String> map);
}
