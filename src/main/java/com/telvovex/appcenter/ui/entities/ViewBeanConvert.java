/*
 * Turns server response beans into view beans, with one static method per response type and no
 * shared state, so the methods can be called in any order. Nearly every method follows the same
 * path: create an empty view, continue only when the bean is non-null, its code is 0 and its data
 * is non-null, then copy fields into new item objects and attach the finished list to the view. An
 * error response therefore usually yields an empty view object rather than null. A few methods
 * also derive values: they route a click URL by game type, format times, sizes and counts, filter
 * and cap shortcut codes, and pick random colors.
 */
package com.telvovex.appcenter.ui.entities;

import app.common.AppConstants;
import app.install.AppHelper;
import com.blankj.utilcode.util.TimeUtils;

import com.telvovex.appcenter.api.entities.ActivityDetailBean;
import com.telvovex.appcenter.api.entities.ActivityListBean;
import com.telvovex.appcenter.api.entities.AppDetailBean;
import com.telvovex.appcenter.api.entities.AppsInfoBean;
import com.telvovex.appcenter.api.entities.CategoryBean;
import com.telvovex.appcenter.api.entities.CategoryListBean;
import com.telvovex.appcenter.api.entities.CheckInGoodsListBean;
import com.telvovex.appcenter.api.entities.CrossOfferBean;
import com.telvovex.appcenter.api.entities.EditorDetailBean;
import com.telvovex.appcenter.api.entities.EditorListBean;
import com.telvovex.appcenter.api.entities.GiftDetailBean;
import com.telvovex.appcenter.api.entities.GiftInvalidBean;
import com.telvovex.appcenter.api.entities.GiftOfferListBean;
import com.telvovex.appcenter.api.entities.GiftValidBean;
import com.telvovex.appcenter.api.entities.HotOfferListBean;
import com.telvovex.appcenter.api.entities.MessageDetailListBean;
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
import com.telvovex.appcenter.api.entities.SubscribeListBean;
import com.telvovex.appcenter.api.entities.UpdateInfoBean;
import com.telvovex.appcenter.api.entities.UserCheckInLBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ViewBeanConvert {
	public static final String TAG = "ViewBeanConvert";

    /**
     * Builds a game list view from a category response. Each item gets its id, title, icon,
     * category code, introduction, score, game type and impression URL, and the click URL goes
     * into one of two slots chosen by game type. With a null bean, a nonzero code or null data,
     * the new view is returned with its list setter never called. A null or empty response list
     * still produces an empty list on the view.
     */
    public static CategoryListViewBean CategoryListBean2CategoryListViewBean(CategoryListBean bean){
        CategoryListViewBean view = new CategoryListViewBean();
        if (null != bean ){
            // Code 0 is the only value treated as success here; any other code skips all mapping
            // and returns the bare view.
            if (bean.getCode() == 0){
                CategoryListBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<CategoryListBean.DataBean.ListBean> list = data.getList();
                        List<CategoryListViewBean.CategoryGameViewBean> categoryGameViewBeans = new ArrayList<>();
                        // Both a null list and a zero-length list skip the loop, so the view still
                        // receives a non-null empty list below.
                        if (null != list && list.size() > 0){
                            for (CategoryListBean.DataBean.ListBean appBean : list) {
                                CategoryListViewBean.CategoryGameViewBean appViewBean = new CategoryListViewBean.CategoryGameViewBean();
                                // The response id becomes the game id and the title becomes the
                                // display name; this view type uses the name and logo slots where
                                // the response uses title and icon.
                                appViewBean.setGameId(appBean.getId());
                                appViewBean.setName(appBean.getTitle());
                                appViewBean.setLogo(appBean.getIcon());
                                appViewBean.setCategoryCode(appBean.getCategoryCode());
                                appViewBean.setDescribe(appBean.getIntroduction());
                                appViewBean.setScore(appBean.getScore());
                                appViewBean.setGameType(appBean.getGameType());
                                appViewBean.setImpressionUrl(appBean.getImpressionUrl());
								// Game type decides where the click URL lands. 1 stores it as a
								// download URL, and 2 or 3 store it as the URL that opens the
								// game. Any other value matches no case, so both slots stay unset
								// and the click URL is dropped. For example, an item with gameType
								// 3 ends up with a turnGameUrl and no downloadUrl.
								switch (appBean.getGameType()) {
									case 1:
										appViewBean.setDownloadUrl(appBean.getClickUrl());
										break;
									case 2:
									case 3:
										appViewBean.setTurnGameUrl(appBean.getClickUrl());
										break;
								}
								// The package name is copied after the switch, so every item
								// carries it whatever its game type.
								appViewBean.setPackageName(appBean.getPackageName());
                                categoryGameViewBeans.add(appViewBean);
                            }
                        }
                        // The list is attached only after every item has converted. If any item
                        // throws, the empty catch swallows the error and this line is never
                        // reached, so the view carries no list at all rather than a partial one.
                        view.setCategoryGameViewBeans(categoryGameViewBeans);
                    }catch (Exception e){
                    }
                }
            }
        }
        return view;
    }

    /**
     * Copies each message into an item view (id, title, content, send date, attachment, notify
     * type) with no transformation. The guards and the empty-list behavior match the category
     * converter, but here a failure is printed to the stack trace instead of being ignored
     * silently.
     */
    public static MessageDetailListViewBean MessageDetailListBean2MessageDetailListViewBean(MessageDetailListBean bean){
        MessageDetailListViewBean view = new MessageDetailListViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                MessageDetailListBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<MessageDetailListBean.DataBean.ListBean> list = data.getList();
                        List<MessageDetailListViewBean.MessageDetailItemViewBean> itemViewBeans = new ArrayList<>();
                        // A null or empty message list skips the loop and leaves an empty,
                        // non-null list for the view.
                        if (null != list && list.size() > 0){
                            for (MessageDetailListBean.DataBean.ListBean appBean : list) {
                                MessageDetailListViewBean.MessageDetailItemViewBean appViewBean = new MessageDetailListViewBean.MessageDetailItemViewBean();
                                appViewBean.setId(appBean.getId());
                                appViewBean.setTitle(appBean.getTitle());
                                appViewBean.setContent(appBean.getContent());
                                appViewBean.setSendDate(appBean.getSendDate());
                                appViewBean.setAttachment(appBean.getAttachment());
                                appViewBean.setNotifyType(appBean.getNotifyType());
                                itemViewBeans.add(appViewBean);
                            }
                        }
                        // Attached after the loop, so an exception on any message leaves the view
                        // without a list; the catch prints the trace and the method still returns
                        // the view.
                        view.setItemViewBeans(itemViewBeans);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }

    /**
     * Converts point history entries. Type, title, creation date, point amount and description are
     * copied one-to-one, and values such as the date are passed through in whatever form the
     * response holds them.
     */
    public static PointsDetailListViewBean PointsDetailListBean2PointsDetailListViewBean(PointsDetailListBean bean){
        PointsDetailListViewBean view = new PointsDetailListViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                PointsDetailListBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<PointsDetailListBean.DataBean.ListBean> list = data.getList();
                        List<PointsDetailListViewBean.PointsDetailItemViewBean> itemViewBeans = new ArrayList<>();
                        // An empty response list gives the view an empty item list rather than
                        // leaving it unset.
                        if (null != list && list.size() > 0){
                            for (PointsDetailListBean.DataBean.ListBean appBean : list) {
                                PointsDetailListViewBean.PointsDetailItemViewBean appViewBean = new PointsDetailListViewBean.PointsDetailItemViewBean();
                                appViewBean.setType(appBean.getType());
                                appViewBean.setTitle(appBean.getTitle());
                                appViewBean.setCreateDate(appBean.getCreateDate());
                                appViewBean.setPoint(appBean.getPoint());
                                appViewBean.setDescription(appBean.getDescription());
                                itemViewBeans.add(appViewBean);
                            }
                        }
                        // Reached only if every entry converted; otherwise the printed exception
                        // leaves the view without items.
                        view.setItemViewBeans(itemViewBeans);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }

    /**
     * Converts the order list. Each item keeps icon, description, order number, point cost, status
     * and title exactly as received, and the status value is not interpreted here.
     */
    public static OrderListViewBean OrderListBean2OrderListViewBean(OrderListBean bean){
        OrderListViewBean view = new OrderListViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                OrderListBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<OrderListBean.DataBean.ListBean> list = data.getList();
                        List<OrderListViewBean.OrderListItemViewBean> itemViewBeans = new ArrayList<>();
                        // An empty or null list still yields an empty item list on the view.
                        if (null != list && list.size() > 0){
                            for (OrderListBean.DataBean.ListBean appBean : list) {
								OrderListViewBean.OrderListItemViewBean appViewBean = new OrderListViewBean.OrderListItemViewBean();
                                appViewBean.setIcon(appBean.getIcon());
                                appViewBean.setDescription(appBean.getDescription());
                                appViewBean.setOrderNo(appBean.getOrderNo());
                                appViewBean.setPoint(appBean.getPoint());
                                appViewBean.setStatus(appBean.getStatus());
                                appViewBean.setTitle(appBean.getTitle());
                                itemViewBeans.add(appViewBean);
                            }
                        }
                        // The view's setter for order items is named differently from the other
                        // list views, but it is filled at the same point, after the loop
                        // completes.
                        view.setOrderListItemViewBeans(itemViewBeans);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }

    /**
     * Copies one order's details straight onto the view, with no list involved. The setters run in
     * sequence inside the try, so an exception partway leaves the earlier fields set and the later
     * ones unset. A null bean, a nonzero code or null data returns an untouched view.
     */
    public static OrderDetailViewBean OrderDetailBean2OrderDetailViewBean(OrderDetailBean bean){
        OrderDetailViewBean view = new OrderDetailViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                OrderDetailBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        view.setDescription(data.getDescription());
                        view.setIcon(data.getIcon());
                        view.setOrderNo(data.getOrderNo());
                        view.setOrderTime(data.getOrderTime());
                        view.setPoint(data.getPoint());
                        view.setReason(data.getReason());
                        view.setStatus(data.getStatus());
                        view.setTitle(data.getTitle());
                        // Card number and password are passed through verbatim from the response
                        // to the view; nothing here masks or transforms them.
                        view.setCardNumber(data.getCardNumber());
                        view.setPassword(data.getPassword());
                        view.setWareType(data.getWareType());
						// The invitation code is copied last, so it is the first field lost if any
						// earlier getter throws.
						view.setInvitationCode(data.getInvitationCode());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }

    /**
     * Converts the list of currently valid gifts into item views holding description, icon, id and
     * title. Its guard, its empty-list result and its exception handling match the other list
     * converters.
     */
    public static GiftValidViewBean GiftValidBean2GiftValidViewBean(GiftValidBean bean){
        GiftValidViewBean view = new GiftValidViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                GiftValidBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<GiftValidBean.DataBean.ListBean> list = data.getList();
                        List<GiftValidViewBean.GiftValidAppViewBean> appViewBeans = new ArrayList<>();
                        // A null or empty response list skips the loop, and the view receives an
                        // empty list.
                        if (null != list && list.size() > 0){
                            for (GiftValidBean.DataBean.ListBean appBean : list) {
								GiftValidViewBean.GiftValidAppViewBean appViewBean = new GiftValidViewBean.GiftValidAppViewBean();
                                appViewBean.setDescription(appBean.getDescription());
                                appViewBean.setIcon(appBean.getIcon());
                                appViewBean.setId(appBean.getId());
                                appViewBean.setTitle(appBean.getTitle());
                                appViewBeans.add(appViewBean);
                            }
                        }
                        // Set only after all items convert; a failure prints the trace and leaves
                        // the view without a list.
                        view.setGiftValidAppViewBeans(appViewBeans);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }
    
    /**
     * Mirrors the valid-gift converter for invalid gifts, copying the same four fields into a
     * separate view type so the two lists can be handled independently.
     */
    public static GiftInValidViewBean GiftInValidBean2GiftInValidViewBean(GiftInvalidBean bean){
        GiftInValidViewBean view = new GiftInValidViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                GiftInvalidBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<GiftInvalidBean.DataBean.ListBean> list = data.getList();
                        List<GiftInValidViewBean.GiftInValidAppViewBean> appViewBeans = new ArrayList<>();
                        if (null != list && list.size() > 0){
                            for (GiftInvalidBean.DataBean.ListBean appBean : list) {
								GiftInValidViewBean.GiftInValidAppViewBean appViewBean = new GiftInValidViewBean.GiftInValidAppViewBean();
                                appViewBean.setDescription(appBean.getDescription());
                                appViewBean.setIcon(appBean.getIcon());
                                appViewBean.setId(appBean.getId());
                                appViewBean.setTitle(appBean.getTitle());
                                appViewBeans.add(appViewBean);
                            }
                        }
                        // Attached after the loop, so any failure leaves the invalid-gift view
                        // without a list.
                        view.setGiftInValidAppViewBeans(appViewBeans);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }    
    
	/**
	 * Converts editor picks. Each pick keeps id, title, image and description, and also gets its
	 * own nested list of related games rebuilt with only icon and id. The nested list is always
	 * created, so a pick with no related games carries an empty list rather than null.
	 */
	public static EditorListViewBean EditorOfferBean2EditorListViewBean(EditorListBean bean) {
		EditorListViewBean view = new EditorListViewBean();
		if (null != bean) {
			if (bean.getCode() == 0) {
				EditorListBean.DataBean data = bean.getData();
				if (null != data) {
					try {
						List<EditorListBean.DataBean.ListBean> list = data.getList();
						List<EditorListViewBean.EditorListAppViewBean> appViewBeans = new ArrayList<>();
						if (null != list && list.size() > 0) {
							for (EditorListBean.DataBean.ListBean appBean : list) {
								EditorListViewBean.EditorListAppViewBean appViewBean = new EditorListViewBean.EditorListAppViewBean();
								appViewBean.setGameId(appBean.getId());
								appViewBean.setName(appBean.getTitle());
								// The response image, not an icon, is used as the logo of each
								// pick.
								appViewBean.setLogo(appBean.getImage());
								appViewBean.setDescribe(appBean.getDescription());
								// Related games are converted per pick inside the outer loop; a
								// failure in any nested item aborts the whole conversion through
								// the outer catch.
								List<EditorListBean.DataBean.ListBean.RelatedGameListBean> relatedGameInfo = appBean.getRelatedGameInfo();
								List<EditorListViewBean.EditorListAppViewBean.RelatedGameListBean> relatedGameInfoList = new ArrayList<>();
								if (null != relatedGameInfo && relatedGameInfo.size() > 0) {
									for (EditorListBean.DataBean.ListBean.RelatedGameListBean gameInfoBean : relatedGameInfo) {
										EditorListViewBean.EditorListAppViewBean.RelatedGameListBean gameInfoViewBean = new EditorListViewBean.EditorListAppViewBean.RelatedGameListBean();
										gameInfoViewBean.setIcon(gameInfoBean.getIcon());
										gameInfoViewBean.setId(gameInfoBean.getId());
										relatedGameInfoList.add(gameInfoViewBean);
									}
								}
								// The nested list is attached even when empty, so consumers can
								// iterate it without a null check.
								appViewBean.setRelatedGameInfo(relatedGameInfoList);
								appViewBeans.add(appViewBean);
							}
						}
						// Reached only when every pick and every nested game converted; otherwise
						// the view has no list.
						view.setEditorListAppViewBeans(appViewBeans);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return view;
	}
    
	/**
	 * Converts the details of one editor pick, including its related games with twelve fields
	 * each. Unlike the list converters, it calls getCode on the bean without a null check and has
	 * no try block. The caller must therefore pass a non-null bean, and any exception raised while
	 * mapping propagates to the caller.
	 */
	public static EditorDetailViewBean EditorDetailBean2EditorDetailViewBean(EditorDetailBean bean) {
		EditorDetailViewBean view = new EditorDetailViewBean();
		// A nonzero code or null data returns the empty view; only a null bean itself is not
		// guarded.
		if (bean.getCode() == 0) {
			EditorDetailBean.DataBean data = bean.getData();
			if (null != data) {
				// Related games are built first into a fresh list, which stays empty when the
				// response has none, and are attached together with the scalar fields below.
				List<EditorDetailBean.DataBean.RelatedGameInfoBean> relatedGameInfo = data.getRelatedGameInfo();
				List<EditorDetailViewBean.RelatedGameInfoBean> relatedGameInfoViewList = new ArrayList<>();
				if (null != relatedGameInfo && relatedGameInfo.size() > 0) {
					for (EditorDetailBean.DataBean.RelatedGameInfoBean gameInfoBean : relatedGameInfo) {
						EditorDetailViewBean.RelatedGameInfoBean gameInfoBeanViewBean = new EditorDetailViewBean.RelatedGameInfoBean();
						gameInfoBeanViewBean.setId(gameInfoBean.getId());
						gameInfoBeanViewBean.setTitle(gameInfoBean.getTitle());
						gameInfoBeanViewBean.setIcon(gameInfoBean.getIcon());
						gameInfoBeanViewBean.setImpressionUrl(gameInfoBean.getImpressionUrl());
						// The raw click URL is kept as is here; unlike the list converters, this
						// one does not route it by game type.
						gameInfoBeanViewBean.setClickUrl(gameInfoBean.getClickUrl());
						gameInfoBeanViewBean.setScore(gameInfoBean.getScore());
						gameInfoBeanViewBean.setPackageName(gameInfoBean.getPackageName());
						gameInfoBeanViewBean.setApkTypeId(gameInfoBean.getApkTypeId());
						gameInfoBeanViewBean.setGameType(gameInfoBean.getGameType());
						gameInfoBeanViewBean.setApkTypeCode(gameInfoBean.getApkTypeCode());
						gameInfoBeanViewBean.setCategoryCode(gameInfoBean.getCategoryCode());
						gameInfoBeanViewBean.setDescription(gameInfoBean.getDescription());
						relatedGameInfoViewList.add(gameInfoBeanViewBean);
					}
				}
				// The scalar fields are set only after the related-game loop succeeds, since an
				// exception in that loop leaves the method before reaching them.
				view.setId(data.getId());
				view.setTitle(data.getTitle());
				view.setImage(data.getImage());
				view.setDescription(data.getDescription());
				view.setIntroduction(data.getIntroduction());
				view.setRelatedGameInfo(relatedGameInfoViewList);
			}
		}
		return view;
	}

	/**
	 * Converts the activity list. Each entry keeps id, title, image, description, start and end
	 * time, status, open type, click URL and the button-display flag. Times and flags pass through
	 * unchanged, and the guards and failure handling match the other list converters.
	 */
	public static ActivityListViewBean ActivityListBean2ActivityListViewBean(ActivityListBean bean) {
		ActivityListViewBean view = new ActivityListViewBean();
		if (null != bean) {
			if (bean.getCode() == 0) {
				ActivityListBean.DataBean data = bean.getData();
				if (null != data) {
					try {
						List<ActivityListBean.DataBean.ListBean> list = data.getList();
						List<ActivityListViewBean.ActivityListAppViewBean> appViewBeans = new ArrayList<>();
						// A null or empty activity list produces an empty list on the view.
						if (null != list && list.size() > 0) {
							for (ActivityListBean.DataBean.ListBean appBean : list) {
								ActivityListViewBean.ActivityListAppViewBean appViewBean = new ActivityListViewBean.ActivityListAppViewBean();
								appViewBean.setId(appBean.getId());
								appViewBean.setTitle(appBean.getTitle());
								appViewBean.setImage(appBean.getImage());
								appViewBean.setDescription(appBean.getDescription());
								appViewBean.setStartTime(appBean.getStartTime());
								appViewBean.setEndTime(appBean.getEndTime());
								appViewBean.setStatus(appBean.getStatus());
								appViewBean.setOpenType(appBean.getOpenType());
								appViewBean.setClickUrl(appBean.getClickUrl());
								appViewBean.setIsDisplayButton(appBean.getIsDisplayButton());
								appViewBeans.add(appViewBean);
							}
						}
						// Set after the loop; an exception prints its trace and the view is
						// returned without activities.
						view.setActivityListAppViewBeans(appViewBeans);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return view;
	}

	/**
	 * Converts one activity's details together with its related games. Like the editor detail
	 * converter, it reads the code without checking the bean for null and has no try, so the
	 * caller must pass a non-null bean and exceptions propagate.
	 */
	public static ActivityDetailViewBean ActivityDetailBean2ActivityDetailViewBean(ActivityDetailBean bean) {
		ActivityDetailViewBean view = new ActivityDetailViewBean();
		if (bean.getCode() == 0) {
			ActivityDetailBean.DataBean data = bean.getData();
			if (null != data) {
				// Reads the related games through bean.getData() again; this is the same data
				// object that was checked for null just above.
				List<ActivityDetailBean.DataBean.RelatedGameInfoBean> relatedGameInfo = bean.getData().getRelatedGameInfo();
				List<ActivityDetailViewBean.RelatedGameInfoBean> relatedGameInfoViewList = new ArrayList<>();
				// Null or empty related games leave the list empty, and it is still attached
				// below.
				if (null != relatedGameInfo && relatedGameInfo.size() > 0) {
					for (ActivityDetailBean.DataBean.RelatedGameInfoBean gameInfoBean : relatedGameInfo) {
						ActivityDetailViewBean.RelatedGameInfoBean gameInfoBeanViewBean = new ActivityDetailViewBean.RelatedGameInfoBean();
                        gameInfoBeanViewBean.setId(gameInfoBean.getId());
						gameInfoBeanViewBean.setTitle(gameInfoBean.getTitle());
						gameInfoBeanViewBean.setIcon(gameInfoBean.getIcon());
						gameInfoBeanViewBean.setImpressionUrl(gameInfoBean.getImpressionUrl());
						gameInfoBeanViewBean.setClickUrl(gameInfoBean.getClickUrl());
						gameInfoBeanViewBean.setScore(gameInfoBean.getScore());
						gameInfoBeanViewBean.setPackageName(gameInfoBean.getPackageName());
						gameInfoBeanViewBean.setApkTypeId(gameInfoBean.getApkTypeId());
						gameInfoBeanViewBean.setGameType(gameInfoBean.getGameType());
						gameInfoBeanViewBean.setApkTypeCode(gameInfoBean.getApkTypeCode());
						gameInfoBeanViewBean.setCategoryCode(gameInfoBean.getCategoryCode());
						gameInfoBeanViewBean.setDescription(gameInfoBean.getDescription());
						relatedGameInfoViewList.add(gameInfoBeanViewBean);
					}
				}
				// Scalar fields are set after the related list is built, so a failure while
				// converting a related game leaves every field of the view unset.
				view.setId(data.getId());
				view.setTitle(data.getTitle());
				view.setImage(data.getImage());
				view.setStartTime(data.getStartTime());
				view.setEndTime(data.getEndTime());
				view.setDescription(data.getDescription());
				view.setIntroduction(data.getIntroduction());
				view.setOpenType(data.getOpenType());
				view.setStatus(data.getStatus());
				view.setClickUrl(data.getClickUrl());
				view.setIsDisplayButton(data.getIsDisplayButton());
				view.setRelatedGameInfo(relatedGameInfoViewList);
			}
		}
		return view;
	}

	/**
	 * Builds the app detail view, deriving several display strings: a formatted update date, a
	 * size string, a grouped install count, a mixed video-and-image media list and a per-channel
	 * list. The bean must be non-null because its code is read directly, and with no try block any
	 * exception propagates. A nonzero code or null data returns the empty view.
	 */
	public static AppDetailViewBean AppDetailBean2AppDetailViewBean(AppDetailBean bean) {
		AppDetailViewBean view = new AppDetailViewBean();
		if (bean.getCode() == 0) {
			AppDetailBean.DataBean data = bean.getData();
			if (null != data) {
				view.setGameId(data.getId());
				// The apk type id, code and icon of the chosen variant become the view's channel
				// id, code and logo.
				view.setChannelId(data.getApkTypeId());
				view.setChannelCode(data.getApkTypeCode());
				view.setChannelLogo(data.getApkTypeIcon());
				view.setPackageName(data.getPackageName());
				view.setName(data.getTitle());
				view.setLogo(data.getIcon());
				view.setCategoryCode(data.getCategoryCode());
				view.setRecommendInfo(data.getSimpleRecommend());
				view.setScore(data.getScore());
				view.setDownloadUrl(data.getDownloadUrl());
				view.setGameIntroduction(data.getIntroduction());
				view.setUpdateIntroduction(data.getUpdateIntroduction());
				view.setCurrentVersion(data.getVersionName());
				// Update time is read as epoch milliseconds and formatted with the pattern
				// yyyy/MM/dd, so the view holds only the date part and drops the time of day.
				view.setUpdateTime(TimeUtils.millis2String(data.getUpdateTime(), "yyyy/MM/dd"));
				// The raw size is turned into display text by AppHelper.formatSize; the view keeps
				// only that formatted string.
				view.setSize(AppHelper.formatSize(data.getSize()));
				// The download count is grouped by thousands and suffixed with a plus sign. For
				// example, 1234567 becomes "1,234,567+" under a locale that uses commas, 999
				// becomes "999+" and 0 becomes "0+". The grouping separator follows the default
				// locale.
				view.setInstallCount(new DecimalFormat("#,###").format(data.getDownloadTimes()) + "+");
				// The category code is stored twice, here and in the category code set above; both
				// slots hold the same value.
				view.setGameCategoryCode(data.getCategoryCode());
				view.setMinVersion(data.getMinRomVersion());
				view.setProvider(data.getAuthor());
				// The click and impression URLs are stored in the view's store-link slots without
				// routing by game type.
				view.setGooglePlayUrl(data.getClickUrl());
				view.setImpressionGooglePlayUrl(data.getImpressionUrl());
				// A single list holds both videos and images through their shared media type.
				// Videos are added first and images after them, so consumers see every video
				// before the first screenshot. A null video list or image list is simply skipped.
				List<AppDetailMediaType> mediaTypes = new ArrayList<>();
				if (null != data.getVideoInfo())
				for (AppDetailBean.DataBean.VideoInfoBean videoInfoBean : data.getVideoInfo()) {
					AppDetailViewBean.VideoViewBean videoViewBean = new AppDetailViewBean.VideoViewBean();
					videoViewBean.setPoster(videoInfoBean.getCoverImg());
					videoViewBean.setVideoUrl(videoInfoBean.getVideoUrl());
					mediaTypes.add(videoViewBean);
				}
				if (null != data.getImageList())
				for (String image : data.getImageList()) {
					AppDetailViewBean.ImageViewBean imageViewBean = new AppDetailViewBean.ImageViewBean();
					imageViewBean.setPoster(image);
					mediaTypes.add(imageViewBean);
				}
				// The media list is always attached, and it is empty when the response has neither
				// videos nor images.
				view.setAppDetailMediaTypes(mediaTypes);
				// Each apk type of the game becomes a channel entry with its own game id, so one
				// detail page can list several variants, each pointing at its own game id.
				List<AppDetailViewBean.GameChannelViewBean> channelViewBeans = new ArrayList<>();
				if (null != data.getApkTypeList())
				for (AppDetailBean.DataBean.ApkTypeListBean apkTypeBean : data.getApkTypeList()) {
					AppDetailViewBean.GameChannelViewBean channelViewBean = new AppDetailViewBean.GameChannelViewBean();
					channelViewBean.setChannelId(apkTypeBean.getTypeId());
					channelViewBean.setGameId(apkTypeBean.getGameId());
					channelViewBean.setChannelCode(apkTypeBean.getTypeCode());
					channelViewBean.setChannelLogo(apkTypeBean.getIcon());
					channelViewBeans.add(channelViewBean);
				}
				// Attached even when no apk types exist, giving consumers an empty rather than
				// null channel list.
				view.setGameChannelViewBeans(channelViewBeans);
			}
		}
		return view;
	}

	/**
	 * Copies gift details plus a single related game, not a list, into the view. The bean is
	 * dereferenced without a null check and there is no try, so the caller must pass a non-null
	 * bean. The related-game info must also be non-null when data is present, because its getters
	 * are called unconditionally and any exception reaches the caller.
	 */
	public static GiftDetailViewBean GiftDetailBean2GiftDetailViewBean(GiftDetailBean bean) {
		GiftDetailViewBean view = new GiftDetailViewBean();
		if (bean.getCode() == 0) {
			GiftDetailBean.DataBean data = bean.getData();
			if (null != data) {
				GiftDetailBean.DataBean.RelatedGameInfoBean relatedGameInfo = bean.getData().getRelatedGameInfo();
				GiftDetailViewBean.RelatedGameInfoBean gameInfoViewBean = new GiftDetailViewBean.RelatedGameInfoBean();
				// The gift's own fields are set before any related-game getter runs, but the view
				// is not returned to the caller if a later getter throws.
				view.setId(data.getId());
				view.setIcon(data.getIcon());
				view.setTitle(data.getTitle());
				view.setStartTime(data.getStartTime());
				view.setEndTime(data.getEndTime());
				view.setImage(data.getImage());
				view.setDescription(data.getDescription());
				view.setSurplusTimesPercent(data.getSurplusTimesPercent());
				view.setInvitationCodeType(data.getInvitationCodeType());
				view.setActiveMethod(data.getActiveMethod());
				view.setIntroduction(data.getIntroduction());
				view.setIsBind(data.getIsBind());
				view.setInvitationCode(data.getInvitationCode());
				view.setStatus(data.getStatus());
				// About twenty related-game fields are copied unchanged, including download URL,
				// version code and star; no routing by game type happens here.
				gameInfoViewBean.setId(relatedGameInfo.getId());
				gameInfoViewBean.setTitle(relatedGameInfo.getTitle());
				gameInfoViewBean.setIcon(relatedGameInfo.getIcon());
				gameInfoViewBean.setIntroduction(relatedGameInfo.getIntroduction());
				gameInfoViewBean.setImpressionUrl(relatedGameInfo.getImpressionUrl());
				gameInfoViewBean.setClickUrl(relatedGameInfo.getClickUrl());
				gameInfoViewBean.setScore(relatedGameInfo.getScore());
				gameInfoViewBean.setCategory(relatedGameInfo.getCategory());
				gameInfoViewBean.setPackageName(relatedGameInfo.getPackageName());
				gameInfoViewBean.setIsCustomGame(relatedGameInfo.getIsCustomGame());
				gameInfoViewBean.setApkTypeId(relatedGameInfo.getApkTypeId());
				gameInfoViewBean.setApkTypeTitle(relatedGameInfo.getApkTypeTitle());
				gameInfoViewBean.setApkTypeIcon(relatedGameInfo.getApkTypeIcon());
				gameInfoViewBean.setGameType(relatedGameInfo.getGameType());
				gameInfoViewBean.setDownloadUrl(relatedGameInfo.getDownloadUrl());
				gameInfoViewBean.setVersionCode(relatedGameInfo.getVersionCode());
				gameInfoViewBean.setApkTypeCode(relatedGameInfo.getApkTypeCode());
				gameInfoViewBean.setCategoryCode(relatedGameInfo.getCategoryCode());
				gameInfoViewBean.setStar(relatedGameInfo.getStar());
				gameInfoViewBean.setDescription(relatedGameInfo.getDescription());
				// The related game is attached only after all of its fields are copied.
				view.setRelatedGameInfo(gameInfoViewBean);
			}
		}
		return view;
	}

	/**
	 * Converts the gift offer list. Each gift keeps id, title, icon, description, start and end
	 * time, image, status, the bound flag and the remaining-percent value, all unchanged. The
	 * guards and empty-list behavior match the other list converters.
	 */
	public static GiftOfferViewBean GiftOffListBean2GiftOfferViewBean(GiftOfferListBean bean) {
        GiftOfferViewBean view = new GiftOfferViewBean();
        if (null != bean) {
            if (bean.getCode() == 0) {
                GiftOfferListBean.DataBean data = bean.getData();
                if (null != data) {
                    try {
                        List<GiftOfferListBean.DataBean.ListBean> list = data.getList();
                        List<GiftOfferViewBean.GiftOfferAppViewBean> appViewBeans = new ArrayList<>();
                        // A null or empty list yields an empty list on the view.
                        if (null != list && list.size() > 0) {
                            for (GiftOfferListBean.DataBean.ListBean appBean : list) {
                                GiftOfferViewBean.GiftOfferAppViewBean appViewBean = new GiftOfferViewBean.GiftOfferAppViewBean();
                                appViewBean.setId(appBean.getId());
                                appViewBean.setTitle(appBean.getTitle());
                                appViewBean.setIcon(appBean.getIcon());
                                appViewBean.setDescription(appBean.getDescription());
                                appViewBean.setStartTime(appBean.getStartTime());
                                appViewBean.setEndTime(appBean.getEndTime());
                                appViewBean.setImage(appBean.getImage());
                                appViewBean.setStatus(appBean.getStatus());
                                appViewBean.setIsBind(appBean.getIsBind());
                                appViewBean.setSurplusTimesPercent(appBean.getSurplusTimesPercent());
                                appViewBeans.add(appViewBean);
                            }
                        }
                        // Set only after every gift converts; a failure prints the trace and
                        // leaves the view without gifts.
                        view.setGiftOfferAppViewBeans(appViewBeans);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }    
    
    /**
     * Converts check-in reward goods. Each good keeps icon, description, id, price, stock and
     * title, and price and stock are passed through without checks or formatting.
     */
    public static CheckInGoodsListViewBean CheckInGoodsListBean2CheckInGoodsListViewBean(CheckInGoodsListBean bean){
        CheckInGoodsListViewBean view = new CheckInGoodsListViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                CheckInGoodsListBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<CheckInGoodsListBean.DataBean.ListBean> list = data.getList();
                        List<CheckInGoodsListViewBean.CheckInGoodsListViewItemBean> listViewBeans = new ArrayList<>();
                        // A null or empty goods list still produces an empty list.
                        if (null != list && list.size() > 0){
                            for (CheckInGoodsListBean.DataBean.ListBean listBean : list) {
								CheckInGoodsListViewBean.CheckInGoodsListViewItemBean listViewBean = new CheckInGoodsListViewBean.CheckInGoodsListViewItemBean();
                                listViewBean.setIcon(listBean.getIcon());
                                listViewBean.setDescription(listBean.getDescription());
                                listViewBean.setId(listBean.getId());
                                listViewBean.setPrice(listBean.getPrice());
                                listViewBean.setStock(listBean.getStock());
                                listViewBean.setTitle(listBean.getTitle());
                                listViewBeans.add(listViewBean);
                            }
                        }
                        // Reached only on full success; otherwise the view has no goods list.
                        view.setCheckInGoodsListViewItemBeans(listViewBeans);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }

    /**
     * Converts a user's check-in state: the consecutive-day count, then the list of check-in
     * missions with their rewards, day numbers and signed flags. The guards and empty-list
     * behavior follow the other list converters.
     */
    public static UserCheckInViewBean UserCheckInLBean2UserCheckInViewBean(UserCheckInLBean bean){
        UserCheckInViewBean view = new UserCheckInViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                UserCheckInLBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        // The streak count is set before the mission list is built, so it survives
                        // even if converting a mission throws.
                        view.setContinueDays(data.getContinueDays());
                        List<UserCheckInLBean.DataBean.MissionListBean> missionListBeans = data.getMissionList();
                        List<UserCheckInViewBean.MissionListBean> missionListBeanViews = new ArrayList<>();
                        // Null or empty missions give an empty list on the view.
                        if (null != missionListBeans && missionListBeans.size() > 0){
                            for (UserCheckInLBean.DataBean.MissionListBean listBean : missionListBeans) {
                                UserCheckInViewBean.MissionListBean listViewBean = new UserCheckInViewBean.MissionListBean();
                                listViewBean.setId(listBean.getId());
                                listViewBean.setTitle(listBean.getTitle());
                                listViewBean.setDescription(listBean.getDescription());
                                listViewBean.setRewardInfo(listBean.getRewardInfo());
                                listViewBean.setExternalRewardInfo(listBean.getExternalRewardInfo());
                                listViewBean.setDays(listBean.getDays());
                                listViewBean.setIsSigned(listBean.getIsSigned());
                                missionListBeanViews.add(listViewBean);
                            }
                        }
                        // Attached after the loop; on failure the view keeps the streak but has no
                        // missions.
                        view.setMissionList(missionListBeanViews);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }

	/**
	 * Converts the pre-registration list. Each entry keeps id, title, icon, introduction, image,
	 * reserved count, impression and click URLs, open type and status, plus a derived validity
	 * string built from the pre-registration start and end times.
	 */
	public static SubscribeListViewBean SubscribeListBean2SubscribeListViewBean(SubscribeListBean bean){
        SubscribeListViewBean view = new SubscribeListViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                SubscribeListBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<SubscribeListBean.DataBean.ListBean> list = data.getList();
                        List<SubscribeViewBean> appViewBeans = new ArrayList<>();
                        if (null != list && list.size() > 0){
                            for (SubscribeListBean.DataBean.ListBean appBean : list) {
                                SubscribeViewBean appViewBean = new SubscribeViewBean();
                                appViewBean.setSubscribeId(appBean.getId());
                                appViewBean.setName(appBean.getTitle());
                                appViewBean.setLogo(appBean.getIcon());
                                appViewBean.setDescribe(appBean.getIntroduction());
                                appViewBean.setPoster(appBean.getImage());
                                // Both times are epoch milliseconds, formatted as yyyy/MM/dd and
                                // joined with a tilde, so the result has the shape
                                // yyyy/MM/dd~yyyy/MM/dd and holds only dates.
                                appViewBean.setValidTime(TimeUtils.millis2String(appBean.getPreStartTime(), "yyyy/MM/dd")+"~"+TimeUtils.millis2String(appBean.getPreEndTime(), "yyyy/MM/dd"));
                                appViewBean.setSubscribedCount(appBean.getReservedNumber());
                                appViewBean.setImpressionUrl(appBean.getImpressionUrl());
                                // The click URL becomes the subscribe URL; no routing by game type
                                // happens here.
                                appViewBean.setSubscribeUrl(appBean.getClickUrl());
								appViewBean.setOpenType(appBean.getOpenType());
								// The response status is stored as the view's state without
								// interpretation.
								appViewBean.setState(appBean.getStatus());
								appViewBeans.add(appViewBean);
                            }
                        }
                        // Set only after every entry converts; an exception prints its trace and
                        // the view has no entries.
                        view.setSubscribeViewBeans(appViewBeans);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }

	/**
	 * Converts the daily game-play mission list, storing the rule text on the view first and then
	 * one item per game with id, title, icon, description, category code, score, impression and
	 * click URLs, package name and status.
	 */
	public static MissionDailyGamePlayListViewBean missionDailyListBean2missionDailyListViewBean(MissionDailyGamePlayListBean bean){
        MissionDailyGamePlayListViewBean view = new MissionDailyGamePlayListViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                MissionDailyGamePlayListBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        // The rule is set before the list is built, so it remains on the view even
                        // if an item fails.
                        view.setRule(data.getRule());
                        List<MissionDailyGamePlayListBean.DataBean.MissionDailyGamePlayBean> list = data.getList();
                        List<MissionDailyGamePlayListViewBean.MissionDailyGamePlayViewBean> appViewBeans = new ArrayList<>();
                        // A null or empty list yields an empty item list.
                        if (null != list && list.size() > 0){
                            for (MissionDailyGamePlayListBean.DataBean.MissionDailyGamePlayBean appBean : list) {
                                MissionDailyGamePlayListViewBean.MissionDailyGamePlayViewBean appViewBean = new MissionDailyGamePlayListViewBean.MissionDailyGamePlayViewBean();
                                appViewBean.setId(appBean.getId());
                                appViewBean.setTitle(appBean.getTitle());
                                appViewBean.setIcon(appBean.getIcon());
                                appViewBean.setDescription(appBean.getDescription());
                                appViewBean.setCategoryCode(appBean.getCategoryCode());
								appViewBean.setScore(appBean.getScore());
                                appViewBean.setImpressionUrl(appBean.getImpressionUrl());
								appViewBean.setClickUrl(appBean.getClickUrl());
								appViewBean.setPackageName(appBean.getPackageName());
								appViewBean.setStatus(appBean.getStatus());
                                appViewBeans.add(appViewBean);
                            }
                        }
                        // Attached after the loop; on failure the view keeps the rule but has no
                        // list.
                        view.setViewBeanList(appViewBeans);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }
    
	/**
	 * Converts the mission list. Each mission carries its type, total and current progress,
	 * status, rule text and a nested reward holding experience, extra experience, extra points and
	 * points. The guards and the empty-list result follow the other list converters.
	 */
	public static MissionListViewBean missionListBean2MissionListViewBean(MissionListBean bean) {
		MissionListViewBean view = new MissionListViewBean();
		if (null != bean) {
			if (bean.getCode() == 0) {
				MissionListBean.DataBean data = bean.getData();
				if (null != data) {
					try {
						List<MissionListViewBean.MissionViewBean> missionViewBeans = new ArrayList<>();
						List<MissionListBean.DataBean.ListBean> list = data.getList();
						if (null != list && list.size() > 0) {
							for (MissionListBean.DataBean.ListBean appBean : list) {
								MissionListViewBean.MissionViewBean missionViewBean = new MissionListViewBean.MissionViewBean();
								missionViewBean.setId(appBean.getId());
								missionViewBean.setTitle(appBean.getTitle());
								missionViewBean.setDescription(appBean.getDescription());
								missionViewBean.setMissionType(appBean.getMissionType());
								missionViewBean.setTotalProgress(appBean.getTotalProgress());
								missionViewBean.setCurrentProgress(appBean.getCurrentProgress());
								missionViewBean.setStatus(appBean.getStatus());
								missionViewBean.setMissionRule(appBean.getMissionRule());
								// Every mission needs a non-null reward object, because
								// getRewardVo is dereferenced four times. If it is null, the
								// exception is swallowed by the empty catch below and setList is
								// never reached, so the view carries no missions at all.
								MissionListViewBean.MissionViewBean.MissionReward missionRewardVo = new MissionListViewBean.MissionViewBean.MissionReward();
								missionRewardVo.setExp(appBean.getRewardVo().getExp());
								missionRewardVo.setExternalExp(appBean.getRewardVo().getExternalExp());
								missionRewardVo.setExternalPoint(appBean.getRewardVo().getExternalPoint());
								missionRewardVo.setPoint(appBean.getRewardVo().getPoint());
								missionViewBean.setRewardVo(missionRewardVo);
								missionViewBeans.add(missionViewBean);
							}
						}
						// Reached only when every mission and its reward converted successfully.
						view.setList(missionViewBeans);
					} catch (Exception e) {
					}
				}
			}
		}
		return view;
	}

	/**
	 * Unlike the other converters, this one builds no view. It returns the response's own data
	 * object, the same instance held by the bean, when the bean is non-null, its code is 0 and its
	 * data is non-null, and returns null otherwise. Callers must therefore null-check the result.
	 */
	public static UpdateInfoBean.DataBean updateInfoBean2UpdateDataBean(UpdateInfoBean bean) {
        if (null != bean){
            if (bean.getCode() == 0) {
                UpdateInfoBean.DataBean data = bean.getData();
                if (null != data) {
					return data;
                }
            }
        }
        return null;
    }

	/**
	 * Converts home-page banners. Each banner keeps image as poster, title, introduction, label
	 * code, impression URL, icon and its code. Its click URL lands in a slot chosen first by label
	 * code and then by game type, and its sub id becomes the game id.
	 */
	public static PopularBannerViewBean PopularBannerBean2PopularBannerViewBean(PopularBannerBean bean){
        PopularBannerViewBean view = new PopularBannerViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                PopularBannerBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<PopularBannerViewBean.PopularBannerAppViewBean> appViewBeans = new ArrayList<>();
                        List<PopularBannerBean.DataBean.ListBean> list = data.getList();
                        if (null != list && list.size() > 0){
                            for (PopularBannerBean.DataBean.ListBean appBean : list) {
								PopularBannerViewBean.PopularBannerAppViewBean appViewBean = new PopularBannerViewBean.PopularBannerAppViewBean();
                                appViewBean.setPoster(appBean.getImage());
                                appViewBean.setName(appBean.getTitle());
                                appViewBean.setDescribe(appBean.getIntroduction());
                                appViewBean.setLabelCode(appBean.getLabelCode());
                                appViewBean.setImpressionUrl(appBean.getImpressionUrl());
                                appViewBean.setIcon(appBean.getIcon());
								appViewBean.setCode(appBean.getCode());
								// A gameDetail banner routes by game type: 1 stores a download
								// URL, and 2 or 3 store a URL to open. An html5 or preregistration
								// banner always stores the URL to open, whatever its game type.
								// Any other label code stores neither. A null label code makes the
								// string switch throw, which the empty catch swallows, leaving the
								// view with no banners.
								switch (appBean.getLabelCode()){
									case "gameDetail":
										if (appBean.getGameType() == 1) {
											appViewBean.setDownloadUrl(appBean.getClickUrl());
										} else if (appBean.getGameType() == 2 || appBean.getGameType() == 3) {
											appViewBean.setTurnGameUrl(appBean.getClickUrl());
										}
										break;
									case "html5":
									case "preregistration":
										appViewBean.setTurnGameUrl(appBean.getClickUrl());
										break;
								}
								// Open type, game type, sub id and package name are copied for
								// every banner, whatever the label.
								appViewBean.setOpenType(appBean.getOpenType());
								appViewBean.setGameType(appBean.getGameType());
								// The banner's sub id, not its own id, is treated as the game id.
								appViewBean.setGameId(appBean.getSubId());
								appViewBean.setPackageName(appBean.getPackageName());
								appViewBeans.add(appViewBean);
                            }
                        }
                        // Attached only after every banner converts.
                        view.setPopularBannerAppViewBeans(appViewBeans);
                    }catch (Exception e){
                    }
                }
            }
        }
        return view;
    }

	/**
	 * Converts home-page app entries. Each keeps icon as logo, title as name, score, impression
	 * URL, package name and id. The click URL is always stored as the URL to open, with no
	 * game-type routing.
	 */
	public static PopularApplicationViewBean PopularApplicationBean2PopularApplicationViewBean(PopularApplicationBean bean){
        PopularApplicationViewBean view = new PopularApplicationViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                PopularApplicationBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<PopularApplicationViewBean.PopularApplicationAppViewBean> appViewBeans = new ArrayList<>();
                        List<PopularApplicationBean.DataBean.ListBean> list = data.getList();
                        // A null or empty list still yields an empty list on the view.
                        if (null != list && list.size() > 0){
                            for (PopularApplicationBean.DataBean.ListBean appBean : list) {
								PopularApplicationViewBean.PopularApplicationAppViewBean appViewBean = new PopularApplicationViewBean.PopularApplicationAppViewBean();
                                appViewBean.setLogo(appBean.getIcon());
                                appViewBean.setName(appBean.getTitle());
                                appViewBean.setScore(appBean.getScore());
                                appViewBean.setTurnGameUrl(appBean.getClickUrl());
                                appViewBean.setImpressionUrl(appBean.getImpressionUrl());
								appViewBean.setPackageName(appBean.getPackageName());
								appViewBean.setId(appBean.getId());
								appViewBeans.add(appViewBean);
                            }
                        }
                        // Set after the loop; any exception is swallowed silently and the view
                        // then has no entries.
                        view.setPopularApplicationAppViewBeans(appViewBeans);
                    }catch (Exception e){
                    }
                }
            }
        }
        return view;
    }

	/**
	 * Converts the hot section. Each game keeps display fields plus category code, apk type code,
	 * id and icon, and game type. The click URL is always stored as the URL to open, whatever the
	 * game type.
	 */
	public static PopularHotViewBean PopularHotBean2PopularHotViewBean(PopularHotBean bean){
        PopularHotViewBean view = new PopularHotViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                PopularHotBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<PopularHotViewBean.PopularHotAppViewBean> appViewBeans = new ArrayList<>();
                        List<PopularHotBean.DataBean.ListBean> list = data.getList();
                        if (null != list && list.size() > 0){
                            for (PopularHotBean.DataBean.ListBean appBean : list) {
								PopularHotViewBean.PopularHotAppViewBean appViewBean = new PopularHotViewBean.PopularHotAppViewBean();
                                appViewBean.setLogo(appBean.getIcon());
                                appViewBean.setName(appBean.getTitle());
                                appViewBean.setScore(appBean.getScore());
								appViewBean.setTurnGameUrl(appBean.getClickUrl());
                                appViewBean.setImpressionUrl(appBean.getImpressionUrl());
								appViewBean.setPackageName(appBean.getPackageName());
								appViewBean.setId(appBean.getId());
								appViewBean.setCategoryCode(appBean.getCategoryCode());
								appViewBean.setApkTypeCode(appBean.getApkTypeCode());
								appViewBean.setApkTypeId(appBean.getApkTypeId());
								appViewBean.setApkTypeIcon(appBean.getApkTypeIcon());
								appViewBean.setGameType(appBean.getGameType());
								appViewBeans.add(appViewBean);
                            }
                        }
                        // Attached only if every hot item converted; the empty catch hides
                        // failures.
                        view.setPopularHotAppViewBeans(appViewBeans);
                    }catch (Exception e){
                    }
                }
            }
        }
        return view;
    }

	/**
	 * Converts the editor recommendation strip. Only id, title, description and image are kept,
	 * with the image used as the logo and the id as the game id.
	 */
	public static PopularEditorViewBean PopularEditorRecommendBean2PopularEditorViewBean(PopularEditorRecommendBean bean){
        PopularEditorViewBean view = new PopularEditorViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                PopularEditorRecommendBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<PopularEditorViewBean.PopularEditorAppViewBean> appViewBeans = new ArrayList<>();
                        List<PopularEditorRecommendBean.DataBean.ListBean> list = data.getList();
                        if (null != list && list.size() > 0){
                            for (PopularEditorRecommendBean.DataBean.ListBean appBean : list) {
								PopularEditorViewBean.PopularEditorAppViewBean appViewBean = new PopularEditorViewBean.PopularEditorAppViewBean();
                                appViewBean.setGameId(appBean.getId());
                                appViewBean.setName(appBean.getTitle());
                                appViewBean.setDescribe(appBean.getDescription());
                                appViewBean.setLogo(appBean.getImage());
                                appViewBeans.add(appViewBean);
                            }
                        }
                        // Set only after all items convert; errors are swallowed silently.
                        view.setPopularEditorAppViewBeans(appViewBeans);
                    }catch (Exception e){
                    }
                }
            }
        }
        return view;
    }

	/**
	 * Converts the top chart. Each entry keeps icon, title, score, impression URL and package
	 * name, and its click URL is stored as the URL to open. Entries are added in response order,
	 * so list position follows the server's ranking order.
	 */
	public static PopularTopChartViewBean PopularTopChartBean2PopularTopChartViewBean(PopularTopChartBean bean){
        PopularTopChartViewBean view = new PopularTopChartViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                PopularTopChartBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<PopularTopChartViewBean.PopularTopChartAppViewBean> appViewBeans = new ArrayList<>();
                        List<PopularTopChartBean.DataBean.ListBean> list = data.getList();
                        if (null != list && list.size() > 0){
                            for (PopularTopChartBean.DataBean.ListBean appBean : list) {
								PopularTopChartViewBean.PopularTopChartAppViewBean appViewBean = new PopularTopChartViewBean.PopularTopChartAppViewBean();
                                appViewBean.setLogo(appBean.getIcon());
                                appViewBean.setName(appBean.getTitle());
                                appViewBean.setScore(appBean.getScore());
                                appViewBean.setImpressionUrl(appBean.getImpressionUrl());
                                appViewBean.setTurnGameUrl(appBean.getClickUrl());
								appViewBean.setPackageName(appBean.getPackageName());
								appViewBeans.add(appViewBean);
                            }
                        }
                        // Attached after the loop; any exception leaves the view with no chart
                        // entries.
                        view.setPopularTopChartAppViewBeans(appViewBeans);
                    }catch (Exception e){
                    }
                }
            }
        }
        return view;
    }

	/**
	 * Converts home-page category chips. Each chip keeps only its code and id and receives a
	 * randomly chosen text color, so colors can change between calls and repeat between neighbors.
	 */
	public static PopularCategoryViewBean PopularCategoryBean2PopularCategoryViewBean(PopularCategoryBean bean){
        PopularCategoryViewBean view = new PopularCategoryViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                PopularCategoryBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<PopularCategoryViewBean.PopularCategoryAppViewBean> appViewBeans = new ArrayList<>();
                        List<PopularCategoryBean.DataBean.ListBean> list = data.getList();
                        if (null != list && list.size() > 0){
                            for (PopularCategoryBean.DataBean.ListBean appBean : list) {
								PopularCategoryViewBean.PopularCategoryAppViewBean appViewBean = new PopularCategoryViewBean.PopularCategoryAppViewBean();
                                // nextInt(4) yields an index from 0 to 3, so the palette must hold
                                // at least four entries; a shorter array throws, the empty catch
                                // swallows it, and the view gets no categories. A new Random is
                                // created per chip.
                                appViewBean.setTextColor(AppConstants.colorPalette[new Random().nextInt(4)]);
                                // The item's code is stored as the category code.
                                appViewBean.setCategoryCode(appBean.getCode());
                                appViewBean.setCategoryId(appBean.getId());
                                appViewBeans.add(appViewBean);
                            }
                        }
                        view.setPopularCategoryAppViewBeans(appViewBeans);
                    }catch (Exception e){
                    }
                }
            }
        }
        return view;
    }

	/**
	 * Converts the cross-promotion section. Each item keeps id as game id, title, description,
	 * icon, impression URL, category code, score, package name, label code, apk type code and apk
	 * type id; no URL routing by game type happens here.
	 */
	public static PopularCrossViewBean PopularCrossBean2PopularCrossViewBean(PopularCrossBean bean){
        PopularCrossViewBean view = new PopularCrossViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                PopularCrossBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<PopularCrossViewBean.PopularCrossAppViewBean> appViewBeans = new ArrayList<>();
                        List<PopularCrossBean.DataBean.ListBean> list = data.getList();
                        if (null != list && list.size() > 0){
                            for (PopularCrossBean.DataBean.ListBean appBean : list) {
                                PopularCrossViewBean.PopularCrossAppViewBean appViewBean = new PopularCrossViewBean.PopularCrossAppViewBean();
								appViewBean.setGameId(appBean.getId());
								appViewBean.setName(appBean.getTitle());
								appViewBean.setDescribe(appBean.getDescription());
								appViewBean.setLogo(appBean.getIcon());
								appViewBean.setImpressionUrl(appBean.getImpressionUrl());
								appViewBean.setCategoryCode(appBean.getCategoryCode());
								appViewBean.setScore(appBean.getScore());
								appViewBean.setPackageName(appBean.getPackageName());
								appViewBean.setLabelCode(appBean.getLabelCode());
								appViewBean.setApkTypeCode(appBean.getApkTypeCode());
								appViewBean.setApkTypeId(appBean.getApkTypeId());
								appViewBeans.add(appViewBean);
                            }
                        }
                        // Set only after every item converts; failures are swallowed silently.
                        view.setPopularCrossAppViewBeans(appViewBeans);
                    }catch (Exception e){
                    }
                }
            }
        }
        return view;
    }

	/**
	 * Converts welfare entries. Each keeps id and sub id, image as poster, icon as logo, title,
	 * introduction, impression URL, package name and open type. The item's code is stored as the
	 * label code, and the click URL is always stored as the URL to open.
	 */
	public static PopularWelfareViewBean PopularWelfareBean2PopularWelfareViewBean(PopularWelfareBean bean){
        PopularWelfareViewBean view = new PopularWelfareViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                PopularWelfareBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<PopularWelfareViewBean.PopularWelfareAppViewBean> appViewBeans = new ArrayList<>();
                        List<PopularWelfareBean.DataBean.ListBean> list = data.getList();
                        if (null != list && list.size() > 0){
                            for (PopularWelfareBean.DataBean.ListBean appBean : list) {
								PopularWelfareViewBean.PopularWelfareAppViewBean appViewBean = new PopularWelfareViewBean.PopularWelfareAppViewBean();
								appViewBean.setId(appBean.getId());
								appViewBean.setSubId(appBean.getSubId());
								appViewBean.setPoster(appBean.getImage());
								appViewBean.setLogo(appBean.getIcon());
								appViewBean.setName(appBean.getTitle());
								appViewBean.setDescribe(appBean.getIntroduction());
								appViewBean.setImpressionUrl(appBean.getImpressionUrl());
								// The item's code, not a separate label field, fills the label
								// code here.
								appViewBean.setLabelCode(appBean.getCode());
								appViewBean.setTurnGameUrl(appBean.getClickUrl());
								appViewBean.setPackageName(appBean.getPackageName());
								appViewBean.setOpenType(appBean.getOpenType());
								appViewBeans.add(appViewBean);
                            }
                        }
                        // Attached only after every entry converts.
                        view.setPopularWelfareAppViewBeans(appViewBeans);
                    }catch (Exception e){
                    }
                }
            }
        }
        return view;
    }

	/**
	 * Converts the recharge section. Each game keeps icon, title, score, description, category and
	 * label codes, id as game id, impression URL and package name; no click URL is copied.
	 */
	public static PopularRechargeViewBean PopularRechargeBean2PopularRechargeViewBean(PopularRechargeBean bean){
        PopularRechargeViewBean view = new PopularRechargeViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                PopularRechargeBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<PopularRechargeViewBean.PopularRechargeAppViewBean> appViewBeans = new ArrayList<>();
                        List<PopularRechargeBean.DataBean.ListBean> list = data.getList();
                        if (null != list && list.size() > 0){
                            for (PopularRechargeBean.DataBean.ListBean appBean : list) {
								PopularRechargeViewBean.PopularRechargeAppViewBean appViewBean = new PopularRechargeViewBean.PopularRechargeAppViewBean();
                                appViewBean.setLogo(appBean.getIcon());
								appViewBean.setName(appBean.getTitle());
								appViewBean.setScore(appBean.getScore());
								appViewBean.setDescribe(appBean.getDescription());
								appViewBean.setCategoryCode(appBean.getCategoryCode());
								appViewBean.setLabelCode(appBean.getLabelCode());
								appViewBean.setGameId(appBean.getId());
								appViewBean.setImpressionUrl(appBean.getImpressionUrl());
								appViewBean.setPackageName(appBean.getPackageName());
								appViewBeans.add(appViewBean);
                            }
                        }
                        // Set after the loop; any failure leaves the view without entries and is
                        // not logged.
                        view.setPopularRechargeAppViewBeans(appViewBeans);
                    }catch (Exception e){
                    }
                }
            }
        }
        return view;
    }

	/**
	 * Builds at most four shortcut entries from the response. An item is kept only when its code
	 * is one of eleven known codes, and it stores just its icon as poster and the code. Unknown or
	 * null codes are skipped, and the original order of the kept items is preserved.
	 */
	public static PopularShortCutViewBean PopularShortCutBean2PopularShortCutViewBean(PopularShortCutBean bean){
        PopularShortCutViewBean view = new PopularShortCutViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                PopularShortCutBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<PopularShortCutViewBean.PopularShortCutAppViewBean> appViewBeans = new ArrayList<>();
                        List<PopularShortCutBean.DataBean.ListBean> list = data.getList();
                        if (null != list && list.size() > 0){
                            for (PopularShortCutBean.DataBean.ListBean appBean : list) {
								String code = appBean.getCode();
								// The constant is the receiver of each equals call, so a null code
								// simply fails every comparison and the item is skipped without an
								// exception.
								if ("preregistration".equals(code) ||
										"recharge".equals(code) ||
										"popular".equals(code) ||
										"fresh".equals(code) ||
										"download".equals(code) ||
										"application".equals(code) ||
										"gift".equals(code) ||
										"cross".equals(code) ||
										"recommend".equals(code) ||
										"hot".equals(code) ||
										"activity".equals(code)) {
									PopularShortCutViewBean.PopularShortCutAppViewBean appViewBean = new PopularShortCutViewBean.PopularShortCutAppViewBean();
									appViewBean.setPoster(appBean.getIcon());
									appViewBean.setShortCutCode(code);
									appViewBeans.add(appViewBean);
								}
								// The cap is checked after every item, kept or skipped. For
								// example, with codes hot, other, gift, cross, fresh, popular, the
								// list reaches four at fresh and the loop stops before popular.
								if (appViewBeans.size() >= 4) {
									break;
								}
                            }
                        }
                        // Attached after the loop, holding between zero and four entries.
                        view.setPopularShortCutAppViewBeans(appViewBeans);
                    }catch (Exception e){
                    }
                }
            }
        }
        return view;
    }

	/**
	 * Converts the video section. Each entry takes its poster from the image URL and its video URL
	 * from the content URL, and keeps icon, title, impression URL, package name and the click URL
	 * as the URL to open.
	 */
	public static PopularVideoViewBean PopularVideoBean2PopularVideoViewBean(PopularVideoBean bean){
        PopularVideoViewBean view = new PopularVideoViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                PopularVideoBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<PopularVideoViewBean.PopularVideoAppViewBean> appViewBeans = new ArrayList<>();
                        List<PopularVideoBean.DataBean.ListBean> list = data.getList();
                        if (null != list && list.size() > 0){
                            for (PopularVideoBean.DataBean.ListBean appBean : list) {
								PopularVideoViewBean.PopularVideoAppViewBean appViewBean = new PopularVideoViewBean.PopularVideoAppViewBean();
                                appViewBean.setPoster(appBean.getImgUrl());
                                appViewBean.setLogo(appBean.getIcon());
								appViewBean.setName(appBean.getTitle());
								appViewBean.setImpressionUrl(appBean.getImpressionUrl());
								appViewBean.setTurnGameUrl(appBean.getClickUrl());
								appViewBean.setVideoUrl(appBean.getContentUrl());
								appViewBean.setPackageName(appBean.getPackageName());
								appViewBeans.add(appViewBean);
                            }
                        }
                        // Set only when every entry converts; errors are swallowed silently.
                        view.setPopularVideoAppViewBeans(appViewBeans);
                    }catch (Exception e){
                    }
                }
            }
        }
        return view;
    }

	/**
	 * Converts app install info. Each game keeps id, apk type id as channel id, package name,
	 * title, icon, score, introduction, version code and download URL, so later install or update
	 * logic can compare version codes by package.
	 */
	public static AppsInfoViewBean AppsInfoBean2AppsInfoViewBean(AppsInfoBean bean) {
        AppsInfoViewBean view = new AppsInfoViewBean();
        if (null != bean) {
            if (bean.getCode() == 0) {
                AppsInfoBean.DataBean data = bean.getData();
                if (null != data) {
                    try {
                        List<AppsInfoBean.DataBean.ListBean> list = data.getList();
                        List<AppsInfoViewBean.AppInfoViewBean> appInfoBeans = new ArrayList<>();
                        // A null or empty list yields an empty list on the view.
                        if (null != list && list.size() > 0) {
                            for (AppsInfoBean.DataBean.ListBean gameBean : list) {
								AppsInfoViewBean.AppInfoViewBean gameViewBean = new AppsInfoViewBean.AppInfoViewBean();
                                gameViewBean.setGameId(gameBean.getId());
                                gameViewBean.setChannelId(gameBean.getApkTypeId());
                                gameViewBean.setPackageName(gameBean.getPackageName());
                                gameViewBean.setName(gameBean.getTitle());
                                gameViewBean.setLogo(gameBean.getIcon());
                                gameViewBean.setScore(gameBean.getScore());
                                gameViewBean.setGameIntroduction(gameBean.getIntroduction());
                                gameViewBean.setVersionCode(gameBean.getVersionCode());
								gameViewBean.setDownloadUrl(gameBean.getDownloadUrl());
								appInfoBeans.add(gameViewBean);
                            }
                        }
                        // Attached after the loop; an exception prints its trace and the view has
                        // no apps.
                        view.setAppInfoViewBeanList(appInfoBeans);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }

    /**
     * Reuses the category list view for the hot offer response, so its items can be shown with the
     * same list item type. The fields and game-type routing match the category converter, and this
     * one also keeps the apk type code.
     */
    public static CategoryListViewBean HotOfferListBean2CategoryListViewBean(HotOfferListBean bean) {
        CategoryListViewBean view = new CategoryListViewBean();
        if (null != bean) {
            if (bean.getCode() == 0) {
                HotOfferListBean.DataBean data = bean.getData();
                if (null != data) {
                    try {
                        List<HotOfferListBean.DataBean.ListBean> list = data.getList();
                        List<CategoryListViewBean.CategoryGameViewBean> categoryGameViewBeans = new ArrayList<>();
                        if (null != list && list.size() > 0) {
                            for (HotOfferListBean.DataBean.ListBean listBean : list) {
								CategoryListViewBean.CategoryGameViewBean appViewBean = new CategoryListViewBean.CategoryGameViewBean();
                                appViewBean.setGameId(listBean.getId());
                                appViewBean.setName(listBean.getTitle());
                                appViewBean.setLogo(listBean.getIcon());
                                appViewBean.setCategoryCode(listBean.getCategoryCode());
                                appViewBean.setDescribe(listBean.getDescription());
                                appViewBean.setScore(listBean.getScore());
                                appViewBean.setGameType(listBean.getGameType());
                                appViewBean.setImpressionUrl(listBean.getImpressionUrl());
								appViewBean.setApkTypeCode(listBean.getApkTypeCode());
								// Same routing as the category converter: 1 becomes a download
								// URL, 2 or 3 a URL to open, and any other type keeps neither.
								switch (listBean.getGameType()) {
									case 1:
										appViewBean.setDownloadUrl(listBean.getClickUrl());
										break;
									case 2:
									case 3:
										appViewBean.setTurnGameUrl(listBean.getClickUrl());
										break;
								}
                                appViewBean.setPackageName(listBean.getPackageName());
                                categoryGameViewBeans.add(appViewBean);
                            }
                        }
                        // Set after the loop, and also when the list is empty, giving an empty
                        // list.
                        view.setCategoryGameViewBeans(categoryGameViewBeans);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }

    /**
     * Maps recharge offers into the category list view with the same fields and game-type routing
     * as the category converter, but without the apk type code.
     */
    public static CategoryListViewBean RechargeOfferBean2CategoryListViewBean(RechargeOfferBean bean) {
        CategoryListViewBean view = new CategoryListViewBean();
        if (null != bean) {
            if (bean.getCode() == 0) {
                RechargeOfferBean.DataBean data = bean.getData();
                if (null != data) {
                    try {
                        List<RechargeOfferBean.DataBean.ListBean> list = data.getList();
                        List<CategoryListViewBean.CategoryGameViewBean> categoryGameViewBeans = new ArrayList<>();
                        if (null != list && list.size() > 0) {
                            for (RechargeOfferBean.DataBean.ListBean appBean : list) {
                                CategoryListViewBean.CategoryGameViewBean appViewBean = new CategoryListViewBean.CategoryGameViewBean();
                                appViewBean.setGameId(appBean.getId());
                                appViewBean.setName(appBean.getTitle());
                                appViewBean.setLogo(appBean.getIcon());
                                appViewBean.setCategoryCode(appBean.getCategoryCode());
                                appViewBean.setDescribe(appBean.getDescription());
                                appViewBean.setScore(appBean.getScore());
                                appViewBean.setGameType(appBean.getGameType());
                                appViewBean.setImpressionUrl(appBean.getImpressionUrl());
								// 1 becomes a download URL, 2 or 3 a URL to open, and other types
								// drop the click URL.
								switch (appBean.getGameType()) {
									case 1:
										appViewBean.setDownloadUrl(appBean.getClickUrl());
										break;
									case 2:
									case 3:
										appViewBean.setTurnGameUrl(appBean.getClickUrl());
										break;
								}
								appViewBean.setPackageName(appBean.getPackageName());
								categoryGameViewBeans.add(appViewBean);
                            }
							// Here the list is attached inside the non-empty branch, so a null or
							// empty response list leaves the view's list setter uncalled instead
							// of setting an empty list.
							view.setCategoryGameViewBeans(categoryGameViewBeans);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }

    /**
     * Maps cross offers into the category list view, keeping the apk type code and applying the
     * same game-type routing of the click URL as the hot offer converter.
     */
    public static CategoryListViewBean CrossOfferBean2CategoryListViewBean(CrossOfferBean bean) {
        CategoryListViewBean view = new CategoryListViewBean();
        if (null != bean) {
            if (bean.getCode() == 0) {
                CrossOfferBean.DataBean data = bean.getData();
                if (null != data) {
                    try {
                        List<CrossOfferBean.DataBean.ListBean> list = data.getList();
                        List<CategoryListViewBean.CategoryGameViewBean> categoryGameViewBeans = new ArrayList<>();
                        if (null != list && list.size() > 0) {
                            for (CrossOfferBean.DataBean.ListBean dataListBean : list) {
                                CategoryListViewBean.CategoryGameViewBean categoryGameViewBean = new CategoryListViewBean.CategoryGameViewBean();
                                categoryGameViewBean.setGameId(dataListBean.getId());
								categoryGameViewBean.setName(dataListBean.getTitle());
								categoryGameViewBean.setLogo(dataListBean.getIcon());
								categoryGameViewBean.setCategoryCode(dataListBean.getCategoryCode());
								categoryGameViewBean.setDescribe(dataListBean.getDescription());
								categoryGameViewBean.setScore(dataListBean.getScore());
								categoryGameViewBean.setGameType(dataListBean.getGameType());
								categoryGameViewBean.setImpressionUrl(dataListBean.getImpressionUrl());
								categoryGameViewBean.setApkTypeCode(dataListBean.getApkTypeCode());
								// Game type 1 stores a download URL, 2 or 3 a URL to open, and any
								// other type stores neither.
								switch (dataListBean.getGameType()) {
									case 1:
										categoryGameViewBean.setDownloadUrl(dataListBean.getClickUrl());
										break;
									case 2:
									case 3:
										categoryGameViewBean.setTurnGameUrl(dataListBean.getClickUrl());
										break;
								}
								categoryGameViewBean.setPackageName(dataListBean.getPackageName());
								categoryGameViewBeans.add(categoryGameViewBean);
                            }
                        }
                        // Set after the loop, and set to an empty list when the response has no
                        // offers.
                        view.setCategoryGameViewBeans(categoryGameViewBeans);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }

	/**
	 * Splits one category response into two lists, game categories and app categories, both
	 * converted into the same content type with code, id and icon.
	 */
	public static CategoryViewBean CategoryBean2CategoryViewBean(CategoryBean bean) {
		CategoryViewBean view = new CategoryViewBean();
		if (null != bean) {
			if (bean.getCode() == 0) {
				CategoryBean.DataBean data = bean.getData();
				if (null != data) {
					try {
						List<CategoryBean.DataBean.GameListBean> gameList = data.getGameList();
						List<CategoryBean.DataBean.ApplicationListBean> applicationList = data.getApplicationList();
						List<CategoryViewBean.CategoryContentViewBean> gameViewBean = new ArrayList<>();
						// A null or empty game list still gives the view an empty game list.
						if (null != gameList && gameList.size() > 0) {
							for (CategoryBean.DataBean.GameListBean gameBean : gameList) {
								CategoryViewBean.CategoryContentViewBean contentViewBean = new CategoryViewBean.CategoryContentViewBean();
								contentViewBean.setCategoryCode(gameBean.getCode());
								contentViewBean.setCategoryId(gameBean.getId());
								contentViewBean.setLogo(gameBean.getIcon());
								gameViewBean.add(contentViewBean);
							}
						}
						// Game categories are attached before the application loop runs, so a
						// failure in that loop keeps the games but leaves the application list
						// unset.
						view.setGameViewBean(gameViewBean);
						List<CategoryViewBean.CategoryContentViewBean> appViewBean = new ArrayList<>();
						if (null != applicationList && applicationList.size() > 0) {
							for (CategoryBean.DataBean.ApplicationListBean appBean : applicationList) {
								CategoryViewBean.CategoryContentViewBean contentViewBean = new CategoryViewBean.CategoryContentViewBean();
								contentViewBean.setCategoryCode(appBean.getCode());
								contentViewBean.setCategoryId(appBean.getId());
								contentViewBean.setLogo(appBean.getIcon());
								appViewBean.add(contentViewBean);
							}
						}
						// Reached only when both loops succeed.
						view.setAppViewBean(appViewBean);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return view;
	}

	/**
	 * Converts a ranking list. Each game keeps id, package name, title, icon, category code,
	 * introduction as recommend info, score, game type and impression URL, and its apk type code
	 * is stored as the label code. Channel data and the click URL are filled according to the game
	 * type.
	 */
	public static RankingViewBean RankingBean2RankingViewBean(RankingBean bean){
        RankingViewBean view = new RankingViewBean();
        if (null != bean ){
            if (bean.getCode() == 0){
                RankingBean.DataBean data = bean.getData();
                if (null != data){
                    try {
                        List<RankingBean.DataBean.ListBean> list = data.getList();
                        List<RankingViewBean.RankingAppViewBean> appViewBeans = new ArrayList<>();
                        if (null != list && list.size() > 0){
                            for (RankingBean.DataBean.ListBean appBean : list) {
								RankingViewBean.RankingAppViewBean appViewBean = new RankingViewBean.RankingAppViewBean();
								appViewBean.setGameId(appBean.getId());
								appViewBean.setPackageName(appBean.getPackageName());
								appViewBean.setName(appBean.getTitle());
								appViewBean.setLogo(appBean.getIcon());
								appViewBean.setCategoryCode(appBean.getCategoryCode());
								appViewBean.setRecommendInfo(appBean.getIntroduction());
								appViewBean.setScore(appBean.getScore());
								appViewBean.setGameType(appBean.getGameType());
								appViewBean.setImpressionUrl(appBean.getImpressionUrl());
								// The apk type code, not a separate label field, becomes the label
								// code.
								appViewBean.setLabelCode(appBean.getApkTypeCode());
								// Types 1, 2 and 3 all copy the channel id and channel logo. Type
								// 1 then stores the click URL as a download URL, while 2 and 3
								// store it as the URL to open. Any other type leaves the channel
								// fields and both URL slots unset.
								switch (appBean.getGameType()) {
									case 1:
										appViewBean.setChannelId(appBean.getApkTypeId());
										appViewBean.setChannelLogo(appBean.getApkTypeIcon());
										appViewBean.setDownloadUrl(appBean.getClickUrl());
										break;
									case 2:
									case 3:
										appViewBean.setChannelId(appBean.getApkTypeId());
										appViewBean.setChannelLogo(appBean.getApkTypeIcon());
										appViewBean.setTurnGameUrl(appBean.getClickUrl());
										break;
								}
								appViewBeans.add(appViewBean);
                            }
                        }
                        // Attached after the loop; an exception prints its trace and the view is
                        // returned without rankings.
                        view.setRankingAppViewBeans(appViewBeans);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }

}
