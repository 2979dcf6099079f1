/*
 * Handles clicks on one app row of a ranking list, dispatching on the app's game type. Type 1 apps
 * go through the DownloadManager singleton by package name: start, retry from a pending copy,
 * pause, resume, or cancel when not installed. Types 2 and 3 react only to the download button,
 * running AppHelper.checkRomUpdate before showing a GooglePlayLoadingDialog. Download clicks first
 * report an offer action and an analytics click labelled by the ranking tab, taken from
 * parent.type's ordinal, and by the row position.
 */
package app.ui.adapter;

import base.util.Analytics;
import androidx.fragment.app.FragmentActivity;
import com.blankj.utilcode.util.AppUtils;

import android.view.View;

import app.common.AppConstants;
import app.data.model.DownloadInfo;
import app.dialog.GooglePlayLoadingDialog;
import app.download.manager.DownloadManager;
import app.install.AppHelper;
import app.listener.FinishCallback;
import app.promo.sync.ReportManager;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.RankingViewBean;

public class RankingAppActions extends ActionClickListener {
    /**
     * Its type picks the ranking tab label, and its context opens dialogs and loads strings.
     */
    public final RankingAdapter parent;
    public final RankingViewBean.RankingAppViewBean app;
    public final int position;
    /**
     * Started as it is by a type 1 download click.
     */
    public final DownloadInfo downloadTask;
    public final String packageName;

    @Override
    public void onRetryClick(View view) {

        int gameType = app.getGameType();

        switch (gameType) {
            case 1: {
                DownloadManager manager = DownloadManager.getInstance();
                // Only a task the manager still holds as pending can be retried; with none, the
                // click does nothing.
                DownloadInfo info = manager.pendingInfos.get(packageName);
                if (info != null) {
                    // The pending entry is copied into a new object, so the manager receives a
                    // separate instance rather than the stored one.
                    DownloadInfo newDownloadInfo = new DownloadInfo();
                    newDownloadInfo.copyFrom(info);
                    DownloadManager.getInstance().startDownload(newDownloadInfo);
                }
            }
            break;
        }
    }

    @Override
    public void onDownloadClick(View view) {
        // Ordinals 0 to 3 select the popularity, new game, download and app tab labels; ordinal 2
        // at position 4 reports "page_ranking_download;pos_application;position_4". Any other
        // ordinal reports nothing but still goes on to the download.
        switch (parent.type.ordinal()) {
            case 0:
                // 排行榜-综合榜-Top N 的发送
                ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, app.getName(), app.getPackageName(),
                        new StringBuilder("page_ranking_popularity;pos_application;position_").append(position).toString());
                Analytics.trackClick(
                        "page_ranking_popularity",
                        "pos_application",
                        new StringBuilder()
                                .append("position_").append(position).toString());
                break;
            case 1:
                // 排行榜-新游榜-Top N 的发送
                ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, app.getName(), app.getPackageName(),
                        new StringBuilder("page_ranking_new_game;pos_application;position_").append(position).toString());
                Analytics.trackClick(
                        "page_ranking_new_game",
                        "pos_application",
                        new StringBuilder()
                                .append("position_").append(position).toString());
                break;
            case 2:
                // 排行榜-下载榜-Top N 的发送
                ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, app.getName(), app.getPackageName(),
                        new StringBuilder("page_ranking_download;pos_application;position_").append(position).toString());
                Analytics.trackClick(
                        "page_ranking_download",
                        "pos_application",
                        new StringBuilder()
                                .append("position_").append(position).toString());
                break;
            case 3:
                // 排行榜-应用榜-Top N 的发送
                ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, app.getName(), app.getPackageName(),
                        new StringBuilder("page_ranking_app;pos_application;position_").append(position).toString());
                Analytics.trackClick(
                        "page_ranking_app",
                        "pos_application",
                        new StringBuilder()
                                .append("position_").append(position).toString());
                break;
        }
        int gameType = app.getGameType();
        switch (gameType) {
            case 1:
                DownloadManager.getInstance().startDownload(downloadTask);
                break;
            case 2:
            case 3: {
                // The dialog opens only once checkRomUpdate calls onFinish, and the cast requires
                // parent.context to be a FragmentActivity.
                AppHelper.checkRomUpdate(parent.context, app.getPackageName(), new FinishCallback() {
                    @Override
                    public void onFinish() {
                        GooglePlayLoadingDialog
                                .newInstance(app.getTurnGameUrl(), app.getName(), app.getLogo())
                                .show(((FragmentActivity) parent.context).getSupportFragmentManager(), "");
                    }
                });
            }
            break;
        }
    }


    @Override
    public void onSkipClick(View view) {
        int gameType = app.getGameType();

        switch (gameType) {
            case 1:
                // An installed type 1 app is opened and tracked; otherwise the task for the
                // package is cancelled and a toast is shown.
                if (!Analytics.isEmpty(packageName) && AppUtils.isAppInstalled(packageName)) {
                    Analytics.trackAppEvent("nox_open_app", packageName,
                            app.getName());
                    Analytics.launchPackage(packageName);
                } else {
                    DownloadManager.getInstance().cancelDownload(packageName);
                    Analytics.showToast(parent.context.getResources()
                            .getString(R.string.ranking_app_install_cancelled));
                }
                break;
        }
    }


    public RankingAppActions(RankingAdapter parent, RankingViewBean.RankingAppViewBean app, int position, DownloadInfo downloadTask, String packageName) {

        this.parent = parent;
        this.app = app;
        this.position = position;
        this.downloadTask = downloadTask;
        this.packageName = packageName;
    }

    @Override
    public void onOpenAppClick(View view) {
        int gameType = app.getGameType();
        switch (gameType) {
            case 1: {
                // For type 1 this handler resumes the package's download.
                DownloadManager.getInstance().resumeDownload(packageName);
            }
            break;

        }
    }

    @Override
    public void onStartClick(View view) {
        int gameType = app.getGameType();
        switch (gameType) {
            case 1: {
                // For type 1 this handler pauses the package's download; other game types are
                // ignored.
                DownloadManager.getInstance().pauseDownload(packageName);
            }
        }
    }
}
