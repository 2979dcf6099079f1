/*
 * Declares the main backend routes as annotated interface methods, one method per route. Apart
 * from fetchUrl, checkRomUpdate and checkUpdateInfo, every method has a fixed versioned path,
 * takes a single f0 body and returns a d.a.e_2 typed with that route's response bean. Those three
 * have no fixed path and take their address per call in a String parameter marked @u, so callers
 * choose the endpoint at run time. fetchUrl is also the only method without an f0 body, and it
 * yields a raw h0 rather than a bean. Routes are grouped by feature: game detail, categories,
 * gifts, home sections, search, and the points area under /cas.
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

import e.f0;
import e.h0;

import h.t.l;
import h.t.u;

public interface MainApiService {

    /**
     * The whole address comes from str, and the result stays a raw h0 rather than a typed bean.
     */
    @h.t.e_2
    d.a.e_2<h0> fetchUrl(@u String str);

    /**
     * Like checkUpdateInfo below, the address is passed per call in str while the f0 carries the
     * request, so the same method can target any address the caller supplies.
     */
    @l
    d.a.e_2<RomUpdateCheckBean> checkRomUpdate(@u String str, @h.t.a_2 f0 f0Var);

    @l
    d.a.e_2<UpdateInfoBean> checkUpdateInfo(@u String str, @h.t.a_2 f0 f0Var);

    /**
     * The path holds no parameters, so any key identifying the app must travel inside the f0 body;
     * the same holds for every fixed-path method below.
     */
    @l("/game/v2.5/detail")
    d.a.e_2<AppDetailBean> getAppDetail(@h.t.a_2 f0 f0Var);

    @l("/update/v2.5/list")
    d.a.e_2<AppsInfoBean> getAppsUpdate(@h.t.a_2 f0 f0Var);

    @l("/activity/v2.5/detail")
    d.a.e_2<ActivityDetailBean> getActivityDetail(@h.t.a_2 f0 f0Var);

    @l("/activity/v2.5/list")
    d.a.e_2<ActivityListBean> getActivityList(@h.t.a_2 f0 f0Var);

    /**
     * The list route parses into CategoryBean while the detail route below parses into
     * CategoryListBean, so keep each bean paired with its own path when changing either one.
     */
    @l("/category/v2.5/list")
    d.a.e_2<CategoryBean> getCategories(@h.t.a_2 f0 f0Var);

    @l("/category/v2.5/detail")
    d.a.e_2<CategoryListBean> getCategoryDetail(@h.t.a_2 f0 f0Var);

    /**
     * Hot categories map to a Popular bean, like the other home-section routes.
     */
    @l("/category/v2.5/hot")
    d.a.e_2<PopularCategoryBean> getHotCategories(@h.t.a_2 f0 f0Var);

    @l("/recommend/v2.5/detail")
    d.a.e_2<EditorDetailBean> getEditorDetail(@h.t.a_2 f0 f0Var);

    @l("/recommend/v2.5/list")
    d.a.e_2<EditorListBean> getEditors(@h.t.a_2 f0 f0Var);

    /**
     * Home sections use the /home, /popular, /welfare, /shortcut, /cross and /recharge prefixes,
     * and each one maps to its own Popular bean.
     */
    @l("/home/v2.5/recommend")
    d.a.e_2<PopularEditorRecommendBean> getEditorRecommend(@h.t.a_2 f0 f0Var);

    @l("/gift/v2.5/detail")
    d.a.e_2<GiftDetailBean> getGiftDetail(@h.t.a_2 f0 f0Var);

    @l("/gift/v2.5/list")
    d.a.e_2<GiftOfferListBean> getGiftOffers(@h.t.a_2 f0 f0Var);

    @l("/home/v2.5/hot")
    d.a.e_2<PopularHotBean> getPopularHot(@h.t.a_2 f0 f0Var);

    @l("/hot/v2.5/list")
    d.a.e_2<HotOfferListBean> getHotOffers(@h.t.a_2 f0 f0Var);

    @l("/popular/application/v2.5/list")
    d.a.e_2<PopularApplicationBean> getPopularApplications(@h.t.a_2 f0 f0Var);

    @l("/popular/banner/v2.5/list")
    d.a.e_2<PopularBannerBean> getPopularBanners(@h.t.a_2 f0 f0Var);

    @l("/popular/videos/v2.5/list")
    d.a.e_2<PopularVideoBean> getVideos(@h.t.a_2 f0 f0Var);

    @l("/welfare/v2.5/home/list")
    d.a.e_2<PopularWelfareBean> getWelfare(@h.t.a_2 f0 f0Var);

    @l("/shortcut/v2.5/home/list")
    d.a.e_2<PopularShortCutBean> getShortCuts(@h.t.a_2 f0 f0Var);

    /**
     * Home cross offers parse into PopularCrossBean, while the full cross list below parses into
     * CrossOfferBean.
     */
    @l("/cross/v2.5home/list")
    d.a.e_2<PopularCrossBean> getCrossOffers(@h.t.a_2 f0 f0Var);

    @l("/cross/v2.5/list")
    d.a.e_2<CrossOfferBean> getCrossOffersList(@h.t.a_2 f0 f0Var);

    @l("/recharge/v2.5/home/list")
    d.a.e_2<PopularRechargeBean> getRechargeHome(@h.t.a_2 f0 f0Var);

    @l("/rank/v2.5/detail")
    d.a.e_2<RankingBean> getRanking(@h.t.a_2 f0 f0Var);

    @l("/popular/top/v2.5/list")
    d.a.e_2<PopularTopChartBean> getTopCharts(@h.t.a_2 f0 f0Var);

    @l("/search/v2.5/rank/list")
    d.a.e_2<SearchRanksBean> getSearchRanks(@h.t.a_2 f0 f0Var);

    @l("/search/v2.5/recommend/list")
    d.a.e_2<SearchRecommendsBean> getSearchRecommends(@h.t.a_2 f0 f0Var);

    @l("/search/v2.5/result/list")
    d.a.e_2<SearchResultsBean> searchResults(@h.t.a_2 f0 f0Var);

    @l("/config/v2.5/info")
    d.a.e_2<ConfigBean> getConfig(@h.t.a_2 f0 f0Var);

    @l("/preregistration/v2.5/list")
    d.a.e_2<SubscribeListBean> getSubscribeList(@h.t.a_2 f0 f0Var);

    /**
     * Routes under /cas cover the user profile, points, wares, missions, notifications, gifts and
     * orders; here info returns the base points bean and detail returns the full one.
     */
    @l("/cas/user/v2.5/info")
    d.a.e_2<UserPointsBaseInfoBean> getUserPointsInfo(@h.t.a_2 f0 f0Var);

    @l("/cas/user/v2.5/detail")
    d.a.e_2<UserPointsFullInfoBean> getUserPointsDetail(@h.t.a_2 f0 f0Var);

    /**
     * Both profile updates return UserUpdateInfoBean and differ only in their path.
     */
    @l("/cas/user/v2.5/update/avatar")
    d.a.e_2<UserUpdateInfoBean> updateAvatar(@h.t.a_2 f0 f0Var);

    @l("/cas/user/v2.5/update")
    d.a.e_2<UserUpdateInfoBean> updateUserInfo(@h.t.a_2 f0 f0Var);

    @l("/cas/point/v2.5/list")
    d.a.e_2<PointsDetailListBean> getPointsDetails(@h.t.a_2 f0 f0Var);

    /**
     * The full ware list and the home ware list both parse into CheckInGoodsListBean.
     */
    @l("/cas/ware/v2.5/list")
    d.a.e_2<CheckInGoodsListBean> getCheckInGoodsList(@h.t.a_2 f0 f0Var);

    @l("/cas/ware/v2.5/home/list")
    d.a.e_2<CheckInGoodsListBean> getCheckInGoodsHome(@h.t.a_2 f0 f0Var);

    @l("/cas/mission/v2.5/list")
    d.a.e_2<MissionListBean> getMissionList(@h.t.a_2 f0 f0Var);

    /**
     * This route and signIn at the end share the /cas/mission/v2.5/signIn prefix but return
     * different beans.
     */
    @l("/cas/mission/v2.5/signIn/list")
    d.a.e_2<UserCheckInLBean> getCheckInGiftList(@h.t.a_2 f0 f0Var);

    /**
     * Purchase counterpart to the ware lists above, returning a GoodsBuyRetBean.
     */
    @l("/cas/ware/v2.5/buy")
    d.a.e_2<GoodsBuyRetBean> buyGoods(@h.t.a_2 f0 f0Var);

    @l("/cas/notify/v2.5/list")
    d.a.e_2<MessageDetailListBean> getMessages(@h.t.a_2 f0 f0Var);

    /**
     * Each gift route, whether invalid, del, valid or bind, has its own result bean.
     */
    @l("/cas/user/v2.5/invalid/gift")
    d.a.e_2<GiftInvalidBean> getInvalidGifts(@h.t.a_2 f0 f0Var);

    @l("/cas/user/v2.5/del/gift")
    d.a.e_2<RemoveInvalidGiftBean> removeInvalidGift(@h.t.a_2 f0 f0Var);

    @l("/cas/user/v2.5/valid/gift")
    d.a.e_2<GiftValidBean> getValidGifts(@h.t.a_2 f0 f0Var);

    @l("/cas/user/v2.5/bind/gift")
    d.a.e_2<GiftReceiveResultBean> bindGift(@h.t.a_2 f0 f0Var);

    /**
     * Lists the daily offers that acceptDailyOffer below acts on; accepting returns a separate
     * accept bean.
     */
    @l("/cas/mission/v2.5/offer/list")
    d.a.e_2<MissionDailyGamePlayListBean> getDailyGameOffers(@h.t.a_2 f0 f0Var);

    @l("/cas/mission/v2.5/accept/offer")
    d.a.e_2<MissionDailyGamePlayAcceptRetBean> acceptDailyOffer(@h.t.a_2 f0 f0Var);

    /**
     * Order list and order detail both live under /cas/order, with an unrelated recharge route
     * declared between them.
     */
    @l("/cas/order/v2.5/list")
    d.a.e_2<OrderListBean> getOrders(@h.t.a_2 f0 f0Var);

    @l("/recharge/v2.5/list")
    d.a.e_2<RechargeOfferBean> getRechargeOffers(@h.t.a_2 f0 f0Var);

    @l("/cas/order/v2.5/detail")
    d.a.e_2<OrderDetailBean> getOrderDetail(@h.t.a_2 f0 f0Var);

    @l("/cas/mission/v2.5/signIn")
    d.a.e_2<UserCheckInBean> signIn(@h.t.a_2 f0 f0Var);
}
