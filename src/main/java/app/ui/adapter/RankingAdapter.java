/*
 * Shows one ranking tab as a list of apps followed by a single foot row that shows either a
 * spinning loading icon or a loading message. getItemViewType turns each position into a TabType
 * value, and onCreateViewHolder picks the app or foot layout from it. onBindViewHolder fills each
 * app row, hooks it to the shared DownloadManager through a per-holder download listener, and
 * reports each position's impression once. Pages arrive through appendApps, clear empties the list
 * and setState switches the foot row; each of these calls notifyDataSetChanged, so every row is
 * rebound.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.RankingViewBean;
import com.telvovex.appcenter.ui.views.DownloadButton;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.InstallState;
import app.data.model.DownloadInfo;
import app.download.listener.AttachedRowListener;
import app.download.listener.DownloadListener;
import app.download.manager.DownloadManager;
import app.fragment.HomeTabFragment.TabType;
import app.listener.ImpressionListener;
import app.promo.sync.ImpressionReporter;
import app.resource.ResourceRegistry;
import base.util.Analytics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class RankingAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * Set at construction. Its ordinal selects the page name for impressions, and its value is the
     * view type of every app row.
     */
    public TabType type;
    /**
     * Null until the first appendApps. A null list gives no rows at all, while an empty list still
     * gives the foot row.
     */
    public List<RankingViewBean.RankingAppViewBean> apps;
    /**
     * Read only by the foot row: 2 shows the loading text, and any other value spins the loading
     * icon.
     */
    public int state = 3;
    /**
     * Positions already reported as impressions. clear() does not empty this list, so a position
     * reported before a clear is not reported again after it.
     */
    public List<Integer> impressedPositions = new ArrayList<>();
    public ImpressionListener impressionTracker;
    public final DownloadManager downloadManager;
    /**
     * The same map object the DownloadManager holds, looked up by package name at bind time, so
     * each bind sees the manager's current entries.
     */
    public final HashMap<String, DownloadInfo> downloadTasks;
    /**
     * Country code of the resources locale, read once at construction. KR and JP switch store rows
     * from price text to detail text.
     */
    public final String country;

    /**
     * One animation shared by every foot holder, built lazily on first use.
     */
    public RotateAnimation rotateAnimation;

    public RankingAdapter(Context context, TabType type, ImpressionListener impressionTracker) {
        this.context = context;
        this.type = type;
        this.impressionTracker = impressionTracker;
        country = context.getResources().getConfiguration().locale.getCountry();
        downloadManager = DownloadManager.getInstance();
        downloadTasks = downloadManager.downloadInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup v, int viewType) {
        RankingViewHolder vh = null;
        View view;
        // TabType.values()[viewType].ordinal() equals viewType, so this switches on the view type
        // itself and throws for a number outside the enum's range. Types 0 to 3 use the same app
        // row layout, 4 uses the list foot layout, and any other number returns null.
        switch (TabType.values()[viewType].ordinal()) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_ranking_app, v, false);
                vh = new RankingAppViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_ranking_app, v, false);
                vh = new RankingAppViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_ranking_app, v, false);
                vh = new RankingAppViewHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_ranking_app, v, false);
                vh = new RankingAppViewHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.item_list_foot, v, false);
                vh = new LoadingViewHolder(view);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RankingViewHolder holder = (RankingViewHolder) viewHolder;
        // Foot rows reach here too. apps.get is only called inside the app-row branch, so the foot
        // position, one past the list end, is never indexed.
        if (apps != null) {
            if (holder instanceof RankingAppViewHolder) {
                RankingViewBean.RankingAppViewBean app = apps.get(position);
                RankingAppViewHolder rankingAppViewHolder = (RankingAppViewHolder) holder;
                // Before the holder is reused, its old listener is removed from the manager and
                // its info and holder are cleared. A callback already under way then finds holder
                // null and leaves this row alone.
                if (rankingAppViewHolder.getDownloadListener(rankingAppViewHolder) != null) {
                    DownloadManager.getInstance().removeListener(rankingAppViewHolder.getDownloadListener(rankingAppViewHolder));
                }
                if (rankingAppViewHolder.downloadListener != null) {
                    rankingAppViewHolder.downloadListener.downloadInfo = null;
                    rankingAppViewHolder.downloadListener.holder = null;
                }
                rankingAppViewHolder.downloadListener = null;
                DownloadInfo tempInfo = downloadTasks.get(app.getPackageName());
                String packageName = app.getPackageName();
                // A snapshot of the row's app, built fresh on every bind; gameId and channelId are
                // narrowed to int by cast.
                DownloadInfo finalDownloadInfo = new DownloadInfo();
                finalDownloadInfo.gameId = (int) app.getGameId();
                finalDownloadInfo.name = app.getName();
                finalDownloadInfo.packageName = app.getPackageName();
                finalDownloadInfo.logo = app.getLogo();
                finalDownloadInfo.channelId = (int) app.getChannelId();
                finalDownloadInfo.gameIntroduction = app.getRecommendInfo();
                finalDownloadInfo.downloadUrl = app.getDownloadUrl();
                ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(app.getLogo()).placeholder(R.mipmap.app_icon_loading)).error(R.mipmap.app_icon_error)).into(((RankingAppViewHolder) holder).icon);
                ((RankingAppViewHolder) holder).nameText.setText(app.getName());
                ((RankingAppViewHolder) holder).scoreText.setText(String.valueOf(app.getScore()));
                // Category and label texts come from ResourceRegistry by code. A blank category
                // hides the badge and text with INVISIBLE, which keeps their space in the layout.
                String category = ResourceRegistry.getInstance().getStringValue(context, app.getCategoryCode());
                String label = ResourceRegistry.getInstance().getStringValue(context, app.getLabelCode());
                // The rank shown below is position plus one, so the row at position 0 reads 1.
                int gameType = app.getGameType();
                ((RankingAppViewHolder) holder).categoryBadge.setVisibility(Analytics.isBlank(category) ? View.INVISIBLE : View.VISIBLE);
                ((RankingAppViewHolder) holder).getCategoryText(rankingAppViewHolder).setVisibility(Analytics.isBlank(category) ? View.INVISIBLE : View.VISIBLE);
                ((RankingAppViewHolder) holder).getCategoryText(rankingAppViewHolder).setText(category);
                ((RankingAppViewHolder) holder).descriptionText.setText(app.getRecommendInfo());
                ((RankingAppViewHolder) holder).rankText.setText(String.valueOf(position + 1));
                // gameType 1 rows get the label and the download button with live progress; types
                // 2 and 3 get the store tag and price or detail text. Any other value touches none
                // of these views, so a recycled holder keeps whatever its previous bind set.
                switch (gameType) {
                    case 1:
                        ((RankingAppViewHolder) holder).priceText.setVisibility(View.GONE);
                        ((RankingAppViewHolder) holder).tagIcon.setVisibility(View.GONE);
                        ((RankingAppViewHolder) holder).detailText.setVisibility(View.GONE);
                        // 0 is never a valid Android resource id, so it marks a label code with no
                        // icon. The label background set next must be a GradientDrawable, or the
                        // cast throws.
                        int labelIconId = ResourceRegistry.getInstance().getIconId(app.getLabelCode());
                        if (labelIconId != 0) {
                            ((RankingAppViewHolder) holder).labelIcon.setVisibility(View.VISIBLE);
                            ((RankingAppViewHolder) holder).labelIcon.setImageResource(labelIconId);
                        } else {
                            ((RankingAppViewHolder) holder).labelIcon.setVisibility(View.GONE);
                        }

                        ((GradientDrawable) (((RankingAppViewHolder) holder).labelText.getBackground())).setColor(context.getResources().getColor(ResourceRegistry.getInstance().getLabelBackgroundColorId(app.getLabelCode())));
                        ((RankingAppViewHolder) holder).labelText.setTextColor(context.getResources().getColor(ResourceRegistry.getInstance().getLabelTextColorId(app.getLabelCode())));
                        ((RankingAppViewHolder) holder).labelText.setVisibility(!Analytics.isBlank(label) ? View.VISIBLE : View.INVISIBLE);
                        ((RankingAppViewHolder) holder).labelText.setText(label);
                        ((RankingAppViewHolder) holder).downloadButton.setButtonState(InstallState.INSTALL);
                        // With no entry for this package the button shows install. Otherwise
                        // status is used as an InstallState ordinal, and progress is scaled to a
                        // percent.
                        if (tempInfo == null) {
                            ((RankingAppViewHolder) holder).downloadButton.setButtonState(InstallState.INSTALL);
                        } else {
                            ((RankingAppViewHolder) holder).downloadButton.setButtonState(InstallState.values()[tempInfo.status]);
                            // The division is done in float before scaling: progress 512 of size
                            // 2048 gives 0.25 times 100, so 25. A zero size makes the quotient
                            // infinite or NaN, which the int cast turns into Integer.MAX_VALUE or
                            // 0.
                            int progress = (int) ((float) tempInfo.progress / tempInfo.size * 100.0f);
                            ((RankingAppViewHolder) holder).downloadButton.setProgress(progress);
                        }

                        ((RankingAppViewHolder) holder).downloadListener = new RankingDownloadListener(finalDownloadInfo, (RankingAppViewHolder) holder);
                        // The listener is registered once per bind and removed on the next bind of
                        // this holder, as done above, or while the row is detached from the window.
                        DownloadManager.getInstance().addListener(((RankingAppViewHolder) holder).downloadListener);
                        break;
                    // Store rows register no download listener, so downloadListener stays null for
                    // them after this bind.
                    case 3:
                    case 2:
                        ((RankingAppViewHolder) holder).labelText.setVisibility(View.GONE);
                        ((RankingAppViewHolder) holder).labelIcon.setVisibility(View.GONE);
                        ((RankingAppViewHolder) holder).tagIcon.setVisibility(View.VISIBLE);
                        ((RankingAppViewHolder) holder).tagIcon.setImageResource(R.mipmap.ic_channel_google_play);
                        ((RankingAppViewHolder) holder).downloadButton.setButtonState(InstallState.INSTALL);
                        // Both countries hide the price and show the detail text; every other
                        // country shows the price.
                        if (country.equals("KR") ||
                                country.equals("JP")) {
                            ((RankingAppViewHolder) holder).priceText.setVisibility(View.GONE);
                            ((RankingAppViewHolder) holder).detailText.setVisibility(View.VISIBLE);
                        } else {
                            ((RankingAppViewHolder) holder).priceText.setVisibility(View.VISIBLE);
                            ((RankingAppViewHolder) holder).detailText.setVisibility(View.GONE);
                        }

                        break;
                }
                ((RankingAppViewHolder) holder).downloadButton.setStateOnClickListener(new RankingAppActions(this,
                        app,
                        position,
                        finalDownloadInfo,
                        packageName));
                ((RankingAppViewHolder) holder).itemView.setOnClickListener(new RankingItemClickListener(this,
                        app, position));

                // Each position is reported at most once for this adapter, on its first bind;
                // binding it again after scrolling back reports nothing.
                if (!impressedPositions.contains(position)) {
                    impressedPositions.add(position);
                    ImpressionViewBean impressionViewBean = null;
                    // Tab ordinals 0 to 3 each name their own ranking page. Any other ordinal
                    // builds no bean and calls no tracker, though the impression URL below is
                    // still reported.
                    switch (type.ordinal()) {
                        case 0:
                            impressionViewBean = new ImpressionViewBean("page_ranking_popularity", "pos_application", "position_" + position);

                            impressionTracker.onImpression(((RankingAppViewHolder) holder).itemView, impressionViewBean);
                            break;
                        case 1:
                            impressionViewBean = new ImpressionViewBean("page_ranking_new_game", "pos_application", "position_" + position);

                            impressionTracker.onImpression(((RankingAppViewHolder) holder).itemView, impressionViewBean);
                            break;
                        case 2:
                            impressionViewBean = new ImpressionViewBean("page_ranking_download", "pos_application", "position_" + position);

                            impressionTracker.onImpression(((RankingAppViewHolder) holder).itemView, impressionViewBean);
                            break;
                        case 3:
                            impressionViewBean = new ImpressionViewBean("page_ranking_app", "pos_application", "position_" + position);

                            impressionTracker.onImpression(((RankingAppViewHolder) holder).itemView, impressionViewBean);
                            break;
                    }
                    String impressionUrl = app.getImpressionUrl();
                    // An empty URL is skipped; otherwise it goes to ImpressionReporter once,
                    // together with the page impression above.
                    if (!Analytics.isEmpty(impressionUrl)) {
                        ImpressionReporter.getInstance().reportUrl(impressionUrl);
                    }
                }

            } else if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).loadingIcon.clearAnimation();
                // Any earlier animation is cleared first, so a recycled foot row stops spinning.
                // State 2 hides the icon and shows the text and both containers. Otherwise the
                // icon spins and the text is hidden, while the containers keep their last
                // visibility.
                if (state == 2) {
                    ((LoadingViewHolder) holder).loadingIcon.setVisibility(View.INVISIBLE);
                    ((LoadingViewHolder) holder).getLoadingText((LoadingViewHolder) holder).setVisibility(View.VISIBLE);
                    ((LoadingViewHolder) holder).contentView.setVisibility(View.VISIBLE);
                    ((LoadingViewHolder) holder).progressView.setVisibility(View.VISIBLE);
                } else {
                    ((LoadingViewHolder) holder).loadingIcon.setVisibility(View.VISIBLE);
                    ((LoadingViewHolder) holder).getLoadingText((LoadingViewHolder) holder).setVisibility(View.INVISIBLE);
                    if (rotateAnimation == null) {
                        // Makes one full turn about the icon's center every 1500 ms at constant
                        // speed, repeating until cleared.
                        rotateAnimation = new RotateAnimation(0.0f, 360.0f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setDuration(1500);
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        rotateAnimation.setRepeatCount(Animation.INFINITE);
                    }

                    ((LoadingViewHolder) holder).loadingIcon.startAnimation(rotateAnimation);
                }
            }

        }
    }

    public class RankingViewHolder extends RecyclerView.ViewHolder {
        public RankingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class RankingAppViewHolder extends RankingViewHolder {
        public final RoundImageView icon;
        public final TextView nameText;
        public final TextView scoreText;
        public final TextView categoryText;
        public final TextView descriptionText;
        public final DownloadButton downloadButton;
        public final TextView labelText;
        public final TextView priceText;
        public final TextView detailText;
        public final TextView rankText;
        public final TextView categoryBadge;
        public final ImageView tagIcon;
        public final ImageView labelIcon;
        /**
         * Listener for the row currently bound; it is replaced on every bind and stays null for
         * store rows.
         */
        public RankingDownloadListener downloadListener;


        public RankingAppViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.icon);
            nameText = v.findViewById(R.id.name_text);
            scoreText = v.findViewById(R.id.score_text);
            categoryText = v.findViewById(R.id.category_text);
            descriptionText = v.findViewById(R.id.description_text);
            downloadButton = v.findViewById(R.id.download_button);
            labelText = v.findViewById(R.id.label_text);
            priceText = v.findViewById(R.id.price_text);
            detailText = v.findViewById(R.id.details_text);
            tagIcon = v.findViewById(R.id.tag_icon);
            rankText = v.findViewById(R.id.rank_text);
            categoryBadge = v.findViewById(R.id.categority_badge);
            labelIcon = v.findViewById(R.id.label_icon);
            // The lambda reads downloadListener when the attach listener asks for it, not at
            // construction, so it always gets the listener from the latest bind.
            v.addOnAttachStateChangeListener(new AttachedRowListener(() -> downloadListener));
        }


        /**
         * Returns the listener of the holder passed in; the bind code passes this same holder.
         */
        public RankingDownloadListener getDownloadListener(RankingAppViewHolder holder) {
            return holder.downloadListener;
        }

        public TextView getCategoryText(RankingAppViewHolder holder) {
            return holder.categoryText;
        }
    }

    public class LoadingViewHolder extends RankingViewHolder {
        public final ImageView loadingIcon;
        public final TextView loadingText;
        public final View contentView;
        public final View progressView;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            loadingIcon = itemView.findViewById(R.id.loading_icon);
            loadingText = itemView.findViewById(R.id.loading_text);
            contentView = itemView.findViewById(R.id.content_container);
            progressView = itemView.findViewById(R.id.loading_container);
        }

        public TextView getLoadingText(LoadingViewHolder holder) {
            return holder.loadingText;
        }
    }

    /**
     * Relays DownloadManager events for one app to the button of the holder it was bound to. Each
     * callback that touches the button first checks holder, which the adapter sets to null when
     * the holder is rebound. onStart, onCancel, onRetry and onInstallTimeout change nothing, so
     * the button keeps its last state.
     */
    public class RankingDownloadListener implements DownloadListener {
        public DownloadInfo downloadInfo;
        public RankingAppViewHolder holder;

        public RankingDownloadListener(DownloadInfo downloadInfo, RankingAppViewHolder holder) {
            this.downloadInfo = downloadInfo;
            this.holder = holder;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(int progress, long downloadSize, long fileSize, long speed) {
            if (holder != null) {
                holder.downloadButton.setButtonState(InstallState.DOWNLOADING);
                holder.downloadButton.setProgress(progress);
            }
        }

        @Override
        public void onPause() {
            if (holder != null) {
                holder.downloadButton.setButtonState(InstallState.DOWNLOAD_PAUSE);
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onFinish() {
            if (holder != null) {
                holder.downloadButton.setButtonState(InstallState.INSTALL_FINISH);
            }
        }

        @Override
        public void onDelete() {
            if (holder != null) {
                holder.downloadButton.setButtonState(InstallState.INSTALL);
            }
        }

        @Override
        public DownloadInfo getDownloadInfo() {
            // The info built at bind time; it becomes null once the adapter rebinds the holder.
            return downloadInfo;
        }

        @Override
        public void onRetry() {

        }

        @Override
        public void onPending() {
            if (holder != null) {
                // Pending shows the start state with a full bar at 100.
                holder.downloadButton.setButtonState(InstallState.INSTALL_START);
                holder.downloadButton.setProgress(100);
            }
        }

        @Override
        public void onInstallTimeout() {

        }


    }

    /**
     * Drops the rows shown (RankingFragment, before the first page arrives again).
     */
    public void clear() {
        // The list is emptied in place rather than set to null, so getItemCount then reports 1:
        // the foot row alone.
        if (apps != null) {
            apps.clear();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Adds a loaded page after the rows shown.
     */
    public void appendApps(List<RankingViewBean.RankingAppViewBean> page) {
        if (apps == null) {
            // The page is added after the rows already held. With 20 rows shown and a page of 20,
            // the list reaches 41 rows, foot included. A null page makes addAll throw.
            apps = new ArrayList<>();
        }
        apps.addAll(page);
        this.notifyDataSetChanged();
    }

    public void setState(int state) {
        // notifyDataSetChanged rebinds every row, not just the foot; positions already recorded in
        // impressedPositions are not reported again.
        this.state = state;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the foot: 20 apps give 21 rows, with positions 0 to 19 for apps and 20
        // for the foot.
        return apps == null ? 0 : apps.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the foot. Every other row uses the tab's own value, so all app rows
        // of one adapter share one view type.
        TabType type = position == getItemCount() - 1 ? TabType.FOOT_VIEW : this.type;
        return type.value;
    }
}
