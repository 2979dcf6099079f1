/*
 * Declares the Retrofit endpoints the app uses to talk to its store backend, each returning an
 * RxJava Observable that emits one parsed response bean. Three methods take the target URL at call
 * time through @Url, and the rest post to fixed paths that Retrofit resolves against the client's
 * base URL. Every POST endpoint takes a caller-built RequestBody, so the body's encoding is
 * decided by whoever builds the request rather than here. The endpoints fall into catalog and
 * home-feed reads, search, configuration, and the account, points, mission, gift and order calls
 * grouped under the /cas prefix.
 */
package app.api.services;

import com.telvovex.appcenter.api.entities.ActivityDetailBean;
import com.telvovex.appcenter.api.entities.ActivityListBean;
import com.telvovex.appcenter.api.entities.AppDetailBean;
import com.telvovex.appcenter.api.entities.AppsInfoBean;
import com.telvovex.appcenter.api.entities.CategoryBean;
import com.telvovex.appcenter.api.entities.CategoryListBean;
import com.telvovex.appcenter.api.entities.CheckInGoodsListBean;
import com.telvovex.appcenter.api.entities.ConfigBean;
import com.telvovex.appcenter.api.entities.CrossOfferBean;
import com.telvovex.appcenter.api.entities.EditorDetailBean;
import com.telvovex.appcenter.api.entities.EditorListBean;
import com.telvovex.appcenter.api.entities.GiftDetailBean;
import com.telvovex.appcenter.api.entities.GiftInvalidBean;
import com.telvovex.appcenter.api.entities.GiftOfferListBean;
import com.telvovex.appcenter.api.entities.GiftReceiveResultBean;
import com.telvovex.appcenter.api.entities.GiftValidBean;
import com.telvovex.appcenter.api.entities.GoodsBuyRetBean;
import com.telvovex.appcenter.api.entities.HotOfferListBean;
import com.telvovex.appcenter.api.entities.MessageDetailListBean;
import com.telvovex.appcenter.api.entities.MissionDailyGamePlayAcceptRetBean;
import com.telvovex.appcenter.api.entities.MissionDailyGamePlayListBean;
import com.telvovex.appcenter.api.entities.MissionListBean;
import com.telvovex.appcenter.api.entities.OrderDetailBean;
import com.telvovex.appcenter.api.entities.OrderListBean;
import com.telvovex.appcenter.api.entities.PointsDetailListBean;
import com.telvovex.appcenter.api.entities.PopularApplicationBean;
import com.telvovex.appcenter.api.entities.PopularBannerBean;
import com.telvovex.appcenter.api.entities.PopularCategoryBean;
import com.telvovex.appcenter.api.entities.PopularCrossBean;
import com.telvovex.appcenter.api.entities.PopularEditorRecommendBean;
import com.telvovex.appcenter.api.entities.PopularHotBean;
import com.telvovex.appcenter.api.entities.PopularRechargeBean;
import com.telvovex.appcenter.api.entities.PopularShortCutBean;
import com.telvovex.appcenter.api.entities.PopularTopChartBean;
import com.telvovex.appcenter.api.entities.PopularVideoBean;
import com.telvovex.appcenter.api.entities.PopularWelfareBean;
import com.telvovex.appcenter.api.entities.RankingBean;
import com.telvovex.appcenter.api.entities.RechargeOfferBean;
import com.telvovex.appcenter.api.entities.RemoveInvalidGiftBean;
import com.telvovex.appcenter.api.entities.RomUpdateCheckBean;
import com.telvovex.appcenter.api.entities.SearchRanksBean;
import com.telvovex.appcenter.api.entities.SearchRecommendsBean;
import com.telvovex.appcenter.api.entities.SearchResultsBean;
import com.telvovex.appcenter.api.entities.SubscribeListBean;
import com.telvovex.appcenter.api.entities.UpdateInfoBean;
import com.telvovex.appcenter.api.entities.UserCheckInBean;
import com.telvovex.appcenter.api.entities.UserCheckInLBean;
import com.telvovex.appcenter.api.entities.UserPointsBaseInfoBean;
import com.telvovex.appcenter.api.entities.UserPointsFullInfoBean;
import com.telvovex.appcenter.api.entities.UserUpdateInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MainApiService {

    /**
     * Returns the raw, unparsed body of whatever URL is passed, so the subscriber must read and
     * close the ResponseBody itself; no converter is applied to it.
     */
    @GET
    Observable<ResponseBody> fetchUrl(@Url String str);

    /**
     * The URL is supplied per call, so this request can target a host other than the base URL
     * while still parsing the reply into RomUpdateCheckBean.
     */
    @POST
    Observable<RomUpdateCheckBean> checkRomUpdate(@Url String str, @Body RequestBody body);

    /**
     * Like checkRomUpdate, the destination comes from the caller, and only the response type
     * differs.
     */
    @POST
    Observable<UpdateInfoBean> checkUpdateInfo(@Url String str, @Body RequestBody body);

    /**
     * Fixed paths start with "/", which Retrofit resolves from the root of the base URL's host,
     * replacing any path segments the base URL carries.
     */
    @POST("/game/v2.5/detail")
    Observable<AppDetailBean> getAppDetail(@Body RequestBody body);

    @POST("/update/v2.5/list")
    Observable<AppsInfoBean> getAppsUpdate(@Body RequestBody body);

    @POST("/activity/v2.5/detail")
    Observable<ActivityDetailBean> getActivityDetail(@Body RequestBody body);

    @POST("/activity/v2.5/list")
    Observable<ActivityListBean> getActivityList(@Body RequestBody body);

    /**
     * The category list endpoint parses into CategoryBean while the detail endpoint below parses
     * into CategoryListBean, so callers must pick the type matching the endpoint rather than the
     * name.
     */
    @POST("/category/v2.5/list")
    Observable<CategoryBean> getCategories(@Body RequestBody body);

    @POST("/category/v2.5/detail")
    Observable<CategoryListBean> getCategoryDetail(@Body RequestBody body);

    @POST("/category/v2.5/hot")
    Observable<PopularCategoryBean> getHotCategories(@Body RequestBody body);

    @POST("/recommend/v2.5/detail")
    Observable<EditorDetailBean> getEditorDetail(@Body RequestBody body);

    @POST("/recommend/v2.5/list")
    Observable<EditorListBean> getEditors(@Body RequestBody body);

    /**
     * The /home paths feed sections of the home screen, whereas the /popular, /welfare and
     * /shortcut paths below serve their own lists.
     */
    @POST("/home/v2.5/recommend")
    Observable<PopularEditorRecommendBean> getEditorRecommend(@Body RequestBody body);

    @POST("/gift/v2.5/detail")
    Observable<GiftDetailBean> getGiftDetail(@Body RequestBody body);

    @POST("/gift/v2.5/list")
    Observable<GiftOfferListBean> getGiftOffers(@Body RequestBody body);

    @POST("/home/v2.5/hot")
    Observable<PopularHotBean> getPopularHot(@Body RequestBody body);

    @POST("/hot/v2.5/list")
    Observable<HotOfferListBean> getHotOffers(@Body RequestBody body);

    @POST("/popular/application/v2.5/list")
    Observable<PopularApplicationBean> getPopularApplications(@Body RequestBody body);

    @POST("/popular/banner/v2.5/list")
    Observable<PopularBannerBean> getPopularBanners(@Body RequestBody body);

    @POST("/popular/videos/v2.5/list")
    Observable<PopularVideoBean> getVideos(@Body RequestBody body);

    @POST("/welfare/v2.5/home/list")
    Observable<PopularWelfareBean> getWelfare(@Body RequestBody body);

    @POST("/shortcut/v2.5/home/list")
    Observable<PopularShortCutBean> getShortCuts(@Body RequestBody body);

    /**
     * getCrossOffers feeds the home section and getCrossOffersList the full list; both post the
     * same kind of body but parse into different beans.
     */
    @POST("/cross/v2.5home/list")
    Observable<PopularCrossBean> getCrossOffers(@Body RequestBody body);

    @POST("/cross/v2.5/list")
    Observable<CrossOfferBean> getCrossOffersList(@Body RequestBody body);

    @POST("/recharge/v2.5/home/list")
    Observable<PopularRechargeBean> getRechargeHome(@Body RequestBody body);

    @POST("/rank/v2.5/detail")
    Observable<RankingBean> getRanking(@Body RequestBody body);

    @POST("/popular/top/v2.5/list")
    Observable<PopularTopChartBean> getTopCharts(@Body RequestBody body);

    @POST("/search/v2.5/rank/list")
    Observable<SearchRanksBean> getSearchRanks(@Body RequestBody body);

    @POST("/search/v2.5/recommend/list")
    Observable<SearchRecommendsBean> getSearchRecommends(@Body RequestBody body);

    @POST("/search/v2.5/result/list")
    Observable<SearchResultsBean> searchResults(@Body RequestBody body);

    @POST("/config/v2.5/info")
    Observable<ConfigBean> getConfig(@Body RequestBody body);

    @POST("/preregistration/v2.5/list")
    Observable<SubscribeListBean> getSubscribeList(@Body RequestBody body);

    /**
     * The /cas user calls cover the account: getUserPointsInfo returns the short form and
     * getUserPointsDetail the full form, and both updates reply with UserUpdateInfoBean.
     */
    @POST("/cas/user/v2.5/info")
    Observable<UserPointsBaseInfoBean> getUserPointsInfo(@Body RequestBody body);

    @POST("/cas/user/v2.5/detail")
    Observable<UserPointsFullInfoBean> getUserPointsDetail(@Body RequestBody body);

    @POST("/cas/user/v2.5/update/avatar")
    Observable<UserUpdateInfoBean> updateAvatar(@Body RequestBody body);

    @POST("/cas/user/v2.5/update")
    Observable<UserUpdateInfoBean> updateUserInfo(@Body RequestBody body);

    @POST("/cas/point/v2.5/list")
    Observable<PointsDetailListBean> getPointsDetails(@Body RequestBody body);

    /**
     * The full goods list and the home goods list share CheckInGoodsListBean, so one parsing path
     * serves both screens.
     */
    @POST("/cas/ware/v2.5/list")
    Observable<CheckInGoodsListBean> getCheckInGoodsList(@Body RequestBody body);

    @POST("/cas/ware/v2.5/home/list")
    Observable<CheckInGoodsListBean> getCheckInGoodsHome(@Body RequestBody body);

    @POST("/cas/mission/v2.5/list")
    Observable<MissionListBean> getMissionList(@Body RequestBody body);

    /**
     * getCheckInGiftList reads the check-in rewards, while signIn at the end of this interface
     * performs the check-in itself.
     */
    @POST("/cas/mission/v2.5/signIn/list")
    Observable<UserCheckInLBean> getCheckInGiftList(@Body RequestBody body);

    /**
     * Spends points on goods and replies with the purchase result rather than an updated points
     * balance.
     */
    @POST("/cas/ware/v2.5/buy")
    Observable<GoodsBuyRetBean> buyGoods(@Body RequestBody body);

    @POST("/cas/notify/v2.5/list")
    Observable<MessageDetailListBean> getMessages(@Body RequestBody body);

    /**
     * Invalid gifts are listed here, deleted through removeInvalidGift, and valid ones are read
     * through getValidGifts, with bindGift claiming a gift for the user.
     */
    @POST("/cas/user/v2.5/invalid/gift")
    Observable<GiftInvalidBean> getInvalidGifts(@Body RequestBody body);

    @POST("/cas/user/v2.5/del/gift")
    Observable<RemoveInvalidGiftBean> removeInvalidGift(@Body RequestBody body);

    @POST("/cas/user/v2.5/valid/gift")
    Observable<GiftValidBean> getValidGifts(@Body RequestBody body);

    @POST("/cas/user/v2.5/bind/gift")
    Observable<GiftReceiveResultBean> bindGift(@Body RequestBody body);

    /**
     * The daily game offers are listed first, and acceptDailyOffer then takes one of them using
     * details from that list.
     */
    @POST("/cas/mission/v2.5/offer/list")
    Observable<MissionDailyGamePlayListBean> getDailyGameOffers(@Body RequestBody body);

    @POST("/cas/mission/v2.5/accept/offer")
    Observable<MissionDailyGamePlayAcceptRetBean> acceptDailyOffer(@Body RequestBody body);

    /**
     * getOrders returns the order list and getOrderDetail a single order, so a detail request
     * needs data taken from a listed order.
     */
    @POST("/cas/order/v2.5/list")
    Observable<OrderListBean> getOrders(@Body RequestBody body);

    @POST("/recharge/v2.5/list")
    Observable<RechargeOfferBean> getRechargeOffers(@Body RequestBody body);

    @POST("/cas/order/v2.5/detail")
    Observable<OrderDetailBean> getOrderDetail(@Body RequestBody body);

    @POST("/cas/mission/v2.5/signIn")
    Observable<UserCheckInBean> signIn(@Body RequestBody body);
}
