/*
 * Drives a search-results RecyclerView that mixes three row kinds: app rows, one carousel of
 * related apps and a trailing loading-spinner row. getItemCount and getItemViewType derive the
 * layout from mApps and mSearchAppList, onCreateViewHolder inflates the matching holder and
 * onBindViewHolder fills it. Each bind of an app row unregisters that row's previous
 * DownloadProgressListener from the shared DownloadManager. Game type 1 rows then register a new
 * one so the button follows download events. Clicks and first-bind impressions go to the
 * ItemListener, and type 1 download actions go to the DownloadManager.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConstants;
import app.common.InstallState;
import app.data.model.DownloadInfo;
import app.download.listener.AttachedRowListener;
import app.download.listener.DownloadListener;
import app.download.manager.DownloadManager;
import app.listener.ItemListener;
import app.resource.ResourceRegistry;
import app.ui.home.AppCarouselCard;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.App;
import com.telvovex.appcenter.ui.views.DownloadButton;
import com.telvovex.appcenter.ui.views.RoundImageView;
import com.telvovex.appcenter.ui.views.StarsView;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SearchResultAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host fragment: it supplies the context, resources and activity used for colors and Glide,
     * and is handed to every created holder.
     */
    public Fragment mFragment;
    /**
     * Apps shown as regular rows, in order. getItemCount treats null as empty, but getItemViewType
     * and onBindViewHolder read its size directly.
     */
    public ArrayList<App> mApps = new ArrayList<>();
    /**
     * Related apps for the carousel row. A non-empty list adds one row to the count and makes
     * hasRelatedCard true.
     */
    public ArrayList<App> mSearchAppList = new ArrayList<>();
    /**
     * Holds each position whose bind has already been reported through listener.onItemImpression, so
     * each position is reported once per adapter instance.
     */
    public ArrayList mCurPositions = new ArrayList();
    /**
     * Maps an adapter position to the gift adapter built for that row's peripheral list; a rebind
     * of the same position replaces the entry.
     */
    public HashMap<Integer, RelatedGiftAdapter> mPeripheralAdapterList = new HashMap<>();
    /**
     * Compared with KR and JP when binding game types 2 and 3, so it must be set before those rows
     * bind.
     */
    public String mCountryCode;
    /**
     * When true, the loading row hides its spinner instead of rotating it.
     */
    public boolean loadingDone;
    /**
     * Receives item clicks and first-bind impressions; every use checks it for null.
     */
    public ItemListener listener;

    public final DownloadManager downloadManager = DownloadManager.getInstance();
    /**
     * Same map object as the manager's downloadInfos, looked up by package name to restore a row's
     * button state and progress.
     */
    public final HashMap<String, DownloadInfo> downloadTasks = downloadManager.downloadInfos;


    /**
     * Holds the related-apps carousel, built once per holder as an AppCarouselCard of the
     * SEARCH_RELATED type.
     */
    public static class SearchRelatedViewHolder extends RecyclerView.ViewHolder {
        public AppCarouselCard mSearchRelatedView;
        public View mRootView;

        public SearchRelatedViewHolder(View itemView, Fragment fragment) {
            super(itemView);
            this.mRootView = itemView;
            mSearchRelatedView = new AppCarouselCard(fragment, itemView, AppCarouselCard.CardType.SEARCH_RELATED);
        }
    }


    /**
     * Holds the views of one app row plus the download listener currently registered for it, which
     * onBindViewHolder replaces when it rebinds the row.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView tagIcon, statusIcon, actionIcon;
        public ConstraintLayout itemRoot, statusContainer;
        public TextView appName, scoreText, appDescription, rewardText, rewardLabel, statusText;
        public StarsView ratingStars;
        public RoundImageView appIcon;
        public LinearLayout installLayout, openLayout;
        public DownloadButton downloadButton;
        public DownloadProgressListener downloadListener;
        public RecyclerView peripheralList;
        public Fragment fragment;

        public AppViewHolder(View itemView, Fragment fragment) {
            super(itemView);
            this.appIcon = (RoundImageView) itemView.findViewById(R.id.app_icon);
            this.appName = (TextView) itemView.findViewById(R.id.app_name);
            this.ratingStars = (StarsView) itemView.findViewById(R.id.rating_stars);
            this.appDescription = (TextView) itemView.findViewById(R.id.app_description);
            this.installLayout = itemView.findViewById(R.id.install_layout);
            this.openLayout = itemView.findViewById(R.id.open_layout);
            this.tagIcon = itemView.findViewById(R.id.tag_icon);
            this.scoreText = itemView.findViewById(R.id.score_text);
            this.downloadButton = itemView.findViewById(R.id.download_action_btn);
            this.actionIcon = itemView.findViewById(R.id.action_icon);
            this.rewardText = itemView.findViewById(R.id.reward_text);
            this.rewardLabel = itemView.findViewById(R.id.reward_label);
            this.peripheralList = itemView.findViewById(R.id.peripheral_list);
            this.statusContainer = (ConstraintLayout) itemView.findViewById(R.id.app_status_container);
            this.statusIcon = (ImageView) itemView.findViewById(R.id.app_status_icon);
            this.statusText = (TextView) itemView.findViewById(R.id.app_status_text);
            this.itemRoot = (ConstraintLayout) itemView;
            this.fragment = fragment;
            // The supplier reads downloadListener when invoked, not now, so it sees whichever
            // listener the latest bind installed, or null.
            itemView.addOnAttachStateChangeListener(new AttachedRowListener(() -> downloadListener));
        }
    }

    /**
     * Mirrors download events for one task onto a row's DownloadButton. Its holder is set to null
     * when the row is rebound, and each UI callback checks holder first, so events reaching a
     * detached listener change nothing.
     */
    public class DownloadProgressListener implements DownloadListener {
        public DownloadInfo task;

        public AppViewHolder holder;

        public DownloadProgressListener(DownloadInfo task, AppViewHolder holder) {
            this.task = task;
            this.holder = holder;
        }

        @Override
        public DownloadInfo getDownloadInfo() {
            return task;
        }


        /**
         * Each progress event switches the button to the downloading state before setting the bar,
         * so a paused button resumes showing progress.
         */
        @Override
        public void onProgress(int progress, long currentSize, long maxSize, long speed) {
            if (holder != null) {
                holder.downloadButton.setButtonState(InstallState.DOWNLOADING);
                holder.downloadButton.setProgress((int) progress);
            }
        }

        @Override
        public void onPause() {
            if (holder != null) {
                holder.downloadButton.setButtonState(InstallState.DOWNLOAD_PAUSE);
            }
        }

        /**
         * Start, cancel, retry and install-timeout events leave the button as it is.
         */
        @Override
        public void onStart() {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onPending() {
            if (holder != null) {
                // A pending task shows the install-start state with a full bar of 100.
                holder.downloadButton.setButtonState(InstallState.INSTALL_START);
                holder.downloadButton.setProgress(100);
            }
        }

        @Override
        public void onDelete() {
            if (holder != null) {
                // Deleting the task resets the button to the plain install state.
                holder.downloadButton.setButtonState(InstallState.INSTALL);
            }
        }

        @Override
        public void onFinish() {
            if (holder != null) {
                holder.downloadButton.setButtonState(InstallState.INSTALL_FINISH);
            }
        }

        @Override
        public void onRetry() {

        }

        @Override
        public void onInstallTimeout() {

        }
    }

    /**
     * Holds the spinner image of the trailing loading row.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.loading_icon);
        }
    }


    @Override
    public int getItemCount() {
        // Counts the app rows, plus one for the carousel when there are related apps, plus one
        // loading row. Example: 3 apps with related apps gives 3 + 1 + 1 = 5 rows.
        int count = 0;
        if (mApps != null) {
            count += mApps.size();
        }

        if (hasRelatedCard()) {
            count += 1;
        }

        count += 1;
        return count;
    }

    /** The related-games card is shown only when there are related apps. */
    public boolean hasRelatedCard() {
        return mSearchAppList != null && mSearchAppList.size() > 0;
    }

    /**
     * The last row is always the loading row. With more than 5 apps the carousel (when there are
     * related apps) sits at position 5. Otherwise it comes right after the last app, so with 3 apps
     * it is at position 3.
     */
    @Override
    public int getItemViewType(int position) {
        // Type 3 is the loading row, type 2 the carousel and type 1 an app row, the same numbers
        // onCreateViewHolder switches on. Example: 8 apps with related apps gives 10 rows, where
        // position 9 is type 3 and position 5 is type 2.
        if (position == getItemCount() - 1) {
            return 3;
        } else {
            if (mApps.size() <= 5 || !hasRelatedCard()) {
                if (position == mApps.size()) {
                    return 2;
                }
                return 1;
            } else {
                if (position == 5) {
                    return 2;
                } else {
                    return 1;
                }
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each type from getItemViewType to its layout and holder; an unknown type returns
        // null.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_view, parent, false);
                return new AppViewHolder(view, mFragment);
            case 2:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_carousel_view, parent, false);
                return new SearchRelatedViewHolder(v2, mFragment);
            case 3:
                View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view, parent, false);
                return new ImageViewHolder(v3);
            default:
                break;
        }
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AppViewHolder) {
            AppViewHolder appHolder = (AppViewHolder) holder;
            // The search-related card, when there is one, sits at position 5, so app rows after it
            // are shifted by one
            final int tmpPosition;
            // Example: 8 apps with the card at 5, so positions 6, 7 and 8 read apps 5, 6 and 7.
            if (position > 5 && hasRelatedCard()) {
                tmpPosition = position - 1;
            } else {
                tmpPosition = position;
            }
            // A position past the end of mApps leaves the row's views as they were.
            if (tmpPosition < mApps.size()) {
                // Hidden first and shown again further down only when this app has peripheral
                // items, so a recycled row does not keep another app's list.
                appHolder.peripheralList.setVisibility(View.GONE);
                final App app = mApps.get(tmpPosition);
                final String packageName = app.getPackageName();
                appHolder.appName.setText(app.getTitle());
                appHolder.ratingStars.setCount(1);
                appHolder.scoreText.setText(String.valueOf(app.getScore()));
                appHolder.appDescription.setText(app.getDescription());
                // All four label values come from ResourceRegistry, keyed by the app's apk type
                // code.
                String statusText = ResourceRegistry.getInstance().getStringValue(mFragment.getContext(), app.getApkTypeCode());
                int statusIconResId = ResourceRegistry.getInstance().getIconId(app.getApkTypeCode());
                int statusBgResId = ResourceRegistry.getInstance().getLabelBackgroundColorId(app.getApkTypeCode());
                int statusTextResId = ResourceRegistry.getInstance().getLabelTextColorId(app.getApkTypeCode());

                // A blank label hides the container with INVISIBLE, which keeps its space in the
                // layout; the text and colors are still set.
                appHolder.statusContainer.setVisibility(Analytics.isBlank(statusText) ? View.INVISIBLE : View.VISIBLE);
                appHolder.statusText.setText(statusText);
                appHolder.statusText.setTextColor(mFragment.getActivity().getResources().getColor(statusTextResId));
                ((GradientDrawable)appHolder.statusContainer.getBackground()).setColor(mFragment.getActivity().getResources().getColor(statusBgResId));
                // An icon id of 0 means this type has no icon, so the icon view is removed.
                if (statusIconResId != 0) {
                    appHolder.statusIcon.setVisibility(View.VISIBLE);
                    appHolder.statusIcon.setImageResource(statusIconResId);
                } else {
                    appHolder.statusIcon.setVisibility(View.GONE);
                }

                // Icons are center-cropped and rounded with a 12 px corner radius. The placeholder
                // shows while loading and the error drawable on failure.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(12));
                Glide.with(mFragment)
                        .load(app.getIcon())
                        .centerCrop()
                        .placeholder(R.drawable.bg_app_icon_theme)
                        .error(R.drawable.bg_app_icon_error)
                        .apply(options)
                        .into(appHolder.appIcon);

                // Unregisters the listener from the previous bind and clears its task and holder,
                // so only the listener created below updates this row.
                if (appHolder.downloadListener != null) {
                    DownloadManager.getInstance().removeListener(appHolder.downloadListener);
                }

                if(appHolder.downloadListener != null) {
                    appHolder.downloadListener.task = null;
                    appHolder.downloadListener.holder = null;
                }

                appHolder.downloadListener = null;

                // The task the manager already holds for this package, used only to restore the
                // button state and progress.
                final DownloadInfo existingTask = downloadTasks.get(packageName);

                // Fresh task describing this app; a type 1 download starts it, and the new
                // listener reports it as its DownloadInfo. The id is narrowed from long to int,
                // keeping the low 32 bits.
                final DownloadInfo newTask = new DownloadInfo();
                newTask.gameId = (int)(long) app.getId();
                newTask.name = app.getTitle();
                newTask.packageName = packageName;
                newTask.logo = app.getIcon();
                newTask.channelId = (int)app.getApkTypeId();
                newTask.gameIntroduction = app.getDescription();
                newTask.downloadUrl = app.getClickUrl();

                // levelTwo offers show only the install layout. The download button, action icon
                // and reward text are hidden, and no state click listener is set.
                if (app.getOfferType() != null && app.getOfferType().equals(AppConstants.levelTwo)) {
                    appHolder.installLayout.setVisibility(View.VISIBLE);
                    appHolder.downloadButton.setVisibility(View.GONE);
                    appHolder.actionIcon.setVisibility(View.GONE);
                    appHolder.rewardText.setVisibility(View.GONE);
                    appHolder.openLayout.setVisibility(View.GONE);
                } else {
                    appHolder.openLayout.setVisibility(View.GONE);
                    appHolder.installLayout.setVisibility(View.GONE);
                    appHolder.downloadButton.setVisibility(View.VISIBLE);
                    // Game type 1 downloads in-app. Types 2 and 3 show the accelerate icon and a
                    // reward, and their download click goes to the item listener.
                    switch (app.getGameType()) {
                        case 1 :
                            appHolder.rewardText.setVisibility(View.GONE);
                            appHolder.rewardLabel.setVisibility(View.GONE);
                            appHolder.actionIcon.setVisibility(View.GONE);
                            appHolder.downloadButton.setButtonState(InstallState.INSTALL);
                            if (existingTask == null) {
                                appHolder.downloadButton.setButtonState(InstallState.INSTALL);
                            }  else {
                                // The stored status is used as an InstallState ordinal, so it must
                                // be within the enum's range.
                                appHolder.downloadButton.setButtonState(InstallState.values()[existingTask.status]);
                                // Progress as a whole percent of size: a progress of 512 against a
                                // size of 2048 gives 25.0, which is set as 25.
                                float tempProgress = (float) existingTask.progress / (float) existingTask.size * 100.0f;
                                int progress = (int) tempProgress;
                                appHolder.downloadButton.setProgress(progress);
                            }
                            // Only type 1 rows register a download listener; other rows keep the
                            // null set above.
                            appHolder.downloadListener = new DownloadProgressListener(newTask, appHolder);
                            DownloadManager.getInstance().addListener(appHolder.downloadListener);

                            break;
                        case 2:
                        case 3:
                            appHolder.actionIcon.setVisibility(View.VISIBLE);
                            appHolder.actionIcon.setImageResource(R.drawable.btn_accelerate);
                            appHolder.downloadButton.setButtonState(InstallState.INSTALL);
                            // For KR and JP the reward label replaces the reward text; elsewhere
                            // the text shows and the label is hidden.
                            if (mCountryCode.equals("KR") || mCountryCode.equals("JP")) {
                                appHolder.rewardText.setVisibility(View.GONE);
                                appHolder.rewardLabel.setVisibility(View.VISIBLE);
                            } else {
                                appHolder.rewardText.setVisibility(View.VISIBLE);
                                appHolder.rewardLabel.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            break;
                    }
                    // Each callback except onDownloadClick acts only for game type 1, so for types
                    // 2 and 3 only the download click does anything.
                    appHolder.downloadButton.setStateOnClickListener(new ActionClickListener() {

                        @Override
                        public void onRetryClick(View v) {

                            // Restarts from a new DownloadInfo filled by copyFrom from the pending
                            // entry for this package; with no pending entry nothing happens.
                            if (app.getGameType() == 1) {
                                DownloadInfo task = DownloadManager.getInstance().pendingInfos.get(packageName);
                                if (task != null) {
                                    DownloadInfo newTask = new DownloadInfo();
                                    newTask.copyFrom(task);
                                    DownloadManager.getInstance().startDownload(newTask);
                                }
                            }

                        }

                        @Override
                        public void onOpenAppClick(View v) {
                            // For type 1 this state click resumes the package's download.
                            if(app.getGameType() == 1) {
                                DownloadManager.getInstance().resumeDownload(packageName);
                            }
                        }

                        @Override
                        public void onStartClick(View v) {
                            // For type 1 this state click pauses the package's download.
                            if (app.getGameType() == 1) {
                                DownloadManager.getInstance().pauseDownload(packageName);
                            }
                        }

                        @Override
                        public void onDownloadClick(View v) {
                            // The position passed on is the adapter position, which includes the
                            // carousel shift, not the index into mApps.
                            switch (app.getGameType()) {
                                case 2:
                                    if (listener != null) {
                                        listener.onItemClick(app, position);
                                    }
                                    break;
                                case 1:
                                    // Starts the task built during this bind, so its fields
                                    // reflect the app at bind time.
                                    DownloadManager.getInstance().startDownload(newTask);
                                    break;
                                case 3:
                                    if (listener != null) {
                                        listener.onItemClick(app, position);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onSkipClick(View v) {
                            if (app.getGameType() == 1) {
                                // Opens the app when the package name is non-empty and installed,
                                // logging a nox_open_app event. Otherwise it cancels the download
                                // and shows the install-failed toast.
                                if (!Analytics.isEmpty(packageName) && AppUtils.isAppInstalled(packageName)) {
                                    Analytics.trackAppEvent("nox_open_app", packageName, app.getTitle());
                                    Analytics.launchPackage(packageName);
                                } else {
                                    DownloadManager.getInstance().cancelDownload(packageName);
                                    Analytics.showToast(mFragment.getContext().getResources().getString(R.string.toast_intall_fail));
                                }
                            }
                        }

                    });
                }

                // The levelOne tag decides whether the tag icon shows.
                if (app.getAppTag() != null && app.getAppTag().equals(AppConstants.levelOne)) {
                    appHolder.itemRoot.setBackground(appHolder.fragment.getResources().getDrawable(R.drawable.round_app_item_recommend));
                    appHolder.tagIcon.setVisibility(View.VISIBLE);
                } else {
                    appHolder.itemRoot.setBackground(appHolder.fragment.getResources().getDrawable(R.drawable.round_app_item_recommend));
                    appHolder.tagIcon.setVisibility(View.GONE);
                }

                // One listener handles taps on the row, the install layout and the open button,
                // each passing the app and adapter position to the item listener.
                View.OnClickListener itemClickListener = new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(app, position);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                };
                appHolder.itemRoot.setOnClickListener(itemClickListener);
                appHolder.installLayout.setOnClickListener(itemClickListener);
                appHolder.openLayout.findViewById(R.id.open_btn).setOnClickListener(itemClickListener);

                // Fires onItemImpression once per position, the first time it is bound, even if the row
                // is scrolled back into view later.
                if (!mCurPositions.contains(position)) {
                    // The list holds boxed positions, so contains compares by value. With the
                    // carousel at 5, the app at index 5 is reported as position 6.
                    mCurPositions.add(position);
                    if (listener != null) {
                        listener.onItemImpression(app, position);
                    }
                }

                // Builds a new gift adapter and horizontal layout manager on each bind of a row
                // with peripheral items.
                if (app.getPeripheralVoList() != null && app.getPeripheralVoList().size() > 0) {
                        RelatedGiftAdapter adapter = new RelatedGiftAdapter(mFragment.getActivity(), app.getPeripheralVoList());
                        appHolder.peripheralList.setVisibility(View.VISIBLE);
                        appHolder.peripheralList.setLayoutManager(new LinearLayoutManager(mFragment.getActivity(), RecyclerView.HORIZONTAL, false));
                        appHolder.peripheralList.setAdapter(adapter);
                        // A recycled holder keeps its old decoration; drop it so offsets do not pile up
                        while (appHolder.peripheralList.getItemDecorationCount() > 0) {
                            appHolder.peripheralList.removeItemDecorationAt(0);
                        }
                        // Offsets in dp: the first gift gets 0 left and 16 right, the last gets 12
                        // right, the others get 16 right, and every gift gets 12 bottom. A single
                        // gift counts as the first, so it gets 16 right.
                        appHolder.peripheralList.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                try {
                                    int position = parent.getChildAdapterPosition(view);
                                    if (position == 0) {
                                        outRect.left = AutoSizeUtils.dp2px(mFragment.getActivity(), 0);
                                        outRect.right = AutoSizeUtils.dp2px(mFragment.getActivity(), 16);
                                    } else if (position == adapter.getItemCount() - 1) {
                                        outRect.right = AutoSizeUtils.dp2px(mFragment.getActivity(), 12);
                                    } else {
                                        outRect.right = AutoSizeUtils.dp2px(mFragment.getActivity(), 16);
                                    }
                                    outRect.bottom = AutoSizeUtils.dp2px(mFragment.getActivity(), 12);
                                } catch (Exception e) {

                                }
                            }
                        });

                        // Keeps one gift adapter per adapter position, the one from the latest
                        // bind.
                        if (mPeripheralAdapterList.containsKey(position)) {
                            mPeripheralAdapterList.remove(position);
                        }
                        mPeripheralAdapterList.put(position, adapter);
                    }
                }

        } else if (holder instanceof SearchRelatedViewHolder) {
            // The carousel row is hidden when there are no related apps; otherwise impressions are
            // enabled and the list is handed to the card.
            int searchApps = mSearchAppList.size();
            SearchRelatedViewHolder tmpHolder = (SearchRelatedViewHolder) holder;
            if (searchApps > 0) {
                tmpHolder.mRootView.setVisibility(View.VISIBLE);
                tmpHolder.mSearchRelatedView.setImpressionsEnabled(true);
                tmpHolder.mSearchRelatedView.setAppsFromJson(mSearchAppList);
            } else {
                tmpHolder.mRootView.setVisibility(View.GONE);
            }
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder tmpHolder = (ImageViewHolder) holder;
            // Stops any rotation from an earlier bind before deciding whether to show the spinner.
            tmpHolder.imageView.clearAnimation();
            if (loadingDone) {
                tmpHolder.imageView.setVisibility(View.GONE);
            } else {
                tmpHolder.imageView.setVisibility(View.VISIBLE);
                Context context = holder.itemView.getContext();
                View viewToAnimate = ((ImageViewHolder) holder).imageView;
                if (context != null) {
                    // Rotation uses a linear interpolator so it turns at constant speed; it is
                    // skipped when the item view has no context.
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.rotate);
                    LinearInterpolator lin = new LinearInterpolator();
                    anim.setInterpolator(lin);
                    viewToAnimate.startAnimation(anim);
                }
            }
        }
    }
}
