/*
 * Shows the detail page for one app and drives its download or install button. bindViews reads the
 * game id from the intent and looks up every view, and setupViews must run after it because it
 * uses those views to build the media strip and the recommendation grid and to subscribe to the
 * detail LiveData. Each detail result arrives in onChanged, which fills the screen, stores the
 * bean in appDetail and swaps the single InstallListener registered with DownloadManager. That
 * listener moves the StateButton through install states as download events arrive. Picking a
 * different channel in the popup requests a new detail, which goes through onChanged again.
 */
package com.telvovex.appcenter.ui.activities;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import base.util.Analytics;


import app.common.AppConstants;
import app.common.InstallState;
import app.data.model.DownloadInfo;
import app.dialog.GooglePlayLoadingDialog;
import app.dialog.ItemPickerPopup;
import app.download.listener.DownloadListener;
import app.download.manager.DownloadManager;
import app.install.AppHelper;
import app.listener.FinishCallback;
import app.listener.ImpressionListener;
import app.promo.sync.ImpressionReporter;
import app.promo.sync.ReportManager;
import app.resource.ResourceRegistry;
import app.ui.adapter.AppDetailMediaAdapter;
import app.ui.adapter.ActionClickListener;
import app.ui.adapter.GameChannelAdapter;
import app.ui.adapter.SubscribeAdapter;
import app.ui.listener.AppDetailAlphaListener;
import app.ui.listener.AppDetailImpressionListener;
import app.ui.listener.AppDetailItemDecoration;
import app.viewmodel.AppDetailViewModel;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.AppDetailMediaType;
import com.telvovex.appcenter.ui.entities.AppDetailViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.views.RatingStarView;
import com.telvovex.appcenter.ui.views.RoundImageView;
import com.telvovex.appcenter.ui.views.StateButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppDetailActivity extends BaseActivity implements
        View.OnClickListener, ItemPickerPopup.ItemPickListener, Observer<AppDetailViewBean>,
        PopupWindow.OnDismissListener, ImpressionListener {

    public StateButton downloadButton;
    public TextView introExpandText;
    public TextView updateExpandText;
    public ConstraintLayout channelLayout;
    public RoundImageView channelLogoView;
    public ImageView channelArrow;
    public ItemPickerPopup channelPopup;
    public RecyclerView mediaList;
    public RecyclerView recommendList;
    public LinearLayoutManager layoutManager;
    public TextView introText;
    public TextView updateIntroText;
    public TextView updateTitleText;
    public RoundImageView iconView;
    public TextView versionText;
    public TextView updateTimeText;
    public TextView sizeText;
    public TextView installCountText;
    public TextView gameCategoryText;
    public TextView minVersionText;
    public TextView providerText;
    public TextView providerTextSecondary;
    public TextView channelCodeText;
    public RatingStarView ratingView;
    public TextView nameText;
    public TextView categoryText;
    public TextView recommendText;
    public TextView scoreText;
    public ImageButton closeButton;
    public ImageButton downloadManagerButton;
    public ImageButton searchButton;
    public View loadingView;
    public ConstraintLayout contentLayout;

    public SubscribeAdapter recommendAdapter;

    public AppDetailViewModel viewModel;
    public AppDetailMediaAdapter mediaAdapter;
    /**
     * Read from the "gameId" intent extra; -1 means the extra is missing.
     */
    public long gameId;

    /**
     * True while the intro text is expanded to 1000 lines; only toggleIntroExpanded flips it.
     */
    public boolean introExpanded;

    public boolean updateExpanded;

    /**
     * Last detail received in onChanged; while it is null, channel clicks and channel picks do
     * nothing.
     */
    public AppDetailViewBean appDetail;

    /**
     * The listener currently registered with DownloadManager for this screen; onChanged replaces
     * it and onDestroy removes it.
     */
    public InstallListener installListener;
    /**
     * Shared DownloadManager map from package name to the running task, read in onChanged to set
     * the button's starting state.
     */
    public HashMap<String, DownloadInfo> downloadTaskMap;

    /**
     * Views reported through onImpression, each mapped to its latest bean; a repeat report for the
     * same view overwrites the entry.
     */
    public Map<View, ImpressionViewBean> impressionMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_detail;
    }

    @Override
    public void setupViews() {
        // Uses mediaList and recommendList, which are only assigned in bindViews, so this method
        // depends on bindViews having run first.
        viewModel = ViewModelProviders.of(this).get(AppDetailViewModel.class);
        mediaList.getViewTreeObserver().addOnScrollChangedListener(new AppDetailImpressionListener(this));
        // Media strip scrolls horizontally; orientation is set through setOrientation(0) after construction.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mediaAdapter = new AppDetailMediaAdapter(this, this);
        layoutManager.setOrientation(0);
        mediaList.setLayoutManager(layoutManager);
        mediaList.addItemDecoration(new AppDetailItemDecoration(this));
        mediaList.setAdapter(mediaAdapter);

        recommendAdapter = new SubscribeAdapter(this);
        // Recommendations are laid out three per row.
        recommendList.setLayoutManager(new GridLayoutManager(this, 3));
        recommendList.setAdapter(recommendAdapter);

        // The activity is both lifecycle owner and observer, so onChanged(...) below receives each detail
        // result.
        viewModel.getAppDetail(gameId).observe(this, this);
        // Shared live map of download tasks keyed by package name; onChanged(...) looks up the current
        // task here.
        downloadTaskMap = DownloadManager.getInstance().downloadInfos;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        // A missing extra yields the default -1, which closes the screen.
        gameId = getIntent().getLongExtra("gameId", -1L);
        if (gameId == -1L) {
            // finish() only schedules closing, so the view lookups below still run when the id is
            // missing.
            finish();
        }
        // The ids are crossed with the field names: closeButton is menu_view and
        // downloadManagerButton is back_view, and onClick switches on the ids.
        closeButton = (ImageButton) findViewById(R.id.menu_view);
        downloadManagerButton = (ImageButton) findViewById(R.id.back_view);
        searchButton = (ImageButton) findViewById(R.id.search_view);
        channelLogoView = (RoundImageView) findViewById(R.id.channel_logo_view);
        iconView = (RoundImageView) findViewById(R.id.icon_view);
        channelArrow = (ImageView) findViewById(R.id.channel_arrow);
        loadingView = findViewById(R.id.loading);
        nameText = (TextView) findViewById(R.id.name_text);
        categoryText = (TextView) findViewById(R.id.category_text);
        recommendText = (TextView) findViewById(R.id.recommend_text);
        scoreText = (TextView) findViewById(R.id.score_text);
        downloadButton = (StateButton) findViewById(R.id.state_button);
        introExpandText = (TextView) findViewById(R.id.intro_expand_text);
        updateExpandText = (TextView) findViewById(R.id.update_expand_text);
        channelLayout = (ConstraintLayout) findViewById(R.id.channel_layout);
        mediaList = (RecyclerView) findViewById(R.id.media_list);
        recommendList = (RecyclerView) findViewById(R.id.recommend_list);
        introText = (TextView) findViewById(R.id.intro_text);
        updateIntroText = (TextView) findViewById(R.id.update_intro_text);
        updateTitleText = (TextView) findViewById(R.id.update_title_text);
        versionText = (TextView) findViewById(R.id.version_text);
        updateTimeText = (TextView) findViewById(R.id.update_time_text);
        sizeText = (TextView) findViewById(R.id.size_text);
        installCountText = (TextView) findViewById(R.id.install_count_text);
        gameCategoryText = (TextView) findViewById(R.id.category_text_secondary);
        minVersionText = (TextView) findViewById(R.id.min_version_text);
        providerText = (TextView) findViewById(R.id.provider_text);
        providerTextSecondary = (TextView) findViewById(R.id.provider_text_secondary);
        channelCodeText = (TextView) findViewById(R.id.channel_code_text);
        ratingView = (RatingStarView) findViewById(R.id.rating_view);
        contentLayout = (ConstraintLayout) findViewById(R.id.content_layout);

        AppHelper.setStatusBarDark(this, true);
        introExpandText.setOnClickListener(this);
        updateExpandText.setOnClickListener(this);
        downloadManagerButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        channelLayout.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The branch is chosen by view id, so every click listener set in bindViews lands here.
        switch (view.getId()) {
            case R.id.intro_expand_text:
                toggleIntroExpanded();
                break;
            case R.id.update_expand_text:
                toggleUpdateExpanded();
                break;
            // back_view is downloadManagerButton and opens the apps manager.
            case R.id.back_view:
                Analytics.openAppsManager(this);
                break;
            // menu_view is closeButton and closes the screen with its transition.
            case R.id.menu_view:
                supportFinishAfterTransition();
                break;
            case R.id.search_view:
                Analytics.trackClick("page_app_detail", "pos_search");
                Analytics.openSearch(this);
                break;
            // The popup opens only after a detail has arrived and it lists at least one channel;
            // otherwise the arrow is hidden.
            case R.id.channel_layout:
                if (appDetail != null) {
                    List<AppDetailViewBean.GameChannelViewBean> channels = appDetail.getGameChannelViewBeans();
                    // 在未获取数据之前不展开列表
                    if (channels != null && channels.size() > 0) {
                        channelArrow.setVisibility(View.VISIBLE);
                        // The popup is created on first use and reused, and its dismiss listener
                        // puts the arrow back down.
                        if (channelPopup == null) {
                            channelPopup = new ItemPickerPopup(this, this);
                            channelPopup.setOnDismissListener(this);
                        }
                        if (appDetail != null) {
                            // The adapter is refilled on each open, so it shows the channels of
                            // the current detail.
                            GameChannelAdapter adapter = channelPopup.adapter;
                            adapter.channels = appDetail.getGameChannelViewBeans();
                            adapter.notifyDataSetChanged();
                        }
                        channelArrow.setImageResource(R.drawable.icon_arrow_up);
                        PopupWindow window = channelPopup;
                        View anchor = channelLayout;
                        View contentView = window.getContentView();
                        // Measuring with 0,0 (unspecified specs) gives the content view its
                        // natural size before it drops down below channelLayout.
                        contentView.measure(0, 0);
                        window.showAsDropDown(anchor);
                    } else {
                        channelArrow.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            default:
                break;
        }
        // Every click is reported to the Sensors tracker, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        // Removes the listener from the DownloadManager singleton so that download events stop
        // reaching this screen's views.
        unregisterInstallListener();
        super.onDestroy();
    }

    /**
     * When collapsed, allows 1000 lines with an up arrow and the collapse label; when expanded,
     * returns to 5 lines with a down arrow and the unfold label; the flag flips last.
     */
    public final void toggleIntroExpanded() {
        introText.setMaxLines(introExpanded ? 5 : 1000);
        Drawable drawable = getResources().getDrawable(introExpanded ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_up);
        int width = drawable.getMinimumWidth();
        int height = drawable.getMinimumHeight();
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size first.
        drawable.setBounds(0, 0, width, height);
        // The label, arrow and flag change together under the activity's lock.
        synchronized (this) {
            introExpandText.setText(introExpanded ? getString(R.string.app_detail_label_expand_unfold)
                    : getString(R.string.app_detail_label_expand_collapsed));
            introExpandText.setCompoundDrawables(null, null, drawable, null);
            introExpanded = !introExpanded;
        }
    }

    /**
     * Same toggle as toggleIntroExpanded, applied to the update notes with their own flag.
     */
    public final void toggleUpdateExpanded() {
        updateIntroText.setMaxLines(updateExpanded ? 5 : 1000);
        Drawable drawable = getResources().getDrawable(updateExpanded ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_up);
        int width = drawable.getMinimumWidth();
        int height = drawable.getMinimumHeight();
        drawable.setBounds(0, 0, width, height);
        synchronized (this) {
            updateExpandText.setText(updateExpanded ? getString(R.string.app_detail_label_expand_unfold)
                    : getString(R.string.app_detail_label_expand_collapsed));
            updateExpandText.setCompoundDrawables(null, null, drawable, null);
            updateExpanded = !updateExpanded;
        }
    }

    @Override
    public void onChanged(AppDetailViewBean appDetailViewBean) {
        // A null result is ignored, leaving the loading view up.
        if (appDetailViewBean != null) {
            Analytics.trackAppPageView("page_app_detail", appDetailViewBean.getPackageName() , appDetailViewBean.getName());
            loadingView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // Fades the content in from alpha 0.1 to 1 over 1000 ms; AppDetailAlphaListener
            // applies each value.
            ValueAnimator animator = ValueAnimator.ofFloat(0.1F, 1);
            animator.setDuration(1000).addUpdateListener(new AppDetailAlphaListener(this));
            animator.start();

            // Drops the listener of any earlier result before a new one is registered, so each
            // rebind leaves one InstallListener registered.
            unregisterInstallListener();

            final String packageName = appDetailViewBean.getPackageName();
            // A null entry means there is no download task for this package yet.
            DownloadInfo downloadTask = downloadTaskMap.get(packageName);

            // Built fresh for each result; onInstallClick starts the download with it and the new
            // InstallListener carries it as its task. gameId and channelId are narrowed from long
            // to int.
            final DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.gameId = (int) appDetailViewBean.getGameId();
            downloadInfo.name = appDetailViewBean.getName();
            downloadInfo.packageName = appDetailViewBean.getPackageName();
            downloadInfo.logo = appDetailViewBean.getLogo();
            downloadInfo.channelId = (int) appDetailViewBean.getChannelId();
            downloadInfo.gameIntroduction = appDetailViewBean.getRecommendInfo();
            downloadInfo.downloadUrl = appDetailViewBean.getDownloadUrl();

            // Kept so that channel clicks and picks work on the latest result.
            appDetail = appDetailViewBean;
            final String name = appDetailViewBean.getName();
            String logo = appDetailViewBean.getLogo();
            String channelLogo = appDetailViewBean.getChannelLogo();
            String channelCode = appDetailViewBean.getChannelCode();
            String categoryCode = appDetailViewBean.getCategoryCode();
            String recommend = appDetailViewBean.getRecommendInfo();
            double score = appDetailViewBean.getScore();
            List<AppDetailMediaType> mediaTypes = appDetailViewBean.getAppDetailMediaTypes();

            String gameIntro = appDetailViewBean.getGameIntroduction();
            String updateIntro = appDetailViewBean.getUpdateIntroduction();
            String version = appDetailViewBean.getCurrentVersion();
            String updateTime = appDetailViewBean.getUpdateTime();
            String size = appDetailViewBean.getSize();
            String installCount = appDetailViewBean.getInstallCount();
            String gameCategoryCode = appDetailViewBean.getGameCategoryCode();
            String minVersion = appDetailViewBean.getMinVersion();
            String provider = appDetailViewBean.getProvider();

            final List<AppDetailViewBean.GameChannelViewBean> channels = appDetailViewBean.getGameChannelViewBeans();

            // 给App的logo设置图片
            Glide.with(this).load(logo).transition(DrawableTransitionOptions.withCrossFade()).into(iconView);
            Glide.with(this).load(channelLogo).transition(DrawableTransitionOptions.withCrossFade()).into(channelLogoView);
            channelCodeText.setText(ResourceRegistry.getInstance().getStringValue(this, channelCode));
            // Title
            nameText.setText(name);
            providerText.setText(provider);
            categoryText.setText(ResourceRegistry.getInstance().getStringValue(this, categoryCode));
            // Matches the rule in onClick, where the arrow shows only when there are channels to
            // pick.
            channelArrow.setVisibility(channels!= null && channels.size() > 0 ? View.VISIBLE : View.INVISIBLE);
            recommendText.setText(recommend);
            scoreText.setText(String.valueOf(score));
            ratingView.setRating((float) score);

            if (downloadTask== null) {
                downloadButton.setState(InstallState.INSTALL);
            } else {
                // The task's status is used as an index into InstallState's constants. Progress is
                // a percentage of size: progress 25 of size 200 gives 0.125 × 100 = 12.
                downloadButton.setState(InstallState.values()[downloadTask.status]);
                int progress = (int) ((float) downloadTask.progress / downloadTask.size * 100);
                downloadButton.setProgress(progress);
            }
            installListener = new InstallListener(downloadInfo);
            DownloadManager.getInstance().addListener(installListener);
            // The description under the label is the install count; each state of the button
            // routes its click to one of the callbacks below.
            downloadButton.setLabel(getString(R.string.app_detail_label_install)).setLabelColor(R.color.colorPrimary).setDescription(installCount)
                    .setDescriptionColor(R.color.colorWhite).setStateOnClickListener(new ActionClickListener() {
                @Override
                public void onUpdateClick(View view) {
                    // Restarts from the pending entry for this package, copied into a new
                    // DownloadInfo; nothing happens when none is pending.
                    DownloadInfo info = DownloadManager.getInstance().pendingInfos.get(packageName);
                    if (info!= null) {
                        DownloadInfo currentInfo = new DownloadInfo();
                        currentInfo.copyFrom(info);
                        DownloadManager.getInstance().startDownload(currentInfo);
                    }
                }

                @Override
                public void onInstallClick(View view) {
                    // Reports the offer click, starts the download with the info built above, then
                    // tracks the click.
                    ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, name, packageName, "page_app_detail;pos_btn_download;position_0");
                    DownloadManager.getInstance().startDownload(downloadInfo);
                    Analytics.trackClick("page_app_detail", "pos_btn_download");
                }

                @Override
                public void onPauseClick(View view) {
                    // A click in the paused state resumes the download, and a click while
                    // downloading pauses it.
                    DownloadManager.getInstance().resumeDownload(packageName);
                }

                @Override
                public void onDownloadingClick(View view) {
                    DownloadManager.getInstance().pauseDownload(packageName);
                }

                @Override
                public void onInstallFinishClick(View view) {
                    // Launches the app if it is installed; otherwise it cancels the package's
                    // download and shows the install-failure toast.
                    if (!Analytics.isEmpty(packageName) && AppUtils.isAppInstalled(packageName)) {
                        Analytics.launchPackage(packageName);
                    } else {
                        DownloadManager.getInstance().cancelDownload(packageName);
                        Analytics.showToast(getResources().getString(R.string.download_vm_install_fail));
                    }
                }
            });

            // The media strip is shown only when there is at least one media item.
            if (mediaTypes != null && mediaTypes.size() > 0) {
                mediaList.setVisibility(View.VISIBLE);
                mediaAdapter.media = mediaTypes;
                mediaAdapter.notifyDataSetChanged();
            } else {
                mediaList.setVisibility(View.GONE);
            }

            introText.setText(gameIntro);
            // The expand toggle appears only when the intro takes more than 5 lines, which is the
            // collapsed limit.
            introExpandText.setVisibility(introText.getLineCount() > 5 ? View.VISIBLE : View.GONE);

            // A blank update note hides the whole update section, including its title and toggle.
            if (Analytics.isBlank(updateIntro)) {
                updateIntroText.setVisibility(View.GONE);
                updateTitleText.setVisibility(View.GONE);
                updateExpandText.setVisibility(View.GONE);
            } else {
                updateIntroText.setVisibility(View.VISIBLE);
                updateTitleText.setVisibility(View.VISIBLE);
                updateIntroText.setText(updateIntro);
                updateExpandText.setVisibility(updateIntroText.getLineCount() > 5 ? View.VISIBLE : View.GONE);
            }

            versionText.setText(version);
            updateTimeText.setText(updateTime);

            sizeText.setText(size);
            installCountText.setText(installCount);
            // Category codes are turned into display text through ResourceRegistry, as in the
            // header.
            gameCategoryText.setText(ResourceRegistry.getInstance().getStringValue(this, gameCategoryCode));
            minVersionText.setText(minVersion);
            providerTextSecondary.setText(provider);
        }
    }

    @Override
    public void onItemPicked(long id, long gameId) {
        if (appDetail!= null) {
            Analytics.trackClick("page_app_detail", "pos_btn_channel_select");
            final AppDetailViewBean self = appDetail;
            if (id == 0) {
                // With a Google Play URL present, the loading dialog opens after checkRomUpdate
                // calls back, while the impression is reported right away without waiting.
                if (!Analytics.isBlank(self.getGooglePlayUrl())) {

                    AppHelper.checkRomUpdate(this, appDetail.getPackageName(), new FinishCallback() {
                        @Override
                        public void onFinish() {
                            GooglePlayLoadingDialog.newInstance(appDetail.getGooglePlayUrl(),
                                    appDetail.getName(), appDetail.getLogo()).show(getSupportFragmentManager(), "");
                        }
                    });
                    ImpressionReporter.getInstance().reportImpression(appDetail.getImpressionGooglePlayUrl());
                }
            } else if (self.getGameId() != gameId) {
                // The arrow is reset here because the reload path does not dismiss the popup
                // itself.
                channelArrow.setImageResource(R.drawable.icon_arrow_down);
                // Result arrives in onChanged(...), which rebinds the screen and the install listener.
                viewModel.getAppDetail(gameId).observe(this, this);
            }
        }
    }

    @Override
    public void onDismiss() {
        // Fires however the popup closes, so the arrow always returns to pointing down.
        channelArrow.setImageResource(R.drawable.icon_arrow_down);
    }

    @Override
    public void onImpression(View view, ImpressionViewBean bean) {
        impressionMap.put(view, bean);
    }

    /**
     * Also clears the listener's task, so getDownloadInfo then returns null. With no listener
     * registered, it only leaves the field null.
     */
    public final void unregisterInstallListener() {
        if (installListener!= null) {
            DownloadManager.getInstance().removeListener(installListener);
            installListener.task = null;
        }
        installListener = null;
    }

    /**
     * VIDEO has code 0 and IMAGE has code 1.
     */
    public enum MediaType {
        VIDEO(0),
        IMAGE(1);
        public final int code;

        MediaType(int code) {
            this.code = code;
        }
    }

    /**
     * Inner class that turns DownloadManager callbacks for its task into states on downloadButton;
     * the cancel, retry, start and timeout callbacks leave the button unchanged.
     */
    public class InstallListener implements DownloadListener {
        public DownloadInfo task;

        public InstallListener(DownloadInfo task) {
            this.task = task;
        }

        @Override
        public void onPending() {
            // The pending state is shown with a full progress bar.
            downloadButton.setState(InstallState.INSTALL_START);
            downloadButton.setProgress(100);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(int progress, long total, long speed, long downloaded) {
            // Each progress event also forces the DOWNLOADING state, passing the progress value on
            // unchanged.
            downloadButton.setState(InstallState.DOWNLOADING);
            downloadButton.setProgress(progress);
        }

        @Override
        public void onPause() {
            downloadButton.setState(InstallState.DOWNLOAD_PAUSE);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onRetry() {
        }

        @Override
        public void onFinish() {
            // After the download finishes, the button shows INSTALL_FINISH, and its click then
            // launches the app or cancels.
            downloadButton.setState(InstallState.INSTALL_FINISH);
        }

        @Override
        public void onDelete() {
            // A deleted task puts the button back to its initial install state.
            downloadButton.setState(InstallState.INSTALL);
        }

        @Override
        public void onInstallTimeout() {
        }

        @Override
        public DownloadInfo getDownloadInfo() {
            return task;
        }
    }
}
