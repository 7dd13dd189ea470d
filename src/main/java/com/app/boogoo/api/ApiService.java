/*
 * Declares the app's HTTP endpoints as a Retrofit service, where each method binds one relative
 * path to an RxJava 1 Observable of the decoded response. Retrofit builds the implementation at
 * run time. Every method except getPhoneCode takes a Map of strings: on a GET its entries become
 * query parameters, and on a @FormUrlEncoded POST they become the form body. A request is sent
 * only when something subscribes, and each new subscription sends it again. Whatever converter the
 * Retrofit instance was built with decodes the body into the declared type, which is mostly a
 * CommonParseBean or CommonParseListBean wrapper, a CommonBean, or a raw Gson JsonObject.
 */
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
import com.google.gson.JsonObject;

import rx.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The interface holds no state and does nothing until Retrofit turns it into a proxy. Each path is
 * relative, with no leading slash, so it resolves against the base URL given to Retrofit. Path
 * segments go out exactly as written, so the mixed casing here (user/ and User/, product/ and
 * Product/, trader/ and Trader/, livevideo/ and LiveVideo/) reaches the server unchanged. A
 * non-2xx status reaches subscribers as an HttpException through onError, and a network failure
 * arrives as an IOException.
 */
public interface ApiService {

    /**
     * The element type is a database model class, so the decoded user record is the same type the
     * local store uses. registerBySms, loginByPassword and loginByWx decode into it as well.
     */
    @GET("user/UserInformation")
    Observable<CommonParseListBean<BasicUserInfoDBModel>> getUserInfo(@QueryMap Map<String, String> map);

    @GET("Recharge/RechargeConfigList")
    Observable<CommonParseListBean<RechargeBean>> getRechargeConfigList(@QueryMap Map<String, String> map);

    /**
     * The payload is declared as String, so whatever the server returns as the order reference is
     * handed to the caller as text with no further structure.
     */
    @GET("Recharge/RechargeOrder")
    Observable<CommonParseBean<String>> createRechargeOrder(@QueryMap Map<String, String> map);

    /**
     * The diamond balance is also declared as String, so a caller that needs a number must parse
     * it and handle a value that does not parse.
     */
    @GET("Recharge/RechargeGetUserDiams")
    Observable<CommonParseBean<String>> getUserDiamonds(@QueryMap Map<String, String> map);

    /**
     * Declared with JsonObject instead of a wrapper bean, like getAnchorArea.
     */
    @GET("user/GetAppConfig")
    Observable<JsonObject> getAppConfig(@QueryMap Map<String, String> map);

    /**
     * The wrapper's type argument is plain String, so the converter fills it with strings rather
     * than beans, and any structure inside them is left to the caller.
     */
    @GET("user/GetHomePage")
    Observable<CommonParseListBean<String>> getHomePage(@QueryMap Map<String, String> map);

    @GET("user/UserIsBroadcast")
    Observable<CommonParseListBean<UserIsBroadcastBean>> getUserIsBroadcast(@QueryMap Map<String, String> map);

    @GET("user/ShareLogIns")
    Observable<CommonBean> shareLogin(@QueryMap Map<String, String> map);

    @GET("Product/RecommendProducts")
    Observable<CommonParseListBean<RecommendProductBean>> getRecommendProducts(@QueryMap Map<String, String> map);

    @GET("Product/ClassBrandList")
    Observable<CommonParseListBean<ClassBean>> getClassBrandList(@QueryMap Map<String, String> map);

    @GET("Product/ProductList")
    Observable<CommonParseListBean<RecommendProductBean>> getProductList(@QueryMap Map<String, String> map);

    @GET("Product/AnchorProductList")
    Observable<CommonParseListBean<RecommendProductBean>> getAnchorProductList(@QueryMap Map<String, String> map);

    /**
     * Decodes into the two-parameter LiveVideoListBean with LiveBean and VideoBean arguments.
     * getLiveVideoHot, getLiveVideoFollow and getVideoWatchHistory declare this same shape.
     */
    @GET("Product/AnchorVideoList")
    Observable<LiveVideoListBean<LiveBean, VideoBean>> getAnchorVideoList(@QueryMap Map<String, String> map);

    @GET("User/UserNoticeEdit")
    Observable<CommonBean> editUserNotice(@QueryMap Map<String, String> map);

    @GET("Product/ShoppingCartList")
    Observable<CommonParseListBean<ShopCarParentBean>> getShoppingCartList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Product/UpdateShoppingCart")
    Observable<CommonBean> updateShoppingCart(@FieldMap Map<String, String> map);

    @GET("Product/AddShoppingCart")
    Observable<CommonBean> addShoppingCart(@QueryMap Map<String, String> map);

    @GET("Product/ProductOrderList")
    Observable<CommonParseListBean<OrderBean>> getProductOrderList(@QueryMap Map<String, String> map);

    /**
     * The price lookup returns one CommonProductSKUBean inside CommonParseBean, not a list
     * wrapper.
     */
    @GET("Product/ProductPrice")
    Observable<CommonParseBean<CommonProductSKUBean>> getProductPrice(@QueryMap Map<String, String> map);

    @GET("user/GetCollectionList")
    Observable<CommonParseListBean<CollectionGoodsBean>> getCollectionList(@QueryMap Map<String, String> map);

    /**
     * The payload is declared as Object, so no bean is named for it. With a Gson converter it
     * arrives as generic structures (maps, lists, strings, or Double for numbers), and callers
     * must cast.
     */
    @GET("Product/OrderPay")
    Observable<CommonParseBean<Object>> payOrder(@QueryMap Map<String, String> map);

    @GET("Product/DeleteOrder")
    Observable<CommonBean> deleteOrder(@QueryMap Map<String, String> map);

    @GET("Anchor/AnchorSearchHistory")
    Observable<CommonParseListBean<SearchHistoryBean>> getAnchorSearchHistory(@QueryMap Map<String, String> map);

    /**
     * Returns a dedicated top-level bean instead of a CommonParse wrapper, so that bean has to
     * match the whole response body itself.
     */
    @GET("Product/SearchAnchorOrProduct")
    Observable<CommonSearchResultBean> searchAnchorOrProduct(@QueryMap Map<String, String> map);

    /**
     * Like searchAnchorOrProduct, this decodes straight into its own bean, SelectAnchorBean, with
     * no generic wrapper.
     */
    @GET("Product/AnchorList")
    Observable<SelectAnchorBean> getAnchorList(@QueryMap Map<String, String> map);

    @GET("Product/ProductHistory")
    Observable<CommonParseListBean<HistoryGoodBean>> getProductHistory(@QueryMap Map<String, String> map);

    @GET("user/GetPhoneCode")
    Observable<Map<String, String>> getPhoneCode(@Query("phone") String phone);

    @GET("user/GetNewAppPack")
    Observable<CommonParseListBean<VersionInfo>> getNewAppPack(@QueryMap Map<String, String> map);

    /**
     * Uses the same GetTraderSecondMess endpoint as getTraderSecondMessFans, but with a lowercase
     * trader/ segment and TraderStatic elements. The two methods read that endpoint's response
     * into different element types.
     */
    @GET("trader/GetTraderSecondMess")
    Observable<CommonParseListBean<TraderStatic>> getTraderSecondMessStatic(@QueryMap Map<String, String> map);

    @GET("Anchor/AnchorPicture")
    Observable<CommonParseListBean<BannerListBean>> getAnchorPictures(@QueryMap Map<String, String> map);

    /**
     * The response is declared as JsonObject rather than a CommonParse wrapper, so no bean mapping is
     * applied for this call.
     */
    @GET("Anchor/AnchorArea")
    Observable<JsonObject> getAnchorArea(@QueryMap Map<String, String> map);

    @GET("Anchor/AnchorMessage")
    Observable<CommonParseBean<AnchorInfoBean>> getAnchorMessage(@QueryMap Map<String, String> map);

    @GET("Anchor/AnchorVideosList")
    Observable<CommonParseListBean<AnchorVideoBean>> getAnchorVideosList(@QueryMap Map<String, String> map);

    @GET("Anchor/AnchorProductRecommend")
    Observable<CommonParseListBean<RecommendProductBean>> getAnchorProductRecommend(@QueryMap Map<String, String> map);

    @GET("Anchor/AnchorBrandSales")
    Observable<CommonParseListBean<RecommendProductBean>> getAnchorBrandSales(@QueryMap Map<String, String> map);

    /**
     * The payload is a Map of strings, so the keys of the returned check-code data are not tied to
     * any bean field.
     */
    @GET("user/CreateCheckCode")
    Observable<CommonParseBean<Map<String, String>>> createCheckCode(@QueryMap Map<String, String> map);

    /**
     * This is the counterpart of createCheckCode. It returns only a CommonBean, with no type
     * argument, so the caller sees the outcome and no payload type.
     */
    @GET("user/CheckCode")
    Observable<CommonBean> checkCode(@QueryMap Map<String, String> map);

    @GET("user/UserPhotoInfoList")
    Observable<CommonParseListBean<PhotoListBean>> getUserPhotoList(@QueryMap Map<String, String> map);

    @GET("user/SendPhoneCode")
    Observable<CommonBean> sendPhoneCode(@QueryMap Map<String, String> map);

    @GET("user/UserSmRetrievePwd")
    Observable<CommonBean> retrievePwdBySms(@QueryMap Map<String, String> map);

    @GET("Product/ProductRoomList")
    Observable<CommonParseListBean<ProductRoomBean>> getProductRoomList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/UserPhotoEdit")
    Observable<CommonBean> editUserPhoto(@FieldMap Map<String, String> map);

    @GET("product/AddressInfo")
    Observable<CommonParseListBean<DeliveryAddressBean>> getAddressInfo(@QueryMap Map<String, String> map);

    /**
     * Decodes the whole response into AreaBean directly, without a CommonParse wrapper.
     */
    @GET("product/AreaInfo")
    Observable<AreaBean> getAreaInfo(@QueryMap Map<String, String> map);

    @GET("product/EditAddress")
    Observable<CommonBean> editAddress(@QueryMap Map<String, String> map);

    @GET("product/ProductBrandList")
    Observable<CommonParseListBean<SelectBrandBean>> getProductBrandList(@QueryMap Map<String, String> map);

    @GET("Product/ProductSortList")
    Observable<CommonParseListBean<RecommendProductBean>> getProductSortList(@QueryMap Map<String, String> map);

    @GET("user/UserDetailed")
    Observable<CommonParseBean<PersonalInfoBean>> getUserDetailed(@QueryMap Map<String, String> map);

    @GET("User/UserIncomeMessage")
    Observable<CommonParseBean<UserIncomeBean>> getUserIncomeMessage(@QueryMap Map<String, String> map);

    @GET("User/UserAccountMessage")
    Observable<CommonParseBean<UserAccountBean>> getUserAccountMessage(@QueryMap Map<String, String> map);

    /**
     * Calls the same GetTraderSecondMess path as getTraderSecondMessStatic, but with Trader/
     * capitalised and IronFansBean elements.
     */
    @GET("Trader/GetTraderSecondMess")
    Observable<CommonParseListBean<IronFansBean>> getTraderSecondMessFans(@QueryMap Map<String, String> map);

    @GET("user/GetCollectionGroupByAnchorList")
    Observable<CommonParseListBean<CollectionProductBean>> getCollectionGroupByAnchorList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/CancelCollectionGroup")
    Observable<CommonBean> cancelCollectionGroup(@FieldMap Map<String, String> map);

    @GET("LiveVideo/VideoWatchFootprints")
    Observable<CommonParseListBean<VideoBean>> getVideoWatchFootprints(@QueryMap Map<String, String> map);

    @GET("Product/BankList")
    Observable<CommonParseListBean<BankBean>> getBankList(@QueryMap Map<String, String> map);

    @GET("Product/BindBank")
    Observable<CommonBean> bindBank(@QueryMap Map<String, String> map);

    /**
     * Bank details decode into a database model class, the same type used to store them locally.
     */
    @GET("Product/UserBankInfo")
    Observable<CommonParseListBean<UserBankDBModel>> getUserBankInfo(@QueryMap Map<String, String> map);

    @GET("user/UserDiamondsAccountInfo")
    Observable<CommonParseBean<UserDiamondAccountInfo>> getUserDiamondsAccountInfo(@QueryMap Map<String, String> map);

    @GET("user/UserBooCoinsAccountInfo")
    Observable<CommonParseBean<UserBooCoinsInfo>> getUserBooCoinsAccountInfo(@QueryMap Map<String, String> map);

    @GET("user/WithdrawCash")
    Observable<CommonBean> withdrawCash(@QueryMap Map<String, String> map);

    /**
     * The total diamond detail comes back as a list of AccountDetailed. The per-entry variant,
     * getLiveEveryDiamondsDetail, wraps a single EveryDiamondsDetailBean instead.
     */
    @GET("user/LiveTotalDiamondsDetail")
    Observable<CommonParseListBean<AccountDetailed>> getLiveTotalDiamondsDetail(@QueryMap Map<String, String> map);

    @GET("user/LiveEveryDiamondsDetail")
    Observable<CommonParseBean<EveryDiamondsDetailBean>> getLiveEveryDiamondsDetail(@QueryMap Map<String, String> map);

    @GET("user/LiveTotalBooCoinsDetail")
    Observable<CommonParseListBean<BooCoinsDetailBean>> getLiveTotalBooCoinsDetail(@QueryMap Map<String, String> map);

    /**
     * The per-day BooCoins detail decodes into EveryMoneyDetailBean elements. The Other and
     * Commission day endpoints below use this same element type.
     */
    @GET("user/LiveEveryBooCoinsDetail")
    Observable<CommonParseListBean<EveryMoneyDetailBean>> getLiveEveryBooCoinsDetail(@QueryMap Map<String, String> map);

    @GET("user/CashLog")
    Observable<CommonParseListBean<CashLog>> getCashLog(@QueryMap Map<String, String> map);

    @GET("user/OtherBooCoinsDetail")
    Observable<CommonParseListBean<BooCoinsDetailBean>> getOtherBooCoinsDetail(@QueryMap Map<String, String> map);

    @GET("user/OtherDayBooCoinsDetail")
    Observable<CommonParseListBean<EveryMoneyDetailBean>> getOtherDayBooCoinsDetail(@QueryMap Map<String, String> map);

    @GET("user/CommissionBooCoinsDetail")
    Observable<CommonParseListBean<BooCoinsDetailBean>> getCommissionBooCoinsDetail(@QueryMap Map<String, String> map);

    @GET("user/CommissionDayBooCoinsDetail")
    Observable<CommonParseListBean<EveryMoneyDetailBean>> getCommissionDayBooCoinsDetail(@QueryMap Map<String, String> map);

    /**
     * Uses the same AccountDetailed element type as getLiveTotalDiamondsDetail. The two differ
     * only in path.
     */
    @GET("user/UserDiamondsDetail")
    Observable<CommonParseListBean<AccountDetailed>> getUserDiamondsDetail(@QueryMap Map<String, String> map);

    @GET("user/UserEveryDiamondsDetail")
    Observable<CommonParseBean<EveryDiamondsDetailBean>> getUserEveryDiamondsDetail(@QueryMap Map<String, String> map);

    @GET("Recharge/BooCoinsRecharge")
    Observable<CommonBean> rechargeBooCoins(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/CheckIDCertificate")
    Observable<CommonBean> checkIdCertificate(@FieldMap Map<String, String> map);

    @GET("user/AnchorTagList")
    Observable<CommonParseBean<MyLabelBean>> getAnchorTagList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/ApplicationAnchorInfoPost")
    Observable<CommonBean> postApplicationAnchorInfo(@FieldMap Map<String, String> map);

    @GET("user/LivePlatformList")
    Observable<CommonParseListBean<CaseBean>> getLivePlatformList(@QueryMap Map<String, String> map);

    @GET("user/AnchorLiveCasesList")
    Observable<CommonParseListBean<CaseBean>> getAnchorLiveCasesList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/UpdateCaseInfo")
    Observable<CommonBean> updateCaseInfo(@FieldMap Map<String, String> map);

    /**
     * The state arrives boxed as Integer, so it can be null. Unboxing a null into an int throws a
     * NullPointerException.
     */
    @GET("user/ApplicationState")
    Observable<CommonParseBean<Integer>> getApplicationState(@QueryMap Map<String, String> map);

    @GET("trader/GetTraderStatic")
    Observable<CommonParseListBean<TraderStatic>> getTraderStatic(@QueryMap Map<String, String> map);

    /**
     * Registration returns the same user model list as the login methods, so both flows can hand
     * the result to the same storage code.
     */
    @GET("user/RegisterSm")
    Observable<CommonParseListBean<BasicUserInfoDBModel>> registerBySms(@QueryMap Map<String, String> map);

    @GET("product/ProductHistoryGroupByAnchor")
    Observable<CommonParseListBean<OrderBean>> getProductHistoryGroupByAnchor(@QueryMap Map<String, String> map);

    @GET("Anchor/AnchorVideoRoomMess")
    Observable<CommonParseBean<EnterLiveRoomBean>> getAnchorVideoRoomMess(@QueryMap Map<String, String> map);

    @GET("Product/ProductOrderSearch")
    Observable<CommonParseListBean<OrderBean>> searchProductOrder(@QueryMap Map<String, String> map);

    /**
     * Uses a lowercase livevideo/ segment, while most LiveVideo paths are capitalised. It goes out
     * as written.
     */
    @GET("livevideo/UserLikesAnchor")
    Observable<CommonBean> likeAnchor(@QueryMap Map<String, String> map);

    @GET("LiveVideo/VideoSendGift")
    Observable<CommonParseBean<VideoGiftBean>> sendVideoGift(@QueryMap Map<String, String> map);

    @GET("user/BarReport")
    Observable<CommonBean> reportBar(@QueryMap Map<String, String> map);

    @GET("user/CheckPhoneSendCode")
    Observable<CommonBean> checkPhoneSendCode(@QueryMap Map<String, String> map);

    @GET("user/LoginPwd")
    Observable<CommonParseListBean<BasicUserInfoDBModel>> loginByPassword(@QueryMap Map<String, String> map);

    @GET("user/LoginWx")
    Observable<CommonParseListBean<BasicUserInfoDBModel>> loginByWx(@QueryMap Map<String, String> map);

    /**
     * Unlike most edit calls, which return a bare CommonBean, the password edit returns a String
     * payload.
     */
    @GET("user/UserPasswordEdit")
    Observable<CommonParseBean<String>> editUserPassword(@QueryMap Map<String, String> map);


    /**
     * Uses a lowercase livevideo/ segment, while getLiveVideoFollow uses LiveVideo/. Both decode
     * into the same two-parameter list type.
     */
    @GET("livevideo/LiveVideoHotM")
    Observable<LiveVideoListBean<LiveBean, VideoBean>> getLiveVideoHot(@QueryMap Map<String, String> map);

    @GET("LiveVideo/LiveVideoFollowM")
    Observable<LiveVideoListBean<LiveBean, VideoBean>> getLiveVideoFollow(@QueryMap Map<String, String> map);

    /**
     * Sends the same LiveVideoFollowM path as getLiveVideoFollow, but reads the body as a list of
     * CollectionAnchorBean. Which shape a caller gets depends only on which method it calls.
     */
    @GET("LiveVideo/LiveVideoFollowM")
    Observable<CommonParseListBean<CollectionAnchorBean>> getFollowedAnchors(@QueryMap Map<String, String> map);

    @GET("LiveVideo/VideoWatchHistory")
    Observable<LiveVideoListBean<LiveBean, VideoBean>> getVideoWatchHistory(@QueryMap Map<String, String> map);

    /**
     * Room information is declared as a list of CoverInfoBean, even though it is fetched for a
     * single room.
     */
    @GET("LiveVideo/roominfo")
    Observable<CommonParseListBean<CoverInfoBean>> getRoomInfo(@QueryMap Map<String, String> map);

    @GET("LiveVideo/LiveQiVideoBroadcast")
    Observable<CommonParseBean<RoomBean>> getLiveBroadcastRoom(@QueryMap Map<String, String> map);

    @GET("LiveVideo/BroadcastInfoEdit")
    Observable<CommonBean> editBroadcastInfo(@QueryMap Map<String, String> map);

    @GET("LiveVideo/HomePageBroadCastList")
    Observable<CommonParseListBean<TrailerBean>> getHomePageBroadcastList(@QueryMap Map<String, String> map);

    @GET("livevideo/ClickToWatch")
    Observable<CommonBean> clickToWatch(@QueryMap Map<String, String> map);

    /**
     * The body type is String with no wrapper, so the registered converters must be able to
     * produce a String from this response.
     */
    @GET("LiveVideo/LiveQiSaveVideo")
    Observable<String> saveLiveVideo(@QueryMap Map<String, String> map);

    @GET("LiveVideo/PropList")
    Observable<CommonParseListBean<GiftBean>> getPropList(@QueryMap Map<String, String> map);

    /**
     * The reward payment yields a RedpacketBean inside CommonParseBean.
     */
    @GET("LiveVideo/PayReward")
    Observable<CommonParseBean<RedpacketBean>> payReward(@QueryMap Map<String, String> map);

    @GET("user/UserFollow")
    Observable<CommonParseBean<String>> followUser(@QueryMap Map<String, String> map);

    /**
     * The follow status decodes into IsFollowBean. getGoodIsCollected reuses that same bean for
     * collection status.
     */
    @GET("user/UserIsFollow")
    Observable<CommonParseBean<IsFollowBean>> getUserIsFollow(@QueryMap Map<String, String> map);

    @GET("user/GoodsCollection")
    Observable<CommonParseBean<String>> collectGoods(@QueryMap Map<String, String> map);

    /**
     * The path is sent exactly as spelled, and the answer is read into the same IsFollowBean that
     * getUserIsFollow uses.
     */
    @GET("user/GoodIsConllect")
    Observable<CommonParseBean<IsFollowBean>> getGoodIsCollected(@QueryMap Map<String, String> map);

    @GET("user/FriendMylist")
    Observable<CommonParseListBean<FocusBean>> getFriendList(@QueryMap Map<String, String> map);

    /**
     * The profile edit is a form POST, so its fields travel in the request body.
     */
    @FormUrlEncoded
    @POST("user/UserInformationEdit")
    Observable<CommonBean> editUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/FeedbackAdd")
    Observable<CommonBean> addFeedback(@FieldMap Map<String, String> map);

    /**
     * Returns a BindAccountBean describing the current bindings. bindUserAccounts below sends the
     * actual binding and returns only a CommonBean.
     */
    @GET("user/UserBindingCheck")
    Observable<CommonParseBean<BindAccountBean>> checkUserBinding(@QueryMap Map<String, String> map);

    @GET("user/UserBindingAccounts")
    Observable<CommonBean> bindUserAccounts(@QueryMap Map<String, String> map);
}
