/*
 * Shows one of three lists, subscriptions, activities or gifts, chosen by listType, followed by a
 * footer row that shows a spinning icon or a finished message according to loadState. getItemCount
 * adds one row for the footer to the size of the active list. getItemViewType gives the last
 * position the footer's TabType position and every other position listType's, and
 * onCreateViewHolder maps that value back through TabType.values() to choose a layout.
 * onBindViewHolder fills each row, attaches click listeners that receive this adapter, and reports
 * an impression once per position by recording it in shownPositions. Callers set the list fields
 * and call setLoadState; only state 2 refreshes the list from here.
 */
package app.ui.adapter;

import base.util.Analytics;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ActivityListViewBean;
import com.telvovex.appcenter.ui.entities.GiftOfferViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.SubscribeViewBean;
import com.telvovex.appcenter.ui.views.DownloadButton;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import app.common.InstallState;
import app.fragment.TabHostFragment;
import app.listener.ImpressionListener;
import app.promo.sync.ImpressionReporter;

/**
 * Description：活动、礼包适配器
 */
public class HomeListAdapter extends RecyclerView.Adapter {

    //页面所在的位置
    public TabHostFragment.TabType listType;

    /**
     * Used for image loading, inflation and string lookup, and read by the click listeners through
     * this adapter.
     */
    public Context context;

    /**
     * Receives the item view and an ImpressionViewBean the first time each position is bound; on
     * the subscription tab only when listType is SUBSCRIBE.
     */
    public ImpressionListener impressionTracker;

    //记录已经被加载的位置
    public List<Integer> shownPositions = new ArrayList<>();

    //预约列表数据
    public List<SubscribeViewBean> subscribeList;
    //礼包列表数据
    public List<GiftOfferViewBean.GiftOfferAppViewBean> giftList;
    //活动列表数据
    public List<ActivityListViewBean.ActivityListAppViewBean> activityList;

    //加载更多全局动画
    public RotateAnimation loadingAnimation;
    /**
     * 加载更多状态：
     * 2，加载完成
     * 其他，正在加载
     */
    public int loadState = 3;

    /**
     * @param context
     * @param listType 表明该列表所在位置：预约、活动或礼包tab页面的列表
     */
    public HomeListAdapter(Context context, TabHostFragment.TabType listType,
                                  ImpressionListener impressionTracker) {
        this.context = context;
        this.listType = listType;
        this.impressionTracker = impressionTracker;
    }

    /**
     * base view holder
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * view holder for subscription
     */
    public class SubscribeViewHolder extends BaseViewHolder {
        /**
         * icon receives the logo and poster the poster image, both loaded with placeholder and
         * error drawables.
         */
        public final RoundImageView icon;
        public final RoundImageView poster;
        public final TextView describeView;
        public final TextView timeView;
        public final TextView nameView;
        public final DownloadButton button;

        public SubscribeViewHolder(View itemView) {
            super(itemView);
            icon = (RoundImageView) itemView.findViewById(R.id.icon);
            poster = (RoundImageView) itemView.findViewById(R.id.poster);
            describeView = (TextView) itemView.findViewById(R.id.subtitle);
            timeView = (TextView) itemView.findViewById(R.id.date);
            nameView = (TextView) itemView.findViewById(R.id.title);
            button = (DownloadButton) itemView.findViewById(R.id.activity_button);
        }
    }

    /**
     * view holder for activity
     */
    public class ActivityViewHolder extends BaseViewHolder {

        public final RoundImageView icon;
        public final TextView descriptionView;
        public final TextView dateView;
        public final TextView titleView;
        public final DownloadButton button;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            // The field named icon is bound to the poster view, and onBindViewHolder loads the
            // activity image into it.
            icon = (RoundImageView) itemView.findViewById(R.id.poster);
            descriptionView = (TextView) itemView.findViewById(R.id.subtitle);
            dateView = itemView.findViewById(R.id.date);
            titleView = (TextView) itemView.findViewById(R.id.title);
            button = (DownloadButton) itemView.findViewById(R.id.activity_button);

        }
    }

    /**
     * view holder for gift
     */
    public class GiftViewHolder extends BaseViewHolder {

        public final RoundImageView icon;
        /**
         * image is bound to the poster view; icon holds the small app icon.
         */
        public final RoundImageView image;
        public final TextView descriptionView;
        public final TextView dateView;
        public final TextView titleView;
        public final DownloadButton button;
        public final TextView percentView;

        public GiftViewHolder(View itemView) {
            super(itemView);
            icon = (RoundImageView) itemView.findViewById(R.id.icon);
            image = (RoundImageView) itemView.findViewById(R.id.poster);
            descriptionView = (TextView) itemView.findViewById(R.id.subtitle);
            dateView = (TextView) itemView.findViewById(R.id.date);
            titleView = (TextView) itemView.findViewById(R.id.title);
            button = (DownloadButton) itemView.findViewById(R.id.activity_button);
            percentView = (TextView) itemView.findViewById(R.id.bar_percent);

        }
    }

    /**
     * view holder for loading more
     */
    public class LoadingViewHolder extends BaseViewHolder {

        public final ImageView loadingIcon;
        public final TextView title;

        /**
         * The dividers are made visible only in the finished branch of the footer bind.
         */
        public final View divider1;
        public final View divider2;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            loadingIcon = itemView.findViewById(R.id.imageview_loading);
            title = itemView.findViewById(R.id.text_error);
            divider1 = itemView.findViewById(R.id.home_divider_1);
            divider2 = itemView.findViewById(R.id.home_divider_2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Every holder from onCreateViewHolder extends BaseViewHolder, so this cast holds for each
        // row type.
        BaseViewHolder baseVH = (BaseViewHolder) holder;
        if (baseVH instanceof ActivityViewHolder) {
            ActivityViewHolder viewHolder = (ActivityViewHolder) baseVH;
            // A null list gives getItemCount zero, so this guard returns quietly instead of
            // indexing into null.
            if (activityList == null) return;
            // i is below the list size here, because the last position is always the footer and
            // gets a LoadingViewHolder instead.
            ActivityListViewBean.ActivityListAppViewBean item = activityList.get(i);
            //图片列表
            Glide.with(context).load(item.getImage()).placeholder(R.mipmap.app_icon_round_loading).error(R.mipmap.app_icon_round_error).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.icon);

            viewHolder.titleView.setText(item.getTitle());
            // The date line is the activity_date resource text followed by start and end formatted
            // as year/month/day and joined with "~".
            String activityName = context.getResources().getString(R.string.activity_date);
            String startTime = TimeUtils.millis2String(item.getStartTime(), "yyyy/MM/dd");
            String endTime = TimeUtils.millis2String(item.getEndTime(), "yyyy/MM/dd");
            activityName += startTime + "~" + endTime;
            viewHolder.dateView.setText(activityName);
            viewHolder.descriptionView.setText(item.getDescription());

            // Status 1, 2 and 3 map to the before, open and over button states; any other status
            // leaves the state a recycled holder had.
            switch (item.getStatus()) {
                case 1:
                    viewHolder.button.setButtonState(InstallState.PARTICIPATE_ACTIVITY_ADVANCE);
                    break;
                case 2:
                    viewHolder.button.setButtonState(InstallState.PARTICIPATE_ACTIVITY);
                    break;
                case 3:
                    viewHolder.button.setButtonState(InstallState.PARTICIPATE_ACTIVITY_OVER);
                    break;
            }

            // Flag 1 shows the button and 0 hides it; any other value keeps the previous
            // visibility.
            switch (item.getIsDisplayButton()) {
                case 1:
                    viewHolder.button.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    viewHolder.button.setVisibility(View.GONE);
                    break;
            }

            //为holder设置点击监听取
            viewHolder.itemView.setOnClickListener(new ActivityClickListener(this, i, item));

            //为参加活动的子项加监听事件
            viewHolder.button.setStateOnClickListener(new ActivityItemHandler(this, i, item));

            //记录已经显示的位置
            if (shownPositions.contains(i)) return;
            // Positions, not items, are recorded, so scrolling back over a row sends no second
            // impression, and a position already recorded sends none after the list data changes.
            shownPositions.add(i);

            // Rows bound after the position is recorded return before this call, so it runs once
            // per position.
            impressionTracker.onImpression(holder.itemView, new ImpressionViewBean("page_activity", "pos_application", "position_" + i));

        } else if (baseVH instanceof GiftViewHolder) {
            GiftViewHolder viewHolder = (GiftViewHolder) baseVH;
            if (giftList == null) return;
            GiftOfferViewBean.GiftOfferAppViewBean item = giftList.get(i);
            //图片列表
            Glide.with(context).load(item.getImage()).placeholder(R.mipmap.app_icon_round_loading).error(R.mipmap.app_icon_round_error).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.image);
            Glide.with(context).load(item.getIcon()).placeholder(R.mipmap.app_icon_round_error).error(R.mipmap.app_icon_round_loading).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.icon);
            viewHolder.titleView.setText(item.getTitle());

            // Read once here and used for the status-2 decision below.
            int remainingNumberPercentage = item.getSurplusTimesPercent();
            String activityName = context.getResources().getString(R.string.activity_date);
            String startTime = TimeUtils.millis2String(item.getStartTime(), "yyyy/MM/dd");
            String endTime = TimeUtils.millis2String(item.getEndTime(), "yyyy/MM/dd");
            activityName += startTime + "~" + endTime;
            viewHolder.dateView.setText(activityName);
            viewHolder.descriptionView.setText(item.getDescription());
            //剩余百分比
            viewHolder.percentView.setText(item.getSurplusTimesPercent() + "%");

            // Example: status 2 with 0 percent left gives RECEIVE_GIFT_EMPTY, and status 2 with 40
            // percent gives RECEIVE_GIFT; other status values keep the previous state.
            switch (item.getStatus()) {
                case 1:
                    viewHolder.button.setButtonState(InstallState.RECEIVE_GIFT_ADVENCE);
                    break;
                case 2: {
                    //剩余百分比为0
                    if (remainingNumberPercentage == 0) {
                        viewHolder.button.setButtonState(InstallState.RECEIVE_GIFT_EMPTY);
                    } else {
                        viewHolder.button.setButtonState(InstallState.RECEIVE_GIFT);
                    }
                }
                break;
                case 3:
                    viewHolder.button.setButtonState(InstallState.RECEIVE_GIFT_OVER);
                    break;
            }

            //为holder设置点击监听
            viewHolder.itemView.setOnClickListener(new GiftOfferClickListener(this, i, item));

            // The row tap and the button tap get separate listeners, both carrying this adapter,
            // the position and the item.
            viewHolder.button.setStateOnClickListener(new GiftReceiveAction(this, i, item));

            if (shownPositions.contains(i)) return;
            shownPositions.add(i);

            impressionTracker.onImpression(holder.itemView, new ImpressionViewBean("page_gift", "pos_application", "position_" + i));

        } else if (baseVH instanceof SubscribeViewHolder) {
            if (subscribeList == null) return;

            SubscribeViewBean item = subscribeList.get(i);

            // openType and url are shared by the row listener and the button action below.
            int openType = item.getOpenType();
            String url = item.getSubscribeUrl();

            SubscribeViewHolder viewHolder = (SubscribeViewHolder) baseVH;
            //海报图
            Glide.with(context).load(item.getPoster()).placeholder(R.mipmap.app_icon_round_loading).error(R.mipmap.app_icon_round_error).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.poster);
            //图标
            Glide.with(context).load(item.getLogo()).placeholder(R.mipmap.app_icon_round_error).error(R.mipmap.app_icon_round_loading).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.icon);

            viewHolder.nameView.setText(item.getName());
            // The validity text is the novelty resource string followed directly by the item's
            // valid time.
            String sb = context.getString(R.string.novelty) +
                    item.getValidTime();
            viewHolder.timeView.setText(sb);
            viewHolder.describeView.setText(item.getDescribe());

            // State 1, 2 and 3 map to the before, open and over subscription states; other values
            // keep the previous state.
            switch (item.getState()) {
                case 1:
                    viewHolder.button.setButtonState(InstallState.SUBSCRIBE_ADVANCE);
                    break;
                case 2:
                    viewHolder.button.setButtonState(InstallState.SUBSCRIBE);
                    break;
                case 3:
                    viewHolder.button.setButtonState(InstallState.SUBSCRIBE_OVER);
                    break;
            }

            //为holder设置点击监听
            viewHolder.itemView.setOnClickListener(new PreregisterClickListener(this, i, openType, url));

            viewHolder.button.setStateOnClickListener(new LaunchAction(this, openType, url));

            //记录已经显示的位置
            if (shownPositions.contains(i)) return;
            shownPositions.add(i);

            // The tracker impression is sent only on the subscription tab, while the item's own
            // impression URL below is reported on any tab, once per position.
            if (listType == TabHostFragment.TabType.SUBSCRIBE) {
                impressionTracker.onImpression(holder.itemView, new ImpressionViewBean("page_pregister", "pos_application", "position_" + i));
            }

            String impressionUrl = item.getImpressionUrl();
            // The URL is skipped when Analytics.isEmpty reports it empty.
            if (!Analytics.isEmpty(impressionUrl)) {
                ImpressionReporter.getInstance().reportImpression(impressionUrl);
            }
        } else if (baseVH instanceof LoadingViewHolder) {
            LoadingViewHolder viewHolder = (LoadingViewHolder) baseVH;

            // Clearing first stops a recycled footer from spinning when it is rebound in the
            // finished state.
            viewHolder.loadingIcon.clearAnimation();

            // In state 2 the icon is made INVISIBLE rather than GONE, so it keeps its space while
            // the finished text shows.
            if (loadState == 2) {
                viewHolder.loadingIcon.setVisibility(View.INVISIBLE);
                viewHolder.title.setVisibility(View.VISIBLE);

                viewHolder.divider1.setVisibility(View.VISIBLE);
                viewHolder.divider2.setVisibility(View.VISIBLE);

            } else {
                viewHolder.loadingIcon.setVisibility(View.VISIBLE);
                viewHolder.title.setVisibility(View.INVISIBLE);

                //初始化动画
                if (loadingAnimation == null) {
                    // Built once and shared by every footer bind: one full turn about the view's
                    // centre every 1.5 seconds, at constant speed, repeating without end.
                    loadingAnimation = new RotateAnimation(0f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    loadingAnimation.setDuration(1500l);
                    loadingAnimation.setInterpolator(new LinearInterpolator());
                    loadingAnimation.setRepeatCount(Animation.INFINITE);
                }

                viewHolder.loadingIcon.startAnimation(loadingAnimation);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: ten gifts give 11 rows, with positions 0 to 9 as gifts and 10 as the footer. A
        // null list gives 0, so the footer is hidden too, and any other listType value also gives
        // 0.
        switch (listType) {
            case SUBSCRIBE:
                if (subscribeList == null) return 0;
                return subscribeList.size() + 1;
            case ACTIVITY:
                if (activityList == null) return 0;
                return activityList.size() + 1;
            case GIFT:
                if (giftList == null) return 0;
                return giftList.size() + 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        RecyclerView.ViewHolder holder = null;

        View rootView;

        // The view type is a TabType's position field, so this lookup picks the same constant only
        // when that field equals the constant's index in values(); a constant matching no case
        // leaves holder null.
        switch (TabHostFragment.TabType.values()[i]) {
            case SUBSCRIBE:
                rootView = LayoutInflater.from(context).inflate(R.layout.item_subscription, viewGroup, false);
                holder = new SubscribeViewHolder(rootView);
                break;
            case ACTIVITY:
                rootView = LayoutInflater.from(context).inflate(R.layout.item_activity, viewGroup, false);
                holder = new ActivityViewHolder(rootView);
                break;
            case GIFT:
                rootView = LayoutInflater.from(context).inflate(R.layout.item_gift, viewGroup, false);
                holder = new GiftViewHolder(rootView);
                break;
            case FOOT_VIEW:
                rootView = LayoutInflater.from(context).inflate(R.layout.item_footerview, viewGroup, false);
                holder = new LoadingViewHolder(rootView);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // With ten gifts the count is 11, so position 10 returns FOOT_VIEW's position and
        // positions 0 to 9 return GIFT's.
        return ((position == getItemCount() - 1) ? TabHostFragment.TabType.FOOT_VIEW : listType).position;
    }

    /**
     * Any state other than 2 is only stored here; it shows the next time the footer is bound.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        if (loadState == 2) {
            // notify observers that the list data changed
            notifyDataSetChanged();
        }
    }
}
