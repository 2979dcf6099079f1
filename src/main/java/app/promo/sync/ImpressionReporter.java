package app.promo.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.ActivityListBean;
import com.telvovex.appcenter.api.entities.ApiResponse;
import com.telvovex.appcenter.api.entities.CategoryListBean;
import com.telvovex.appcenter.api.entities.ConfigBean;
import com.telvovex.appcenter.api.entities.CrossOfferBean;
import com.telvovex.appcenter.api.entities.EditorListBean;
import com.telvovex.appcenter.api.entities.GiftOfferListBean;
import com.telvovex.appcenter.api.entities.GiftReceiveResultBean;
import com.telvovex.appcenter.api.entities.GoodsBuyRetBean;
import com.telvovex.appcenter.api.entities.HotOfferListBean;
import com.telvovex.appcenter.api.entities.MissionDailyGamePlayAcceptRetBean;
import com.telvovex.appcenter.api.entities.PopularApplicationBean;
import com.telvovex.appcenter.api.entities.PopularBannerBean;
import com.telvovex.appcenter.api.entities.PopularHotBean;
import com.telvovex.appcenter.api.entities.RankingBean;
import com.telvovex.appcenter.api.entities.RechargeOfferBean;
import com.telvovex.appcenter.api.entities.RemoveInvalidGiftBean;
import com.telvovex.appcenter.api.entities.SubscribeListBean;
import com.telvovex.appcenter.api.entities.UpdateInfoBean;
import com.telvovex.appcenter.api.entities.UserCheckInBean;
import com.telvovex.appcenter.api.entities.UserPointsBaseInfoBean;
import com.telvovex.appcenter.api.entities.UserPointsFullInfoBean;
import com.telvovex.appcenter.api.entities.UserUpdateInfoBean;
import com.telvovex.appcenter.database.AppRoomDatabase;
import com.telvovex.appcenter.ui.entities.ActivityDetailViewBean;
import com.telvovex.appcenter.ui.entities.ActivityListViewBean;
import com.telvovex.appcenter.ui.entities.AppDetailViewBean;
import com.telvovex.appcenter.ui.entities.AppsInfoViewBean;
import com.telvovex.appcenter.ui.entities.CategoryListViewBean;
import com.telvovex.appcenter.ui.entities.CategoryViewBean;
import com.telvovex.appcenter.ui.entities.CheckInGoodsListViewBean;
import com.telvovex.appcenter.ui.entities.EditorDetailViewBean;
import com.telvovex.appcenter.ui.entities.EditorListViewBean;
import com.telvovex.appcenter.ui.entities.GiftDetailViewBean;
import com.telvovex.appcenter.ui.entities.GiftInValidViewBean;
import com.telvovex.appcenter.ui.entities.GiftOfferViewBean;
import com.telvovex.appcenter.ui.entities.GiftValidViewBean;
import com.telvovex.appcenter.ui.entities.MessageDetailListViewBean;
import com.telvovex.appcenter.ui.entities.MissionDailyGamePlayListViewBean;
import com.telvovex.appcenter.ui.entities.MissionListViewBean;
import com.telvovex.appcenter.ui.entities.OrderDetailViewBean;
import com.telvovex.appcenter.ui.entities.OrderListViewBean;
import com.telvovex.appcenter.ui.entities.PointsDetailListViewBean;
import com.telvovex.appcenter.ui.entities.PopularApplicationViewBean;
import com.telvovex.appcenter.ui.entities.PopularBannerViewBean;
import com.telvovex.appcenter.ui.entities.PopularCategoryViewBean;
import com.telvovex.appcenter.ui.entities.PopularCrossViewBean;
import com.telvovex.appcenter.ui.entities.PopularEditorViewBean;
import com.telvovex.appcenter.ui.entities.PopularHotViewBean;
import com.telvovex.appcenter.ui.entities.PopularRechargeViewBean;
import com.telvovex.appcenter.ui.entities.PopularShortCutViewBean;
import com.telvovex.appcenter.ui.entities.PopularTopChartViewBean;
import com.telvovex.appcenter.ui.entities.PopularVideoViewBean;
import com.telvovex.appcenter.ui.entities.PopularWelfareViewBean;
import com.telvovex.appcenter.ui.entities.RankingViewBean;
import com.telvovex.appcenter.ui.entities.SubscribeListViewBean;
import com.telvovex.appcenter.ui.entities.UserCheckInViewBean;
import com.telvovex.appcenter.ui.entities.ViewBeanConvert;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import app.App2;
import app.api.ApiManager;
import app.api.services.MainApiService;
import app.data.dao.AppCacheDaoImpl;
import app.data.model.StringPair;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The app's data repository: every MainApiService call runs here on the io scheduler and its
 * answer, converted by ViewBeanConvert, is posted to the LiveData the call returns (null when the
 * call fails). The first page of the home-page and list sections is kept in AppCache2 by the
 * *Task and *Saver runnables and is posted instead when the server can't be reached.
 */
public class ImpressionReporter {

    public static volatile ImpressionReporter instance;

    public final MainApiService service;
    public final AppCacheDaoImpl appCacheDao;
    public final Gson gson = new Gson();

    // Cache position picked by CategoryOfferListTask and RankingSyncTask; set and read under the
    // lock on this repository (see saveIndexed).
    public int index;

    public final Object categoryListLock = new Object();
    public final Object crossLock = new Object();
    public final Object hotLock = new Object();
    public final Object rechargeLock = new Object();
    public final Object activityLock = new Object();
    public final Object giftLock = new Object();
    public final Object preRegisterLock = new Object();
    public final Object popularLock = new Object();
    public final Object newLock = new Object();
    public final Object downloadLock = new Object();
    public final Object appLock = new Object();
    public final Object offerListLock = new Object();
    public final Object popularAppLock = new Object();
    public final Object popularBannerLock = new Object();
    public final Object popularHotLock = new Object();

    // Impression URLs whose fetch reached the server.
    public final PublishSubject<String> exposeEvents = PublishSubject.create();
    public final MutableLiveData<ArrayList<String>> searchHistory = new MutableLiveData<>();

    public ImpressionReporter() {
        Context context = App2.getInstance().application;
        service = ApiManager.getInstance().getApiService();
        appCacheDao = (AppCacheDaoImpl) AppRoomDatabase.getInstance(context).getAppCacheDao();
    }

    public static ImpressionReporter getInstance() {
        if (instance == null) {
            synchronized (ImpressionReporter.class) {
                if (instance == null) {
                    instance = new ImpressionReporter();
                }
            }
        }
        return instance;
    }

    // ---- request bodies ----

    public RequestBody body(HashMap<String, Object> queries) {
        return ApiManager.getInstance().createRequestBody(queries);
    }

    public RequestBody body() {
        return body(new HashMap<>());
    }

    public RequestBody idBody(String key, Object id) {
        HashMap<String, Object> queries = new HashMap<>();
        queries.put(key, id);
        return body(queries);
    }

    public RequestBody pageBody(int page, int size) {
        HashMap<String, Object> queries = new HashMap<>();
        queries.put("page", page);
        queries.put("size", size);
        return body(queries);
    }

    // ---- loading ----

    /**
     * Builds the request and runs the call on the io scheduler, then posts the converted answer,
     * or null when the call fails.
     */
    public <B, V> LiveData<V> load(Callable<Observable<B>> call, Function<B, V> convert) {
        MutableLiveData<V> result = new MutableLiveData<>();
        Observable.defer(call).subscribeOn(Schedulers.io()).subscribe(
                bean -> result.postValue(convert.apply(bean)),
                error -> result.postValue(null));
        return result;
    }

    /**
     * Like load, and a successful answer (code 0) is kept at position through the saver; when the
     * call fails the answer kept there is posted instead, or null when there is none.
     */
    public <B, V> LiveData<V> loadCached(Callable<Observable<B>> call, Class<B> type, Function<B, V> convert,
                                         String position, Function<StringPair, Runnable> saver) {
        MutableLiveData<V> result = new MutableLiveData<>();
        Observable.defer(call).subscribeOn(Schedulers.io()).subscribe(
                bean -> {
                    result.postValue(convert.apply(bean));
                    JsonElement json = gson.toJsonTree(bean);
                    JsonElement code = json.getAsJsonObject().get("code");
                    if (code != null && code.getAsInt() == 0) {
                        saver.apply(new StringPair(position, json.toString())).run();
                    }
                },
                error -> {
                    StringPair cached = appCacheDao.findByPosition(position);
                    result.postValue(cached == null ? null : convert.apply(gson.fromJson(cached.second, type)));
                });
        return result;
    }

    /**
     * Only the first page of a list is kept, so later pages load without the cache.
     */
    public <B, V> LiveData<V> loadPage(int page, Callable<Observable<B>> call, Class<B> type, Function<B, V> convert,
                                       String position, Function<StringPair, Runnable> saver) {
        return page == 1 ? loadCached(call, type, convert, position, saver) : load(call, convert);
    }

    /**
     * Tasks that pick their position by index run with the index set, under one lock, so another
     * call can't change it in between.
     */
    public Runnable saveIndexed(int index, Runnable task) {
        return () -> {
            synchronized (this) {
                this.index = index;
                task.run();
            }
        };
    }

    /**
     * The search endpoints answer ApiResponse, whose data is the JSON tree of the answer's data.
     */
    public ApiResponse toApiResponse(int code, String message, Object data) {
        ApiResponse response = new ApiResponse(new ApiResponse.HttpResponse(code, message,
                gson.fromJson(gson.toJson(data), Object.class)));
        response.setIsCache(false);
        return response;
    }

    public <B> void loadResponse(Callable<Observable<B>> call, Function<B, ApiResponse> convert,
                                 MutableLiveData<ApiResponse> result) {
        Observable.defer(call).subscribeOn(Schedulers.io()).subscribe(
                bean -> result.postValue(convert.apply(bean)),
                error -> result.postValue(new ApiResponse(error)));
    }

    // ---- home page ----

    public LiveData<PopularApplicationViewBean> getPopularApplications() {
        return loadCached(() -> service.getPopularApplications(body()),
                PopularApplicationBean.class,
                ViewBeanConvert::PopularApplicationBean2PopularApplicationViewBean,
                "popular_application", pair -> new PopularAppSaver(this, pair));
    }

    public LiveData<PopularBannerViewBean> getPopularBanners() {
        return loadCached(() -> service.getPopularBanners(body()),
                PopularBannerBean.class,
                ViewBeanConvert::PopularBannerBean2PopularBannerViewBean,
                "popular_banner", pair -> new PopularBannerSaver(this, pair));
    }

    public LiveData<PopularHotViewBean> getPopularHot() {
        return loadCached(() -> service.getPopularHot(body()),
                PopularHotBean.class,
                ViewBeanConvert::PopularHotBean2PopularHotViewBean,
                "popular_hot", pair -> new PopularHotSaver(this, pair));
    }

    public LiveData<PopularCategoryViewBean> getPopularCategories() {
        return load(() -> service.getHotCategories(body()), ViewBeanConvert::PopularCategoryBean2PopularCategoryViewBean);
    }

    public LiveData<PopularCrossViewBean> getPopularCrosses() {
        return load(() -> service.getCrossOffers(body()), ViewBeanConvert::PopularCrossBean2PopularCrossViewBean);
    }

    public LiveData<PopularEditorViewBean> getPopularEditors() {
        return load(() -> service.getEditorRecommend(body()), ViewBeanConvert::PopularEditorRecommendBean2PopularEditorViewBean);
    }

    public LiveData<PopularRechargeViewBean> getPopularRecharge() {
        return load(() -> service.getRechargeHome(body()), ViewBeanConvert::PopularRechargeBean2PopularRechargeViewBean);
    }

    public LiveData<PopularShortCutViewBean> getPopularShortCuts() {
        return load(() -> service.getShortCuts(body()), ViewBeanConvert::PopularShortCutBean2PopularShortCutViewBean);
    }

    public LiveData<PopularTopChartViewBean> getPopularTopCharts() {
        return load(() -> service.getTopCharts(body()), ViewBeanConvert::PopularTopChartBean2PopularTopChartViewBean);
    }

    public LiveData<PopularVideoViewBean> getPopularVideos() {
        return load(() -> service.getVideos(body()), ViewBeanConvert::PopularVideoBean2PopularVideoViewBean);
    }

    public LiveData<PopularWelfareViewBean> getPopularWelfare() {
        return load(() -> service.getWelfare(body()), ViewBeanConvert::PopularWelfareBean2PopularWelfareViewBean);
    }

    // ---- lists ----

    public LiveData<CategoryViewBean> getCategory() {
        return load(() -> service.getCategories(body()), ViewBeanConvert::CategoryBean2CategoryViewBean);
    }

    public LiveData<CategoryListViewBean> getCategoryListById(long id, int page, int size) {
        HashMap<String, Object> queries = new HashMap<>();
        queries.put("id", id);
        queries.put("page", page);
        queries.put("size", size);
        return loadPage(page, () -> service.getCategoryDetail(body(queries)),
                CategoryListBean.class,
                ViewBeanConvert::CategoryListBean2CategoryListViewBean,
                "category_offer_list_" + id, pair -> saveIndexed((int) id, new CategoryOfferListTask(this, pair)));
    }

    public LiveData<CategoryListViewBean> getCategoryList(int page, int size) {
        return loadPage(page, () -> service.getCrossOffersList(pageBody(page, size)),
                CrossOfferBean.class,
                ViewBeanConvert::CrossOfferBean2CategoryListViewBean,
                "category_offer_list_cross", pair -> new CrossOfferTask(this, pair));
    }

    public LiveData<CategoryListViewBean> getHotCategoryList(int page, int size) {
        return loadPage(page, () -> service.getHotOffers(pageBody(page, size)),
                HotOfferListBean.class,
                ViewBeanConvert::HotOfferListBean2CategoryListViewBean,
                "category_offer_list_hot", pair -> new HotOfferTask(this, pair));
    }

    public LiveData<CategoryListViewBean> getLatestCategoryList(int page, int size) {
        return loadPage(page, () -> service.getRechargeOffers(pageBody(page, size)),
                RechargeOfferBean.class,
                ViewBeanConvert::RechargeOfferBean2CategoryListViewBean,
                "category_offer_list_recharge", pair -> new RechargeOfferTask(this, pair));
    }

    public LiveData<EditorListViewBean> getEditorList(int page, int size) {
        return loadPage(page, () -> service.getEditors(pageBody(page, size)),
                EditorListBean.class,
                ViewBeanConvert::EditorOfferBean2EditorListViewBean,
                "editor_offer_list", pair -> new OfferListSaver(this, pair));
    }

    /**
     * rankType 1 to 4 is popular, new, download and app, the positions RankingSyncTask keeps.
     */
    public LiveData<RankingViewBean> getRanking(int rankType, int page, int size) {
        HashMap<String, Object> queries = new HashMap<>();
        queries.put("rankType", rankType);
        queries.put("page", page);
        queries.put("size", size);
        String[] positions = {"", "ranking_popular", "ranking_new", "ranking_download", "ranking_app"};
        String position = rankType >= 1 && rankType <= 4 ? positions[rankType] : "ranking_" + rankType;
        return loadPage(page, () -> service.getRanking(body(queries)),
                RankingBean.class,
                ViewBeanConvert::RankingBean2RankingViewBean,
                position, pair -> saveIndexed(rankType, new RankingSyncTask(this, pair)));
    }

    public LiveData<ActivityListViewBean> getActivityList(int page, int size) {
        return loadPage(page, () -> service.getActivityList(pageBody(page, size)),
                ActivityListBean.class,
                ViewBeanConvert::ActivityListBean2ActivityListViewBean,
                "welfare_activity", pair -> new WelfareActivityTask(this, pair));
    }

    public LiveData<GiftOfferViewBean> getGiftList(int page, int size) {
        return loadPage(page, () -> service.getGiftOffers(pageBody(page, size)),
                GiftOfferListBean.class,
                ViewBeanConvert::GiftOffListBean2GiftOfferViewBean,
                "welfare_gift", pair -> new WelfareGiftTask(this, pair));
    }

    public LiveData<SubscribeListViewBean> getSubscribeList(int page, int size) {
        return loadPage(page, () -> service.getSubscribeList(pageBody(page, size)),
                SubscribeListBean.class,
                ViewBeanConvert::SubscribeListBean2SubscribeListViewBean,
                "welfare_pre_register", pair -> new WelfarePreRegisterTask(this, pair));
    }

    // ---- details ----

    public LiveData<AppDetailViewBean> getAppDetail(long id) {
        return load(() -> service.getAppDetail(idBody("id", id)), ViewBeanConvert::AppDetailBean2AppDetailViewBean);
    }

    public LiveData<ActivityDetailViewBean> getActivityDetail(long id) {
        return load(() -> service.getActivityDetail(idBody("id", id)), ViewBeanConvert::ActivityDetailBean2ActivityDetailViewBean);
    }

    public LiveData<EditorDetailViewBean> getEditorDetail(long id) {
        return load(() -> service.getEditorDetail(idBody("id", id)), ViewBeanConvert::EditorDetailBean2EditorDetailViewBean);
    }

    public LiveData<GiftDetailViewBean> getGiftDetail(long id) {
        return load(() -> service.getGiftDetail(idBody("id", id)), ViewBeanConvert::GiftDetailBean2GiftDetailViewBean);
    }

    // ---- account: gifts, points, goods, missions, orders, messages ----

    public LiveData<GiftValidViewBean> getValidGifts(int page, int size) {
        return load(() -> service.getValidGifts(pageBody(page, size)), ViewBeanConvert::GiftValidBean2GiftValidViewBean);
    }

    public LiveData<GiftInValidViewBean> getInvalidGifts(int page, int size) {
        return load(() -> service.getInvalidGifts(pageBody(page, size)), ViewBeanConvert::GiftInValidBean2GiftInValidViewBean);
    }

    public LiveData<RemoveInvalidGiftBean> removeInvalidGifts() {
        return load(() -> service.removeInvalidGift(body()), bean -> bean);
    }

    public LiveData<GiftReceiveResultBean> receiveGift(long giftId, String sign) {
        HashMap<String, Object> queries = new HashMap<>();
        queries.put("giftId", giftId);
        queries.put("sign", sign);
        return load(() -> service.bindGift(body(queries)), bean -> bean);
    }

    public LiveData<UserPointsBaseInfoBean> getUserPointsBaseInfo() {
        return load(() -> service.getUserPointsInfo(body()), bean -> bean);
    }

    public LiveData<UserPointsFullInfoBean> getUserPointsFullInfo() {
        return load(() -> service.getUserPointsDetail(body()), bean -> bean);
    }

    /**
     * Takes the page size first and the page second, as PointsDetailViewModel calls it.
     */
    public LiveData<PointsDetailListViewBean> getPointsDetails(int size, int page) {
        return load(() -> service.getPointsDetails(pageBody(page, size)), ViewBeanConvert::PointsDetailListBean2PointsDetailListViewBean);
    }

    public LiveData<CheckInGoodsListViewBean> getCheckInGoodsList() {
        return load(() -> service.getCheckInGoodsHome(body()), ViewBeanConvert::CheckInGoodsListBean2CheckInGoodsListViewBean);
    }

    public LiveData<CheckInGoodsListViewBean> getGoodsList(int page, int size) {
        return load(() -> service.getCheckInGoodsList(pageBody(page, size)), ViewBeanConvert::CheckInGoodsListBean2CheckInGoodsListViewBean);
    }

    public LiveData<GoodsBuyRetBean> buyGoods(long id) {
        return load(() -> service.buyGoods(idBody("id", id)), bean -> bean);
    }

    public LiveData<MissionListViewBean> getMissions() {
        return load(() -> service.getMissionList(body()), ViewBeanConvert::missionListBean2MissionListViewBean);
    }

    /**
     * Signs the user in for today; the answer tells whether it was done already.
     */
    public LiveData<UserCheckInBean> getUserCheckInInfo() {
        return load(() -> service.signIn(body()), bean -> bean);
    }

    public LiveData<UserCheckInViewBean> getUserCheckInView() {
        return load(() -> service.getCheckInGiftList(body()), ViewBeanConvert::UserCheckInLBean2UserCheckInViewBean);
    }

    /**
     * packageNames are the games installed on the device.
     */
    public LiveData<MissionDailyGamePlayListViewBean> getDailyGamePlays(ArrayList<String> packageNames) {
        return load(() -> service.getDailyGameOffers(idBody("packageNames", packageNames)),
                ViewBeanConvert::missionDailyListBean2missionDailyListViewBean);
    }

    public LiveData<MissionDailyGamePlayAcceptRetBean> acceptDailyGamePlayMission(long missionId) {
        return load(() -> service.acceptDailyOffer(idBody("missionId", missionId)), bean -> bean);
    }

    public LiveData<OrderListViewBean> getOrders(int page, int size) {
        return load(() -> service.getOrders(pageBody(page, size)), ViewBeanConvert::OrderListBean2OrderListViewBean);
    }

    public LiveData<OrderDetailViewBean> getOrderDetail(String orderNo) {
        return load(() -> service.getOrderDetail(idBody("orderNo", orderNo)), ViewBeanConvert::OrderDetailBean2OrderDetailViewBean);
    }

    public LiveData<MessageDetailListViewBean> getMessageDetails(int page, int size) {
        return load(() -> service.getMessages(pageBody(page, size)), ViewBeanConvert::MessageDetailListBean2MessageDetailListViewBean);
    }

    /**
     * Callers change one field per call and pass null (or -1 for gender) for the others; null
     * values are left out of the request.
     */
    public LiveData<UserUpdateInfoBean> updateUserInfo(String nickName, int gender, String birthday, String memo,
                                                       ArrayList<String> interest) {
        HashMap<String, Object> queries = new HashMap<>();
        queries.put("nickName", nickName);
        queries.put("gender", gender);
        queries.put("birthday", birthday);
        queries.put("memo", memo);
        queries.put("interest", interest);
        return load(() -> service.updateUserInfo(body(queries)), bean -> bean);
    }

    /**
     * The image goes in the request as Base64 text.
     */
    public LiveData<UserUpdateInfoBean> uploadAvatar(File file) {
        return load(() -> service.updateAvatar(idBody("avatar", Base64.encodeToString(readFile(file), Base64.NO_WRAP))),
                bean -> bean);
    }

    public static byte[] readFile(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
        }
        return bytes;
    }

    // ---- streams the callers subscribe to ----

    /**
     * apps maps each package to its channel id.
     */
    public Observable<AppsInfoViewBean> getAppsInfo(HashMap apps) {
        return Observable.defer(() -> service.getAppsUpdate(idBody("apps", apps))).map(ViewBeanConvert::AppsInfoBean2AppsInfoViewBean);
    }

    /**
     * Asks the update server (setting update_check_url) about this app's package.
     */
    public Observable<UpdateInfoBean> queryUpdate(String packageName, int versionCode, int patchVersion, int channelId) {
        HashMap<String, Object> queries = new HashMap<>();
        queries.put("packageName", packageName);
        queries.put("versionCode", versionCode);
        queries.put("patchVersion", patchVersion);
        queries.put("channelId", channelId);
        String url = App2.getInstance().application.getString(R.string.update_check_url);
        return Observable.defer(() -> service.checkUpdateInfo(url, body(queries)));
    }

    public Observable<ConfigBean> getConfig() {
        return Observable.defer(() -> service.getConfig(body()));
    }

    /**
     * Emits each impression URL once its fetch has reached the server.
     */
    public Observable<String> getExposeEvents() {
        return exposeEvents;
    }

    // ---- impressions ----

    /**
     * Fetches the impression URL in the background; the answer's content is not used.
     */
    public void reportImpression(String url) {
        service.fetchUrl(url).subscribeOn(Schedulers.io()).subscribe(
                (ResponseBody body) -> {
                    body.close();
                    exposeEvents.onNext(url);
                },
                error -> { });
    }

    public void report(String url) {
        reportImpression(url);
    }

    public void reportUrl(String url) {
        reportImpression(url);
    }

    // ---- search ----

    public LiveData<ApiResponse> getPrimaryResult() {
        MutableLiveData<ApiResponse> result = new MutableLiveData<>();
        loadResponse(() -> service.getSearchRanks(body()),
                bean -> toApiResponse(bean.getCode(), bean.getMessage(), bean.getData()), result);
        return result;
    }

    public LiveData<ApiResponse> getSecondaryResult() {
        MutableLiveData<ApiResponse> result = new MutableLiveData<>();
        loadResponse(() -> service.getSearchRecommends(body()),
                bean -> toApiResponse(bean.getCode(), bean.getMessage(), bean.getData()), result);
        return result;
    }

    /**
     * Posts the page of results for keyword to result.
     */
    public void search(String keyword, int page, MutableLiveData<ApiResponse> result) {
        HashMap<String, Object> queries = new HashMap<>();
        queries.put("keyword", keyword);
        queries.put("page", page);
        loadResponse(() -> service.searchResults(body(queries)),
                bean -> toApiResponse(bean.getCode(), bean.getMessage(), bean.getData()), result);
    }

    // ---- search history, kept in the app's preferences ----

    public SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("com.telvovex.appcenter.prefs", Context.MODE_PRIVATE);
    }

    public LiveData<ArrayList<String>> getSearchHistory(Context context) {
        Schedulers.io().scheduleDirect(() -> {
            String json = preferences(context).getString("search_history", null);
            ArrayList<String> history = json == null ? new ArrayList<>()
                    : gson.fromJson(json, new TypeToken<ArrayList<String>>() { }.getType());
            searchHistory.postValue(history);
        });
        return searchHistory;
    }

    /**
     * Puts history first in histories (dropping an earlier copy), stores the list and posts it.
     */
    public void saveSearchHistory(Context context, ArrayList<String> histories, String history) {
        ArrayList<String> list = histories == null ? new ArrayList<>() : new ArrayList<>(histories);
        list.remove(history);
        list.add(0, history);
        preferences(context).edit().putString("search_history", gson.toJson(list)).apply();
        searchHistory.postValue(list);
    }
}
